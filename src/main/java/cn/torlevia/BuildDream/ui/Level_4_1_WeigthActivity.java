/*
 * A weighing-puzzle screen. onCreate reads the level status and saved mark from the "BuildDream"
 * preferences and wires a digit keypad that builds the answer in an EditText. It then picks one of
 * three questions at random, and each question carries its own hint string and expected answer.
 * onResume creates a fresh Timer and WeightTimerTask2 that tick once a second after a one-second
 * delay. onPause cancels that timer and saves the continue flag, so the timer pair is rebuilt on
 * every return to the screen.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_4_1_WeigthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

	String levelName = "Level_1_2", grade;
	LinearLayout linearAnimation = null;
	ImageView scales = null, rightGoods = null, leftGoods = null, imageE,
			imageF, imageG, imageH, imageI, imageJ;
	TextView textK;
	/**
	 * US symbols keep the decimal separator a dot whatever the device locale; with pattern ".##",
	 * 2.456 formats as "2.46" and 0.25 as ".25".
	 */
	DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	String continueValue = "w", levelStatus, randomChoice, randomValue,
			hintToolStatus, timeToolStatus;
	int totalTime = 150, weightResId;
	float ratio = (float) 1.9, mark;
	/**
	 * remaining is computed once, at construction, from totalTime 150 and penalty 0, giving 150;
	 * later changes to penalty do not update it on their own.
	 */
	int penalty = 0, remaining = totalTime - penalty, counter = 0, wrongCount = 0;
	GameConstants levelData = new GameConstants();
	TextView leftText, rightText;
	ImageButton hintToolButton, timeToolButton, okButton;

	ProgressBar timeSeekBar;
	TimerTask timerTask;
	Timer timer;

	Intent intent;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Dialog dialog;
	Animation scaleInAnimation, scaleOutAnimation;
	RelativeLayout startAnimLeft, startAnimRight;
	EditText resultInput;

	private void bindViews() {
		startAnimLeft = (RelativeLayout) findViewById(R.id.start_anim_left);
		startAnimRight = (RelativeLayout) findViewById(R.id.start_anim_right);
		linearAnimation = (LinearLayout) findViewById(R.id.linear_animation);

		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
		scales = (ImageView) findViewById(R.id.scales);

		scaleInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_bottom);
		scaleOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_bottom2);
	}

	/**
	 * Returns one element of q, chosen uniformly and turned into a decimal string, so {1, 2, 3}
	 * yields "1", "2" or "3"; an empty array makes nextInt throw IllegalArgumentException.
	 */
	public String pickRandom(int[] q) {
		Random ran = new Random();
		String result = String.valueOf(q[ran.nextInt(q.length)]);
		return result;
	}

	Handler handler = new WeightHandler(this);

	/**
	 * timer and timerTask must be new objects, as onResume makes them, because scheduling on a
	 * cancelled Timer or rescheduling a used TimerTask throws IllegalStateException.
	 */
	public void startTimer() {
		// 延迟一秒后每秒执行一次
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * Each call replaces the hint button's click listener, and the parameter shadows the field of
	 * the same name.
	 */
	public void setHintToolListener(int weightResId) {
		hintToolButton.setOnClickListener(new WeightHintListener2(this,
				weightResId));
	}

	/**
	 * The expected answer is captured by a new WeightAnswerListener, so the OK button works
	 * against whichever question was shown last.
	 */
	public void showQuestion(String left, String right, String answer) {
		leftText.setText(left);
		rightText.setText(right);
		okButton.setOnClickListener(new WeightAnswerListener(this, answer));
	}

	public void setTimeToolListener() {
		timeToolButton.setOnClickListener(new WeightTimeToolListener2(this));
	}

	public void setScaleAnimationListener() {
		// 监听动画
		scaleInAnimation.setAnimationListener(new WeightAnimationListener2(this));
	}

	public void startAutoSoundService() {
		Intent eIntent = new Intent(this, GameErrorSoundEvent.class);
		startService(eIntent);
	}

	/**
	 * str is read before the switch, so each digit case appends to the text shown at click time:
	 * "1" then num2 gives "12".
	 */
	public void onClick(View v) {
		String str = resultInput.getText().toString();
		switch (v.getId()) {
		case R.id.backout:
			String value = resultInput.getText().toString();
			// Backspace drops the last character, so "12" becomes "1"; the empty branch avoids
			// substring(0, -1), which would throw.
			if (value != null && !value.equals("")) {
				String out = value.substring(0, value.length() - 1);
				resultInput.setText(out);
			} else {
				resultInput.setText("");
			}
			break;
		case R.id.num1:
			resultInput.setText(str + "1");
			break;
		case R.id.num2:
			resultInput.setText(str + "2");
			break;
		case R.id.num3:
			resultInput.setText(str + "3");
			break;
		case R.id.num4:
			resultInput.setText(str + "4");
			break;
		case R.id.num5:
			resultInput.setText(str + "5");
			break;
		case R.id.num6:
			resultInput.setText(str + "6");
			break;
		case R.id.num7:
			resultInput.setText(str + "7");
			break;
		case R.id.num8:
			resultInput.setText(str + "8");
			break;
		case R.id.num9:
			resultInput.setText(str + "9");
			break;
		case R.id.num0:
			resultInput.setText(str + "0");
			break;
		case R.id.tool1:
			if (penalty < 10) {
				penalty = 0;
			} else {
				penalty = penalty - 10;
			}
			break;

		}
	}

	/**
	 * The level status comes from the launching intent's extras, and mark defaults to 0 when no
	 * score was saved yet.
	 */
	public void onCreate(Bundle savedInstanceState) {
		Bundle bundle = this.getIntent().getExtras();
		levelStatus = bundle.getString("levelStatus");
		// 获得分数
		prefs = getSharedPreferences("BuildDream", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		mark = prefs.getFloat("mark", 0);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_4_1_weigth);
		// Plays the entry animation on the whole body view once the layout is inflated.
		Animation animation = AnimationUtils.loadAnimation(Level_4_1_WeigthActivity.this,
                R.anim.activity_anim);
        View view = findViewById(R.id.update_body);
        view.startAnimation(animation);

		ImageButton backBut = (ImageButton) findViewById(R.id.backout);
		ImageButton num0But = (ImageButton) findViewById(R.id.num0);
		ImageButton num1But = (ImageButton) findViewById(R.id.num1);
		ImageButton num2But = (ImageButton) findViewById(R.id.num2);
		ImageButton num3But = (ImageButton) findViewById(R.id.num3);
		ImageButton num4But = (ImageButton) findViewById(R.id.num4);
		ImageButton num5But = (ImageButton) findViewById(R.id.num5);
		ImageButton num6But = (ImageButton) findViewById(R.id.num6);
		ImageButton num7But = (ImageButton) findViewById(R.id.num7);
		ImageButton num8But = (ImageButton) findViewById(R.id.num8);
		ImageButton num9But = (ImageButton) findViewById(R.id.num9);
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		okButton = (ImageButton) findViewById(R.id.ok_button);
		leftText = (TextView) findViewById(R.id.text1);
		rightText = (TextView) findViewById(R.id.text2);
	
		resultInput = (EditText) findViewById(R.id.result);
		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");

		// The time tool appears and gets its listener only when the stored status equals "have",
		// ignoring case; the default "haven't" hides it but keeps its space in the layout.
		if (this.timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			setTimeToolListener();
		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}

		// Touch listeners only add the press animation; onTouch returns false, so the click
		// listeners below still receive the tap.
		num0But.setOnTouchListener(this);
		num1But.setOnTouchListener(this);
		num2But.setOnTouchListener(this);
		num3But.setOnTouchListener(this);
		num4But.setOnTouchListener(this);
		num5But.setOnTouchListener(this);
		num6But.setOnTouchListener(this);
		num7But.setOnTouchListener(this);
		num8But.setOnTouchListener(this);
		num9But.setOnTouchListener(this);
		backBut.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);

		num0But.setOnClickListener(this);
		num1But.setOnClickListener(this);
		num2But.setOnClickListener(this);
		num3But.setOnClickListener(this);
		num4But.setOnClickListener(this);
		num5But.setOnClickListener(this);
		num6But.setOnClickListener(this);
		num7But.setOnClickListener(this);
		num8But.setOnClickListener(this);
		num9But.setOnClickListener(this);
		backBut.setOnClickListener(this);

		// Must run after setContentView, because findViewById returns views only from the inflated
		// layout.
		bindViews();

		// The random draw picks one of three branches; each branch sets the hint string, shows or
		// hides the hint tool, and sets the question texts with answer "10", "12" or "15"
		// respectively.
		int a[] = { 1, 2, 3 };
		randomValue = this.pickRandom(a);
		if (randomValue.equalsIgnoreCase("1")) {
			weightResId = R.string.weight_4_1;
			if (this.hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				this.setHintToolListener(weightResId);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			showQuestion(getString(R.string.level_4_1_weight_left),
					getString(R.string.level_4_1_weight_right), "10");
		} else if (randomValue.equalsIgnoreCase("2")) {
			weightResId = R.string.weight_4_2;
			if (this.hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				this.setHintToolListener(weightResId);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			showQuestion(getString(R.string.level_4_1_weight_left2),
					getString(R.string.level_4_1_weight_right2), "12");
		} else {
			// Any value other than "1" or "2" lands here, which for the array above means "3".
			weightResId = R.string.weight_4_3;
			if (this.hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				this.setHintToolListener(weightResId);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			showQuestion(getString(R.string.level_4_1_weight_left3),
					getString(R.string.level_4_1_weight_right3), "15");
		}
	}

	/**
	 * The listed keys are swallowed by returning true. Back opens translucentMenu instead of
	 * leaving the level, and any other key falls through to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			break;

		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(Level_4_1_WeigthActivity.this,
					translucentMenu.class));
			break;

		default:
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	/**
	 * Menu opens the same overlay on key release but still passes the event to the superclass.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(Level_4_1_WeigthActivity.this,
					translucentMenu.class));
		}

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Pauses the music only if it is playing and writes continueValue under "continue" with a
	 * synchronous commit. It then cancels the timer so no ticks arrive while the screen is hidden.
	 */
	protected void onPause() {
		if (GameSound.playing)
			GameSound.togglePause();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("continue", continueValue);
		editor.commit();

		// 停止计时器任务
		this.timer.cancel();
		super.onPause();
	}

	/**
	 * A cancelled Timer cannot be reused, so a new Timer and task are built on every resume before
	 * scheduling; sound resumes only if it was paused.
	 */
	protected void onResume() {
		if (GameSound.paused)
			GameSound.togglePause();
		this.timer = new Timer();
		this.timerTask = new WeightTimerTask2(this);
		startTimer();
		super.onResume();
	}

	/**
	 * The cast assumes an ImageButton, which holds for every view registered in onCreate; each
	 * press restarts the "change_big" animation.
	 */
	public boolean onTouch(View item, MotionEvent e) {
		ImageButton img = (ImageButton) item;
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			Animation project = AnimationUtils.loadAnimation(this, R.anim.change_big);
			img.startAnimation(project);
		}
		return false;
	}
}
