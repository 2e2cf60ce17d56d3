// Stand-in for the ad network with interstitials and consent, and for the games sign-in:
// a plain local model that keeps the consent, caches interstitials by location, shows a cached one
// and closes it on back. The player counts as signed in.
package c.s;

import android.accounts.Account;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class a {

    private static final String TAG = "AdNetwork";

    public static d.b.a.i.a.c_2 a; // consent handed to the network
    public static String b; // location of the interstitial shown now, null when none is shown
    private static final Set<String> cached = new HashSet<>();

    // consent
    public static void j(Context context, d.b.a.i.a.c_2 consent) {
        a = consent;
        Log.d(TAG, "consent " + consent.b);
    }

    // ads init
    public static void F(Context context, d.c.b.b.a.x.c_2 listener) {
        listener.a(new d.c.b.b.a.x.b_2());
    }

    // start with the app id and signature
    public static void R(Context context, String appId, String appSignature) {
        // Only logged; nothing is started.
        Log.d(TAG, "start " + appId);
    }

    // cache an interstitial for a location
    public static void q(String location) {
        cached.add(location);
    }

    // show the cached interstitial of a location
    public static void Q(String location) {
        if (cached.remove(location)) {
            b = location;
            Log.d(TAG, "show " + location);
        }
    }

    // back press: closes a shown interstitial
    public static boolean N() {
        if (b == null) {
            return false;
        }
        b = null;
        return true;
    }

    // last signed-in account
    public static Account C(Context context) {
        return new Account("player", "com.google");
    }
}
