// Stand-in for Mobile Ads' AdRequest and its builder.
package d.c.b.b.a;

public class f {

    public static class a {
    }

    public f(a builder) {
    }
}
