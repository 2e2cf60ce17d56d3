/*
 * Each call to a logs the result's a field with the purchase token, and nothing else; no quiz
 * state changes here.
 */
package quiz.common.app;

import android.util.Log;

import com.fenrivan.sportscarstf.QuizActivity;

import d.a.a.a.g;
import d.a.a.a.i;

/**
 * Receives the answer to consuming a purchase.
 */
public class ConsumeListener implements i {

    private static final String TAG = "ConsumeListener";

    public ConsumeListener(QuizActivity quizActivity) {
    }

    @Override
    public void a(g billingResult, String purchaseToken) {
        Log.d(TAG, ">>>>> onConsumeResponse " + billingResult.a + " " + purchaseToken);
    }
}
