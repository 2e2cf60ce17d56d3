// Stand-in for Play Billing's connection state listener.
package d.a.a.a;

public interface e {
    // setup finished
    void a(g billingResult);

    // service disconnected
    void b();
}
