// Stand-in for Play Billing's consume listener.
package d.a.a.a;

public interface i {
    void a(g billingResult, String purchaseToken);
}
