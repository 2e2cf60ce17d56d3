// Stand-in for Mobile Ads' AdSize: an adaptive banner size for a width in dp.
package d.c.b.b.a;

import android.content.Context;

public class g {
    public final int b; // width in dp
    public final int c; // height in dp

    public g(int widthDp, int heightDp) {
        b = widthDp;
        c = heightDp;
    }

    public static g a(Context context, int widthDp) {
        // Fixed 50 dp; Mobile Ads derives the height from the screen.
        return new g(widthDp, 50);
    }
}
