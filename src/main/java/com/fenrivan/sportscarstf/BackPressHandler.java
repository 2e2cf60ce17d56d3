package com.fenrivan.sportscarstf;

import android.app.Activity;

/**
 * The default back action of the quiz screen: the quiz on screen closes.
 */
public class BackPressHandler {

    // the quiz on screen, handed on by QuizActivity when it resumes
    public static Activity quizOnScreen;

    /**
     * Back does nothing until quizOnScreen has been set.
     */
    public static void onBackPressed() {
        if (quizOnScreen != null) {
            quizOnScreen.finish();
        }
    }
}
