// Stand-in for Play Billing's consume parameters.
package d.a.a.a;

public class h {
    public String a; // purchase token
}
