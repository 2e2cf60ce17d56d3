// Stand-in for Mobile Ads' InterstitialAd: a load always succeeds with a plain ad; showing is logged.
package d.c.b.b.a.z;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import d.c.b.b.a.f;

public class a {
    private final String adUnitId;

    public a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // load
    public static void a(Context context, String adUnitId, f request, b callback) {
        // Succeeds before returning; Mobile Ads loads asynchronously.
        callback.b(new a(adUnitId));
    }

    // show
    public void d(Activity activity) {
        Log.d("InterstitialAd", "show " + adUnitId);
    }
}
