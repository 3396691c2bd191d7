/*
 * Runs one quiz screen where the player types a number on an on-screen keypad and submits it, with
 * 5 as the only accepted answer. onCreate loads the layout, sends keypad, backspace and OK presses
 * to onClick and onTouch, and shows each tool button only when the "BuildDream" preferences mark
 * that tool as owned. onResume starts a fresh one-second countdown task and onPause cancels it, so
 * the timer runs only while the screen is in front. A correct answer computes a mark, stores the
 * best mark and grade, may award tools, marks the level passed and starts the goods animations.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_6_2_LengthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

    /**
     * Declared but never assigned in this class; the house, hint, time, result and effect views
     * below are the same.
     */
    ImageView houseImage1;
    ImageView houseImage2;
    ImageView houseImage3;
    ImageView houseImage4;
    ImageView houseImage5;
    ImageView houseImage6;
    ImageView houseImage7;
    ImageView houseImage8;
    ImageView houseImage9;
    ImageView houseImage10;
    ImageView houseImage11;
    TextView hintText;
    TextView timeText;
    TextView resultText;
    AnimationDrawable animationDrawable;

    ImageView leftGoodsImage;
    /**
     * The five animations are loaded in initViews from one of two resource sets, chosen by screen
     * width. All five get listeners in bindAnimationListeners, but onClick starts only the first
     * one.
     */
    private Animation elephantAnim1;
    Animation elephantAnim2;
    Animation elephantAnim3;
    Animation elephantAnim4;
    Animation elephantAnim5;

    String hintToolStatus;
    float mark;
    String randomAnswer;
    ProgressBar timeSeekBar;
    private EditText resultEdit;
    String timeToolStatus;
    String grade;
    String markText;
    Display display;
    Dialog dialog;
    ImageButton timeToolButton;
    ImageButton hintToolButton;
    Timer timer;
    TimerTask tickTask;
    Intent intent;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    ImageView effectImage1;
    ImageView effectImage2;
    ImageView effectImage3;
    ImageView effectImage4;
    private String logTag = "Level_1_2";

    LinearLayout animationLayout = null;

    float bestMark = 0;

    ImageView rightGoodsImage = null;
    private ImageView goodsImage1 = null;
    ImageView goodsImage2 = null;
    ImageView goodsImage3 = null;
    ImageView goodsImage4 = null;
    ImageView goodsImage5 = null;

    Dialog resultDialog = null;

    /**
     * The ".##" pattern has no minimum integer digits, so 3500f formats as "3500" and 0.5f as
     * ".5". Locale.US fixes '.' as the decimal separator, which lets Float.parseFloat read the
     * stored mark back.
     */
    DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));

    /**
     * Written to the "continue" preference on every onPause.
     */
    String continueValue = "l";
    int totalTime = 130;
    /**
     * Scales both the mark and the grade thresholds, so a perfect answer scores 1000 * 3.5 = 3500.
     * The A/B/C cut-offs sit at 900 * 3.5 = 3150 and 500 * 3.5 = 1750.
     */
    private float scaleFactor = 3.5f;

    /**
     * Grows by totalTime / 10 for each wrong answer in onClick, where it is only logged.
     */
    int wrongPenalty = 0;
    /**
     * Evaluated once, when the instance fields are initialised and wrongPenalty is still 0, so it
     * holds 130 and does not follow later changes to wrongPenalty.
     */
    int remainingTime = totalTime - wrongPenalty;
    int unusedCounter = 0;
    /**
     * Counts wrong submissions and lowers the mark by 100 unscaled points for each one.
     */
    private int wrongCount = 0;

    GameConstants progress = new GameConstants();

    private ImageView showAnimImage = null;
    private AnimationDrawable showAnimDrawable = null;

    Handler handler = new ResultHandler6(this);

    /**
     * Must run after display is set in onCreate, because the width test below reads it. The layout
     * must already be inflated for the findViewById calls to return views.
     */
    private void initViews() {
        animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
        showAnimImage = (ImageView) findViewById(R.id.show_anim);

        leftGoodsImage = (ImageView) findViewById(R.id.left_goods);
        rightGoodsImage = (ImageView) findViewById(R.id.right_goods);
        goodsImage5 = (ImageView) findViewById(R.id.goods_5);
        goodsImage4 = (ImageView) findViewById(R.id.goods_4);
        goodsImage3 = (ImageView) findViewById(R.id.goods_3);
        goodsImage1 = (ImageView) findViewById(R.id.goods_1);
        goodsImage2 = (ImageView) findViewById(R.id.goods_2);

        // Screens wider than 320 pixels get the "_800" animation set; all others get the default
        // set.
        if (display.getWidth() > 320) {
            elephantAnim1 = AnimationUtils.loadAnimation(this,
                    R.anim.length_house_elephant1_800);
            elephantAnim2 = AnimationUtils.loadAnimation(this,
                    R.anim.length_house_elephant2_800);

            elephantAnim3 = AnimationUtils.loadAnimation(this,
                    R.anim.length_house_elephant3_800);

            elephantAnim4 = AnimationUtils.loadAnimation(this,
                    R.anim.length_house_elephant4_800);

            elephantAnim5 = AnimationUtils.loadAnimation(this,
                    R.anim.length_house_elephant5_800);

        } else {
            elephantAnim1 = AnimationUtils.loadAnimation(this,
                    R.anim.length_house_elephant1);
            elephantAnim2 = AnimationUtils.loadAnimation(this,
                    R.anim.length_house_elephant2);

            elephantAnim3 = AnimationUtils.loadAnimation(this,
                    R.anim.length_house_elephant3);

            elephantAnim4 = AnimationUtils.loadAnimation(this,
                    R.anim.length_house_elephant4);

            elephantAnim5 = AnimationUtils.loadAnimation(this,
                    R.anim.length_house_elephant5);
        }
    }

    /**
     * Builds a new Random on each call and returns the decimal text of one array element, picked
     * uniformly. For example, {1, 2, 3, 4, 5} gives "1" with probability 1/5. An empty array makes
     * nextInt(0) throw IllegalArgumentException.
     */
    public String pickRandomString(int holder[]) {
        Random generator = new Random();
        String randomNumberString = String.valueOf(holder[generator
                .nextInt(holder.length)]);
        return randomNumberString;
    }

    /**
     * Runs tickTask every second after a one-second delay. timer and tickTask must both be set
     * first, which onResume does just before calling this.
     */
    public void startTimer() {
        timer.schedule(tickTask, 1000, 1000);
    }

    public void bindHintButton() {
        hintToolButton.setOnClickListener(new HintToolClickListener12(this));
    }

    public void bindTimeButton() {
        timeToolButton.setOnClickListener(new TimeToolClickListener18(this));
    }

    /**
     * Gives each of the five animations its own listener object, each holding this activity.
     * onClick calls this right after it starts the first animation.
     */
    public void bindAnimationListeners() {
        elephantAnim1.setAnimationListener(new FirstFadeInAnimationListener(
                this));
        elephantAnim2.setAnimationListener(new SecondFadeInAnimationListener(
                this));
        elephantAnim3.setAnimationListener(new ThirdFadeInAnimationListener(
                this));
        elephantAnim4.setAnimationListener(new FourthFadeInAnimationListener(
                this));
        elephantAnim5.setAnimationListener(new AnimationEndMessageListener6(
                this));
    }

    public void startGameSoundService() {
        Intent i = new Intent(this, GameSoundEvent.class);
        startService(i);
    }

    public void startGameErrorSoundService() {
        Intent i = new Intent(this, GameErrorSoundEvent.class);
        startService(i);
    }

    /**
     * Digit buttons append their digit to the answer field, backout deletes the last character,
     * and ok_button checks the answer. Appending to the text, not adding numbers, means pressing 1
     * then 0 gives "10".
     */
    public void onClick(View v) {
        int id = v.getId();
        String tmpvalue=resultEdit.getText().toString();
        switch (id) {
            case R.id.num1:
                resultEdit.setText(tmpvalue+1+"");
                break;
            case R.id.num2:
                resultEdit.setText(tmpvalue+2+"");
                break;

            case R.id.num3:
                resultEdit.setText(tmpvalue+3+"");
                break;

            case R.id.num4:
                resultEdit.setText(tmpvalue+4+"");
                break;

            case R.id.num5:
                resultEdit.setText(tmpvalue+5+"");
                break;

            case R.id.num6:
                resultEdit.setText(tmpvalue+6+"");
                break;

            case R.id.num7:
                resultEdit.setText(tmpvalue+7+"");
                break;

            case R.id.num8:
                resultEdit.setText(tmpvalue+8+"");
                break;

            case R.id.num9:
                resultEdit.setText(tmpvalue+9+"");
                break;

            case R.id.num0:
                resultEdit.setText(tmpvalue+0+"");
                break;

            // Removes one trailing character. On an empty field it just sets the text to empty
            // again, so substring is never called with length -1.
            case R.id.backout:
            	String lifestring=resultEdit.getText().toString();
            	if(lifestring!=null&&!lifestring.equals(""))
            	{
            		String substring=lifestring.substring(0, lifestring.length()-1);
            		resultEdit.setText(substring);
            	}
            	else
            	{
            		resultEdit.setText("");
            	}
            	break;

            case R.id.ok_button:
                // randomAnswer is replaced by a pick from toolChoices before anything reads it, so
                // this pick has no effect on the outcome.
                int[] variantChoices = { 1, 2 };
                randomAnswer = pickRandomString(variantChoices);

                // An empty submission only shows a prompt. It leaves wrongCount unchanged and
                // costs no mark.
                if (resultEdit.getText().toString().equals("")) {
                    Toast
                            .makeText(getApplicationContext(),
                                    R.string.pleaseprintanswer,
                                    Toast.LENGTH_SHORT).show();
                    break;
                }
                // Any text other than exactly "5" counts as wrong, including "05" or "50".
                if (!resultEdit.getText().toString().equals("5")) {
                    // The wrong-answer toast uses a custom layout, shown centred on the screen.
                    LayoutInflater mInflater1 = getLayoutInflater();
                    View toastView1 = mInflater1.inflate(R.layout.wrong,
                            (ViewGroup) findViewById(R.id.toast_wrong));

                    ImageView view = (ImageView) toastView1
                            .findViewById(R.id.wrong_image);
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastView1);
                    toast.show();

                    wrongCount++;

                    // Each wrong answer adds totalTime / 10, which is 13 at 130.
                    wrongPenalty += totalTime / 10;

                    Log.i(logTag, wrongCount + "");
                    Log.i(logTag, wrongPenalty + "");
                    // Clearing the field lets the player type a fresh answer; the OK button stays
                    // enabled.
                    resultEdit.setText("");
                    Thread.interrupted();
                    break;
                } else {
                    Thread.currentThread().interrupt();
                    // Disabling OK stops a second tap from scoring and writing the preferences
                    // again.
                    v.setEnabled(false);

                    // The mark is (1000 - 100 per wrong answer) * 3.5 * remainingTime /
                    // totalTime. remainingTime is set when the fields are initialised, while
                    // wrongPenalty is still 0, so it equals totalTime here and the ratio is 1.
                    // For example, 0 wrong gives 3500, 1 wrong gives 3150 and 4 wrong give 2100.
                    mark = ((1000 - wrongCount * 100) * scaleFactor * remainingTime)
                            / totalTime;
                    // markText is the formatted mark and is what gets stored under "l6mark".
                    markText = markFormat.format(mark);

                    // When no mark is stored yet, the default is the current markText, so bestMark
                    // equals mark and the final else branch stores the current mark. Otherwise a
                    // higher new mark replaces the stored one: for example, a stored 2100 and a
                    // new 3500 store "3500". A lower new mark writes the old value back unchanged.
                    bestMark = Float.parseFloat(preferences.getString(
                            "l6mark", markText));
                    if (preferences.getString("l6mark", markText) == null) {
                        preferencesEditor.putString("l6mark", markText);
                        preferencesEditor.commit();
                    } else if (bestMark < mark) {
                        preferencesEditor.putString("l6mark", markText);
                        preferencesEditor.commit();
                    } else {
                        preferencesEditor.putString("l6mark",
                                preferences.getString("l6mark", markText));
                        preferencesEditor.commit();
                    }

                    // This pick decides the tool rewards below: a value of "1" (one chance in
                    // five) also unlocks the hint tool.
                    int[] toolChoices = { 1, 2, 3, 4, 5 };
                    randomAnswer = pickRandomString(toolChoices);

                    // The tool flags are read again so that the reward checks use what is stored
                    // now, not the values read in onCreate.
                    timeToolStatus = preferences.getString(
                            "time_tool_status", "haven't");
                    hintToolStatus = preferences.getString(
                            "hint_tool_status", "haven't");

                    // Grade A needs a mark above 3150, which only a run with 0 wrong answers
                    // (3500) reaches. One wrong answer gives exactly 3150, which falls into B. A
                    // is always stored, replacing any earlier grade.
                    if ((mark > (900 * scaleFactor))
                            && (mark <= (1000 * scaleFactor))) {
                        grade = "A";
                        if (mark > (900 * scaleFactor)) {
                            preferencesEditor.putString(
                                    "level_6_length_grade", grade);
                            preferencesEditor.commit();
                        }
                    }

                    // Grade B covers 1 to 4 wrong answers (3150 down to 2100). It is stored only
                    // when the saved grade, which defaults to "C", is B or C, so a saved A is
                    // never lowered to B.
                    if ((mark > (500 * scaleFactor))
                            && (mark <= (900 * scaleFactor))) {
                        grade = "B";
                        if (preferences
                                .getString("level_6_length_grade", "C") == null) {
                            preferencesEditor.putString(
                                    "level_6_length_grade", grade);
                            preferencesEditor.commit();
                        } else if (preferences.getString(
                                "level_6_length_grade", "C")
                                .equals("B")
                                || preferences.getString(
                                "level_6_length_grade", "C")
                                .equals("C")) {
                            preferencesEditor.putString(
                                    "level_6_length_grade", grade);
                            preferencesEditor.commit();
                        }
                    }

                    // Grade C covers 5 or more wrong answers (1750 and below). It is only stored
                    // while the saved grade is still C, so B or A is never lowered.
                    if (mark <= (500 * scaleFactor)) {
                        grade = "C";
                        if (preferences.getString("level_6_length_grade",
                                "C").equals("C")) {
                            preferencesEditor.putString(
                                    "level_6_length_grade", grade);
                            preferencesEditor.commit();
                        }
                    }

                    // Together with the next check, this grants the time tool on any grade A while
                    // it is not yet owned, whatever randomAnswer is.
                    if ("A".equalsIgnoreCase(grade)
                            && !randomAnswer.equalsIgnoreCase("1")
                            && timeToolStatus
                            .equalsIgnoreCase("haven't")) {
                        preferencesEditor.putString("time_tool_status",
                                "have");
                        preferencesEditor.commit();
                    }

                    if ("A".equalsIgnoreCase(grade)
                            && randomAnswer.equalsIgnoreCase("1")
                            && timeToolStatus
                            .equalsIgnoreCase("haven't")) {
                        preferencesEditor.putString("time_tool_status",
                                "have");
                        preferencesEditor.commit();
                    }

                    // The hint tool is granted only on grade A when randomAnswer is "1" and the
                    // tool is not yet owned.
                    if ("A".equalsIgnoreCase(grade)
                            && randomAnswer.equalsIgnoreCase("1")
                            && hintToolStatus
                            .equalsIgnoreCase("haven't")) {
                        preferencesEditor.putString("hint_tool_status",
                                "have");
                        preferencesEditor.commit();
                    }

                    Toast.makeText(getApplicationContext(),
                            markFormat.format(mark), Toast.LENGTH_SHORT)
                            .show();

                    // The display then switches to the result scene: the question images are
                    // hidden and the animation views are shown.
                    animationLayout.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.level_anim_background));

                    leftGoodsImage.setVisibility(View.GONE);
                    rightGoodsImage.setVisibility(View.GONE);

                    showAnimImage.setVisibility(View.VISIBLE);

                    goodsImage1.setVisibility(View.VISIBLE);

                    // Fill-after keeps goodsImage1 at its end position once the animation
                    // finishes, instead of snapping back.
                    elephantAnim1.setFillEnabled(true);
                    elephantAnim1.setFillAfter(true);
                    elephantAnim1.setZAdjustment(Animation.ZORDER_TOP);
                    goodsImage1.startAnimation(elephantAnim1);

                    bindAnimationListeners();
                    progress.fiftyThreeValue = 47;

                    // Marks the level as passed in the preferences each time it is answered
                    // correctly.
                    preferencesEditor
                            .putString("level_6_lengthispass", "pass");
                    preferencesEditor.commit();

                }
                break;
        }
    }

    /**
     * The preferences and editor are fetched before super.onCreate. Every later read and write on
     * this screen goes through them.
     */
    public void onCreate(Bundle savedInstanceState) {
        preferences = getSharedPreferences("BuildDream",
                MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // The stored float "mark" is used only until a correct answer replaces it with the new
        // score.
        mark = preferences.getFloat("mark", 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.level_6_2_length);
        // Plays a one-off entry animation on the screen body.
        Animation breatheWide = AnimationUtils.loadAnimation(this,
                R.anim.activity_anim);
        findViewById(R.id.update_body).startAnimation(breatheWide);
        display = getWindowManager().getDefaultDisplay();

        ImageButton backOut = (ImageButton) findViewById(R.id.backout);
        ImageButton num0 = (ImageButton) findViewById(R.id.num0);
        ImageButton num1 = (ImageButton) findViewById(R.id.num1);
        ImageButton num2 = (ImageButton) findViewById(R.id.num2);
        ImageButton num3 = (ImageButton) findViewById(R.id.num3);
        ImageButton num4 = (ImageButton) findViewById(R.id.num4);
        ImageButton num5 = (ImageButton) findViewById(R.id.num5);
        ImageButton num6 = (ImageButton) findViewById(R.id.num6);
        ImageButton num7 = (ImageButton) findViewById(R.id.num7);
        ImageButton num8 = (ImageButton) findViewById(R.id.num8);
        ImageButton num9 = (ImageButton) findViewById(R.id.num9);
        timeToolButton = (ImageButton) findViewById(R.id.tool1);
        hintToolButton = (ImageButton) findViewById(R.id.tool2);
        ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);
        resultEdit = (EditText) findViewById(R.id.result);
        timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);

        timeToolStatus = preferences.getString("time_tool_status",
                "haven't");
        hintToolStatus = preferences.getString("hint_tool_status",
                "haven't");

        // A tool button gets its icon and click handler only when its stored status is "have".
        // Otherwise it is hidden but still takes up its space in the layout.
        if (timeToolStatus.equalsIgnoreCase("have")) {
            timeToolButton.setImageResource(R.drawable.tool_time);
            bindTimeButton();
        } else {
            timeToolButton.setVisibility(View.INVISIBLE);
        }

        if (hintToolStatus.equalsIgnoreCase("have")) {
            hintToolButton.setImageResource(R.drawable.tool_hint);
            bindHintButton();
        } else {
            hintToolButton.setVisibility(View.INVISIBLE);
        }

        // The touch listener only plays a press animation. Clicks are handled separately through
        // the OnClickListener calls below.
        num0.setOnTouchListener(this);
        num1.setOnTouchListener(this);
        num2.setOnTouchListener(this);
        num3.setOnTouchListener(this);
        num4.setOnTouchListener(this);
        num5.setOnTouchListener(this);
        num6.setOnTouchListener(this);
        num7.setOnTouchListener(this);
        num8.setOnTouchListener(this);
        num9.setOnTouchListener(this);
        backOut.setOnTouchListener(this);
        // The tool buttons get the press animation even when hidden. Their click handlers are set
        // only by bindTimeButton and bindHintButton.
        timeToolButton.setOnTouchListener(this);
        hintToolButton.setOnTouchListener(this);
        okButton.setOnTouchListener(this);

        backOut.setOnClickListener(this);
        num0.setOnClickListener(this);
        num1.setOnClickListener(this);
        num2.setOnClickListener(this);
        num3.setOnClickListener(this);
        num4.setOnClickListener(this);
        num5.setOnClickListener(this);
        num6.setOnClickListener(this);
        num7.setOnClickListener(this);
        num8.setOnClickListener(this);
        num9.setOnClickListener(this);
        okButton.setOnClickListener(this);

        initViews();
    }

    /**
     * Returning true consumes Home, volume, call, star and sym, so for example volume presses do
     * not change the volume here. Back opens the translucentMenu screen and returns false, and
     * every other key goes to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        switch (keyCode) {

            case KeyEvent.KEYCODE_HOME:
                break;

            case KeyEvent.KEYCODE_VOLUME_UP:
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                break;

            case KeyEvent.KEYCODE_CALL:
                break;

            case KeyEvent.KEYCODE_BACK:
                this.startActivity(new Intent(Level_6_2_LengthActivity.this,
                        cn.torlevia.BuildDream.ui.translucentMenu.class));
                result = false;
                break;

            case KeyEvent.KEYCODE_STAR:

                break;

            case KeyEvent.KEYCODE_SYM:

                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;

    }

    /**
     * Menu opens the translucentMenu screen, but the key-up event is still passed on to the
     * superclass.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                this.startActivity(new Intent(
                        Level_6_2_LengthActivity.this,
                        cn.torlevia.BuildDream.ui.translucentMenu.class));
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Pauses the shared game sound only if it is playing, saves the "continue" value, and cancels
     * the countdown timer. A cancelled Timer cannot be scheduled again, which is why onResume
     * builds a new one.
     */
    protected void onPause() {

        if (GameSound.playing) {
            GameSound.togglePause();
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("continue", continueValue);
        editor.commit();

        // timer is first created in onResume, which the activity lifecycle always runs before
        // onPause.
        timer.cancel();

        super.onPause();
    }

    /**
     * Resumes the game sound only if it was paused, then starts a fresh Timer and countdown task
     * for this visit to the screen.
     */
    protected void onResume() {

        if (GameSound.paused) {
            GameSound.togglePause();

        }
        timer = new Timer();
        tickTask = new CountdownTimerTask2(this);
        startTimer();
        super.onResume();
    }

    /**
     * Every view given this listener in onCreate is an ImageButton, so the cast holds. On
     * press-down the button plays a grow animation. Returning false lets the click still reach
     * onClick.
     */
    public boolean onTouch(View v, MotionEvent ms) {
        ImageButton button = (ImageButton) v;
        int action = ms.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Animation btnAnimation = AnimationUtils.loadAnimation(this,
                    R.anim.change_big);
            button.startAnimation(btnAnimation);
        }
        return false;
    }

}
