package quiz.common.app;

import com.fenrivan.sportscarstf.QuizActivity;

import d.c.b.b.a.m;
import d.c.b.b.a.z.a;
import d.c.b.b.a.z.b;

/**
 * Keeps a loaded interstitial in QuizActivity.interstitialAd for loadQuestion to show.
 */
public class InterstitialLoadCallback extends b {

    /**
     * The activity is not kept. The ad goes into a static field that every QuizActivity shares.
     */
    public InterstitialLoadCallback(QuizActivity quizActivity) {
    }

    @Override
    public void a(m adError) {
        // A failed load clears the field, so no earlier ad stays ready to show.
        QuizActivity.interstitialAd = null;
    }

    @Override
    public void b(a ad) {
        QuizActivity.interstitialAd = ad;
    }
}
