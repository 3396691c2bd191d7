/*
 * Runs one length-comparison question screen. onCreate reads the level status, wrong-answer count
 * and used time from the launching Intent, loads the stored mark and tool flags from the
 * "BuildDream" preferences, then picks one of three questions at random and gives its answer to
 * the OK button's listener. onClick edits the answer field from the on-screen digit and backspace
 * buttons, and onTouch plays a scale animation on press. onResume builds a new Timer and
 * ElapsedTimeTask2 each time and onPause cancels it, so elapsed time is counted only while the
 * screen is in the foreground.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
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
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import cn.torlevia.BuildDream.constants.GameConstants;

public class Level_3_2_LengthActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	String levelStatus;
	String previousLevel="Level_1_2";
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	String timeToolStatus;
	String hintToolStatus;
	// 定义动画所需变量
	LinearLayout animationLayout = null;
	ImageView leftGoods, rightGoods = null, pictureA, pictureB, pictureC,
			pictureD, pictureE, pictureF, pictureG, pictureH, pictureI,
			pictureJ, pictureK, pictureL, pictureM, pictureN, pictureO;
	TextView labelP, labelQ, labelR;
	float storedMark = 0;
	int lengthHintRes;
	/**
	 * The ".##" pattern keeps at most two decimals, so 2.666 becomes "2.67", and Locale.US fixes
	 * the separator as '.' whatever the device locale is.
	 */
	DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	String continueStatus = "l";
	Dialog dialog, secondDialog = null;
	int wrongTimes = 0;
	String randomChoice, grade;
	String secondRandomChoice, markText;
	int totalTime = 160;
	float scale = (float) 2.6;
	int usedTime = 0;
	/**
	 * This is worked out once when the object is built, while usedTime is still 0, so it is 160 -
	 * 0 = 160; the value read into usedTime in onCreate does not change it.
	 */
	int remainingTime = totalTime - usedTime;
	int counter = 0;
	Timer timer;
	TimerTask timerTask;
	TextView leftText, rightText;
	EditText answerInput;
	ImageButton okButton;
	GameConstants helper = new GameConstants();
	ImageView showAnim = null;
	AnimationDrawable showAnimDrawable = null;
	AnimationDrawable secondAnimDrawable = null;
	Handler handler = new GameMessageHandler(this);
	ProgressBar timeProgressBar;
	float mark;
	Intent nextIntent;
	// 本次得分、过关对话框的得分文字、钥匙动画和跳转关卡的Intent
	float markValue;
	TextView scoreText;
	AnimationDrawable frameAnim;
	Intent launchIntent;
	// 随机选中的问题编号
	private String questionChoice;

	private void bindViews() {
		// 实例化控件
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		showAnim = (ImageView) findViewById(R.id.show_anim);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}

	
	
	/**
	 * Returns the chosen element as a string, so callers compare text rather than ints. For { 1,
	 * 2, 3 } the result is "1", "2" or "3". An empty array makes nextInt(0) throw
	 * IllegalArgumentException.
	 */
	public String pickRandom(int[] list) {
		Random rand = new Random();
		int index = rand.nextInt(list.length);
		return String.valueOf(list[index]);
	}

	// 启动定时器
	public void startTimer() {
		// The task first runs after one second, then once every second. timer and timerTask must
		// already be set, which onResume does before calling this.
		timer.schedule(timerTask, 1000, 1000);
	}
	
	
	// 绑定hint工具
		public void bindHintTool(final int length) {
			// length is a string resource id, such as the lengthHintRes chosen in onCreate.
			hintToolButton
					.setOnClickListener(new HintToolListener4(this, length));
		}

	// 显示问题
		public void showQuestion(String leftText, String rightText, String answer) {
			this.leftText.setText(leftText);
			this.rightText.setText(rightText);
			// 将答案传给按钮OK
			okButton.setOnClickListener(new AnswerSubmitListener(this, answer));
		}
// 绑定限时工具
	public void bindTimeTool() {
		timeToolButton.setOnClickListener(new TimeToolListener4(this));
	}
	
	// 启动后台线程
	public void startBackgroundTask() {
		WinDelayThread delay = new WinDelayThread(this);
		delay.start();
	}

	// 开始自动启动服务
	public void startSoundService() {
		startService(new Intent(this, GameSoundEvent.class));
	}
	
	//打错题音效
	public void startErrorSoundService() {
		startService(new Intent(this, GameErrorSoundEvent.class));
	}
	
	
	public void onClick(View v) {
		// Each digit is appended to the current text, so pressing 1 then 2 gives "12". No length
		// limit is applied here.
		String edit = answerInput.getText().toString();
		switch (v.getId()) {
		case R.id.num1:
			answerInput.setText(edit + "1");
			break;

		case R.id.num2:
			answerInput.setText(edit + "2");
			break;

		case R.id.num3:
			answerInput.setText(edit + "3");
			break;

		case R.id.num4:
			answerInput.setText(edit + "4");
			break;

		case R.id.num5:
			answerInput.setText(edit + "5");
			break;

		case R.id.num6:
			answerInput.setText(edit + "6");
			break;

		case R.id.num7:
			answerInput.setText(edit + "7");
			break;

		case R.id.num8:
			answerInput.setText(edit + "8");
			break;

		case R.id.num9:
			answerInput.setText(edit + "9");
			break;

		case R.id.num0:
			answerInput.setText(edit + "0");
			break;

		case R.id.backout:
			// Backspace drops the last character. On an empty field it just sets "" again, which
			// avoids substring(0, -1) throwing.
			String testString = answerInput.getText().toString();
			//判断是否为空字符串或空字符串
			if (testString == null || testString.equals("")) {
				answerInput.setText("");
				break;
			} else {
				testString = testString.substring(0, testString.length() - 1);

				answerInput.setText(testString);
			}
			break;

		default:
			break;
		}

	}

	public void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// The launching Intent must carry extras, otherwise b is null and the next line fails. A
		// missing int extra reads as 0.
		Bundle b = intent.getExtras();
		levelStatus = b.getString("levelStatus");
		wrongTimes = b.getInt("wrongTimes");
		// 获取时间使用情况
		usedTime = b.getInt("usedTime");

		preferences = getSharedPreferences("BuildDream", 0);
		preferencesEditor = preferences.edit();
		// The stored mark defaults to 0 on a first run, when nothing has been saved yet.
		mark = preferences.getFloat("mark", 0);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_3_2_length);
		// 调用并设置布局文件的动画效果
		Animation activityAnim = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(activityAnim);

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
		okButton = (ImageButton) findViewById(R.id.ok_button);

		leftText = (TextView) findViewById(R.id.text1);
		rightText = (TextView) findViewById(R.id.text2);

		answerInput = (EditText) findViewById(R.id.result);

		timeProgressBar=(ProgressBar) findViewById(R.id.timeSeekBar);
		
		
		//根据工具状态，选择相应的图片和工具监听器
		timeToolStatus = preferences.getString("time_tool_status","haven't");
		// Only the value "have" (any case) turns a tool on. A missing key reads as "haven't",
		// which hides the button.
		hintToolStatus = preferences.getString("hint_tool_status","haven't");
		
		//判断限时工具的使用状态，选择显示或隐藏按钮
		if(timeToolStatus.equalsIgnoreCase("have")){
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		}else{
			timeToolButton.setVisibility(View.INVISIBLE);
			
		}
		
		
		
		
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
		// The touch animation is attached even when a tool button was made invisible above.
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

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

		// This must run before showQuestion, because showQuestion replaces this listener with the
		// answer listener. Reversing the two would leave OK routed to onClick, whose default case
		// does nothing.
		okButton.setOnClickListener(this);

		
		bindViews();

		// The three branches below pair each question with its answer and hint resource. The final
		// else covers "3".
		questionChoice = pickRandom(new int[] { 1, 2, 3 });// 根据随机数显示不同的问题文字

		if (questionChoice.equalsIgnoreCase("1")) {

			// 将答案传递给showQuestion
			String answer = "2";
			lengthHintRes = R.string.length_3_1_1;

			showQuestion(
					getString(R.string.level_3_2_length_left),
					getString(R.string.level_3_2_length_right), answer);
			
			//根据hint工具状态，选择显示或隐藏
			if(hintToolStatus.equalsIgnoreCase("have")){
				hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(lengthHintRes);
			}else{
				hintToolButton.setVisibility(View.INVISIBLE);
				
			}

		} else if (questionChoice.equalsIgnoreCase("2")) {
			String answer = "4";
			lengthHintRes = R.string.length_3_2_2;
			showQuestion(
					getString(R.string.level_3_2_length_left2),
					getString(R.string.level_3_2_length_right2), answer);
			
			//根据hint工具状态，选择显示或隐藏
			if(hintToolStatus.equalsIgnoreCase("have")){
				hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(lengthHintRes);
			}else{
				hintToolButton.setVisibility(View.INVISIBLE);
				
			}

		} else {
			String answer = "6";
			lengthHintRes = R.string.length_3_3_3;
			showQuestion(
					getString(R.string.level_3_2_length_left3),
					getString(R.string.level_3_2_length_right3), answer);
			
			//根据hint工具状态，选择显示或隐藏
			if(hintToolStatus.equalsIgnoreCase("have")){
				hintToolButton.setImageResource(R.drawable.tool_hint);
				bindHintTool(lengthHintRes);
			}else{
				hintToolButton.setVisibility(View.INVISIBLE);
				
			}
		}

	}

	// 捕捉返回键点击事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back opens translucentMenu and skips super.onKeyDown, so Activity's default Back
		// handling here is bypassed. The other listed keys return true without reaching super.
		boolean keyMenuDown = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent(this, translucentMenu.class);
			startActivity(intent);
			keyMenuDown = false;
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
			keyMenuDown = super.onKeyDown(keyCode, event);
		}
		return keyMenuDown;
	}

	// 切换到menu页面
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent intent = new Intent(this, translucentMenu.class);
			startActivity(intent);

		}

		// Menu opens translucentMenu on key release, but the event is still passed on to super.
		return super.onKeyUp(keyCode, event);

	}

	protected void onPause() {
		if (GameSound.playing) {
			GameSound.togglePause();
		}
		// 保存当前状态
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("continue", continueStatus);
		editor.commit();
		// A cancelled Timer cannot be scheduled again, which is why onResume creates a new one.
		timer.cancel();
		super.onPause();
	}

	protected void onResume() {
		// Uses the same GameSound.playing check as onPause before calling togglePause.
		if (GameSound.playing) {
			GameSound.togglePause();
		}

		// 实例化定时器
		timer = new Timer();
		// 定时器线程
		timerTask = new ElapsedTimeTask2(this);
		// 启动计时器
		startTimer();
		super.onResume();
	}

	// Touch对象的监听事件重写
	public boolean onTouch(View v, MotionEvent event) {
		// The cast holds because this listener is only registered on ImageButtons in onCreate.
		ImageButton b = (ImageButton) v;

		// 如果是手指按压事件
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 启动缩放动画
			b.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.change_big));
		}

		// Returning false leaves the event unconsumed, so the click listeners still fire after the
		// press animation.
		return false;

	}

}
