// Stand-in for Mobile Ads' banner AdView: a plain view of the banner's size; loading is logged.
package d.c.b.b.a;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class i extends View {
    private String adUnitId;
    public f b; // the request loaded last

    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g size) {
        setMinimumHeight((int) (size.c * getResources().getDisplayMetrics().density));
    }

    // load
    public void a(f request) {
        b = request;
        Log.d("AdView", "load banner " + adUnitId);
    }
}
