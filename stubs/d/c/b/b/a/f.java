// Stand-in for Mobile Ads' AdRequest and its builder.
package d.c.b.b.a;

import android.os.Bundle;

public class f {
    public final Bundle b; // network extras

    public static class a {
        public final Bundle a = new Bundle(); // network extras
    }

    public f(a builder) {
        b = builder.a;
    }
}
