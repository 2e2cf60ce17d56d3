package com.fenrivan.sportscarstf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric, the host, launches the launcher activity to resumed and prints its
 * screen. Run it with the README's start command; the default test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() {
        // The intent matches what the launcher sends, so the activity starts as it does from the
        // home screen.
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.fenrivan.sportscarstf", "com.fenrivan.sportscarstf.QuizActivity");
        // setup() drives the activity through create, start and resume, so the first question and
        // timer are already on screen.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, start).setup().get();
        System.out.println("Question " + quiz.questionNumberText.getText());
        System.out.println(quiz.questionText.getText());
        for (Button button : new Button[] {quiz.optionA, quiz.optionB, quiz.optionC, quiz.optionD}) {
            // Hidden buttons are skipped, so a True/False question prints only its two choices.
            if (button.isShown()) {
                System.out.println("  [" + button.getText() + "]");
            }
        }
        System.out.println("Score " + quiz.scoreText.getText() + "   Timer " + quiz.timerText.getText());
    }
}
