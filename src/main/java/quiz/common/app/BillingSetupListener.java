/*
 * Fetches item details once the billing connection is ready. When a is called with a result whose
 * a field is not 0, it logs that result's b and stops. Otherwise it passes inAppSkus and a
 * callback to billingClient.f. The callback replaces skuDetails with the returned list. b only
 * logs the disconnect.
 */
package quiz.common.app;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.fenrivan.sportscarstf.QuizActivity;

import java.util.List;

import d.a.a.a.e;
import d.a.a.a.g;
import d.a.a.a.l;

/**
 * Once billing is ready, fetches the details of the quiz's in-app items into skuDetails.
 */
public class BillingSetupListener implements e {

    private static final String TAG = "BillingSetupListener";
    private final QuizActivity quizActivity;

    public BillingSetupListener(QuizActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void a(g billingResult) {
        if (billingResult.a != 0) {
            Log.d(TAG, ">>>>> billing setup failed: " + billingResult.b);
            return;
        }
        quizActivity.billingClient.f(quizActivity.inAppSkus, new l() {
            @Override
            public void a(g detailsResult, List<SkuDetails> details) {
                // A result with a nonzero a, or a null list, leaves the earlier skuDetails as they
                // were rather than emptying them.
                if (detailsResult.a == 0 && details != null) {
                    quizActivity.skuDetails.clear();
                    quizActivity.skuDetails.addAll(details);
                }
            }
        });
    }

    @Override
    public void b() {
        Log.d(TAG, ">>>>> billing service disconnected");
    }
}
