/*
 * Runs one weighing puzzle: the player types a number on an on-screen keypad, and pressing OK
 * checks it against "50". On a correct answer it scores the attempt, keeps the best mark, grades
 * it A, B or C and may grant the time and hint tools, all stored in the "BuildDream"
 * SharedPreferences. It then plays the closing slide animation and marks the level passed. Each
 * wrong answer shows an image toast and raises wrongCount and penalty. A Timer, created anew in
 * onResume and cancelled in onPause, runs a WeightTimerTask once a second, and uiHandler is built
 * around this activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.torlevia.BuildDream.constants.GameConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles both touch and click on the keypad buttons: onTouch only plays the press animation, and
 * onClick does the input and answer checking.
 */
public class Level_2_3_WeigthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

	private String logTag = "Level_1_2";
    private LinearLayout animationLayout = null;
    private ImageView scales = null;
    Intent intent;
    private RelativeLayout startAnimLeft;
    private RelativeLayout startAnimRight;
    private Animation translateBottomAnim;
    private Animation translateBottom2Anim;

    ImageView leftGoods;
    ImageView rightGoods = null;

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    float score;
    String  hintToolStatus;
    /**
     * The pattern keeps at most two fraction digits, and Locale.US forces '.' as the separator so
     * Float.parseFloat can read the stored mark back: 764.70588 becomes "764.71".
     */
    DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
    /**
     * Saved under "continue" on every onPause.
     */
    String continueState = "w";
    // the total time of the scales puzzle
    int totalTime = 170;

    /**
     * Scales both the score and the grade cut-offs, so a perfect score is 1300 and the A/B and B/C
     * borders sit at 1170 and 650.
     */
    private float scaleFactor = 1.3f;

	// the sum weight of the scales that need to be subtract .
    int penalty = 0;
    // residual time
    int remainingTime = totalTime - penalty;
    int counter = 0;
    // the times of input are wrong .
    private int wrongCount = 0;
    /**
     * Its levelState is set when the puzzle is solved.
     */
    GameConstants gameState = new GameConstants();

	/**
	 * Preferences are opened before anything else because the tool status reads below need them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

        preferences = getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        score = preferences.getFloat("mark", 0);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_2_3_weigth);
		Animation animations = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(animations);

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
		tool1 = (ImageButton) findViewById(R.id.tool1);
		tool2 = (ImageButton) findViewById(R.id.tool2);

		ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);
		result = (EditText) findViewById(R.id.result);
		seekBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// A missing key reads as "haven't", so a fresh install shows neither tool.
		timeToolStatus = preferences.getString("time_tool_status", "haven't");
		hintToolStatus = preferences.getString("hint_tool_status", "haven't");


		// An owned tool gets its icon and a click listener; an unowned one is made INVISIBLE,
		// which keeps its layout space but cannot be clicked.
		if (timeToolStatus.equalsIgnoreCase("have")) {
			tool1.setImageResource(R.drawable.tool_time);
			bindTimeTool();

		} else {
			tool1.setVisibility(View.INVISIBLE);
		}

		if (hintToolStatus.equalsIgnoreCase("have")) {
			tool2.setImageResource(R.drawable.tool_hint);
			bindHintTool();
		} else {
			tool2.setVisibility(View.INVISIBLE);
		}

		// The touch listener returns false, so these same buttons still receive the onClick below.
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
		tool1.setOnTouchListener(this);
		tool2.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		backout.setOnClickListener(this);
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

		bindViews();
	}

    private void bindViews() {
        startAnimLeft = (RelativeLayout) findViewById(R.id.start_anim_left);
        startAnimRight = (RelativeLayout) findViewById(R.id.start_anim_right);
        leftGoods = (ImageView) findViewById(R.id.left_goods);
        rightGoods = (ImageView) findViewById(R.id.right_goods);
        animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
        scales = (ImageView) findViewById(R.id.scales);
        translateBottomAnim = AnimationUtils.loadAnimation(this, R.anim.translate_bottom);
        translateBottom2Anim = AnimationUtils.loadAnimation(this, R.anim.translate_bottom2);
    }

    /**
     * Picks one element uniformly and returns it as text, e.g. {1, 2} gives "1" or "2"; an empty
     * array makes nextInt(0) throw IllegalArgumentException.
     */
    public String pickRandomValue(int[] str) {
		Random randomInt = new Random();
		int pickRandomInt = randomInt.nextInt(str.length);
		String value = String.valueOf(str[pickRandomInt]);
		return value;
	}

	// Timer running the level's periodic task
	Timer timer;
	TimerTask timerTask;

	/**
	 * Needs timer and timerTask to be set first, which onResume does; the task first runs after
	 * one second and then every second.
	 */
	public void startTimer() {
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * The hint tool's click is handled by WeightHintListener, which is given this activity.
	 */
	public void bindHintTool() {
		tool2.setOnClickListener(new WeightHintListener(this));
	}

	public void bindTimeTool() {
		tool1.setOnClickListener(new WeightTimeToolListener(this));
	}

	public void startBackgroundSound() {
		Intent startService = new Intent(this, GameSoundEvent.class);
		startService(startService);
	}

	public void startErrorSound() {
		Intent auto = new Intent(this, GameErrorSoundEvent.class);
		startService(auto);
	}

	/**
	 * Pauses the game sound only if it is playing, so onResume can resume exactly what was paused.
	 */
	@Override
	protected void onPause() {

		if (GameSound.playing) {
			GameSound.togglePause();
		}

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("continue", continueState);
		editor.commit();

		// A cancelled java.util.Timer cannot schedule again, which is why onResume builds a new
		// Timer and task each time.
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}

		// onResume always comes before onPause, so timer is never null when onPause cancels it.
		timer = new Timer();
		timerTask = new WeightTimerTask(this);
		startTimer();

		super.onResume();
	}

	String timeToolStatus;

	/**
	 * The listener goes only on the left slide's animation, so one callback fires when the closing
	 * animation ends.
	 */
	public void bindSlideListener() {
        translateBottomAnim.setAnimationListener(new WeightAnimationListener(this));
	}

	/**
	 * Every view given this listener in onCreate is an ImageButton, so the cast holds.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton pressedButton = null;
		pressedButton = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.change_big);
			pressedButton.startAnimation(anim);
		}
		// Returning false leaves the event unconsumed, so the click still happens.
		return false;
	}

	/**
	 * Digit buttons append to the current text, so pressing 5 then 0 builds "50".
	 */
	@Override
	public void onClick(View v) {
		String typedText;
		typedText = result.getText().toString();
		switch (v.getId()) {
		case R.id.num1:
			result.setText(typedText + "1");
			break;
		case R.id.num2:
			result.setText(typedText + "2");
			break;
		case R.id.num3:
			result.setText(typedText + "3");
			break;
		case R.id.num4:
			result.setText(typedText + "4");
			break;
		case R.id.num5:
			result.setText(typedText + "5");
			break;
		case R.id.num6:
            result.setText(typedText + "6");
			break;
		case R.id.num7:
            result.setText(typedText + "7");
			break;
		case R.id.num8:
            result.setText(typedText + "8");
			break;
		case R.id.num9:
            result.setText(typedText + "9");
			break;
		case R.id.num0:
            result.setText(typedText + "0");
			break;
		// Drops the last character; on empty text it just sets "" again, so repeated presses are
		// harmless.
		case R.id.backout:
			String tempBackoutResult = result.getText().toString();
			if (tempBackoutResult != null && !tempBackoutResult.equals("")) {
				String emulateBackoutResult = tempBackoutResult.substring(0,
						tempBackoutResult.length() - 1);
				result.setText(emulateBackoutResult);
			} else {
                result.setText("");
			}
			break;
		// This first draw from {1, 2} is overwritten by the {1..5} draw on a correct answer, so
		// only wrong answers keep it.
		case R.id.ok_button:
            int[] status = {1, 2};
            randomStatus = pickRandomValue(status);
            // An empty answer is neither scored nor counted as wrong.
            if (result.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(),
                        R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
            } else if (result.getText().toString().equals("50")) {
                Thread.currentThread().interrupt();
                // Generate mark equation;
                score = (1000 - wrongCount * 100) * scaleFactor * remainingTime / totalTime;

                // With no wrong answers and remainingTime equal to totalTime, score is 1000 × 1.3
                // × 170 / 170 = 1300, stored as "1300".
                formattedScore = decimalFormat.format(score);
                // On a first solve "w2mark" is missing, so the default makes bestMark equal to
                // this score; bestMark < score is then false and the else branch stores the
                // current score.
                bestMark = Float.parseFloat(preferences.getString("w2mark",
                        formattedScore));

                // Judge the best mark;
                if (preferences.getString("w2mark", formattedScore) == null) {
                    preferencesEditor.putString("w2mark", formattedScore);
                    preferencesEditor.commit();
                } else {
                    // A new mark is written only when it beats the stored one; otherwise the
                    // stored value is written back unchanged.
                    if (bestMark < score) {
                        preferencesEditor.putString("w2mark", formattedScore);
                        preferencesEditor.commit();
                    } else {
                        preferencesEditor.putString("w2mark", preferences.getString("w2mark", formattedScore));
                        preferencesEditor.commit();
                    }
                }

                int[] temp = {1, 2, 3, 4, 5};
                // Random draw deciding which tools are granted;
                randomStatus = pickRandomValue(temp);

                // These reads default to "haven't", so a missing key counts as not owned and the
                // grants below can write it.
                timeToolStatus = preferences.getString("time_tool_status",
                        "haven't");

                hintToolStatus = preferences.getString("hint_tool_status",
                        "haven't");

                // A means above 1170 up to 1300 and is written whatever grade was stored before.
                if (score > 900.0f * scaleFactor && score <= 1000 * scaleFactor) {
                    grade = "A";
                    preferencesEditor.putString("level_2_Weight_grade", grade);
                    preferencesEditor.commit();
                }

                Log.d("dbug", preferences.getString("level_2_Weight_grade", "C"));

                // B means above 650 up to 1170. It is written only over B, C or a missing key, so
                // an earlier A is never lowered.
                if (score > 500.0f * scaleFactor && score <= 900.0f * scaleFactor) {

                    grade = "B";
                    if (preferences.getString("level_2_Weight_grade", "C") == null) {
                        preferencesEditor.putString("level_2_Weight_grade", grade);
                        preferencesEditor.commit();
                        Log.d("dbug", "retetetetet");
                    } else if (preferences.getString("level_2_Weight_grade", "C")
                            .equals("B")
                            || preferences.getString("level_2_Weight_grade", "C")
                            .equals("C")) {
                        preferencesEditor.putString("level_2_Weight_grade", grade);
                        preferencesEditor.commit();
                        Log.d("dbug", "fddsfds");
                    }
                }
                // With 2 wrong answers and remainingTime 85, score is 800 × 1.3 × 85 / 170 = 520,
                // which is at most 650 and so a C.
                if (score <= 500.0f * scaleFactor) {
                    grade = "C";

                    // C is written only over C or a missing key. A score below 0, from 11 or
                    // more wrong answers, is a C too.
                    if (preferences.getString("level_2_Weight_grade", "C").equals(
                            "C")) {
                        preferencesEditor.putString("level_2_Weight_grade", grade);
                        preferencesEditor.commit();
                        Log.d("dbug", "fddsfds");
                    }
                }

                // Together with the next check, this grants the time tool on every A while it is
                // not owned, whatever was drawn.
                if ("A".equalsIgnoreCase(grade)
                        && (!randomStatus.equalsIgnoreCase("1"))
                        && timeToolStatus.equalsIgnoreCase("haven't")) {
                    preferencesEditor.putString("time_tool_status", "have");
                    preferencesEditor.commit();
                }
                if ("A".equalsIgnoreCase(grade)
                        && randomStatus.equalsIgnoreCase("1")
                        && timeToolStatus.equalsIgnoreCase("haven't")) {
                    preferencesEditor.putString("time_tool_status", "have");
                    preferencesEditor.commit();
                }
                // The hint tool needs an A and a draw of "1" out of five values, so it comes with
                // one A in five on average.
                if ("A".equalsIgnoreCase(grade)
                        && randomStatus.equalsIgnoreCase("1")
                        && hintToolStatus.equalsIgnoreCase("haven't")) {
                    preferencesEditor.putString("hint_tool_status", "have");
                    preferencesEditor.commit();
                }

                // Shows the closing panels and hides the goods on the scales before the two slides
                // start; the end listener is attached right after.
                startAnimLeft.setVisibility(View.VISIBLE);
                startAnimRight.setVisibility(View.VISIBLE);
                scales.setVisibility(View.VISIBLE);
                animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
                leftGoods.setVisibility(View.GONE);
                rightGoods.setVisibility(View.GONE);
                startAnimLeft.startAnimation(translateBottomAnim);
                startAnimRight.startAnimation(translateBottom2Anim);
                bindSlideListener();

                // The code to pass weight sub-level-2;
                gameState.levelState = 55;
                // Stored as "pass", so whatever reads "level_2_weigthispass" sees the level as
                // solved.
                preferencesEditor.putString("level_2_weigthispass", "pass");
                preferencesEditor.commit();
            } else {

                // The wrong-answer feedback is a custom toast inflated from R.layout.wrong and
                // centred on screen.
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
                // Each wrong answer adds a tenth of totalTime: 170 / 10 = 17, so three wrong
                // answers make 51.
                penalty = penalty + totalTime / 10;
                Log.i(logTag, wrongCount + "");
                Log.i(logTag, penalty + "");
                // Clears the field so the next attempt starts empty.
                result.setText("");
                Thread.interrupted();
            }
            break;

        default:
            break;

        }
    }

    /**
     * Holds the stored best mark parsed during the last correct answer.
     */
    float bestMark = 0;

    String formattedScore;
    String grade;
    String randomStatus;

    ImageButton tool1;
    ImageButton tool2;

    private EditText result;

    ImageView imageSlotA, imageSlotB, imageSlotC, imageSlotD, imageSlotE,
            imageSlotF;
    ImageView imageSlotG, imageSlotH, imageSlotI, imageSlotJ, imageSlotK,
            imageSlotL;
    ImageView imageSlotX, imageSlotY, imageSlotZ;

    TextView textSlotM, textSlotN, textSlotO;

    Dialog dialog;
    Dialog timeoutDialog = null;

    private ImageView animationImage = null;
    private AnimationDrawable animationDrawable = null;

    /**
     * Built when the activity is constructed, before onCreate, and handed this activity.
     */
    Handler uiHandler = new WeightLevel23Handler(this);
    ProgressBar seekBar;
    AnimationDrawable backgroundAnimation;

    /**
     * Back opens translucentMenu and returns false without calling super. Home, call, star, the
     * volume keys and sym return true and are consumed here, so their default handling does not
     * run. Every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean b = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			b = false;
			startActivity(new Intent(Level_2_3_WeigthActivity.this,
					translucentMenu.class));
			break;
		case KeyEvent.KEYCODE_HOME:
			break;
		case KeyEvent.KEYCODE_CALL:
			break;
		case KeyEvent.KEYCODE_STAR:
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			break;
		case KeyEvent.KEYCODE_SYM:
			break;
		default:
			b = super.onKeyDown(keyCode, event);
			break;
		}
		return b;

	}

	/**
	 * Menu opens the same translucentMenu as Back, and super.onKeyUp is still called for all keys.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			startActivity(new Intent(Level_2_3_WeigthActivity.this,
					translucentMenu.class));
			break;
		}
		return super.onKeyUp(keyCode, event);
	}



}
