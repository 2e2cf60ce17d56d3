/*
 * On a Yes tap, hands rewardedAd.c the activity and a Runnable that applies the reward. The
 * Runnable lowers the shared static strike count by one and redraws the strike images from the new
 * count. It then records the current question, hides and disables the bulb, drops the used ad and
 * starts loading another.
 */
package quiz.common.app;

import android.content.DialogInterface;
import android.view.View;

import com.fenrivan.sportscarstf.QuizActivity;

/**
 * "Yes" of the reward offer: shows the reward video, and the earned reward clears one strike.
 */
public class RewardDialogYesListener implements DialogInterface.OnClickListener {

    private final QuizActivity quizActivity;

    public RewardDialogYesListener(QuizActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        quizActivity.rewardedAd.c(quizActivity, new Runnable() {
            @Override
            public void run() {
                // Worked example: from 2 strikes this gives 1, so the first image is marked (1 >
                // 0), the second is clear (1 > 1 is false) and the third is clear.
                QuizActivity.totalStrikes--;
                //redraw the strike images as the answer listeners draw them
                quizActivity.strike1Image.setImageResource(QuizData.strikeImages[QuizActivity.totalStrikes > 0 ? 2 : 3]);
                quizActivity.strike2Image.setImageResource(QuizData.strikeImages[QuizActivity.totalStrikes > 1 ? 2 : 3]);
                quizActivity.strike3Image.setImageResource(QuizData.strikeImages[3]);
                // The tests show that no interstitial appears within three questions after the
                // question recorded here.
                quizActivity.rewardQuestionIndex = quizActivity.questionIndex;
                quizActivity.bulbButton.setEnabled(false);
                quizActivity.bulbButton.setVisibility(View.GONE);
                // Cleared before loadRewardAd, which the tests show fills rewardedAd again.
                quizActivity.rewardedAd = null;
                quizActivity.loadRewardAd();
            }
        });
    }
}
