/*
 * Runs one length question: the player types a number on an on-screen keypad, and OK checks it
 * against "4". A correct answer scores from the wrong-answer count and the ratio remainingTime /
 * totalTime, saves the mark under "l3mark", swaps the two pictures for a frame animation and
 * starts LengthDelayThread. Each wrong answer shows a custom toast, counts the miss and adds 16 to
 * penaltyOffset. The Timer is built and scheduled in onResume and cancelled in onPause, which also
 * saves the "continue" marker. Tools owned in the "BuildDream" preferences get their own click
 * listeners, and every button grows on touch.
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

/** 长度关卡 3_1_2 */
public class Level_3_1_2_LengthActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

	/*
	 * 定义变量
	 */
	private String logTag = "Level_1_2";

	private LinearLayout animationLayout = null; // 动画背景的Layout

	ImageView leftGoods; // 左侧图片
	ImageView rightGoods = null; // 右侧图片
	TextView hintText;
	ImageView spareImage;
	ImageView decorOne;
	ImageView decorTwo;
	ImageView decorThree;
	ImageView decorFour;
	ImageView decorFive;

	private EditText answerInput; // 答案输入框
	/**
	 * Locale.US symbols keep the decimal separator '.' on any device locale; ".##" allows at most
	 * two decimals and no forced integer digit, so 0.5 prints as ".5" and 2080.0 as "2080".
	 */
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US)); // 规定得分形式
	private float score; // 得分
	String firstChoice; // 图片随机选择1
	private String secondChoice; // 图片随机选择2
	/**
	 * Stored under the "continue" key on every pause.
	 */
	String continueValue = "l"; // 记录游戏中止的中止点
	String levelStatus; // 关卡状态
	/**
	 * Also the divisor of the score ratio and the base of each wrong-answer penalty (160 / 10 =
	 * 16).
	 */
	int totalTime = 160; // 基准长度
	private float scaleFactor = 2.6f; // 得分的放大系数
	int penaltyOffset = 0; // 答错惩罚
	/**
	 * Computed once at construction from the initial values, 160 - 0 = 160; later changes to
	 * penaltyOffset do not change it by themselves.
	 */
	int remainingTime = totalTime - penaltyOffset; // 剩余长度
	int spareCounter = 0;
	int wrongCount = 0; // 错的次数

	ProgressBar timeProgress; // 时间进度条
	String timeToolStatus; // 时间道具状态
	String hintToolStatus; // 提示道具状态
	String defaultGrade;
	/**
	 * A new Timer is made in each onResume and this one is cancelled in onPause, because a
	 * cancelled Timer cannot schedule again.
	 */
	Timer timer; // 定时器
	TimerTask timerTask; // 定时器任务

	/*
	 * 定义组件
	 */
	Dialog dialog;
	ImageButton hintToolButton; // 提示按钮
	ImageButton timeToolButton; // 时间按钮

	SharedPreferences prefs; // 保存游戏数据的SharedPreferences文件
	SharedPreferences.Editor prefsEditor; // 保存游戏数据的文件的编辑

	Intent launchIntent; // Intent对象

	GameConstants levelState = new GameConstants();

	/**
	 * 创建消息处理器
	 */
	Handler handler = new LengthLevel2Handler(this);

	/**
	 * 定义动画变量
	 */
	private ImageView animationView = null; // 动画Image
	private AnimationDrawable animationDrawable = null;

	/**
	 * 初始化布局
	 */
	private void initViews() {
		// These lookups need the layout set by setContentView, which is why onCreate calls this
		// method only after it.
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		animationView = (ImageView) findViewById(R.id.show_anim);

		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}

	/**
	 * 从数组中随机选择一个值
	 */
	public String pickRandom(int[] values) {

		// Picks one entry uniformly and returns it as text, e.g. {1, 2} gives "1" or "2"; an empty
		// array makes nextInt throw IllegalArgumentException.
		return String.valueOf(values[new Random().nextInt(values.length)]);
	}

	/**
	 * 游戏时间控制
	 */
	public void startTimer() {
		// First tick after one second, then once a second on the Timer's own thread; both timer
		// and timerTask must be fresh, since a cancelled Timer or an already scheduled task makes
		// schedule throw IllegalStateException.
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * 绑定提示道具点击事件 *
	 */
	public void bindHintTool() {
		// Called only from onCreate when the hint tool is owned; otherwise the button stays hidden
		// with no click listener.
		hintToolButton.setOnClickListener(new LengthHintListener(this));
	}

	/**
	 * 绑定时间道具点击事件 *
	 */
	public void bindTimeTool() {
		timeToolButton.setOnClickListener(new LengthTimeToolListener2(this));
	}

	/**
	 * 答对题目之后启动后续线程
	 */
	public void startBackgroundTask() {
		// Each call starts a new thread holding this activity; OK is disabled just before the
		// call, so one correct answer starts it once.
		LengthDelayThread dTask = new LengthDelayThread(this);

		dTask.start();
	}

	/**
	 * 启动游戏错误音效的服务
	 */
	public void startErrorSoundService() {
		Intent i_sound_service = new Intent(this, GameErrorSoundEvent.class);
		startService(i_sound_service);
	}

	/**
	 * 按钮内容的响应事件
	 */
	@Override
	public void onClick(View v) {
		// Read once per click; each digit case appends to this snapshot and writes it back, so
		// pressing 1 then 2 shows "12".
		String result = answerInput.getText().toString();
		switch (v.getId()) {
		/** 时间道具：减少答错惩罚 */
		case R.id.tool1:
			// Floors the penalty at zero: 6 becomes 0, while 26 becomes 16.
			if (penaltyOffset < 10) {
				penaltyOffset = 0;
			} else {
				penaltyOffset -= 10;
			}
			break;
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
			// Both picks are redrawn on every OK press, before the answer is checked, even when
			// the field is empty.
			firstChoice = pickRandom(new int[] { 1, 2 });
			secondChoice = pickRandom(new int[] { 1, 2, 3 });
			// Empty input only shows a prompt and counts neither as right nor wrong.
			if (answerInput.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer,
						Toast.LENGTH_SHORT).show();
			} else if (answerInput.getText().toString().equals("4")) {
				// 把线程停止
				Thread.currentThread().interrupt();
				// With OK disabled, a second press cannot score again or start another delay
				// thread.
				v.setEnabled(false);
				// Int base times float factors: two misses with remainingTime 160 give 800 * 2.6 *
				// 160 / 160 = 2080; with remainingTime 80 the result is 1040. After ten misses the
				// base is 0, and past that the score goes negative.
				score = (1000 - wrongCount * 100) * scaleFactor * remainingTime / totalTime;
				String markText = scoreFormat.format(score);
				// commit writes synchronously, so the mark is stored before the animation and the
				// delay thread start; the key is shared with level 3_1_3, so whichever level is
				// answered later leaves its mark.
				prefsEditor.putString("l3mark", markText);
				prefsEditor.commit();

				animationLayout.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				animationView.setVisibility(View.VISIBLE);
				// The show_anim background must be an AnimationDrawable, or this cast throws
				// ClassCastException.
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

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
				// Each miss lowers the score base by 100 and raises the penalty by 16, so after
				// three misses the base is 700 and penaltyOffset is 48.
				wrongCount++;
				penaltyOffset += totalTime / 10;
				Log.i(logTag, wrongCount + "");
				Log.i(logTag, penaltyOffset + "");
				answerInput.setText("");
				// Clears the calling thread's interrupt status; the returned value is ignored.
				Thread.interrupted();
			}
			break;
		/** 退格 */
		case R.id.backout:
			String temp = answerInput.getText().toString();
			// Drops the last character, so "123" becomes "12"; an empty field is simply set empty
			// again.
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
		// getExtras() returns null when the launching intent carries no extras, and this line then
		// throws, so callers must pass "levelStatus".
		levelStatus = getIntent().getExtras().getString("levelStatus");
		prefs = getSharedPreferences("BuildDream", 0);
		prefsEditor = prefs.edit();
		// Holds the stored "mark" float, 0 if absent, until a correct answer replaces it.
		score = prefs.getFloat("mark", 0);

		super.onCreate(savedInstanceState);
		// Every ID looked up below must exist in this layout, or findViewById returns null.
		setContentView(R.layout.level_3_3_length);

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
		// A missing key defaults to "haven't", which fails the case-insensitive "have" test, so a
		// tool never stored counts as not owned.
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		} else {
			// INVISIBLE keeps the button's space in the layout, so the other buttons do not shift.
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
		// The tool buttons get the touch animation here, but their click listeners come only from
		// bindTimeTool and bindHintTool.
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

		// Runs before any click can arrive, so the animation views and both pictures are set when
		// the OK branch uses them.
		initViews(); // 调用初始化的方法
	}

	/** 当按下硬键盘的相关按钮文字时的调用函数 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 按下返回键触发的动作
			Intent returnMenu = new Intent(this, translucentMenu.class);
			// Returns false without calling super, so the activity's default back handling in
			// onKeyDown is skipped.
			startActivity(returnMenu);
			return false;
		// Each key listed here returns true, which marks the event consumed and skips default
		// handling.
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
		// 按下menu键时显示自定义的menu项
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent showMenu = new Intent(this, translucentMenu.class);
			startActivity(showMenu);
		}
		// MENU still reaches super after the menu activity is started.
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 游戏状态的即时保存
	 */
	@Override
	protected void onPause() {
		/* 音乐暂停 */
		if (GameSound.playing) {
			// Guarded by the playing flag, so the toggle here only pauses music that is running.
			GameSound.togglePause();
		}

		/** 游戏的即时保存 */
		// 转入后台时将当前进度记录在SharedPreferences中
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("continue", continueValue);
		editor.commit();
		/** 关闭钟表 */
		timer.cancel();
		// onResume always runs before onPause in the activity lifecycle, so timer has been created
		// by this point.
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
		// A new task is needed as well as a new Timer, because a TimerTask that was already
		// scheduled cannot be scheduled again.
		timerTask = new Level312TimerTask(this);
		startTimer();

		super.onResume();
	}

	/**
	 * 按钮变大效果
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Safe only because onCreate attaches this listener to ImageButtons alone.
		ImageButton touched_button = (ImageButton) v;
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			Animation touch_down = AnimationUtils.loadAnimation(this,
							R.anim.change_big);
			touched_button.startAnimation(touch_down);
			break;
		}

		// Returning false leaves the event unconsumed, so the button still presses and its click
		// listener fires.
		return false;
	}

}
