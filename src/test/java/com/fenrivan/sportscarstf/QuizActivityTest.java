/*
 * Drives QuizActivity and ResultsActivity under Robolectric the way a player would. Helpers find
 * the visible buttons, tap the right or a wrong answer, advance the main looper's fake clock so
 * timers and delayed moves run, and answer the latest dialog. Strike count, the stored
 * interstitial and c.s.a.b are static, so freshGame clears them before each test. The tests check
 * scoring, strikes, the move to results, purchases, rewards, interstitials, ad consent and streak
 * achievements through the activity's public fields and Robolectric shadows.
 */
package com.fenrivan.sportscarstf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import d.a.a.a.d_2;
import d.a.a.a.g;
import quiz.common.app.QuizData;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @Before
    public void freshGame() {
        // Static fields keep their values from one test to the next, so strikes left over from an
        // earlier test would shift this test's counts.
        QuizActivity.totalStrikes = 0;
        QuizActivity.interstitialAd = null;
        // Reset so the interstitial tests can expect null until question seven.
        c.s.a.b = null;
    }

    // ---- helpers: the player's taps ----

    private static QuizActivity launch() {
        // setup() takes the activity through create, start and resume, so the first question and
        // its timer are already running on return.
        return Robolectric.buildActivity(QuizActivity.class).setup().get();
    }

    private static void idle(int seconds) {
        // Runs everything due on the main looper within this much fake time, such as each
        // one-second timer tick and the delayed move to the next question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<Button> shownButtons(QuizActivity quiz) {
        List<Button> shown = new ArrayList<>();
        for (Button button : new Button[] {quiz.optionA, quiz.optionB, quiz.optionC, quiz.optionD}) {
            // Only visible buttons count: on a True/False question only B and C are shown, and a
            // hidden button must not be picked as the wrong answer.
            if (button.getVisibility() == View.VISIBLE) {
                shown.add(button);
            }
        }
        return shown;
    }

    private static Button rightButton(QuizActivity quiz) {
        for (Button button : shownButtons(quiz)) {
            // Matches on button text, so each answer in QuizData must equal one of its choices
            // exactly; everyQuestionOffersItsAnswer checks that.
            if (button.getText().toString().equals(quiz.correctAnswer)) {
                return button;
            }
        }
        throw new AssertionError("no button shows the answer " + quiz.correctAnswer);
    }

    private static Button wrongButton(QuizActivity quiz) {
        for (Button button : shownButtons(quiz)) {
            // Returns the first visible button whose text differs from the answer; on a True/False
            // question that is whichever of B and C is wrong.
            if (!button.getText().toString().equals(quiz.correctAnswer)) {
                return button;
            }
        }
        throw new AssertionError("no wrong choice shown");
    }

    private static void answerRight(QuizActivity quiz, int times) {
        for (int n = 0; n < times; n++) {
            rightButton(quiz).performClick();
            // One second lets the delayed move to the next question run;
            // rightAnswerAddsSpeedBonusShowsRightLookAndMovesOn shows the number only advances
            // after it.
            idle(1);
        }
    }

    /** Takes three strikes, moving to the next question after each of the first two. */
    private static void threeStrikes(QuizActivity quiz) {
        for (int n = 0; n < 3; n++) {
            // A right answer between strikes moves to a new question, because a second wrong tap
            // on the same question adds no strike. The third wrong tap gets no idle, so its dialog
            // can be checked.
            if (n > 0) {
                answerRight(quiz, 1);
            }
            wrongButton(quiz).performClick();
        }
    }

    private static int drawnFrom(View view) {
        // Image views are read by their drawable and buttons by their background; the shadow
        // reports the resource id that drawable was made from.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground())
                .getCreatedFromResId();
    }

    private static Intent startedResults(QuizActivity quiz) {
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ResultsActivity.class.getName(), next.getComponent().getClassName());
        // Results should open only with the quiz finishing, so callers get both checks from one
        // call.
        assertTrue(quiz.isFinishing());
        return next;
    }

    private static void answerDialog(String title, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Idles after the tap so any work the dialog button posts has run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps every Log call made during the test; only the message text is collected
        // for comparison.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    // ---- launch ----

    @Test
    public void launchOpensFirstQuestionWithClearScoreAndRunningTimer() {
        QuizActivity quiz = launch();

        // A fresh launch shows question 1 of 50, taken from order[0], with score 0.
        assertEquals("1 / 50", quiz.questionNumberText.getText().toString());
        assertEquals("0", quiz.scoreText.getText().toString());
        int shown = QuizData.order[0];
        assertEquals(QuizData.questions[shown], quiz.questionText.getText().toString());
        // Worked example: if order[0] is 2, the choices for that question are entries 8 to 11.
        List<String> choices = Arrays.asList(QuizData.choices).subList(4 * shown, 4 * shown + 4);
        for (Button button : shownButtons(quiz)) {
            assertTrue(choices.contains(button.getText().toString()));
        }
        assertEquals(QuizData.strikeImages[3], drawnFrom(quiz.strike1Image));
        // The timer text is a whole number of seconds and drops by exactly one per second of
        // looper time.
        int before = Integer.parseInt(quiz.timerText.getText().toString());
        idle(1);
        assertEquals(before - 1, Integer.parseInt(quiz.timerText.getText().toString()));
    }

    // ---- playing ----

    @Test
    public void rightAnswerAddsSpeedBonusShowsRightLookAndMovesOn() {
        QuizActivity quiz = launch();
        Button right = rightButton(quiz);

        right.performClick();

        // Answering at once earns 75, shown as the score and as +75. The button takes one of the
        // four right-answer backgrounds, depending on which letter held the answer.
        assertEquals("75", quiz.scoreText.getText().toString());
        assertEquals("+75", quiz.bonusPointsText.getText().toString());
        int look = drawnFrom(right);
        assertTrue(look == R.drawable.btnoptar || look == R.drawable.btnoptbr
                || look == R.drawable.btnoptcr || look == R.drawable.btnoptdr);
        idle(1);
        assertEquals("2 / 50", quiz.questionNumberText.getText().toString());
    }

    /**
     * Expects the bonus label to fall by 5 every 5 seconds, from +75 down to +55, and then stay
     * there. Once time runs out the timer is blank and timeBonus is 0.
     */
    @Test
    public void speedBonusFallsAsTheTimerRunsDownAndStopsAfterAWrongAnswer() {
        QuizActivity quiz = launch();
        String[] labels = {"+75", "+70", "+65", "+60", "+55", "+55"};
        for (String label : labels) {
            assertEquals(label, quiz.bonusLabel);
            idle(5);
        }
        assertEquals("", quiz.timerText.getText().toString());
        assertEquals(0, quiz.timeBonus);

        // Worked example: the answer given after time ran out scores 50, and the next, given about
        // six seconds into a new timer, scores 70, so the score is 120. After a wrong answer the
        // label reads +50 with no time bonus.
        answerRight(quiz, 1);
        idle(6);
        rightButton(quiz).performClick();
        assertEquals(50 + 70, quiz.score);
        idle(1);
        wrongButton(quiz).performClick();
        idle(1);
        assertEquals("+50", quiz.bonusLabel);
        assertEquals(0, quiz.timeBonus);
    }

    @Test
    public void wrongAnswerTakesPointsOnceNeverBelowZeroAndMarksAStrike() {
        QuizActivity quiz = launch();
        Button wrong = wrongButton(quiz);

        // A wrong first answer would take 25, but the score stays at 0. The label still reads -25
        // and one strike is counted; the strike image changes after a second.
        wrong.performClick();
        assertEquals("0", quiz.scoreText.getText().toString());
        assertEquals("-25", quiz.lossPointsText.getText().toString());
        assertEquals(1, QuizActivity.totalStrikes);
        int look = drawnFrom(wrong);
        assertTrue(look == R.drawable.btnoptaw || look == R.drawable.btnoptbw
                || look == R.drawable.btnoptcw || look == R.drawable.btnoptdw);
        idle(1);
        assertEquals(QuizData.strikeImages[2], drawnFrom(quiz.strike1Image));

        // Tapping the same wrong button again adds no strike and does not move to another
        // question.
        wrong.performClick();
        assertEquals(1, QuizActivity.totalStrikes);
        assertEquals("1 / 50", quiz.questionNumberText.getText().toString());

        answerRight(quiz, 1);
        int score = quiz.score;
        // Once points are banked, a wrong answer takes exactly 25.
        wrongButton(quiz).performClick();
        assertEquals(String.valueOf(score - 25), quiz.scoreText.getText().toString());
        assertEquals(2, QuizActivity.totalStrikes);
    }

    @Test
    public void trueFalseQuestionShowsOnlyButtonsBAndC() {
        QuizActivity quiz = launch();
        boolean sawFourChoices = false;
        // Answers right until a True/False question comes up, checking that every earlier question
        // showed four buttons. The loop depends on such answers being exactly True or False.
        while (!quiz.correctAnswer.equals("True") && !quiz.correctAnswer.equals("False")) {
            assertEquals(4, shownButtons(quiz).size());
            sawFourChoices = true;
            answerRight(quiz, 1);
        }
        // Only B and C are shown, with True on B and False on C, as the middle two entries of the
        // choice slice.
        assertEquals(Arrays.asList(quiz.optionB, quiz.optionC), shownButtons(quiz));
        assertEquals("True", quiz.optionB.getText().toString());
        assertEquals("False", quiz.optionC.getText().toString());
        answerRight(quiz, 1);
        // Skips any further True/False questions, so the last check sees a four-choice question
        // again.
        while (quiz.correctAnswer.equals("True") || quiz.correctAnswer.equals("False")) {
            answerRight(quiz, 1);
        }
        assertEquals(4, shownButtons(quiz).size());
    }

    @Test
    public void thirdStrikeOffersPurchaseAndNoOpensResults() {
        QuizActivity quiz = launch();

        // After the third strike the activity stays open with the purchase offer. Answering No
        // opens results carrying the score, with the strikes extra expected to be 4.
        threeStrikes(quiz);

        assertFalse(quiz.isFinishing());
        answerDialog("Purchase All Strikes?", DialogInterface.BUTTON_NEGATIVE);
        Intent results = startedResults(quiz);
        assertEquals(quiz.score, results.getIntExtra("finalScore", -1));
        assertEquals(4, results.getIntExtra("totalStrikes", -1));
    }

    @Test
    public void fiftyRightAnswersOpenResults() {
        QuizActivity quiz = launch();

        // Fifty right answers, each within the first second, give 50 × 75 = 3750 and end the game
        // at results.
        answerRight(quiz, 50);

        assertEquals(50, quiz.correctCount);
        assertEquals(quiz.score, startedResults(quiz).getIntExtra("finalScore", -1));
        assertEquals(50 * 75, quiz.score);
    }

    @Test
    public void resultsShowScoreAndStrikesAndTheNextGameStartsClear() {
        // Set to 2 beforehand so the test sees ResultsActivity set it back to 0. A strikes extra
        // of 2 marks the second image and leaves the third clear.
        QuizActivity.totalStrikes = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultsActivity.class)
                .putExtra("finalScore", 1234).putExtra("totalStrikes", 2);
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();

        assertEquals("Score: 1234", ((TextView) results.findViewById(R.id.finalScore)).getText().toString());
        assertEquals(QuizData.strikeImages[2], drawnFrom(results.findViewById(R.id.resultStrike2)));
        assertEquals(QuizData.strikeImages[3], drawnFrom(results.findViewById(R.id.resultStrike3)));
        assertEquals(0, QuizActivity.totalStrikes);
    }

    @Test
    public void shuffleKeepsEveryQuestionAndMovesEach() {
        int[] order = new int[50];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        QuizActivity.shuffle(order);
        int[] sorted = order.clone();
        Arrays.sort(sorted);
        for (int i = 0; i < order.length; i++) {
            assertEquals(i, sorted[i]);
            // Every index must leave its own position, not just the order as a whole; the sorted
            // copy checks that none is lost or doubled.
            assertNotEquals(i, order[i]);
        }
    }

    @Test
    public void everyQuestionOffersItsAnswer() {
        for (int k = 0; k < QuizData.questions.length; k++) {
            // Each answer must appear in its four-entry slice, since rightButton finds the right
            // button by text.
            assertTrue(QuizData.questions[k],
                    Arrays.asList(QuizData.choices).subList(4 * k, 4 * k + 4).contains(QuizData.answers[k]));
        }
        assertEquals(50, QuizData.answers.length);
    }

    @Test
    public void backLeavesTheQuiz() {
        QuizActivity quiz = launch();
        // With no interstitial showing, one back press finishes the quiz.
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }

    // ---- purchase ----

    @Test
    public void purchaseYesEndsUnpaidWithProblemToastAndResults() {
        QuizActivity quiz = launch();
        // Item details are already in place after launch, with clear_strikes first.
        assertEquals("clear_strikes", quiz.skuDetails.get(0).a());
        threeStrikes(quiz);

        // Yes here ends with a toast starting Purchase problem! and the results screen, not with
        // cleared strikes.
        answerDialog("Purchase All Strikes?", DialogInterface.BUTTON_POSITIVE);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase problem!"));
        startedResults(quiz);
    }

    @Test
    public void purchaseWithBadSignatureEndsTheQuiz() throws Exception {
        QuizActivity quiz = launch();
        Purchase forged = new Purchase("{\"productId\":\"clear_strikes\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl");

        // A purchase whose signature does not verify, passed to e with a 0 result, must end the
        // quiz with the invalid-signature toast and leave purchasedStrikes at 0.
        quiz.e(new g(0, ""), Collections.singletonList(forged));

        assertEquals("Error : Invalid Signature Purchase", ShadowToast.getTextOfLatestToast());
        startedResults(quiz);
        assertEquals(0, quiz.purchasedStrikes);
    }

    @Test
    public void alreadyOwnedItemsAreConsumed() throws Exception {
        QuizActivity quiz = launch();
        d_2 client = (d_2) quiz.billingClient;
        // The two history records hold their token under different keys, purchaseToken and token.
        // Both must still be consumed, in that order.
        client.h_2.add(new PurchaseHistoryRecord("{\"productId\":\"clear_strikes\",\"purchaseToken\":\"owned-1\"}"));
        client.h_2.add(new PurchaseHistoryRecord("{\"productId\":\"clear_strikes\",\"token\":\"owned-2\"}"));

        // Calling e with result 7 and no purchases is expected to consume everything in history
        // and then open results.
        quiz.e(new g(7, "Item already owned"), null);

        assertEquals(Arrays.asList("consume owned-1", "consume owned-2"), logged("Billing"));
        startedResults(quiz);
    }

    @Test
    public void appliedPurchaseClearsStrikesIsSavedAndStopsInterstitials() {
        QuizActivity quiz = launch();
        threeStrikes(quiz);

        // Called directly, without billing. It must zero the strikes, show the toast and store
        // purchased = 1 in the preferences file.
        quiz.applyPurchase();

        assertEquals(0, QuizActivity.totalStrikes);
        assertEquals("Clear Strikes Purchased!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, quiz.getSharedPreferences("2131755050_MyPreferences", Context.MODE_PRIVATE).getInt("purchased", 0));
        // A second launch reads the stored flag back. Question 7, where
        // interstitialShowsAtQuestionSevenAndBackClosesItFirst expects an ad, now gets none.
        QuizActivity again = launch();
        assertEquals(1, again.purchasedStrikes);
        answerRight(again, 6);
        assertEquals("7 / 50", again.questionNumberText.getText().toString());
        assertNull(c.s.a.b);
    }

    // ---- ads ----

    @Test
    public void rewardYesClearsAStrikeAndHidesTheBulb() {
        QuizActivity quiz = launch();
        wrongButton(quiz).performClick();
        // One wrong answer and a second of idling make the bulb appear.
        idle(1);
        assertEquals(View.VISIBLE, quiz.bulbButton.getVisibility());

        quiz.bulbButton.performClick();
        answerDialog("Watch A Reward Video To Clear A Strike", DialogInterface.BUTTON_POSITIVE);

        // Yes drops the strikes from 1 to 0, clears the first image, and ties rewardQuestionIndex
        // to the current question. It also hides the bulb and leaves a newly loaded rewarded ad in
        // place.
        assertEquals(0, QuizActivity.totalStrikes);
        assertEquals(QuizData.strikeImages[3], drawnFrom(quiz.strike1Image));
        assertEquals(quiz.questionIndex, quiz.rewardQuestionIndex);
        assertEquals(View.GONE, quiz.bulbButton.getVisibility());
        assertNotNull(quiz.rewardedAd);
    }

    @Test
    public void rewardNoKeepsTheStrikeAndHidesTheBulb() {
        QuizActivity quiz = launch();
        wrongButton(quiz).performClick();

        quiz.bulbButton.performClick();
        answerDialog("Watch A Reward Video To Clear A Strike", DialogInterface.BUTTON_NEGATIVE);

        // No keeps the single strike but still hides the bulb.
        assertEquals(1, QuizActivity.totalStrikes);
        assertEquals(View.GONE, quiz.bulbButton.getVisibility());
    }

    @Test
    public void interstitialShowsAtQuestionSevenAndBackClosesItFirst() {
        QuizActivity quiz = launch();
        // Five right answers reach question 6 with no interstitial; the sixth reaches question 7,
        // where one is expected.
        answerRight(quiz, 5);
        assertNull(c.s.a.b);

        answerRight(quiz, 1);
        assertEquals("Level Complete", c.s.a.b);

        // The first back press must not finish the quiz while the interstitial is showing; the
        // second one does.
        quiz.onBackPressed();
        assertFalse(quiz.isFinishing());
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void noInterstitialWithinThreeQuestionsOfAReward() {
        // The reward is taken on question 6, so question 7, which would otherwise show an
        // interstitial, is within three questions of it and shows none.
        QuizActivity quiz = launch();
        answerRight(quiz, 5);
        wrongButton(quiz).performClick();
        quiz.bulbButton.performClick();
        answerDialog("Watch A Reward Video To Clear A Strike", DialogInterface.BUTTON_POSITIVE);

        answerRight(quiz, 1);

        assertEquals("7 / 50", quiz.questionNumberText.getText().toString());
        assertNull(c.s.a.b);
    }

    @Test
    public void consentReachesTheAdNetworkAndTheAdRequests() {
        QuizActivity personal = launch();
        // With no stored consent the ad network gets BEHAVIORAL, and the banner request carries no
        // npa extra.
        assertEquals(d.b.a.i.a.c_2.a.BEHAVIORAL, c.s.a.a.b);
        assertNull(personal.adView.b.b.getString("npa"));

        // commit() writes at once, so the next launch already reads euconsent = 1.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("2131755050_MyPreferences", Context.MODE_PRIVATE)
                .edit().putInt("euconsent", 1).commit();
        QuizActivity quiz = launch();
        // With that value, NON_BEHAVIORAL is passed on and the banner is the container's first
        // child. Both the banner's request and the static adRequest carry npa = 1.
        assertEquals(d.b.a.i.a.c_2.a.NON_BEHAVIORAL, c.s.a.a.b);
        assertTrue(quiz.adContainer.getChildAt(0) instanceof d.c.b.b.a.i);
        assertEquals("1", quiz.adView.b.b.getString("npa"));
        assertEquals("1", QuizActivity.adRequest.b.getString("npa"));
    }

    // ---- achievements ----

    @Test
    public void fiveInARowShowsItsImageAndUnlocksTheAchievement() {
        QuizActivity quiz = launch();
        // Four right answers leave the achievement image hidden. The fifth in a row shows
        // achievementmsg5 and logs the unlock first under the Achievements tag.
        answerRight(quiz, 4);
        assertEquals(View.INVISIBLE, quiz.achievementImage.getVisibility());

        answerRight(quiz, 1);

        assertEquals(View.VISIBLE, quiz.achievementImage.getVisibility());
        assertEquals(R.mipmap.achievementmsg5, drawnFrom(quiz.achievementImage));
        assertTrue(logged("Achievements").get(0).startsWith("unlock achievement-5-in-a-row"));
    }

    @Test
    public void wrongAnswerResetsTheStreak() {
        QuizActivity quiz = launch();
        // A wrong answer after four right ones sets the streak back, so the next right answer
        // makes it 1 and no unlock is logged.
        answerRight(quiz, 4);
        wrongButton(quiz).performClick();

        answerRight(quiz, 1);

        assertEquals(1, quiz.streak);
        assertEquals(View.INVISIBLE, quiz.achievementImage.getVisibility());
        assertTrue(logged("Achievements").isEmpty());
    }
}
