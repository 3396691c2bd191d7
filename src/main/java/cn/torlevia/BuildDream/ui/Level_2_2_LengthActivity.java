/*
 * Runs one length-puzzle level in which the player types a number on an on-screen keypad and
 * submits it, and only the text "5" passes. A wrong answer shows a custom toast and raises
 * wrongCount and wrongPenalty. A correct answer turns wrongCount and remainingTime into a score,
 * then writes the best mark, grade, tool rewards and pass flag to the "BuildDream" preferences and
 * starts a drop animation of the goods images. onCreate wires the keypad and tool buttons from the
 * stored tool status, onResume starts a one-second countdown, and onPause cancels it after saving
 * the continue marker.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.view.animation.TranslateAnimation;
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

/**
 * The activity is its own click and touch listener for every keypad button. The touch handler only
 * animates a press, and the click handler does the game logic.
 */
public class Level_2_2_LengthActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    private String logTag = "Level_1_2";
    GameConstants gameData = new GameConstants();
    private LinearLayout animationLayout = null;
    float bestMark = 0f;

    ImageView leftGoods;
    ImageView rightGoods = null;

    private ImageView goodsOne = null;
    ImageView goodsTwo = null;
    ImageView goodsThree = null;
    ImageView goodsFour = null;
    ImageView goodsFive = null;
    Dialog dialogHolder = null;

    TextView firstLabel;
    TextView secondLabel;
    TextView thirdLabel;
    ImageView imageW;
    ImageView imageX;
    ImageView imageY;
    ImageView imageZ;
    ImageView firstImage;
    ImageView secondImage;
    ImageView thirdImage;
    ImageView fourthImage;
    ImageView fifthImage;
    ImageView sixthImage;
    ImageView seventhImage;
    ImageView eighthImage;
    ImageView ninthImage;
    ImageView tenthImage;
    ImageView eleventhImage;
    // 过关和超时对话框中的关卡图示与星级
    ImageView firstNumImage, lastNumImage, highStarImage, starImage;
    Timer timer;
    TimerTask countdownTask;
    ProgressBar timeSeekBar;
    String timeToolStatus;
    String hintToolStatus;
    private Animation slideAnimation1;
    Animation slideAnimation2;
    Animation slideAnimation3;
    Animation slideAnimation4;
    Animation slideAnimation5;

    AnimationDrawable levelAnimationDrawable;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Locale.US forces '.' as the decimal separator, so the mark string saved under "l2mark" can
     * be read back with Float.parseFloat whatever the device locale. The pattern keeps at most two
     * fraction digits, so 2300.0 formats as "2300".
     */
    DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
    private EditText answerInput;
    ImageButton timeToolButton;
    ImageButton hintToolButton;
    float score;
    String levelCode = "l";
    String gradeLetter;
    String randomAnswer;
    Dialog dialog;
    String formattedScore;
    /**
     * Denominator of the time ratio in the score. A tenth of it, 170 / 10 = 17, is added to
     * wrongPenalty on each wrong answer.
     */
    int totalTime = 170;
    /**
     * Multiplies the 1000-point base, so the grade bands below run in scaled units: A is above
     * 2070 and up to 2300, B is above 1150 and up to 2070, and C is 1150 or less.
     */
    private float scaleFactor = 2.3f;
    int wrongPenalty = 0;
    /**
     * Evaluated once when the activity object is built, when wrongPenalty is still 0, so it starts
     * equal to totalTime (170).
     */
    int remainingTime = totalTime - wrongPenalty;
    int unusedCounter = 0;
    private int wrongCount = 0;
    private ImageView showAnimView = null;
    Display display;
    Intent intent;
    /**
     * Reads display, so it must run after onCreate has set that field; onCreate calls it last.
     * Screens wider than 320 px get longer drops.
     */
    private void initViews() {
    	animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
    	showAnimView = (ImageView) findViewById(R.id.show_anim);
    	leftGoods = (ImageView) findViewById(R.id.left_goods);
    	rightGoods = (ImageView) findViewById(R.id.right_goods);
        goodsThree = (ImageView) this.findViewById(R.id.goods_3);
        goodsOne = (ImageView) this.findViewById(R.id.goods_1);
        goodsTwo = (ImageView) this.findViewById(R.id.goods_2);
        goodsFour = (ImageView) this.findViewById(R.id.goods_4);
        goodsFive = (ImageView) this.findViewById(R.id.goods_5);
        if(display.getWidth()>320){
            // Every drop shifts the image 160 px right and slides it down. The five distances
            // shrink by 45 px (230 down to 50), or by 30 px (150 down to 30) on narrow screens, so
            // each later goods image stops higher than the one before.
            slideAnimation1 = new TranslateAnimation(160, 160, 0, 230);
            slideAnimation1.setDuration(500);
            slideAnimation2 = new TranslateAnimation(160, 160, 0, 185);
            slideAnimation2.setDuration(500);
            slideAnimation3 = new TranslateAnimation(160, 160, 0, 140);
            slideAnimation3.setDuration(500);
            slideAnimation4 = new TranslateAnimation(160, 160, 0, 95);
            slideAnimation4.setDuration(500);
            slideAnimation5 = new TranslateAnimation(160, 160, 0, 50);
            slideAnimation5.setDuration(500);
        }else{
            slideAnimation1 = new TranslateAnimation(160, 160, 0, 150);
            slideAnimation1.setDuration(500);
            slideAnimation2 = new TranslateAnimation(160, 160, 0, 120);
            slideAnimation2.setDuration(500);
            slideAnimation3 = new TranslateAnimation(160, 160, 0, 90);
            slideAnimation3.setDuration(500);
            slideAnimation4 = new TranslateAnimation(160, 160, 0, 60);
            slideAnimation4.setDuration(500);
            slideAnimation5 = new TranslateAnimation(160, 160, 0, 30);
            slideAnimation5.setDuration(500);
        }
    }

    /**
     * Picks one element uniformly and returns it as a string; for {1, 2, 3, 4, 5}, each value
     * comes back one time in five. An empty array makes Random.nextInt(0) throw
     * IllegalArgumentException.
     */
    public String pickRandomValue(int[] items) {
        Random rand = new Random();
        String selectedString = String.valueOf(items[rand.nextInt(items.length)]);
        return selectedString;
    }

    /**
     * First tick after one second, then once a second. TimerTask code runs on the Timer's own
     * background thread, not the UI thread. A cancelled Timer cannot take new tasks, which is why
     * onResume builds a new Timer and task before each call.
     */
    public void startTimer() {
        timer.schedule(countdownTask, 1000, 1000);
    }

    public void bindHintTool() {
        hintToolButton.setOnClickListener(new HintToolClickListener7(this));
    }

    public void bindTimeTool() {
        timeToolButton.setOnClickListener(new TimeToolClickListener10(this));
    }

    /**
     * slideAnimation1 is the one started on the correct answer. These listeners are what react to
     * the end of each of the five drops.
     */
    public void setAnimationListeners() {
        slideAnimation1.setAnimationListener(new GoodsTwoSlideListener(this));
        slideAnimation2.setAnimationListener(new GoodsThreeSlideListener(this));
        slideAnimation3.setAnimationListener(new GoodsFourSlideListener(this));
        slideAnimation4.setAnimationListener(new GoodsFiveSlideListener(this));
        slideAnimation5.setAnimationListener(new SendEmptyMessageListener(this));
    }

    public void startSoundService() {
        Intent clickIntent = new Intent(this, GameSoundEvent.class);
        startService(clickIntent);
    }

    public void startErrorSoundService() {
        Intent gameErrorIntent = new Intent(this, GameErrorSoundEvent.class);
        startService(gameErrorIntent);
    }


    /**
     * Created as a field initialiser, so it is bound to the thread that constructs the activity,
     * the main thread.
     */
    Handler handler = new LengthResultHandler3(this);

    @Override
    public void onClick(View view) {
        // Captured before the switch, so every digit case appends to the text as it was when the
        // button was clicked.
        String editorText = answerInput.getText().toString();
        switch (view.getId()) {
            case R.id.num1:
                answerInput.setText(editorText + "1");
                break;
            case R.id.num2:
                answerInput.setText(editorText + "2");
                break;
            case R.id.num3:
                answerInput.setText(editorText + "3");
                break;
            case R.id.num4:
                answerInput.setText(editorText + "4");
                break;
            case R.id.num5:
                answerInput.setText(editorText + "5");
                break;
            case R.id.num6:
                answerInput.setText(editorText + "6");
                break;
            case R.id.num7:
                answerInput.setText(editorText + "7");
                break;
            case R.id.num8:
                answerInput.setText(editorText + "8");
                break;
            case R.id.num9:
                answerInput.setText(editorText + "9");
                break;
            case R.id.num0:
                answerInput.setText(editorText + "0");
                break;
            case R.id.backout:
                String strBuff = answerInput.getText().toString();
                // Backspace on an empty field just keeps it empty, which avoids substring(0, -1)
                // throwing.
                if (strBuff == null || strBuff.equals("")) {
                    answerInput.setText("");
                    break;
                }
                String newStr = strBuff.substring(0, strBuff.length() - 1);
                answerInput.setText(newStr);
                break;
            case R.id.ok_button:
                randomAnswer = pickRandomValue(new int[]{1, 2, 3});

                if (answerInput.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
                } else {

                    // Exact string match, so leading zeros count as wrong: "05" fails and "5"
                    // passes.
                    if (!answerInput.getText().toString().equals("5")) {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.wrong,
                                (ViewGroup) findViewById(R.id.toast_wrong));

                        ImageView image = (ImageView) layout
                                .findViewById(R.id.wrong_image);
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();

                        wrongCount++;
                        // Each miss adds 17 (totalTime / 10) to the penalty.
                        wrongPenalty += totalTime / 10;
                        Log.i(logTag, new StringBuilder(String.valueOf(wrongCount)).toString());
                        Log.i(logTag, new StringBuilder(String.valueOf(wrongPenalty)).toString());
                        answerInput.setText("");
                        Thread.interrupted();

                    } else {

                        Thread.currentThread().interrupt();
                        // Disables the OK button, so further clicks cannot score or write
                        // preferences again for this level.
                        view.setEnabled(false);

                        // Each wrong answer costs 100 of the 1000 base points
                        score = ((1000 - wrongCount * 100) * scaleFactor * (remainingTime) / totalTime);
                        formattedScore = scoreFormat.format(score);

                        // With no stored mark, the default is the new score itself, so bestMark
                        // equals score and the final branch stores that score.
                        bestMark = Float.parseFloat(prefs.getString("l2mark", formattedScore));

                        if (prefs.getString("l2mark", formattedScore) == null) {
                            prefsEditor.putString("l2mark", formattedScore);
                            prefsEditor.commit();
                        } else if (bestMark < score) {
                            prefsEditor.putString("l2mark", formattedScore);
                            prefsEditor.commit();
                        } else {
                            prefsEditor.putString("l2mark", prefs.getString("l2mark", formattedScore));
                            prefsEditor.commit();
                        }


                        randomAnswer = pickRandomValue(new int[]{1, 2, 3, 4, 5});
                        // Defaults here are "haven't", as in onCreate. A missing key therefore
                        // counts as not owned, and a tool can be granted for it.
                        timeToolStatus = prefs.getString("time_tool_status", "haven't");
                        hintToolStatus = prefs.getString("hint_tool_status", "haven't");

                        // An A is written over any stored grade.
                        if (score > (900f * scaleFactor) && score <= (1000 * scaleFactor)) {
                            gradeLetter = "A";
                            prefsEditor.putString("level_2_length_grade", gradeLetter);
                            prefsEditor.commit();
                        }

                        // A B replaces only a stored B or C. A missing key reads as C here, so a
                        // first B is saved. A stored A is kept.
                        if (score > (500f * scaleFactor) && score <= (900f * scaleFactor)) {
                            gradeLetter = "B";
                            if (prefs.getString("level_2_length_grade", "C") == null) {
                                prefsEditor.putString("level_2_length_grade", gradeLetter);
                                prefsEditor.commit();
                            } else if (prefs.getString("level_2_length_grade", "C").equals("B") || prefs.getString("level_2_length_grade", "C").equals("C")) {
                                prefsEditor.putString("level_2_length_grade", gradeLetter);
                                prefsEditor.commit();
                            }
                        }

                        // C covers five or more wrong answers. It is written only over a stored C
                        // or a missing grade.
                        if (score <= (500f * scaleFactor)) {
                            gradeLetter = "C";
                            // Missing grades default to "C" in this lookup, so a first-time C is
                            // saved while any stored A or B is left alone.
                            if (prefs.getString("level_2_length_grade", "C").equals("C")) {
                                prefsEditor.putString("level_2_length_grade", gradeLetter);
                                prefsEditor.commit();
                            }
                        }

                        // Together with the next check, this covers every randomAnswer value, so
                        // an A always grants the time tool when it is not yet owned.
                        if (gradeLetter.equalsIgnoreCase("A") && !randomAnswer.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")) {
                            prefsEditor.putString("time_tool_status", "have");
                            prefsEditor.commit();
                        }

                        if (gradeLetter.equalsIgnoreCase("A") && randomAnswer.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")) {
                            prefsEditor.putString("time_tool_status", "have");
                            prefsEditor.commit();
                        }

                        // The hint tool needs an A and a randomAnswer of "1" drawn from five
                        // values, a one-in-five chance per A-grade clear.
                        if (gradeLetter.equalsIgnoreCase("A") && randomAnswer.equalsIgnoreCase("1") && hintToolStatus.equalsIgnoreCase("haven't")) {
                            prefsEditor.putString("hint_tool_status", "have");
                            prefsEditor.commit();
                        }

                        Toast.makeText(getApplicationContext(), scoreFormat.format(score), Toast.LENGTH_SHORT).show();
                        // Swaps the level view for the animation scene: both goods images are
                        // hidden, and the animation view and the first drop image are shown.
                        animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
                        leftGoods.setVisibility(View.GONE);
                        rightGoods.setVisibility(View.GONE);
                        showAnimView.setVisibility(View.VISIBLE);
                        goodsOne.setVisibility(View.VISIBLE);
                        // Fill-after keeps goodsOne at its dropped position when the animation
                        // ends instead of snapping back.
                        slideAnimation1.setFillEnabled(true);
                        slideAnimation1.setFillAfter(true);
                        slideAnimation1.setZAdjustment(Animation.ZORDER_TOP);
                        goodsOne.startAnimation(slideAnimation1);
                        setAnimationListeners();
                        gameData.fortyNineValue = 43;


                        // Pass flag for this level, written on every correct answer, whatever the
                        // grade.
                        prefsEditor.putString("level_2_lengthispass", "pass");
                        prefsEditor.commit();

                    }
                }

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Preferences are opened before super.onCreate, and the editor made here is shared by all
        // later writes in onClick.
        prefs = getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // This float "mark" value is only a starting value; a correct answer replaces score with
        // the freshly computed one.
        score = prefs.getFloat("mark", 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_2_2_length);
        Animation loadAnimation = AnimationUtils.loadAnimation(Level_2_2_LengthActivity.this, R.anim.activity_anim);
        View loadView = findViewById(R.id.update_body);
        loadView.startAnimation(loadAnimation);
        display = getWindowManager().getDefaultDisplay();
        ImageButton backout = (ImageButton) findViewById(R.id.backout);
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
        ImageButton result = (ImageButton) findViewById(R.id.ok_button);
        answerInput = (EditText) findViewById(R.id.result);

        timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);

        timeToolStatus = prefs.getString("time_tool_status", "haven't");
        hintToolStatus = prefs.getString("hint_tool_status", "haven't");


        // Tool buttons are shown and given click handlers only when the stored status is "have";
        // otherwise they stay invisible.
        if (timeToolStatus.equalsIgnoreCase("have")) {
            timeToolButton.setImageResource(R.drawable.tool_time);
            bindTimeTool();
        } else {
            timeToolButton.setVisibility(View.INVISIBLE);
        }

        if (hintToolStatus.equalsIgnoreCase("have")) {
            hintToolButton.setImageResource(R.drawable.tool_hint);
            bindHintTool();
        } else {
            hintToolButton.setVisibility(View.INVISIBLE);
        }

        // Touch listeners only play the press animation. The click listeners below do the work,
        // which onTouch allows by returning false.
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
        backout.setOnTouchListener(this);
        timeToolButton.setOnTouchListener(this);
        hintToolButton.setOnTouchListener(this);
        result.setOnTouchListener(this);
        backout.setOnClickListener(this);
        num1.setOnClickListener(this);
        num2.setOnClickListener(this);
        num3.setOnClickListener(this);
        num4.setOnClickListener(this);
        num5.setOnClickListener(this);
        num6.setOnClickListener(this);
        num7.setOnClickListener(this);
        num8.setOnClickListener(this);
        num9.setOnClickListener(this);
        num0.setOnClickListener(this);
        result.setOnClickListener(this);

        initViews();
    }

    // System keys are swallowed; back opens the in-game menu
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Listed keys return true, which marks them as consumed. Other keys go to the framework
        // default.
        boolean Key = true;
        switch (paramInt) {
            case KeyEvent.KEYCODE_CALL:
                return Key;
            case KeyEvent.KEYCODE_SYM:
                return Key;
            case KeyEvent.KEYCODE_HOME:
                return Key;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return Key;
            case KeyEvent.KEYCODE_VOLUME_UP:
                return Key;
            case KeyEvent.KEYCODE_STAR:
                return Key;
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(this, translucentMenu.class));
                // Opens the translucent menu and returns false without calling super for this key.
                return false;
            default:
                Key = super.onKeyDown(paramInt, paramKeyEvent);
                break;
        }
        return Key;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The menu key opens the same translucent menu as back, on key release, and still passes
        // the event to super.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            startActivity(new Intent(this, translucentMenu.class));
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pauses shared game music only if it is playing, so onResume can tell from the paused
        // flag whether to restart it.
        if (GameSound.playing) {
            GameSound.togglePause();
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Stores levelCode "l" under "continue" each time the screen leaves the foreground.
        editor.putString("continue", levelCode);
        editor.commit();
        // Cancelling stops all future countdown ticks; onResume always creates a new timer before
        // the next onPause, so the field is never null here.
        timer.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (GameSound.paused) {
            GameSound.togglePause();
        }


        timer = new Timer();
        countdownTask = new CountdownTask7(this);
        startTimer();

        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The cast holds because this listener is attached only to ImageButton views in onCreate.
        ImageButton pressedButton = (ImageButton) v;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.change_big));
        }

        // Returning false leaves the event unconsumed, so the button's click listener still fires
        // after the press animation.
        return false;
    }
}
