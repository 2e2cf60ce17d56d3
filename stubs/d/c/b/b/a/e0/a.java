// Stand-in for Mobile Ads' RewardedAd: showing is logged and grants the reward.
package d.c.b.b.a.e0;

import android.app.Activity;
import android.util.Log;

public class a {
    private final String adUnitId;

    public a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // show; onReward runs when the reward is earned
    public void c(Activity activity, Runnable onReward) {
        Log.d("RewardedAd", "show " + adUnitId);
        onReward.run();
    }
}
