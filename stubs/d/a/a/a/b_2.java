// Stand-in for Play Billing's acknowledge listener.
package d.a.a.a;

public interface b_2 {
    void h(g billingResult);
}
