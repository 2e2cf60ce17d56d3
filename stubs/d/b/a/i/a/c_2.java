// Stand-in for the ad network's consent value.
package d.b.a.i.a;

public class c_2 {

    public enum a { NON_BEHAVIORAL, BEHAVIORAL }

    public final a b;

    public c_2(a consent) {
        b = consent;
    }
}
