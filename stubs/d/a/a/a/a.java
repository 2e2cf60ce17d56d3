// Stand-in for Play Billing's acknowledge parameters.
package d.a.a.a;

public class a {
    public String a; // purchase token
}
