package quiz.common.app;

import android.content.DialogInterface;

import com.android.billingclient.api.SkuDetails;
import com.fenrivan.sportscarstf.QuizActivity;

/**
 * "Yes" of the purchase offer: starts the billing flow for the clear_strikes item. The answer
 * comes back in QuizActivity.e(...).
 */
public class PurchaseDialogYesListener implements DialogInterface.OnClickListener {

    private final QuizActivity quizActivity;

    public PurchaseDialogYesListener(QuizActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SkuDetails clearStrikes = null;
        // If several details carry the id, the last one in the list is used.
        for (SkuDetails details : quizActivity.skuDetails) {
            if ("clear_strikes".equals(details.a())) {
                clearStrikes = details;
            }
        }
        // The result does not come back to this listener.
        quizActivity.billingClient.e(quizActivity, clearStrikes);
    }
}
