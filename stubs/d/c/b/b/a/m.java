// Stand-in for Mobile Ads' LoadAdError.
package d.c.b.b.a;

public class m {
    public final int a; // code
    public final String b; // message

    public m(int code, String message) {
        a = code;
        b = message;
    }
}
