/*
 * Runs one quiz level in which the player types a number on an on-screen keypad and submits it,
 * and only the answer 3 counts as correct. Keypad clicks go to onClick, which edits the EditText.
 * The OK button either scores the answer, saves it to the BuildDream preferences under l3mark and
 * plays a frame animation before starting a delay thread, or shows a custom wrong-answer toast and
 * counts the miss. A java.util.Timer with a timer task ticks once a second between onResume and
 * onPause and is rebuilt on each resume, while the time and hint tool buttons appear only when
 * preference flags say the tool is owned.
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

import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_3_1_LengthActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    String levelStatus;

    /**
     * Loaded from the "mark" preference in onCreate, then replaced by the level score when the
     * right answer is submitted.
     */
    private float mark = 0;
    SharedPreferences preferences;
    SharedPreferences.Editor prefsEditor;

    /**
     * In the shown code this is used only as the log tag in the wrong-answer branch.
     */
    private String levelName = "Level_1_2";
    /**
     * Multiplier applied to the base score: with no wrong tries the stored score is 1000 × 2.6,
     * formatted as 2600.
     */
    private float ratio = 2.6f;
    String firstChoice;
    private String secondChoice;

    private EditText resultInput;
    ImageButton timeToolButton, hintToolButton;
    String timeToolStatus, hintToolStatus;

    ProgressBar timeProgressBar;
    TimerTask timerTask;
    Timer timer;

    GameConstants supportHelper = new GameConstants();
    Dialog dialog;

    String defaultGrade;
    /**
     * wrongCount grows by one on each wrong submission, and each one lowers the base score by 100.
     */
    int unusedCounter = 0, wrongCount = 0;

    private LinearLayout animationLayout = null;
    ImageView leftGoods;
    /**
     * Locale.US symbols keep the decimal separator a period whatever the device locale, and the
     * pattern keeps at most two fraction digits, so 1234.567 becomes 1234.57 and 2080.0 becomes
     * 2080.
     */
    DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
    /**
     * Written to the "continue" preference on every pause.
     */
    String continueStatus = "l";


    int totalTime = 160;
    /**
     * Grows by totalTime / 10 = 16 for each wrong answer.
     */
    int penalty = 0;

    /**
     * remainingTime is computed once, when the field is initialised, so it uses the penalty value at that
     * moment (0), which gives 160.
     */
    int remainingTime = totalTime - penalty;

    Intent intent;
    //画面中央显示的图片
    ImageView rightGoods = null;
    ImageView decorImageD;
    ImageView decorImageE;
    ImageView decorImageF;
    ImageView decorImageG;
    ImageView decorImageH;
    ImageView decorImageI;
    // 超时对话框中的控件
    ImageView timeShowFirstNum, timeShowLastNum, timeStandings, timeStar, timeReturnHome, timeRestart;
    private ImageView showAnim = null;
    private AnimationDrawable animDrawable = null;

    TextView titleText;

    /**
     * Looks up the result-animation views; it is called last in onCreate, after setContentView,
     * because findViewById returns null before a layout is set.
     */
    private void bindViews() {

        animationLayout = (LinearLayout) findViewById(R.id.linear_animation);//动画的背景图
        showAnim = (ImageView) findViewById(R.id.show_anim);
        leftGoods = (ImageView) findViewById(R.id.left_goods);  //动画的图
        rightGoods = (ImageView) findViewById(R.id.right_goods); //动画的图

    }

    /**
     * Returns a uniformly chosen element as a string, so {2, 3} yields "2" or "3"; an empty array
     * makes Random.nextInt(0) throw IllegalArgumentException.
     */
    public String pickRandom(int[] items) {
        Random randomGenerator = new Random();
        int idx = randomGenerator.nextInt(items.length);
        return String.valueOf(items[idx]);
    }

    /**
     * Runs timerTask after one second and then every second; timer and timerTask must be freshly
     * created first, as onResume does, because a cancelled Timer cannot schedule again.
     */
    public void startTimer() {
        timer.schedule(timerTask, 1000, 1000);
    }

    Handler handler = new LengthResultHandler5(this);

    /**
     * Installs the tool's click listener; onCreate calls this only after the matching preference
     * says the tool is owned, and bindTimeTool below follows the same rule.
     */
    public void bindHintTool() {
        hintToolButton.setOnClickListener(new LengthHintClickListener(this));
    }

    public void bindTimeTool() {
        timeToolButton.setOnClickListener(new LengthTimeToolClickListener(this));
    }

    /**
     * Starts a separate thread built around this activity; it is called only after the success
     * frame animation has started.
     */
    public void startCelebration() {
        new LengthDelayThread2(this).start();
    }

    /**
     * Starts GameErrorSoundEvent as a service through an explicit intent.
     */
    public void startErrorSoundService() {
        Intent errorIntent = new Intent(this, GameErrorSoundEvent.class);
        startService(errorIntent);
    }

    // 事件响应监听器
    @Override
    public void onClick(View v) {
        // Read before the switch so each digit case appends to the current text and writes the
        // whole string back.
        String curResult = resultInput.getText().toString();

        switch (v.getId()) {

            case R.id.num0:
                curResult += "0";
                resultInput.setText(curResult);
                break;
            case R.id.num1:
                curResult += "1";
                resultInput.setText(curResult);
                break;
            case R.id.num2:
                curResult += "2";
                resultInput.setText(curResult);
                break;
            case R.id.num3:
                curResult += "3";
                resultInput.setText(curResult);
                break;
            case R.id.num4:
                curResult += "4";
                resultInput.setText(curResult);
                break;
            case R.id.num5:
                curResult += "5";
                resultInput.setText(curResult);
                break;
            case R.id.num6:
                curResult += "6";
                resultInput.setText(curResult);
                break;
            case R.id.num7:
                curResult += "7";
                resultInput.setText(curResult);
                break;
            case R.id.num8:
                curResult += "8";
                resultInput.setText(curResult);
                break;
            case R.id.num9:
                curResult += "9";
                resultInput.setText(curResult);
                break;
            case R.id.backout:
                if (curResult == null || curResult.equals("")) {
                    resultInput.setText("");
                    break;
                }
                // Drops the last character, so "125" becomes "12"; the empty check above keeps
                // substring from being called with an end index of -1.
                curResult = curResult.substring(0, curResult.length() - 1);
                resultInput.setText(curResult);
                break;

            case R.id.ok_button:
                int[] randomArr = new int[]{2, 3};
                firstChoice = pickRandom(randomArr);
                randomArr = new int[]{1, 2, 3};
                secondChoice = pickRandom(randomArr);

                // An empty answer only shows a prompt toast and is neither scored nor counted as
                // wrong.
                if (resultInput.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer,
                            Toast.LENGTH_SHORT).show();
                    break;
                }

                if (resultInput.getText().toString().equals("3")) {

                    Thread.currentThread().interrupt();
                    // Disabling OK stops a second correct submission from rescoring and restarting
                    // the animation.
                    v.setEnabled(false);
                    mark = 1000 - wrongCount * 100;
                    // Evaluated left to right in float, so remainingTime / totalTime is never cut
                    // to an integer; with two wrong tries, 1000 − 200 = 800, then 800 × 2.6 × 160
                    // / 160 ≈ 2080, stored as "2080".
                    mark = mark * ratio * remainingTime / totalTime;
                    String markStr = decimalFormat.format(mark);
                    prefsEditor.putString("l3mark", markStr);
                    // commit writes synchronously, so the score is saved before the animation
                    // starts.
                    prefsEditor.commit();

                    animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));

                    leftGoods.setVisibility(View.GONE);
                    rightGoods.setVisibility(View.GONE);

                    showAnim.setVisibility(View.VISIBLE);
                    // The show_anim background must be an AnimationDrawable, or this cast throws
                    // ClassCastException.
                    animDrawable = (AnimationDrawable) showAnim.getBackground();
                    animDrawable.start();

                    startCelebration();

                } else {

                    LayoutInflater inflater = getLayoutInflater();
                    // Builds the wrong-answer layout into a custom Toast shown centred on screen
                    // for the short duration.
                    View view = inflater.inflate(R.layout.wrong, (ViewGroup) findViewById(R.id.toast_wrong));
                    ImageView image1 = (ImageView) view.findViewById(R.id.wrong_image);
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                    toast.show();

                    wrongCount++;
                    // Each miss adds 16 (160 / 10) to penalty; penalty is logged together with the
                    // new wrongCount.
                    penalty += totalTime / 10;
                    Log.i(levelName, wrongCount + "");
                    Log.i(levelName, penalty + "");

                    //答案错误，清空操作
                    resultInput.setText("");
                    Thread.interrupted();

                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The activity must be started with extras that hold levelStatus, since getExtras() is
        // dereferenced without a check.
        levelStatus = getIntent().getExtras().getString("levelStatus");
        preferences = getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
        prefsEditor = preferences.edit();
        mark = preferences.getFloat("mark", 0);


        super.onCreate(savedInstanceState);

        setContentView(R.layout.level_3_1_length);
        Animation anim = AnimationUtils.loadAnimation(Level_3_1_LengthActivity.this, R.anim.activity_anim);
        findViewById(R.id.update_body).startAnimation(anim);

        ImageButton bkout = (ImageButton) findViewById(R.id.backout);
        ImageButton n0 = (ImageButton) findViewById(R.id.num0);
        ImageButton n1 = (ImageButton) findViewById(R.id.num1);
        ImageButton n2 = (ImageButton) findViewById(R.id.num2);
        ImageButton n3 = (ImageButton) findViewById(R.id.num3);
        ImageButton n4 = (ImageButton) findViewById(R.id.num4);
        ImageButton n5 = (ImageButton) findViewById(R.id.num5);
        ImageButton n6 = (ImageButton) findViewById(R.id.num6);
        ImageButton n7 = (ImageButton) findViewById(R.id.num7);
        ImageButton n8 = (ImageButton) findViewById(R.id.num8);
        ImageButton n9 = (ImageButton) findViewById(R.id.num9);

        timeToolButton = (ImageButton) findViewById(R.id.tool1);
        hintToolButton = (ImageButton) findViewById(R.id.tool2);

        ImageButton okBtn = (ImageButton) findViewById(R.id.ok_button);

        resultInput = (EditText) findViewById(R.id.result);
        timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);

        // A tool counts as owned only when its preference equals "have", ignoring case; a missing
        // key defaults to "haven't", which hides the button.
        timeToolStatus = preferences.getString("time_tool_status", "haven't");
        hintToolStatus = preferences.getString("hint_tool_status", "haven't");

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

        // Every keypad button, both tools and OK get the touch listener for the press animation,
        // while the tool buttons get click listeners only from the bind methods above.
        n0.setOnTouchListener(this);
        n1.setOnTouchListener(this);
        n2.setOnTouchListener(this);
        n3.setOnTouchListener(this);
        n4.setOnTouchListener(this);
        n5.setOnTouchListener(this);
        n6.setOnTouchListener(this);
        n7.setOnTouchListener(this);
        n8.setOnTouchListener(this);
        n9.setOnTouchListener(this);
        bkout.setOnTouchListener(this);

        timeToolButton.setOnTouchListener(this);
        hintToolButton.setOnTouchListener(this);
        okBtn.setOnTouchListener(this);

        // Digits, backspace and OK all route clicks to onClick, which tells them apart by view id.
        bkout.setOnClickListener(this);
        n0.setOnClickListener(this);
        n1.setOnClickListener(this);
        n2.setOnClickListener(this);
        n3.setOnClickListener(this);
        n4.setOnClickListener(this);
        n5.setOnClickListener(this);
        n6.setOnClickListener(this);
        n7.setOnClickListener(this);
        n8.setOnClickListener(this);
        n9.setOnClickListener(this);
        okBtn.setOnClickListener(this);

        bindViews();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent evt) {
        boolean lisDenyed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_SYM:
                lisDenyed = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(Level_3_1_LengthActivity.this, translucentMenu.class));
                lisDenyed = false;
                break;
            default:
                lisDenyed = super.onKeyDown(keyCode, evt);
                break;
        }
        return lisDenyed;
    }


    /**
     * 描述：按键停止
     *
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent evt) {

        // The menu key opens translucentMenu on release, and every key is still passed to the
        // superclass afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                startActivity(new Intent(Level_3_1_LengthActivity.this, translucentMenu.class));
                break;
        }
        return super.onKeyUp(keyCode, evt);
    }

    @Override
    protected void onPause() {

        // togglePause runs only when GameSound.playing is set; onResume makes the reverse check on
        // GameSound.paused.
        if (GameSound.playing) {
            GameSound.togglePause();
        }
        SharedPreferences.Editor prefEditor_train = preferences.edit();
        prefEditor_train.putString("continue", continueStatus);
        prefEditor_train.commit();
        // cancel the timer on pause
        timer.cancel();

        super.onPause();

    }

    @Override
    protected void onResume() {

        if (GameSound.paused) {
            GameSound.togglePause();
        }
        // restart the timer on resume
        timer = new Timer();
        // A fresh Timer and LengthTimerTask2 are built each time because neither can be reused
        // after the cancel in onPause; onResume always runs before onPause, so timer is set when
        // onPause cancels it.
        timerTask = new LengthTimerTask2(this);
        startTimer();

        super.onResume();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The cast relies on only ImageButtons registering this listener, as onCreate does.
        ImageButton curBtn = (ImageButton) v;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            curBtn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.change_big));
        }
        // Returning false leaves the event unconsumed, so the click listener still fires after the
        // grow animation starts.
        return false;
    }

}
