// Stand-in for Play Billing's purchase-history time-out.
package d.a.a.a;

public class g0 implements Runnable {
    private final j listener;

    public g0(j listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new g(-3, "Timeout"), null);
    }
}
