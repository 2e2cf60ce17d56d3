/*
 * Runs one round of a picture quiz. onCreate sets up the window, the ad requests and the four
 * answer buttons, and sets up billing when platform_id starts with com.googleplay. loadQuestion
 * then fills the screen from QuizData in shuffled order and starts a 30-second QuizTimer. Each
 * button listener compares its text with correctAnswer and either adds 50 points plus the timer's
 * speed bonus or takes 25 points and a strike. It then schedules the next question after one
 * second or hands off to goToResults. Strikes live in the static totalStrikes; one or two strikes
 * may show a bulb offering a rewarded video, and a third may offer a purchase whose verified
 * result is saved in purchasedStrikes, which stops interstitials between questions.
 */
package com.fenrivan.sportscarstf;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import c.b.c.g;
import c.b.c.j;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import d.a.a.a.d_2;
import d.a.a.a.f0;
import d.a.a.a.g0;
import d.a.a.a.k;
import d.a.a.a.w;
import d.c.b.b.a.f;
import d.c.b.b.a.i;
import d.c.b.b.a.m;
import d.c.b.b.d.e_2;
import d.c.b.b.d.n.o;
import d.c.b.b.i.a.at2;
import d.c.b.b.i.a.j1;
import d.c.b.b.i.a.jj;
import d.c.b.b.i.a.k1;
import d.c.b.b.i.a.sj;
import d.c.b.b.i.a.vj;
import d.c.b.b.i.h.m0;

import quiz.common.app.BillingSetupListener;
import quiz.common.app.ConsumeListener;
import quiz.common.app.InterstitialLoadCallback;
import quiz.common.app.PurchaseDialogYesListener;
import quiz.common.app.QuizData;
import quiz.common.app.RewardDialogYesListener;
import quiz.common.app.security.PurchaseVerifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

/**
 * Implements k and d.a.a.a.b_2 because the activity itself is passed as a callback when the
 * billing client is built and when a purchase is acknowledged; their results come back through the
 * overridden e and h methods.
 */
public class QuizActivity extends j implements k, d.a.a.a.b_2 {

    private static final String TAG = "QuizActivity";

    /**
     * Assigned only in setupBillingClient, which onCreate calls only when platform_id starts with
     * com.googleplay; on other platforms it stays null, which is why onDestroy checks it before
     * use.
     */
    public d.a.a.a.c_2 billingClient;

    /**
     * Raised by 50 plus timeBonus for each right answer and lowered by 25 for each new wrong
     * answer, then clamped at 0; goToResults hands it on as finalScore.
     */
    public int score = 0;
    public TextView scoreText;

    /**
     * Index into QuizData.order for the next load; loadQuestion reads it and then increments it,
     * so while a question is on screen it holds that question's 1-based number, for example 1
     * during the first question.
     */
    public int questionIndex = 0;

    /**
     * Stays 0 until set elsewhere, and since questionIndex is at least 1 once a question is shown,
     * 0 never matches it; when set, updateScore hides the bulb for that question and loadQuestion
     * skips interstitials while questionIndex is less than 3 above it.
     */
    public int rewardQuestionIndex = 0; //to check for the first reward video award
    /**
     * Drives the n / total label and rises together with questionIndex on every load.
     */
    public int questionsShown = 0;

    //variables for question text
    public ImageView questionImage;
    public ImageView categoryImage;

    public TextView questionText;
    public TextView bonusPointsText;
    public TextView lossPointsText;
    /**
     * Written by QuizTimer.onTick together with timeBonus and shown by the right-answer branches,
     * so the badge and the points added come from the same tick.
     */
    public String bonusLabel;
    /**
     * Only the wrong-answer branches set it, always to -25; updateScore(0) clears the loss label
     * on the next right answer.
     */
    public String lossLabel;

    /**
     * Speed bonus added to the base 50 for a right answer; QuizTimer steps it down 25, 20, 15, 10,
     * 5 as seconds run out, and it is 0 after a wrong answer on the question, after the timer
     * finishes, and right after loadQuestion starts a new timer.
     */
    public int timeBonus = 0;
    /**
     * Matched by equals against answerA to answerD; when null every tap takes the wrong-answer
     * branch, and the values True or False make loadQuestion show only two buttons.
     */
    public String correctAnswer;

    //texts of the four answer choices of the current question
    public String answerA;
    public String answerB;
    public String answerC;
    public String answerD;

    //some flags to check for which answer (if any) is wrong - OR - gets reset each question
    public boolean wrongA,wrongB,wrongC,wrongD;

    //answer button holders
    public Button optionA, optionB, optionC, optionD;

    /**
     * A round ends when correctCount reaches this value; it is also the denominator of the
     * question number label, e.g. 12 / 50.
     */
    public int totalQuestions = 50;
    /**
     * Incremented only on right answers and only after updateScore has run for that answer.
     */
    public int correctCount = 0;

    /**
     * Static, so one count is shared across instances and survives recreate(); applyPurchase
     * zeroes it before recreating for that reason. showPurchaseOrFinish parks it at 4 while the
     * purchase offer is open, and ResultsActivity receives whatever value is current.
     */
    public static int totalStrikes;
    /**
     * Set on the first wrong tap of a question and cleared by loadQuestion; while set, QuizTimer
     * forces timeBonus to 0 and the badge to +50.
     */
    public boolean answeredWrong;

    //strike images
    public ImageView strike1Image,strike2Image,strike3Image;

    //message image for achievements
    public ImageView achievementImage;

    //load the interstitial ads
    public static d.c.b.b.a.z.a interstitialAd;
    //reward ad
    public d.c.b.b.a.e0.a rewardedAd;

    //keep track of the user streak
    public int streak = 0;

    //keep track of wheel image
    public int wheelIndex;

    public TextView questionNumberText;

    //achievements
    public boolean isSignedIn;
    /**
     * Each flag stops the matching streak award from repeating within this activity instance, even
     * after the streak drops to 0 and climbs back.
     */
    public boolean streak5Earned;
    public boolean streak10Earned;
    public boolean streak15Earned;
    public boolean streak20Earned;
    public boolean streak25Earned;

    /**
     * Set to 1 once the clear-strikes purchase is applied and saved under the purchased key; any
     * nonzero value stops interstitials in loadQuestion.
     */
    public int purchasedStrikes = 0;

    //banner ads
    public FrameLayout adContainer;
    public i adView;

    // adRequest for the reload on interstitial ads
    public static f adRequest;

    // network extras with the consent flags, added to each ad request
    public Bundle adExtras = new Bundle();

    //bulb button to clear a strike with a reward video
    public ImageView bulbButton;

    /**
     * Replaced on every loadQuestion; the previous one is cancelled first so only one QuizTimer
     * updates the countdown label and timeBonus at a time.
     */
    public CountDownTimer questionTimer;

    // boolean to handle app purchase state
    public boolean appPurchased = false;
    public TextView timerText;

    /**
     * Builds the screen once per instance: window mode, preference values, ad setup, billing when
     * platform_id starts with com.googleplay, the first question, and one click listener per
     * answer button. recreate() after a purchase runs it again on a fresh instance, so instance
     * fields such as score restart while the static totalStrikes keeps its value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature below has to run before setContentView; each branch then places
        // setContentView by its own step, before reading the insets controller on Android R and
        // later, after setting the fullscreen flag below R.
        super.onCreate(savedInstanceState);

            //no title or toolbar
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            //check for android version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // To hide the status bar in full screen
                setContentView(R.layout.activity_quiz);
                // getInsetsController is read after the layout is set and may still return null,
                // so the status bar is hidden only when a controller comes back.
                final WindowInsetsController insetsController = getWindow().getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            }
            else
            {
                // Below Android R the fullscreen flag is set on the window before the layout is
                // inflated.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setContentView(R.layout.activity_quiz);
            }

            //the shared prefs to store preferences
            SharedPreferences prefs = getSharedPreferences("2131755050_MyPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // A consent value of 1 selects the non-personalized branch below; any other value,
            // including the default 0 when nothing was saved, takes the personalized branch.
            int consent = prefs.getInt("euconsent",0);
            purchasedStrikes = prefs.getInt("purchased",0);
            // Writes back the value just read, so the key exists with 0 after a first launch;
            // commit writes synchronously before onCreate continues.
            editor.putInt("purchased",purchasedStrikes);
            editor.commit();
            // wheelno selects the category picture in QuizData.wheelImages that loadQuestion shows
            // on every question, so it must be a valid index into that array.
            wheelIndex = prefs.getInt("wheelno",0);

            final Context contextPurchase = getApplicationContext();
            // A separate preferences file, MyPref, holds the apppurchased flag, which loadQuestion
            // checks to skip interstitials.
            final SharedPreferences prefs2 = contextPurchase.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            // get the shared prefs for the library to determine if the user purchased no ads
            if (prefs2.getBoolean("apppurchased", false)) {
                appPurchased = true;
            } else {
                appPurchased = false;
            }

            //shuffle the questions array for selecting random questions
            shuffle(QuizData.order);

            //GDPR consent
            if(consent == 1)
            {
                //non-personalized ads
                c.s.a.j(QuizActivity.this, new d.b.a.i.a.c_2(d.b.a.i.a.c_2.a.NON_BEHAVIORAL));

                //determine age appropriate ads if needed
                Bundle extras = new Bundle();
                // The rating cap is added only inside the non-personalized branch; with any other
                // consent value adExtras stays the empty bundle from the field initializer.
                if (getString(R.string.google_rating).startsWith("G")) {
                    extras.putString("max_ad_content_rating", "G");
                }
                extras.putString("npa", "1");
                // adExtras must be filled before the banner request, loadRewardAd and onStart copy
                // it, and this order in onCreate keeps that true.
                adExtras = extras;
            }
            else
            {
                //personalized ads
                c.s.a.j(QuizActivity.this, new d.b.a.i.a.c_2(d.b.a.i.a.c_2.a.BEHAVIORAL));
            }

            // The callback passed here has an empty body, so none of the later steps wait on it
            // and the banner and reward loads start right away.
            c.s.a.F(this, new d.c.b.b.a.x.c_2() {
                @Override
                public void a(d.c.b.b.a.x.b_2 initializationStatus) {
                }
            });

            //banner ads
            adContainer = this.findViewById(R.id.ad_view_container);

            // Create an ad.
            adView = new i(this);
            adView.setAdUnitId(getString(R.string.admob_banner_ad_id));
            adContainer.addView(adView);
            // Start loading the ad in the background.
            f.a adRequestBuilder = new f.a();
            // The consent extras are copied into the builder's bundle, so the banner request
            // carries npa and the rating cap whenever they were set above.
            adRequestBuilder.a.putAll(adExtras);
            f bannerRequest = new f(adRequestBuilder);
            // The banner size is derived from the current screenWidthDp, so its width follows the
            // screen width at the time onCreate runs.
            d.c.b.b.a.g adSize = d.c.b.b.a.g.a(this, getResources().getConfiguration().screenWidthDp);
            adView.setAdSize(adSize);
            adView.a(bannerRequest);

            //reward video ad
            loadRewardAd();

            scoreText = findViewById(R.id.points);
            questionImage = findViewById(R.id.Imageview);
            categoryImage = findViewById(R.id.Imagecategory);

            //question text and sources to send intent id
            questionText = findViewById(R.id.question);
            bonusPointsText = findViewById(R.id.bonuspoints);
            lossPointsText = findViewById(R.id.losspoints);

            //answer button holders
            optionA = findViewById(R.id.optA_Button);
            optionB = findViewById(R.id.optB_Button);
            optionC = findViewById(R.id.optC_Button);
            optionD = findViewById(R.id.optD_Button);

            //strike counter images
            strike1Image = findViewById(R.id.Strike1image);
            strike2Image = findViewById(R.id.Strike2image);
            strike3Image = findViewById(R.id.Strike3image);
            achievementImage = findViewById(R.id.imageAchievementMsg);
            // Starts hidden; animateAchievement makes it visible and fades it in and out when a
            // streak award fires.
            achievementImage.setVisibility(View.INVISIBLE);

            questionNumberText = findViewById(R.id.textQnNo);

            timerText = findViewById(R.id.textViewTimer);

            // bulb button for the reward video
            bulbButton = findViewById(R.id.bulbbutton);

            // Only here is billingClient created and clear_strikes added to inAppSkus; on other
            // platforms both stay unset.
            if (getString(R.string.platform_id).startsWith("com.googleplay")) {
                inAppSkus.add("clear_strikes");
                Log.d(TAG, ">>>>> " + "setupBillingClient");
                setupBillingClient();
                Log.d(TAG, ">>>>> " + "applyUpgrades");
            }

            //check if it is googleplay or amazon release
            Context context = getApplicationContext();
            // cbID and cbSig take the Amazon pair when platform_id starts with com.amazon and the
            // Play pair in every other case.
            String cbID = getString(R.string.platform_id).startsWith("com.amazon")?getString(R.string.cb_id_amazon):getString(R.string.cb_id_googleplay);
            String cbSig = getString(R.string.platform_id).startsWith("com.amazon")?getString(R.string.cb_sig_amazon):getString(R.string.cb_sig_googleplay);
            c.s.a.R(context, cbID, cbSig);

            //sound when quiz starts
            playRightSound();

            // Load the next question
            loadQuestion();

            //achievements
            streak5Earned = false;
            streak10Earned = false;
            streak15Earned = false;
            streak20Earned = false;
            streak25Earned = false;

            //signed in when an account is returned
            isSignedIn = (c.s.a.C(this) != null);

            // All four listeners follow the same steps for their own button; they differ only in
            // the button, its wrong flag and its drawables. In true/false mode loadQuestion hides
            // A and D, so only B and C can be tapped.
            optionA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //listener for an answer choice
                    if (correctAnswer != null && (correctAnswer.equals(answerA))) {
                        //answered correct
                        optionA.setEnabled(false);
                        // bonusLabel and timeBonus come from the latest QuizTimer tick, so the
                        // badge matches the points added on the next line; a tap with 27 seconds
                        // left shows +75 and adds 50 + 25.
                        bonusPointsText.setText(bonusLabel);
                        score = score + 50 + timeBonus;
                        // The streak has to rise before updateScore(0), because updateScore checks
                        // it for the 5, 10, 15, 20 and 25 awards.
                        streak ++;
                        updateScore(0);
                        playRightSound();
                        correctCount ++;
                        // The button is left disabled with its right-answer drawable until
                        // loadQuestion restores all four.
                        optionA.setBackgroundResource(R.drawable.btnoptar);
                        //go to result screen at the end
                        if(correctCount==totalQuestions)
                        {
                            // correctCount was raised just above, so the right answer that brings
                            // it to totalQuestions ends the round here instead of loading another
                            // question.
                            goToResults();
                        }
                        else
                        {
                            //go to next question after a second
                            nextQuestionDelayed();
                        }
                    } else {
                        // wrongA is reset per question: a second tap on the same wrong button only
                        // replays the sound and costs no further points or strike.
                        if (wrongA) {
                            playWrongSound();//only once for each question
                        }
                        else
                        {
                            wrongA = true;
                            answeredWrong = true;//only need to add points once if answered wrong a couple of times
                            bonusPointsText.setText("");//remove the potential speed bonus badge
                            lossLabel = "-25";
                            lossPointsText.setText(lossLabel);//set the loss to 25 points each time
                            score = score - 25;//deduct 25 points for a wrong answer
                            // Clamps at 0, so with a score of 10 a wrong answer leaves 0, not -15.
                            if(score<0){score = 0;}
                            // The strike is counted before updateScore(-25), which needs the new
                            // count to decide whether the bulb may appear for one or two strikes.
                            totalStrikes++;
                            updateScore(-25);
                            playWrongSound();
                            streak = 0;
                            optionA.setBackgroundResource(R.drawable.btnoptaw);
                            //update strike counter images
                            if (totalStrikes == 1) {
                                //mark the first strike, clear the others
                                fadeOutStrike1();
                                // In these branches index 2 of QuizData.strikeImages marks a
                                // strike and index 3 clears one; strike1 only receives index 2
                                // when fadeOutStrike1's dimming ends.
                                strike2Image.setImageResource(QuizData.strikeImages[3]);
                                strike3Image.setImageResource(QuizData.strikeImages[3]);
                            } else if (totalStrikes == 2) {
                                //mark the first two strikes, clear the third
                                strike1Image.setImageResource(QuizData.strikeImages[2]);
                                fadeOutStrike2();
                                strike3Image.setImageResource(QuizData.strikeImages[3]);
                            } else if (totalStrikes > 2) {
								//mark all strikes
								strike1Image.setImageResource(QuizData.strikeImages[2]);
                                strike2Image.setImageResource(QuizData.strikeImages[2]);
                                strike3Image.setImageResource(QuizData.strikeImages[2]);
                                // The purchase offer is made only when google_rating does not
                                // start with G and platform_id starts with com.googleplay;
                                // otherwise three strikes fall straight through to the results
                                // check below.
                                if(!(getString(R.string.google_rating).startsWith("G")) && (getString(R.string.platform_id).startsWith("com.googleplay")))
                                {
									// When the offer dialog is shown, showPurchaseOrFinish leaves
									// totalStrikes at 4, so the test for exactly 3 below does not
									// end the round and the dialog's choices decide.
									QuizActivity.showPurchaseOrFinish(QuizActivity.this );
                                }
								
                            }
                            //go to result screen at the end
                            if((correctCount==totalQuestions) | (totalStrikes==3))
                            {
                                // Ends the round when the third strike has left totalStrikes at
                                // exactly 3.
                                goToResults();
                            }
                        }

                    }
                }
            });

            // Same steps as the optionA listener, except the streak is raised through streakUp,
            // which has the same effect as streak++; its returned old value is not used here.
            optionB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //listener for an answer choice
                    if (correctAnswer != null && (correctAnswer.equals(answerB))) {
                        //answered correct
                        optionB.setEnabled(false);
                        bonusPointsText.setText(bonusLabel);
                        score = score + 50 + timeBonus;
                        streakUp(QuizActivity.this);
                        updateScore(0);
                        playRightSound();
                        correctCount ++;
                        optionB.setBackgroundResource(R.drawable.btnoptbr);
                        //go to result screen at the end
                        if(correctCount==totalQuestions)
                        {
                            goToResults();
                        }
                        else
                        {
                            //go to next question after a second
                            nextQuestionDelayed();
                        }
                    } else {
                        // As with A, wrongB limits the penalty to the first tap on this button
                        // within one question.
                        if (wrongB) {
                            playWrongSound();//only once for each question
                        }
                        else
                        {
                            wrongB = true;
                            answeredWrong = true;//only need to add points once if answered wrong a couple of times
                            bonusPointsText.setText("");//remove the potential speed bonus badge
                            lossLabel = "-25";
                            lossPointsText.setText(lossLabel);//set the loss to 25 points each time
                            score = score - 25;//deduct 25 points for a wrong answer
                            if(score<0){score = 0;}
                            totalStrikes++;//increase the number of strikes

                            updateScore(-25);
                            playWrongSound();//only if newly marked as wrong but score changed
                            streak = 0;
                            optionB.setBackgroundResource(R.drawable.btnoptbw);
                            //update strike counter images
                            if (totalStrikes == 1) {
                                //mark the first strike, clear the others
                                fadeOutStrike1();
                                strike2Image.setImageResource(QuizData.strikeImages[3]);
                                strike3Image.setImageResource(QuizData.strikeImages[3]);
                            } else if (totalStrikes == 2) {
                                //mark the first two strikes, clear the third
                                strike1Image.setImageResource(QuizData.strikeImages[2]);
                                fadeOutStrike2();
                                strike3Image.setImageResource(QuizData.strikeImages[3]);
                            } else if (totalStrikes > 2){
                                //mark all strikes
                                strike1Image.setImageResource(QuizData.strikeImages[2]);
                                strike2Image.setImageResource(QuizData.strikeImages[2]);
                                strike3Image.setImageResource(QuizData.strikeImages[2]);
                                // Same build conditions for the purchase offer as in the optionA
                                // listener.
                                if(!(getString(R.string.google_rating).startsWith("G")) && (getString(R.string.platform_id).startsWith("com.googleplay")))
                                {
                                    QuizActivity.showPurchaseOrFinish(QuizActivity.this );
                                }
                            }
                            //go to result screen at the end
                            if((correctCount==totalQuestions) | (totalStrikes==3))
                            {
                                goToResults();
                            }
                        }

                    }
                }
            });

            // Same steps as the optionB listener, using button C, wrongC and the C drawables.
            optionC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //listener for an answer choice
                    if (correctAnswer != null && (correctAnswer.equals(answerC))) {
                        //answered correct
                        optionC.setEnabled(false);
                        bonusPointsText.setText(bonusLabel);
                        score = score + 50 + timeBonus;
                        streakUp(QuizActivity.this);
                        updateScore(0);
                        playRightSound();
                        correctCount ++;
                        optionC.setBackgroundResource(R.drawable.btnoptcr);
                        //go to result screen at the end
                        if(correctCount==totalQuestions)
                        {
                            goToResults();
                        }
                        else
                        {
                            //go to next question after a second
                            nextQuestionDelayed();
                        }
                    } else {
                        if (wrongC) {
                            playWrongSound();//only once for each question
                        }
                        else
                        {
                            wrongC = true;
                            answeredWrong = true;//only need to add points once if answered wrong a couple of times
                            bonusPointsText.setText("");//remove the potential speed bonus badge
                            lossLabel = "-25";
                            lossPointsText.setText(lossLabel);//set the loss to 25 points each time
                            score = score - 25;//deduct 25 points for a wrong answer
                            if(score<0){score = 0;}
                            totalStrikes++;//increase the number of strikes
                            updateScore(-25);
                            playWrongSound();//only if newly marked as wrong but score changed
                            streak = 0;
                            optionC.setBackgroundResource(R.drawable.btnoptcw);
                            //update strike counter images
                            if (totalStrikes == 1) {
                                //mark the first strike, clear the others
                                fadeOutStrike1();
                                strike2Image.setImageResource(QuizData.strikeImages[3]);
                                strike3Image.setImageResource(QuizData.strikeImages[3]);
                            } else if (totalStrikes == 2) {
                                //mark the first two strikes, clear the third
                                strike1Image.setImageResource(QuizData.strikeImages[2]);
                                fadeOutStrike2();
                                strike3Image.setImageResource(QuizData.strikeImages[3]);
                            } else if (totalStrikes > 2){
                                //mark all strikes
                                strike1Image.setImageResource(QuizData.strikeImages[2]);
                                strike2Image.setImageResource(QuizData.strikeImages[2]);
                                strike3Image.setImageResource(QuizData.strikeImages[2]);
                                if(!(getString(R.string.google_rating).startsWith("G")) && (getString(R.string.platform_id).startsWith("com.googleplay")))
                                {
                                    QuizActivity.showPurchaseOrFinish(QuizActivity.this );
                                }
                            }

                            //go to result screen at the end
                            if((correctCount==totalQuestions) | (totalStrikes==3))
                            {
                                goToResults();
                            }
                        }

                    }
                }
            });

            // Same steps as the optionA listener, using button D, wrongD and the D drawables; D is
            // hidden in true/false mode.
            optionD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //listener for an answer choice
                    if (correctAnswer != null && (correctAnswer.equals(answerD))) {
                        //answered correct
                        optionD.setEnabled(false);
                        bonusPointsText.setText(bonusLabel);
                        score = score + 50 + timeBonus;
                        streak ++;
                        updateScore(0);
                        playRightSound();
                        correctCount ++;
                        optionD.setBackgroundResource(R.drawable.btnoptdr);
                        //go to result screen at the end
                        if(correctCount==totalQuestions)
                        {
                            goToResults();
                        }
                        else
                        {
                            //go to next question after a second
                            nextQuestionDelayed();
                        }
                    } else {
                        if (wrongD) {
                            playWrongSound();//only once for each question
                        }
                        else
                        {
                            wrongD = true;
                            answeredWrong = true;//only need to add points once if answered wrong a couple of times
                            bonusPointsText.setText("");//remove the potential speed bonus badge
                            lossLabel = "-25";
                            lossPointsText.setText(lossLabel);//set the loss to 25 points each time
                            score = score - 25;//deduct 25 points for a wrong answer
                            if(score<0){score = 0;}
                            totalStrikes++;//increase the number of strikes
                            updateScore(-25);
                            playWrongSound();//only if newly marked as wrong but score changed
                            streak = 0;
                            optionD.setBackgroundResource(R.drawable.btnoptdw);
                            //update strike counter images
                            if (totalStrikes == 1) {
                                //mark the first strike
                                fadeOutStrike1();
                                strike2Image.setImageResource(QuizData.strikeImages[3]);
                                strike3Image.setImageResource(QuizData.strikeImages[3]);
                            } else if (totalStrikes == 2) {
                                //mark the second strike
                                strike1Image.setImageResource(QuizData.strikeImages[2]);
                                fadeOutStrike2();
                                strike3Image.setImageResource(QuizData.strikeImages[3]);
                            } else if (totalStrikes > 2){
                                //mark all strikes
                                strike1Image.setImageResource(QuizData.strikeImages[2]);
                                strike2Image.setImageResource(QuizData.strikeImages[2]);
                                strike3Image.setImageResource(QuizData.strikeImages[2]);
                                if(!(getString(R.string.google_rating).startsWith("G")) && (getString(R.string.platform_id).startsWith("com.googleplay")))
                                {
                                    QuizActivity.showPurchaseOrFinish(QuizActivity.this );
                                }
                            }
                            //go to result screen at the end
                            if((correctCount==totalQuestions) | (totalStrikes==3))
                            {
                                goToResults();
                            }
                        }
                    }
                }
            });
    }

    /**
     * Hides the reward bulb, then either offers the purchase dialog or ends the round. A nonzero
     * status from availability.d skips the dialog; the availability error dialog is shown when
     * availability.f accepts that status, totalStrikes goes back to 3 and goToResults runs.
     */
    public static void showPurchaseOrFinish(QuizActivity quizActivity) {
        //clear the reward bulb
        quizActivity.bulbButton.setEnabled(false);
        quizActivity.bulbButton.setVisibility(View.GONE);

        boolean showDialog;
        // 4 marks the offer as pending; the answer listeners test for exactly 3, so they leave the
        // outcome to this method and the dialog.
        totalStrikes = 4;
        //check that play services are available before offering the purchase
        e_2 availability = e_2.d_5;
        int status = availability.d(quizActivity, d.c.b.b.d.f.a_4);
        // Only status 0 leads to the purchase dialog; every other status takes the branch that
        // ends the round.
        if (status != 0) {
            if (availability.f(status)) {
                availability.e(quizActivity, status, 2404).show();
            }
            showDialog = false;
        } else {
            showDialog = true;
        }

        if (showDialog) {
            // billingClient is non-null here because callers only reach this method when
            // platform_id starts with com.googleplay; the dialog opens only if billingClient.d()
            // is true and the activity is not finishing.
            if (quizActivity.billingClient.d()) {
                if (!quizActivity.isFinishing()) {
                    letsDoYesNo(quizActivity);
                }
            }
        } else {
            // Restoring 3 makes ResultsActivity receive three strikes instead of the pending 4.
            totalStrikes = 3;
            quizActivity.goToResults();
        }
    }

    /**
     * Requests a rewarded ad only while none is held, and the callback either stores it in
     * rewardedAd or leaves that null. Only a held ad blocks a new request, so calls from onStart,
     * onResume, updateScore and loadQuestion made before a pending load answers can each start
     * another.
     */
    public final void loadRewardAd() {
        if (rewardedAd == null) {

            //reward video ad
            j1 requestBuilder = new j1();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            // The same consent extras as the banner are copied into this request.
            requestBuilder.a.putAll(adExtras);
            k1 request = new k1(requestBuilder);
            String adUnitId = getString(R.string.admob_reward_ad_id);

            // Override a logs the b text of the m it receives and clears rewardedAd; override b
            // casts its argument and stores it. The bulb code tests rewardedAd for null to decide
            // whether an ad is ready.
            d.c.b.b.a.e0.b_2 loadAdCallback =
                    new d.c.b.b.a.e0.b_2() {
                        @Override
                        public void a(m adError) {
                            Log.d(TAG, adError.b);
                            rewardedAd = null;
                        }

                        @Override
                        public void b(Object ad) {
                            rewardedAd = (d.c.b.b.a.e0.a) ad;
                            Log.d(TAG, "onAdFailedToLoad");
                        }
                    };

            //load the rewarded ad through the ad service
            o.i(this, "Context cannot be null.");
            o.i(adUnitId, "AdUnitId cannot be null.");
            o.i(loadAdCallback, "LoadCallback cannot be null.");
            // The request is sent only when the loader's a_4 service is present; if it is null
            // nothing is sent, neither callback runs, and rewardedAd stays null until a later
            // call.
            sj loader = new sj(this, adUnitId);
            try {
                jj service = loader.a_4;
                if (service != null) {
                    service.H0(at2.a.a(loader.b, request), new vj(loadAdCallback, loader));
                }
            } catch (RemoteException e) {
                // A RemoteException from the service call is passed to I3 with its message, and
                // rewardedAd stays as it was.
                d.c.b.b.c.a.I3("#007 Could not call remote method.", e);
            }
        }

    }

    /**
     * Runs on every start, so each return to the screen builds a fresh interstitial request and
     * sets the bulb back to hidden until the next strike shows it.
     */
    @Override
    public void onStart() {
        super.onStart();
        c.s.a.q("Level Start");
        c.s.a.q("Level Complete");

        f.a adRequestBuilder = new f.a();
        adRequestBuilder.a.putAll(adExtras);
        // Rebuilt from adExtras on every start; the interstitial load result is handed to an
        // InterstitialLoadCallback that receives this activity.
        adRequest = new f(adRequestBuilder);

        d.c.b.b.a.z.a.a(this,getString(R.string.admob_questions_ad_id), adRequest, new InterstitialLoadCallback(this));

        loadRewardAd();

        //set the visibility and listener for the reward bulb when user receives a strike
        bulbButton.setImageResource(R.drawable.bulbshine);//pre-load image to avoid a flash
        // The bulb starts disabled and hidden; updateScore and loadQuestion show it again for one
        // or two strikes once a rewarded ad is loaded.
        bulbButton.setEnabled(false);
        bulbButton.setVisibility(View.GONE);

        bulbButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The ad is checked again at tap time because rewardedAd may have been cleared
                // since the bulb was shown; without an ad the bulb simply hides.
                if (rewardedAd != null && !isFinishing()) {
                    //offer a reward video to clear a strike
                    letsDoYesNoForReward(QuizActivity.this);
                } else {
                    bulbButton.setEnabled(false);
                    bulbButton.setVisibility(View.GONE);
                }
            }
        });

        SharedPreferences prefs = getSharedPreferences("2131755050_MyPreferences", Context.MODE_PRIVATE);
        // Both values are read again so numbers saved while the activity was stopped take effect;
        // purchasedStrikes decides interstitials in loadQuestion and wheelIndex the category
        // picture.
        purchasedStrikes = prefs.getInt("purchased",0);
        wheelIndex = prefs.getInt("wheelno",0);
    }

    //in-app product ids and their details
    public List<String> inAppSkus = new ArrayList<>();
    public List<SkuDetails> skuDetails = new ArrayList<>();

    /**
     * billingClient is assigned before h is called with the BillingSetupListener, so the client is
     * already in place for any code that reaches it through this activity.
     */
    private void setupBillingClient() {
        //local instance of the billing client
        d_2 client = new d_2(null, this, this);
        billingClient = client;
        client.h(new BillingSetupListener(this));
    }

    /**
     * Receives purchase updates from the billing client. A zero code with a list sends each
     * purchase to handlePurchase; any other result shows a toast with the code and message, starts
     * consuming owned items for code 7, and ends the round.
     */
    @Override
    public void e(
            d.a.a.a.g billingResult,
            List<Purchase> purchases) {
        Log.d(TAG, ">>>>> " + "onPurchasesUpdated");

        // 0 = OK
        if (billingResult.a == 0
                && purchases != null) {
            // A zero code with a null list does not loop; it falls to the else branch, so the
            // round ends with a toast showing code 0.
            for (Purchase purchase : purchases) {
                Log.d(TAG, ">>>>> " + "handlePurchase");
                handlePurchase(purchase);
            }

        } else {
            Toast.makeText(getApplicationContext(), "Purchase problem!:" + billingResult.a+ " " +billingResult.b, Toast.LENGTH_LONG).show();
            Log.d(TAG, ">>>>> " + "---onPurchasesUpdated Error:" + billingResult.a+ " " +billingResult.b);

            // 7 = item already owned
            if (billingResult.a == 7
            ) {
                {
                    // The history listener returns early on a nonzero code or a null list;
                    // otherwise it issues one consume call per record and logs each completion
                    // whatever its result.
                    final d.a.a.a.j listener = new d.a.a.a.j() {

                        @Override
                        public void a(
                                d.a.a.a.g billingResult, List<PurchaseHistoryRecord> purchasesList) {
                            if (billingResult.a != 0) {
                                return;
                            }
                            if (purchasesList == null) {
                                return;
                            }

                            for (PurchaseHistoryRecord record : purchasesList) {
                                // consume the owned item so it can be bought again
                                JSONObject json = record.c;
                                // The token comes from the record's JSON under token, or under
                                // purchaseToken when token is absent.
                                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                d.a.a.a.h consumeParams = new d.a.a.a.h();
                                consumeParams.a = purchaseToken;

                                d.a.a.a.i consumeListener = new d.a.a.a.i() {
                                    @Override
                                    public void a(
                                            d.a.a.a.g billingResult, String purchaseToken) {
                                        Log.i("TAG", ">>>>> " + "---onPurchasesUpdated item consumed");

                                    }
                                };

                                billingClient.b(consumeParams, consumeListener);
                            }
                        }
                    };

                    // query the in-app purchase history
                    d_2 client = (d_2) billingClient;
                    // If client.d() is false, or client.k returns null when scheduling the history
                    // query, the listener is called right away with a null list and so consumes
                    // nothing.
                    if (!client.d()) {
                        listener.a(w.m, null);
                    } else if (client.k(new f0(client, "inapp", listener), 30000L, new g0(listener)) == null) {
                        listener.a(client.j(), null);
                    }
                }
                Log.d(TAG, ">>>>> " + "---onPurchasesUpdated -> Help Me!");
            }

            // Every non-zero result ends the round, including code 7 after the consume attempts
            // have been started.
            goToResults();
        }
    }

    /**
     * Acts only on purchases whose a() is 1; any other state only logs. A purchase that fails
     * PurchaseVerifier ends the round. A valid one is applied first, then consumed through
     * ConsumeListener, and acknowledged with this activity as callback if purchase.d() is false.
     */
    public void handlePurchase(Purchase purchase) {
        // 1 = purchased
        if (purchase.a() == 1) {
            String base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtVRtTtuqmpcx5gMelrkrqcUmr7UOkNpAzIHBnICrMvbIXA4mWDR8F1SAw8O+PJ1DoWfC5/AHA9iOwxD5aDEeNusKlSeahUclc7WIcR1H3nACSbpNNLOXQr0OrB4P9aHm9gl8EX81bDEXYthKDNiOKMjHwAIVT/M7/os5FrjoyJLS3eEJZKL7OOaoflPTspuPWY41M3xI4ZMD873doPEpK5hb5FAqj5mZKSSq+f4EIjF0vt2ZSqBAZLkUyORqp123MdIfwnWRhMjkOZNSq3RmWiFO5szTZ/cJMCzZ94n/dNbI4RPxCR/YrDA4ejDWQ2MRHoSQb+seqxlEaeeXAwaLcQIDAQAB";

                // purchase.a and purchase.b are checked by PurchaseVerifier against the embedded
                // key string.
                Boolean v = PurchaseVerifier.verifyPurchase(base64Key, purchase.a, purchase.b);
                if(!v)
                {
                    Toast.makeText(getApplicationContext(), "Error : Invalid Signature Purchase", Toast.LENGTH_LONG)
                            .show();
                    goToResults();
                }
                else
                {
                    Log.d(TAG, ">>>>> " + "---handlePurchase -> Valid Signature");
                    // applyPurchase calls recreate(), which does not stop this method, so the
                    // consume and acknowledge calls below still run on this instance.
                    applyPurchase();
                    Log.d(TAG, ">>>>> " + "---consumePurchase");

                    String purchaseToken = purchase.b();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    d.a.a.a.h consumeParams = new d.a.a.a.h();
                    consumeParams.a = purchaseToken;

                    billingClient.b(consumeParams, new ConsumeListener(this));

                    // When purchase.d() is false an acknowledge request is sent, and its result
                    // arrives in h.
                    if (!purchase.d()) {
                        Log.d(TAG, ">>>>> " + "---handlePurchase -> !purchase.isAcknowledged");
                        String purchaseToken2 = purchase.b();
                        if (purchaseToken2 == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        d.a.a.a.a acknowledgePurchaseParams = new d.a.a.a.a();
                        acknowledgePurchaseParams.a = purchaseToken2;
                        billingClient.a(acknowledgePurchaseParams, this);
                    }
                }
            }
        Log.d(TAG, ">>>>> " + "---onPurchasesUpdated -> handlePurchase");

    }

    /**
     * Records the purchase, zeroes the static strike count and clears the three strike images.
     * recreate() then rebuilds the activity with a fresh question order and a score of 0, while
     * totalStrikes stays 0.
     */
    public final void applyPurchase() {//clear the strikes for the paying user
        Log.d(TAG, ">>>>> " + "applyPurchase");

        purchasedStrikes = 1;
        // The saved value is what the new instance's onCreate reads, so interstitials stay off
        // after the recreate.
        savePurchased(purchasedStrikes);
        Toast.makeText(getApplicationContext(), "Clear Strikes Purchased!", Toast.LENGTH_SHORT).show();
        totalStrikes = 0;
        strike1Image.setImageResource(QuizData.strikeImages[3]);
        strike2Image.setImageResource(QuizData.strikeImages[3]);
        strike3Image.setImageResource(QuizData.strikeImages[3]);
        playRightSound();
        recreate();
    }

    /**
     * Acknowledge result; only code 0 is logged as OK, and other codes produce only the entry log
     * line.
     */
    @Override
    public void h(d.a.a.a.g billingResult) {

        Log.d(TAG, ">>>>> " + "onAcknowledgePurchaseResponse");
        if (billingResult.a == 0) {
            Log.d(TAG, ">>>>> " + "---onAcknowledgePurchaseResponse-> OK " + billingResult.a);

        }
    }

    /**
     * Builds a one-shot animation of 20 frames that alternate the two bulb drawables every 250 ms,
     * 5 seconds in all; frame 19 is odd, so it ends on bulbshinew.
     */
    public void startBulbAnimation() {
        AnimationDrawable img = new AnimationDrawable();
        for (int i = 0; i < 20; i++) {
            Drawable frame;
            if (i % 2 == 0) {
                // Below Lollipop the themeless Resources.getDrawable is used; otherwise
                // c.i.c.b.h.a supplies the frame with a null theme.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    frame = getResources().getDrawable(R.drawable.bulbshine);
                } else {
                    frame = c.i.c.b.h.a(getResources(), R.drawable.bulbshine, null);
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    frame = getResources().getDrawable(R.drawable.bulbshinew);
                } else {
                    frame = c.i.c.b.h.a(getResources(), R.drawable.bulbshinew, null);
                }
            }
            img.addFrame(frame, 250);
        }
        // One-shot stops the flashing after the last frame instead of looping.
        img.setOneShot(true);
        bulbButton.setImageDrawable(img);
        img.start();
    }

    /**
     * strike is a point change, not a count. 0 after a right answer clears the loss label; -25
     * after a wrong one keeps it and runs the bulb logic at the end. Award checks run for
     * signed-in players, or in any build whose platform_id starts with com.amazon.
     */
    public final void updateScore(int strike) {
        // Update the score display
        scoreText.setText(String.valueOf(score));
        if (strike == 0) {lossPointsText.setText("");}//reset the score loss panel

        //check for player achievements here
        if(isSignedIn | (getString(R.string.platform_id).startsWith("com.amazon"))){
            // Only exact streak values match, and updateScore runs after the streak is raised, so
            // the 5 award fires on the fifth right answer in a row; builds whose platform_id
            // starts with com.googleplay also make the achievement call in each case.
            switch (streak) {
                case 5 :
                    if (!streak5Earned) {
                        if(getString(R.string.platform_id).startsWith("com.googleplay"))
                        {d.c.b.b.h.f.a(this, c.s.a.C(this))
                                .b(1, d.c.b.b.c.a.w2(new m0(getString(R.string.achievement_5_in_a_row))));}
                        achievementImage.setImageResource(R.mipmap.achievementmsg5);
                        animateAchievement();
                        streak5Earned = true;
                        if(getString(R.string.google_rating).startsWith("G")){
                        }
                    }
                    break;
                case 10 :
                    if (!streak10Earned) {
                        if(getString(R.string.platform_id).startsWith("com.googleplay"))
                        {d.c.b.b.h.f.a(this, c.s.a.C(this))
                                .f(getString(R.string.achievement_10_in_a_row));}
                        achievementImage.setImageResource(R.mipmap.achievementmsg10);
                        animateAchievement();
                        streak10Earned = true;
                        if(getString(R.string.google_rating).startsWith("G")){
                        }
                    }
                    break;
                case 15 :
                    if (!streak15Earned) {
                        if(getString(R.string.platform_id).startsWith("com.googleplay"))
                        {d.c.b.b.h.f.a(this, c.s.a.C(this))
                                .f(getString(R.string.achievement_15_in_a_row));}
                        achievementImage.setImageResource(R.mipmap.achievementmsg15);
                        animateAchievement();
                        streak15Earned = true;
                        if(getString(R.string.google_rating).startsWith("G")){
                        }
                    }
                    break;
                case 20 :
                    if (!streak20Earned) {
                        if(getString(R.string.platform_id).startsWith("com.googleplay"))
                        {d.c.b.b.h.f.a(this, c.s.a.C(this))
                                .f(getString(R.string.achievement_20_in_a_row));}
                        achievementImage.setImageResource(R.mipmap.achievementmsg20);
                        animateAchievement();
                        streak20Earned = true;
                        if(getString(R.string.google_rating).startsWith("G")){
                        }
                    }
                    break;
                case 25 :
                    if (!streak25Earned) {
                        if(getString(R.string.platform_id).startsWith("com.googleplay"))
                        {d.c.b.b.h.f.a(this, c.s.a.C(this))
                                .f(getString(R.string.achievement_25_in_a_row));}
                        achievementImage.setImageResource(R.mipmap.achievementmsg25);
                        animateAchievement();
                        streak25Earned = true;
                        if(getString(R.string.google_rating).startsWith("G")){
                        }
                    }
                    break;
            }
        }
        if (strike<0) {
            // questionIndex was raised when the current question loaded, so this matches when
            // rewardQuestionIndex equals the current question's number, and the bulb then stays
            // hidden.
            if (questionIndex == rewardQuestionIndex) {
                bulbButton.setEnabled(false);
                bulbButton.setVisibility(View.GONE);
            } else {
                // Only one or two strikes can be cleared with a reward; at three or more this code
                // leaves the bulb as it is.
                if ((totalStrikes == 2) | (totalStrikes == 1)) {

                    // With no ad yet the bulb is hidden and a load is requested; loadQuestion
                    // repeats this check on the next question.
                    if (rewardedAd == null) {
                        Log.d(TAG, ">>>>> " + "updateQuestion-> rewardvideo not ready!");
                        bulbButton.setEnabled(false);
                        bulbButton.setVisibility(View.GONE);
                        loadRewardAd();
                    } else {
                        bulbButton.setEnabled(true);
                        bulbButton.setVisibility(View.VISIBLE);
                        startBulbAnimation();
                    }
                }
            }
        }
    }

    /**
     * Fades the achievement picture to full opacity over 3 seconds, then to 0 over 0.8 seconds;
     * afterwards it stays VISIBLE at alpha 0 until the next award.
     */
    public void animateAchievement () {
        achievementImage.setVisibility(View.VISIBLE);
        achievementImage.animate().alpha(1f).setDuration(3000);
        achievementImage.animate().alpha(1).setDuration(3000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the listener before the fade-out keeps that fade's end from calling
                // onAnimationEnd again and starting another fade.
                achievementImage.animate().setListener(null).alpha(0f).setDuration(800);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * Waits one second so the right-answer drawable and score stay visible, then loads the next
     * question.
     */
    public void nextQuestionDelayed () {
        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {}
            @Override
            public void onFinish() {
                // continue with gameplay after displaying the answer and updating score
                // Load the next question
                loadQuestion();
            }
        }.start();
    }

    /**
     * Plays the wrong sound on every exit, passes score and totalStrikes to ResultsActivity and
     * finishes this activity. totalStrikes can be 0 to 2 after a full round, 3 after a third
     * strike, or 4 when the purchase dialog's No ends it.
     */
    public void goToResults () {
        playWrongSound();
        Intent intent = new Intent(QuizActivity.this, ResultsActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("finalScore", score);
        extras.putInt("totalStrikes", totalStrikes);
        intent.putExtras(extras);
        // finish() only marks this activity to close, so startActivity on the next line still runs
        // from this context.
        QuizActivity.this.finish();
        startActivity(intent);
    }

    /**
     * Fills the builder's parameter object for the purchase offer. The listener placed after Yes
     * is a PurchaseDialogYesListener for this activity; the one after No cancels and ends the
     * round, passing the pending totalStrikes of 4 to ResultsActivity.
     */
    private static void letsDoYesNo(final QuizActivity quizActivity) {
        g.a builder = new g.a(quizActivity);
        AlertController.b_2 params = builder.a;
        params.c = R.drawable.icon50;
        params.e = "Purchase All Strikes?";
        params.g = "Keep Playing & Clear All Strikes (Bonus Removes Game Play Pop Up Ads)";
        params.h = "Yes";
        params.i = new PurchaseDialogYesListener(quizActivity);

         //No.
        params.j = "No";
        params.k = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dialog is checked for null before cancel, and the round ends either way.
                        if (dialog != null)
                        {
                            dialog.cancel();
                        }
                        quizActivity.goToResults();
                    }
                };
        params.l = false;
        builder.a().show();
    }

    /**
     * Builds the reward offer with the AlertDialog style; the Yes listener is a
     * RewardDialogYesListener, while No hides the bulb and closes the dialog, leaving the strikes
     * unchanged.
     */
    private void letsDoYesNoForReward(QuizActivity quizActivity) {
        g.a builder = new g.a(quizActivity, R.style.AlertDialog);
        AlertController.b_2 params = builder.a;
        params.c = R.drawable.icon50;
        params.e = "Watch A Reward Video To Clear A Strike";
        params.g = "Keep Playing & Clear A Strike";
        params.h = "Yes";
        params.i = new RewardDialogYesListener(quizActivity);
        params.j = "No";
        params.k = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        bulbButton.setEnabled(false);
                        bulbButton.setVisibility(View.GONE);
                        dialog.cancel();
                    }
                };
        params.l = false;
        // display dialog
        builder.a().show();
    }

    /**
     * Stores the purchased value in the same file that onCreate and onStart read; commit blocks
     * until it is written, which matters because applyPurchase recreates the activity right after
     * calling this.
     */
    public final void savePurchased(int purchasedSelected) {
        //implementation for persistence of the purchased value
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("2131755050_MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("purchased",purchasedSelected);
        editor.commit();
    }

    /**
     * When c.s.a.N() returns true the back press ends there; otherwise it goes to
     * BackPressHandler, which onResume points at this activity through quizOnScreen.
     */
    @Override
    public void onBackPressed() {
        if(c.s.a.N()){return;}
        BackPressHandler.onBackPressed();
    }

    /**
     * Shuffles in place, drawing again whenever j equals i, so each step swaps position i with a
     * strictly earlier one. With length 2, i is 1 and j is redrawn until it is 0, so the two
     * entries always trade places; arrays of length 0 or 1 are left unchanged. onCreate runs it on
     * QuizData.order, so every new instance, including one made by recreate(), gets a new order.
     */
    public static void shuffle(int[] order) {
        Random random = new Random();
        int i = order.length;
        while (--i > 0) {
            int j = random.nextInt(i + 1);
            // i++ undoes the --i of the next loop test, so the same position is drawn again.
            if (i == j) {
                // draw again for the same position
                i++;
                continue;
            }
            swapQuestion(order, j, i);
        }
    }

    private static void swapQuestion(int[] a, int i, int j) {
        int temp = a[i];
        a[i] = a[j];
        a[j] = temp;
    }

    /**
     * Post-increment: returns the streak before it rises, e.g. 3 while the field becomes 4.
     */
    public static int streakUp(QuizActivity quizActivity) {
        return quizActivity.streak ++;
    }

    /**
     * Same pattern for correctCount, returning the count from before the increment.
     */
    public static int incrementCorrect(QuizActivity quizActivity) {
        return quizActivity.correctCount ++;
    }

    /**
     * Shows the next question from QuizData.order, resets the buttons and wrong flags, restarts
     * the 30-second QuizTimer, may show an interstitial at fixed question numbers, and refreshes
     * the bulb. It indexes order with questionIndex before raising it, so order needs an entry for
     * every load in the round.
     */
    public final void loadQuestion() {

        //get the position of the question and reset buttons
        int randomIndex = QuizData.order[questionIndex];
        int questionCount = QuizData.questions.length;
        categoryImage.setImageResource(QuizData.wheelImages[wheelIndex]);
        // Each question owns four consecutive entries in QuizData.choices; for randomIndex 3 the
        // buttons read choices 12, 13, 14 and 15.
        int buttonarrayIndex = randomIndex > 0 ? 4*randomIndex : 0;
        //error check in case the number of questions and answers don't line up when publishing
        if(randomIndex>questionCount){
                // An order entry above questionCount is replaced by 1 plus a random value below
                // questionCount, and the choice offset is recomputed from the new index.
                int rand = 1 + new Random().nextInt((questionCount - 1) + 1);
                randomIndex=rand;
                buttonarrayIndex = 4*randomIndex;
            }

        //find the image for the question id
        questionImage.setImageResource(QuizData.images[randomIndex]);
        questionText.setText(QuizData.questions[randomIndex]);
        // correctAnswer must equal one of the four choice strings exactly for any button to score.
        correctAnswer = QuizData.answers[randomIndex];

        // Resets the right or wrong drawables left on the buttons by the previous answer.
        optionA.setBackgroundResource(R.drawable.btnopta);
        optionB.setBackgroundResource(R.drawable.btnoptb);
        optionC.setBackgroundResource(R.drawable.btnoptc);
        optionD.setBackgroundResource(R.drawable.btnoptd);

        //buttonarrayIndex
        optionA.setText(QuizData.choices[buttonarrayIndex]);
        optionB.setText(QuizData.choices[buttonarrayIndex+1]);
        optionC.setText(QuizData.choices[buttonarrayIndex+2]);
        optionD.setText(QuizData.choices[buttonarrayIndex+3]);

        answerA = QuizData.choices[buttonarrayIndex];
        answerB = QuizData.choices[buttonarrayIndex+1];
        answerC = QuizData.choices[buttonarrayIndex+2];
        answerD = QuizData.choices[buttonarrayIndex+3];
        // In true/false mode only B and C are shown, so the two statements must be the second and
        // third choices of the question to be selectable.
        if (correctAnswer != null && (correctAnswer.equals("True") | correctAnswer.equals("False"))) {
            //question is a true/false type
            //show 2, hide 2
            optionA.setVisibility(View.INVISIBLE);
            optionB.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.VISIBLE);
            optionD.setVisibility(View.INVISIBLE);
        }else {
            //show 4
            optionA.setVisibility(View.VISIBLE);
            optionB.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.VISIBLE);
            optionD.setVisibility(View.VISIBLE);
        }

        // The wrong flags, enabled states and answeredWrong are reset so the
        // one-penalty-per-button rule and the speed bonus start fresh for this question.
        wrongA = false;
        wrongB = false;
        wrongC = false;
        wrongD = false;
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
        answeredWrong = false;

        //increment question and questions counters
        questionIndex ++;
        // Both counters move together; the label uses questionsShown, e.g. 1 / 50 after the first
        // load.
        questionsShown ++;
        questionNumberText.setText(questionsShown + " / " + String.valueOf(totalQuestions));

        // add the countdown timer stuff here
        if(questionIndex>1) {questionTimer.cancel();}
        // The cancel just above runs only from the second load onward, since questionTimer is
        // still null on the first; the new QuizTimer runs 30 seconds with one tick per second.
        questionTimer = new QuizTimer(30000,1000);
        questionTimer.start();
        // timeBonus is zeroed after start, so a right tap before the first tick earns only the
        // base 50.
        timeBonus = 0;

        //no ads within 3 questions after a reward video
        boolean noAdsReward = rewardQuestionIndex>0 && (questionIndex-rewardQuestionIndex<3);

        //log whether the strikes were purchased
        if(purchasedStrikes==1){
            Log.d(TAG, ">>>>> " + "updateQuestion-> " + questionsShown + " mPurchasedStrikes=true" );
        }
        else
        {
            Log.d(TAG, ">>>>> " + "updateQuestion-> " + questionsShown + " mPurchasedStrikes=false" );
        }

        // Interstitials are skipped when the apppurchased flag is set, a reward was recorded
        // within the last three loads, or strikes were purchased; with rewardQuestionIndex 10,
        // loads 10 to 12 skip ads and load 13 may show one. The bulb check after this block runs
        // in every case.
        if ((appPurchased == true)||(noAdsReward == true)||(purchasedStrikes!=0)) {

        } else {
            // The test uses questionIndex after its increment, so these are the numbers of the
            // question now on screen. When google_rating starts with G, interstitialAd is shown if
            // it is not null; other builds make the Level Complete calls instead.
            if ((questionIndex==7)||(questionIndex==19)||(questionIndex==29)||(questionIndex==39)||(questionIndex==46)) {
                //major achievement unlock
                if (getString(R.string.google_rating).startsWith("G")) {
                    if (interstitialAd == null) {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    } else {
                        // When interstitialAd is null, no ad is shown for this question.
                        interstitialAd.d(QuizActivity.this);
                    }
                } else {
                    c.s.a.Q("Level Complete");
                    c.s.a.q("Level Complete");
                }
            }
            // For these numbers, builds whose google_rating does not start with G also show
            // interstitialAd when it is loaded, and make the Level Start calls only when it is
            // null.
            if ((questionIndex==14)||(questionIndex==24)||(questionIndex==34)||(questionIndex==43)||(questionIndex==49)) {
                //minor achievement unlock
                if (getString(R.string.google_rating).startsWith("G")) {
                    //Show your ad here.
                    if (interstitialAd == null) {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    } else {
                        interstitialAd.d(QuizActivity.this);
                    }
                } else {
                    if (interstitialAd == null) {
                        c.s.a.Q("Level Start");
                        c.s.a.q("Level Start");
                    } else {
                        interstitialAd.d(QuizActivity.this);
                    }
                }
            }
        }
        // Repeats updateScore's bulb check on every new question, so a bulb hidden for lack of an
        // ad appears once the ad has loaded; unlike updateScore, this check does not consult
        // rewardQuestionIndex.
        if ((totalStrikes == 2)|(totalStrikes ==1)){
            if (rewardedAd == null) {
                //ad still isn't loaded
                Log.d(TAG, ">>>>> " + "updateQuestion-> rewardvideo not ready!" );
                bulbButton.setEnabled(false);
                bulbButton.setVisibility(View.GONE);
                loadRewardAd();
            } else {
                bulbButton.setEnabled(true);
                bulbButton.setVisibility(View.VISIBLE);
                startBulbAnimation();
            }
        }
    }

    /**
     * Creates a new MediaPlayer for every effect and releases it on completion or error.
     * MediaPlayer.create returns null when it fails, which makes start() throw, and the
     * NullPointerException catch logs that.
     */
    public final void playRightSound() {
        try
        {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.sfxright);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override public void onCompletion(MediaPlayer player) {
                    // The player is released on completion and on error, so each short effect
                    // does not keep its player.
                    player.release();
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    String log = String.format("WHAT: %s EXTRA: %s", what, extra);
                    player.release();
                    Log.d(TAG, log);
                    return false;
                }
            });
        }
        catch(IllegalArgumentException e)
        {
            Log.e(TAG, "Unable to play audio queue do to exception: " + e.getMessage(), e);
        }
        catch (NullPointerException e)
        {
            Log.e(TAG, "Unable to play audio queue do to exception: " + e.getMessage(), e);
        }
    }

    /**
     * Same pattern as playRightSound with the wrong-answer effect; goToResults also plays it on
     * every exit.
     */
    public final void playWrongSound(){
        try
        {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.sfxwrong);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    String log = String.format("WHAT: %s EXTRA: %s", what, extra);
                    player.release();
                    Log.d(TAG, log);
                    return false;
                }
            });
        }
        catch(IllegalArgumentException e)
        {
            Log.e(TAG, "Unable to play audio queue do to exception: " + e.getMessage(), e);
        }
        catch (NullPointerException e)
        {
            Log.e(TAG, "Unable to play audio queue do to exception: " + e.getMessage(), e);
        }
    }

    //code to fade the strike images one by one
    public void fadeOutStrike1 () {
        // Dims the first strike image to 0.2 alpha. When that animation ends, the listener swaps
        // in the marked image and brings it back to full alpha over 0.8 seconds.
        strike1Image.animate().alpha(0.2f).setDuration(800);
        strike1Image.animate().alpha(0.2f).setDuration(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                strike1Image.setImageResource(QuizData.strikeImages[2]);
                // The listener is removed before the fade-in so its end does not trigger the swap
                // and fade again.
                strike1Image.animate().setListener(null).alpha(1f).setDuration(800);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * Same dim, swap and brighten sequence for the second strike image.
     */
    public void fadeOutStrike2 () {
        strike2Image.animate().alpha(0.2f).setDuration(800);
        strike2Image.animate().alpha(0.2f).setDuration(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                strike2Image.setImageResource(QuizData.strikeImages[2]);
                // Clearing the listener keeps this fade-in from re-running the end handler.
                strike2Image.animate().setListener(null).alpha(1f).setDuration(800);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * Inner, non-static timer, so it reads and writes the activity's timeBonus, bonusLabel and
     * labels directly; loadQuestion creates one per question and cancels the previous one.
     */
    public class QuizTimer extends CountDownTimer {

        public QuizTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * After 30 seconds the countdown label is cleared and timeBonus drops to 0, so a right
         * answer then earns only the base 50.
         */
        @Override
        public void onFinish() {
            timerText.setText("");//hide after the timer finishes
            timeBonus = 0;
            questionTimer.cancel();
        }

        /**
         * Each tick shows the whole seconds left, blanks that label from three strikes on, and
         * clears the bonus badge once fewer than 26 seconds remain. 26 seconds or more give a
         * bonus of 25 (+75) and 21 to 25 give 20, dropping by 5 down to 6 to 10 giving 5; from 5
         * seconds down no tier matches and the last values stay.
         */
        @Override
        public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 27,900 ms left shows 27.
        int sec = (int)(millisUntilFinished / 1000);

        //only display the timer if the user hasn't gotten 3 strikes
        if(totalStrikes<3){
        timerText.setText(String.format(Locale.getDefault(), "%d", sec));
        } else {
        timerText.setText("");
        }

        //clear the bonus label once the top bonus time is over
        if (sec<26) {bonusPointsText.setText("");}
        //speed bonus while the question has not been answered wrong
        if (answeredWrong) {timeBonus = 0;bonusLabel="+50";}
        else if (sec>25) {timeBonus = 25;bonusLabel="+75";}
        else if (sec>20) {timeBonus = 20;bonusLabel="+70";}
        else if (sec>15) {timeBonus = 15;bonusLabel="+65";}
        else if (sec>10) {timeBonus = 10;bonusLabel="+60";}
        else if (sec>5) {timeBonus = 5;bonusLabel="+55";}
    }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Points BackPressHandler.quizOnScreen at this activity and asks for a rewarded ad, which
     * loadRewardAd skips if one is already held.
     */
    @Override
    public void onResume() {
        super.onResume();
        BackPressHandler.quizOnScreen = this;
        loadRewardAd();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Calls billingClient.c() only when a client was created, and cancels the current QuizTimer so
     * it stops updating this instance's labels and bonus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.c();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }

    }

}
