/*
 * Runs one length question: digits typed on an on-screen keypad build an answer, and OK checks it
 * against "3". A correct answer disables OK, scores from the wrong-answer count and remainingTime
 * / totalTime, stores the formatted mark under "l3mark", replaces the two pictures with a frame
 * animation and starts Level313DelayThread. Each wrong answer shows a centred custom toast, adds
 * one miss and 16 penalty, and clears the field. A Level313TimerTask ticks each second on a Timer
 * that onResume creates and onPause cancels. Owned tools are shown and bound from preferences, and
 * every button plays a grow animation on touch.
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

/** 长度关卡 3_1_3 */
public class Level_3_1_3_LengthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

	private String logTag = "Level_1_2";

	private LinearLayout animationLayout = null;

	ImageView leftGoods;
	ImageView rightGoods = null;
	ImageView decorZero;
	ImageView decorOne;
	ImageView decorTwo;
	ImageView decorThree;
	ImageView decorFour;
	ImageView decorFive;
	TextView hintText;

	private EditText answerInput;
	/**
	 * US symbols keep '.' as the separator; at most two decimals are shown, and the integer part
	 * may be empty, e.g. ".5".
	 */
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	private float score;
	String firstChoice;
	private String secondChoice;
	/**
	 * Written to the "continue" preference whenever the activity pauses.
	 */
	String continueValue = "l";
	String levelStatus;

	ProgressBar timeProgress;
	String timeToolStatus;
	String hintToolStatus;
	String defaultGrade;
	Timer timer;
	TimerTask timerTask;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	Dialog dialog;
	ImageButton hintToolButton;
	ImageButton timeToolButton;

	/**
	 * Divisor of the time ratio in the score, and 160 / 10 = 16 is the penalty added per miss.
	 */
	int totalTime = 160;
	private float scaleFactor = 2.6f;
	int penaltyOffset = 0;
	/**
	 * Fixed at 160 when the object is built; assigning penaltyOffset later does not recompute it.
	 */
	int remainingTime = totalTime - penaltyOffset;
	int spareCounter = 0;
	int wrongCount = 0;

	Intent launchIntent;

	GameConstants levelState = new GameConstants();

	/**
	 * Created together with the activity object and handed this activity.
	 */
	Handler handler = new Level313Handler(this);

	private ImageView animationView = null;
	private AnimationDrawable animationDrawable = null;

	private void initViews() {
		// Must follow setContentView; onCreate calls it as its last step.
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		animationView = (ImageView) findViewById(R.id.show_anim);

		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}

	public String pickRandom(int[] values) {

		// Returns one entry chosen uniformly, as a string; an empty array throws
		// IllegalArgumentException from nextInt.
		return String.valueOf(values[new Random().nextInt(values.length)]);
	}

	public void startTimer() {
		// One-second delay, then a one-second period; needs an unscheduled task on a live Timer,
		// which onResume supplies.
		timer.schedule(timerTask, 1000, 1000);
	}

	public void bindHintTool() {
				// Bound only when the hint tool is owned; an unowned tool stays invisible and
				// unbound.
				hintToolButton.setOnClickListener(new Level313HintClickListener(this));
	}

	public void bindTimeTool() {
				timeToolButton.setOnClickListener(new Level313TimeToolClickListener(this));
	}

	public void startBackgroundTask() {
		// A new thread is started per call, given this activity; disabling OK first keeps it to
		// one per correct answer.
		Level313DelayThread dTask = new Level313DelayThread(this);
		dTask.start();
	}

	public void startErrorSoundService() {
		Intent i_sound_service = new Intent(this, GameErrorSoundEvent.class);
		startService(i_sound_service);
	}

	@Override
	public void onClick(View v) {
		// Snapshot of the field; digit cases append to it, so pressing 3 then 0 shows "30".
		String result = answerInput.getText().toString();
		switch (v.getId()) {
		/** 输入答案 */
		case R.id.num1:
			result += "1";
			answerInput.setText(result);
			break;
		case R.id.num2:
			result += "2";
			answerInput.setText(result);
			break;
		case R.id.num3:
			result += "3";
			answerInput.setText(result);
			break;
		case R.id.num4:
			result += "4";
			answerInput.setText(result);
			break;
		case R.id.num5:
			result += "5";
			answerInput.setText(result);
			break;
		case R.id.num6:
			result += "6";
			answerInput.setText(result);
			break;
		case R.id.num7:
			result += "7";
			answerInput.setText(result);
			break;
		case R.id.num8:
			result += "8";
			answerInput.setText(result);
			break;
		case R.id.num9:
			result += "9";
			answerInput.setText(result);
			break;
		case R.id.num0:
			result += "0";
			answerInput.setText(result);
			break;
		/** 点击检查按钮 */
		case R.id.ok_button:
			// Redrawn on every OK press, before the input is checked.
			firstChoice = pickRandom(new int[] { 2, 3 });
			secondChoice = pickRandom(new int[] { 1, 2, 3 });
			// An empty field only triggers a reminder toast and changes no counters.
			if (answerInput.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer,
						Toast.LENGTH_SHORT).show();
			} else if (answerInput.getText().toString().equals("3")) {
				// 把线程停止
				Thread.currentThread().interrupt();
				// Disabled so the correct answer cannot be scored twice or start a second delay
				// thread.
				v.setEnabled(false);
				// One miss and remainingTime 120 give 900 * 2.6 * 120 / 160, about 1755; no misses
				// at full time give 2600.
				score = (1000 - wrongCount * 100) * scaleFactor * remainingTime / totalTime;
				String markText = scoreFormat.format(score);
				// Committed synchronously, before the animation starts; level 3_1_2 writes the
				// same key.
				prefsEditor.putString("l3mark", markText);
				prefsEditor.commit();

				animationLayout.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				animationView.setVisibility(View.VISIBLE);
				// Requires the show_anim background to be an AnimationDrawable, or the cast
				// throws.
				animationDrawable = (AnimationDrawable) animationView
						.getBackground();
				animationDrawable.start();

				startBackgroundTask();
			} else {
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));
				ImageView imageview = (ImageView) layout
						.findViewById(R.id.wrong_image);

				// The toast uses the application context and the view inflated from
				// R.layout.wrong, centred on screen.
				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
				// Two misses leave a score base of 800 and penaltyOffset at 32.
				wrongCount++;
				penaltyOffset += totalTime / 10;
				Log.i(logTag, wrongCount + "");
				Log.i(logTag, penaltyOffset + "");
				answerInput.setText("");
				// Clears the current thread's interrupt status; the result is discarded.
				Thread.interrupted();
			}
			break;
		/** 退格 */
		case R.id.backout:
			String temp = answerInput.getText().toString();
			// Removes one trailing character, and an empty field is left empty.
			if (temp != null && !temp.equals("")) {
				temp = temp.substring(0, temp.length() - 1);
				answerInput.setText(temp);
			} else {
				temp = "";
				answerInput.setText(temp);
			}
			break;
		default:
		}
	}


	/** OnCreate函数 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Throws if the starting intent has no extras, so callers must supply "levelStatus".
		levelStatus = getIntent().getExtras().getString("levelStatus");
		prefs = getSharedPreferences("BuildDream", 0);
		prefsEditor = prefs.edit();
		// Keeps the stored "mark" (0 if absent) until a correct answer overwrites it.
		score = prefs.getFloat("mark", 0);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_3_1_length);

		// 加载"Activity"变换时出现的动画效果
		Animation translateAnimation = AnimationUtils.loadAnimation(this,
		    R.anim.activity_anim);
		// 启动"问题区"图层的Activity出现的动画
		findViewById(R.id.update_body).startAnimation(translateAnimation);

		/** 按钮资源的相关初始化 */
		// 找到按钮

		ImageButton backoutButton = (ImageButton) findViewById(R.id.backout);
		ImageButton num0Button = (ImageButton) findViewById(R.id.num0);
		ImageButton num1Button = (ImageButton) findViewById(R.id.num1);
		ImageButton num2Button = (ImageButton) findViewById(R.id.num2);
		ImageButton num3Button = (ImageButton) findViewById(R.id.num3);
		ImageButton num4Button = (ImageButton) findViewById(R.id.num4);
		ImageButton num5Button = (ImageButton) findViewById(R.id.num5);
		ImageButton num6Button = (ImageButton) findViewById(R.id.num6);
		ImageButton num7Button = (ImageButton) findViewById(R.id.num7);
		ImageButton num8Button = (ImageButton) findViewById(R.id.num8);
		ImageButton num9Button = (ImageButton) findViewById(R.id.num9);
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);
		answerInput = (EditText) findViewById(R.id.result);
		timeProgress = (ProgressBar) findViewById(R.id.timeSeekBar);

		// 判断道具的配备状态,并设置相应提示道具的触发响应
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		// Absent keys read as "haven't", which is treated as not owned.
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		} else {
			// INVISIBLE rather than GONE keeps the layout positions of the other buttons.
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			bindHintTool();
		} else {
			hintToolButton.setVisibility(View.INVISIBLE);
		}

		// 对按钮设置响应OnTouch事件
		num0Button.setOnTouchListener(this);
		num1Button.setOnTouchListener(this);
		num2Button.setOnTouchListener(this);
		num3Button.setOnTouchListener(this);
		num4Button.setOnTouchListener(this);
		num5Button.setOnTouchListener(this);
		num6Button.setOnTouchListener(this);
		num7Button.setOnTouchListener(this);
		num8Button.setOnTouchListener(this);
		num9Button.setOnTouchListener(this);
		backoutButton.setOnTouchListener(this);
		// Tool buttons animate on touch, but their clicks are wired only through the bind methods.
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		// 对按钮设置响应OnClick事件
		backoutButton.setOnClickListener(this);
		num0Button.setOnClickListener(this);
		num1Button.setOnClickListener(this);
		num2Button.setOnClickListener(this);
		num3Button.setOnClickListener(this);
		num4Button.setOnClickListener(this);
		num5Button.setOnClickListener(this);
		num6Button.setOnClickListener(this);
		num7Button.setOnClickListener(this);
		num8Button.setOnClickListener(this);
		num9Button.setOnClickListener(this);
		okButton.setOnClickListener(this);

		// Sets the animation and picture views before any click can use them.
		initViews(); // 调用初始化的方法
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 按下返回键触发的动作
			Intent returnMenu = new Intent(this, translucentMenu.class);
			// Shows the menu activity and returns false without calling super, so default back
			// handling in onKeyDown is skipped.
			startActivity(returnMenu);
			return false;
		// The listed keys return true, consuming the event.
		case KeyEvent.KEYCODE_HOME:
			// 禁用home键
			return true;
		case KeyEvent.KEYCODE_CALL:
			// 禁用call键
			return true;
		case KeyEvent.KEYCODE_STAR:
			// 禁用star键
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			// 禁用volume up键
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			// 禁用volume down键
			return true;
		case KeyEvent.KEYCODE_SYM:
			// 禁用sym键
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 当按下硬键盘的相关按钮文字后松手时的调用函数，主要用来提供menu键的响应
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu opens on key release, and the event then still goes to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent showMenu = new Intent(this, translucentMenu.class);
			startActivity(showMenu);
		}
		return super.onKeyUp(keyCode, event);
	}


	/**
	 * 游戏状态的即时保存
	 */
	@Override
	protected void onPause() {
		/* 音乐暂停 */
		if (GameSound.playing) {
			// Toggles only when music is playing, so this call acts as a pause.
			GameSound.togglePause();
		}
		/** 游戏的即时保存 */
		// 转入后台时将当前进度记录在SharedPreferences中
		SharedPreferences.Editor editor = prefs.edit();
		// commit writes synchronously before the timer is stopped.
		editor.putString("continue", continueValue);
		editor.commit();
		/** 关闭钟表 */
		timer.cancel();
		// timer is non-null here because onResume, which creates it, always precedes onPause.
		super.onPause();
	}

	/**
	 * 重新进入游戏
	 */
	@Override
	protected void onResume() {
		/** 音乐继续 */
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		/** 启动钟表 */
		timer = new Timer();
		// A TimerTask can be scheduled only once, so a new task accompanies each new Timer.
		timerTask = new Level313TimerTask(this);
		startTimer();
		super.onResume();
	}


	/**
	 * 按钮变大效果
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast holds because this listener is set only on ImageButtons.
		ImageButton touched_button = (ImageButton) v;
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			Animation touch_down = AnimationUtils.loadAnimation(this,
							R.anim.change_big);
			touched_button.startAnimation(touch_down);
			break;
		}

		// Not consuming the touch lets the normal press and click handling continue.
		return false;
	}
}
