package com.fenrivan.sportscarstf;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.c.j;

import quiz.common.app.QuizData;

/**
 * The results screen: the final score and the strikes of the game that just ended.
 */
public class ResultsActivity extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before the findViewById calls below, or they return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        int score = getIntent().getIntExtra("finalScore", 0);
        // A missing extra reads as 0, which shows score 0 and three clear strikes. Any count of 3
        // or more, like the 4 sent after a declined purchase, marks all three.
        int strikes = getIntent().getIntExtra("totalStrikes", 0);
        ((TextView) findViewById(R.id.finalScore)).setText("Score: " + score);
        ((ImageView) findViewById(R.id.resultStrike1)).setImageResource(QuizData.strikeImages[strikes > 0 ? 2 : 3]);
        ((ImageView) findViewById(R.id.resultStrike2)).setImageResource(QuizData.strikeImages[strikes > 1 ? 2 : 3]);
        ((ImageView) findViewById(R.id.resultStrike3)).setImageResource(QuizData.strikeImages[strikes > 2 ? 2 : 3]);

        //the game is over, so the next one starts with no strikes
        QuizActivity.totalStrikes = 0;
    }
}
