// Stand-in for Play Billing's BillingResult: a response code (0 = OK) and a message.
package d.a.a.a;

public class g {
    public final int a;
    public final String b;

    public g(int code, String message) {
        a = code;
        b = message;
    }
}
