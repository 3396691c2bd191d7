/*
 * An Android activity that asks one of three area questions, picked at random, and takes a numeric
 * answer from an on-screen keypad while a one-second countdown runs. onCreate reads the
 * wrong-answer count, used time and level status from the launching intent. It reads the saved
 * mark and tool ownership from the "BuildDream" preferences, then wires the keypad, the tool
 * buttons and the question. Checking the answer, showing the hint and using the time tool are
 * handed to listener objects that receive this activity, plus the expected answer or the hint
 * resource. The countdown Timer and its task are built fresh in onResume and cancelled in onPause,
 * which also pauses the background music and saves continueValue under "continue".
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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

import cn.torlevia.BuildDream.ads.PopupAds;
import cn.torlevia.BuildDream.constants.GameConstants;

/**
 * One object serves as both click and touch listener, so each keypad button gets a scale animation
 * on touch and digit handling on click.
 */
public class Level_5_2_AreaActivity extends Activity implements OnClickListener, OnTouchListener{
	String levelStatus;
	/** 声明变量 */
	ImageView leftGoodsImage,rightGoodsImage = null;
	ImageView goodsImageD,goodsImageE,goodsImageF,goodsImageG,goodsImageH,goodsImageI,goodsImageJ,
	goodsImageK,goodsImageL,goodsImageM,goodsImageN,goodsImageO,goodsImageP,lastNumImage,firstNumImage;
	TextView highScoreText, lostHighScoreText, resultText, leftText, rightText;
	private String areaChoice;
	/**
	 * Tool states are compared with "have", ignoring case; the "haven't" default, or any other
	 * value, hides the matching tool button.
	 */
	String hintToolStatus="haven't",timeToolStatus="haven't",logTag="Level_1_2",timeToolStatusText,
	answerDraw,markText,continueValue="a",grade;
	SharedPreferences preferences;
	Editor preferencesEditor;
	Timer countdownTimer;
	TimerTask countdownTask;
	EditText resultEdit;
	Intent nextIntent;
	Dialog passDialog,lostDialog =null;  
	LinearLayout animationLayout = null; // 要开始帧动画的layout
	ImageView showAnimImage = null; // 动画背景
	AnimationDrawable showAnimDrawable = null;

	// 时间秒表相关变量
	ProgressBar timeSeekBar; // 图片显示进度条

	/**
	 * remainingTime is computed once, at field initialization, from totalTime 140 and usedTime 0,
	 * so it starts at 140 and does not reflect the usedTime read later in onCreate.
	 */
	int totalTime = 140, usedTime = 0, remainingTime = totalTime - usedTime,
	elapsedCounter = 0,wrongTimes = 0;

	/**
	 * markValue is replaced in onCreate by the "mark" value stored in preferences, which is 0 when
	 * none was saved.
	 */
	float markValue,savedMark = 0.0F,markFactor = 4.6F;

	GameConstants gameRecord = new GameConstants();

	/**
	 * 初始化变量，显示背景动画
	 */
	private void findAnimationViews() {
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		showAnimImage = (ImageView) findViewById(R.id.show_anim);
		leftGoodsImage = (ImageView) findViewById(R.id.left_goods);
		rightGoodsImage = (ImageView) findViewById(R.id.right_goods);
	}

	/**
	 * 生成随机数
	 * @param ll  一个int数字集合
	 * @return  随机返回数字集合中的一个数字
	 */
	public String pickRandomString(final int[] ll) {
		// The index is uniform in [0, length), so {1, 2, 3} yields "1", "2" or "3"; an empty array
		// would make nextInt throw.
		final Random generator = new Random();
		return String.valueOf(ll[generator.nextInt(ll.length)]);
	}


	/**
	 * 计时器计时
	 */
	public void startCountdown() {
		// The first tick comes after 1000 ms, then one every 1000 ms; a TimerTask can be scheduled
		// only once, which is why onResume builds a new timer and task before calling this.
		countdownTimer.schedule(countdownTask, 1000, 1000);
	}

	/**
	 *  提示道具监听
	 * @param hintResource
	 */
	public void setHintListener(final int hintResource) {
		// The hint resource id is the one chosen for the current question in onCreate.
		hintToolButton.setOnClickListener(new HintToolClick(this,hintResource));
	}

	/**
	 * 题目内容赋值
	 * @param lefttext  等式左边内容
	 * @param righttext 等式右边内容
	 * @param realanswer 正确答案
	 */
	public void showQuestion(final String lefttext, final String righttext,final String realanswer){
		leftText.setText(lefttext);
		rightText.setText(righttext);
		// Replaces any earlier OK listener; the expected answer is passed as a string, and the
		// comparison happens in AnswerSubmitClick.
		okButton.setOnClickListener(new AnswerSubmitClick(this,realanswer));
	}

	/**
	 * These buttons are assigned in onCreate, so setTimeToolListener and setHintListener only work
	 * after that point.
	 */
	ImageButton timeToolButton,hintToolButton,okButton;
	/**
	 * 时间道具监听
	 */
	public void setTimeToolListener() {
		timeToolButton.setOnClickListener(new TimeToolClick(this));
	}

	public void startWorkerThread() {
		// Hands this activity to a DelayedMessageThread5 and starts it on its own thread.
		new DelayedMessageThread5(this).start();
	}

	public void startGameSoundService() {
		startService(new Intent(this, GameSoundEvent.class));
	}

	public void startErrorSoundService() {
		startService(new Intent(this, GameErrorSoundEvent.class));
	}

	/**
	 * 按钮键盘监听
	 */
	@Override
	public void onClick(final View v) {
		// Each digit press appends to the current text; for example, "2" followed by the 5 key
		// gives "25". No length limit is applied here.
		final String lastresult=resultEdit.getText().toString();
		int answerId=v.getId();
		switch(answerId) {
		case R.id.num1:
			resultEdit.setText(lastresult+"1");
			break;
		case R.id.num2:
			resultEdit.setText(lastresult+"2");
			break;
		case R.id.num3:
			resultEdit.setText(lastresult+"3");
			break;
		case R.id.num4:
			resultEdit.setText(lastresult+"4");
			break;
		case R.id.num5:
			resultEdit.setText(lastresult+"5");
			break;
		case R.id.num6:
			resultEdit.setText(lastresult+"6");
			break;
		case R.id.num7:
			resultEdit.setText(lastresult+"7");
			break;
		case R.id.num8:
			resultEdit.setText(lastresult+"8");
			break;
		case R.id.num9:
			resultEdit.setText(lastresult+"9");
			break;
		case R.id.num0:
			resultEdit.setText(lastresult+"0");
			break;
		case R.id.backout:
			final String backout=resultEdit.getText().toString();
			// An empty field stays empty, because substring(0, -1) would throw.
			if(backout==null||backout.equals("")){
				resultEdit.setText("");
			}else{
				// Drops the last character; for example, "250" becomes "25".
				final String tempresult=backout.substring(0, backout.length()-1);
				resultEdit.setText(tempresult);
			}
			break;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		PopupAds.showPopupAd(this, 1);
		// The launching intent must carry extras, because the bundle is used directly; missing int
		// keys read as 0 and a missing levelStatus reads as null.
		final Bundle bundle = getIntent().getExtras();
		wrongTimes = bundle.getInt("wrongTimes");
		usedTime = bundle.getInt("usedTime");
		levelStatus = bundle.getString("levelStatus");
		preferences = getSharedPreferences("BuildDream",
				MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		markValue = preferences.getFloat("mark", 0f);
		// The preferences and intent values are read before super.onCreate; the views are looked
		// up only after setContentView.
		super.onCreate(savedInstanceState);
		/** 将level_5_2_area视图装载到活动里 */
		setContentView(R.layout.level_5_2_area);
		// Plays the entry animation on the update_body view.
		final Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		final View view = (View) findViewById(R.id.update_body);
		view.startAnimation(animation);
		/** 获取相应组件 */
        final ImageButton backout=(ImageButton)findViewById(R.id.backout);
		final ImageButton num0=(ImageButton)findViewById(R.id.num0);
		final ImageButton num1=(ImageButton)findViewById(R.id.num1);
		final ImageButton num2=(ImageButton)findViewById(R.id.num2);
		final ImageButton num3=(ImageButton)findViewById(R.id.num3);
		final ImageButton num4=(ImageButton)findViewById(R.id.num4);
		final ImageButton num5=(ImageButton)findViewById(R.id.num5);
		final ImageButton num6=(ImageButton)findViewById(R.id.num6);
		final ImageButton num7=(ImageButton)findViewById(R.id.num7);
		final ImageButton num8=(ImageButton)findViewById(R.id.num8);
		final ImageButton num9=(ImageButton)findViewById(R.id.num9);
		timeToolButton=(ImageButton)findViewById(R.id.tool1);
		hintToolButton=(ImageButton)findViewById(R.id.tool2);
		okButton=(ImageButton)findViewById(R.id.ok_button);
		leftText = (TextView) findViewById(R.id.text1);
		rightText = (TextView) findViewById(R.id.text2);
		resultEdit=(EditText)findViewById(R.id.result); // 结果文本框
		// 秒表相关组件
		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);
		
		// Tool ownership is read before the buttons are wired, so an unowned time tool gets no
		// click listener.
		timeToolStatus = preferences.getString("time_tool_status",
				"haven't").toString();
		hintToolStatus = preferences.getString("hint_tool_status",
				"haven't").toString();
		/* 如果所用道具包括时间，显示出来并添加相应监听器，否则隐藏 */
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			setTimeToolListener();
		} else {
			// INVISIBLE hides the button but keeps its space in the layout.
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		/** 给按钮添加监听事件 */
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
		// 初始化变量
		findAnimationViews(); 
		// 随机选择一道题目
		final String str = pickRandomString(new int[] { 1,2, 3});
		areaChoice = str;
		if(areaChoice.equalsIgnoreCase("1")){
			hintStringRes = R.string.area_5_1_1;
			// 如果所用道具包括提示，显示出来并添加相应监听器，否则隐藏
			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				setHintListener(hintStringRes);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
		     //相当于重写题目
		      showQuestion(getString(R.string.level_5_2_area_left),getString(R.string.level_5_2_area_right),
		    		  "200");
		}else if(areaChoice.equalsIgnoreCase("2")){
			hintStringRes = R.string.area_5_2_2;
			// 如果所用道具包括提示，显示出来并添加相应监听器，否则隐藏
			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				setHintListener(hintStringRes);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
		     //相当于重写题目
		      showQuestion(getString(R.string.level_5_2_area_left2),getString(R.string.level_5_2_area_right2),
		    		  "300");
		}else{
			hintStringRes = R.string.area_5_3_3;
			// 如果所用道具包括提示，显示出来并添加相应监听器，否则隐藏
			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				setHintListener(hintStringRes);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
		     //相当于重写题目
		      showQuestion(getString(R.string.level_5_2_area_left3),getString(R.string.level_5_2_area_right3),
		    		  "250");
		     
		}

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The home, call, star, volume and sym keys are consumed with no action, because result
		// stays true.
		boolean result = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			break;
		case KeyEvent.KEYCODE_BACK:
			// Back opens translucentMenu and returns false without passing the key to
			// super.onKeyDown.
			startActivity(new Intent(Level_5_2_AreaActivity.this,
					translucentMenu.class));
			result = false;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		// Releasing the menu key opens the same menu, and the event still goes on to
		// super.onKeyUp.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(Level_5_2_AreaActivity.this,
					translucentMenu.class));
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		// 如果背景音乐已经播放
		if (GameSound.playing) {
			// 增加音乐暂停标识
			GameSound.togglePause();
		}
		// 记住现在游戏进度
		final Editor ed = preferences.edit();
		// The current continueValue, "a" unless changed elsewhere, is saved on every pause.
		ed.putString(
				"continue", 
				  continueValue);
		ed.commit();
		// Stops the ticks while the activity is in the background; a cancelled Timer cannot
		// schedule again, so onResume makes a new one.
		countdownTimer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// 如果背景音乐已经暂停
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		// A fresh Timer and CountdownTask14 on each resume pair with the cancel in onPause.
		countdownTimer = new Timer();
		countdownTask = new CountdownTask14(this);
		startCountdown();
		super.onResume();
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// The cast holds because onCreate registers this touch listener only on ImageButtons.
		final ImageButton button=(ImageButton)v;
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			// The enlarge animation starts only on ACTION_DOWN, not on moves or release.
			final Animation a=AnimationUtils.loadAnimation(this, R.anim.change_big);
			button.startAnimation(a);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still runs.
		return false;
	}

	AnimationDrawable keyAnimation;
	int hintStringRes;
	/**
	 * Formats with at most two decimals and a period separator in any locale; for example, 12.5
	 * gives "12.5" and 0.456 gives ".46", with no leading zero.
	 */
	DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	/**
	 * Created during field initialization, with this activity passed in.
	 */
	Handler UIHandler = new AreaHandler2(Level_5_2_AreaActivity.this);
}
