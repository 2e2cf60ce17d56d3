// Stand-in for Play Billing's table of fixed results.
package d.a.a.a;

public final class w {
    public static final g m = new g(-1, "Service disconnected");
}
