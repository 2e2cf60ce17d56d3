// Stand-in for Mobile Ads' internal rewarded ad loader.
package d.c.b.b.i.a;

import android.content.Context;

public class sj {
    public final jj a_4; // the ad service
    public final Context b;
    public final String c; // ad unit id

    public sj(Context context, String adUnitId) {
        a_4 = new jj();
        b = context;
        c = adUnitId;
    }
}
