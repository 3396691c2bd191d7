/*
 * Runs a timed quiz screen where the player types a number on an on-screen keypad and submits it,
 * with "6000" as the only accepted answer. onClick builds the answer text digit by digit; on
 * submit it either counts a miss and adds penalty time, or computes a score and writes the best
 * mark, grade and pass flag to the "BuildDream" preferences. A correct answer can also grant time
 * or hint tools, then plays a one-shot success animation and starts a follow-up thread. onResume
 * builds a fresh Timer and CountdownTask3 that tick every second, and onPause cancels that timer.
 * Tool buttons are shown and wired in onCreate from the stored tool flags.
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

import cn.torlevia.BuildDream.ads.PopupAds;

/**
 * Serves as click and touch listener for its own keypad buttons, telling them apart by view id in
 * onClick.
 */
public class Level_1_3_AreaActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	private String logTag = "Level_1_1";
	private EditText answerInput;
	private LinearLayout animationLayout = null;

	/**
	 * Best mark read back from the "a1mark" preference, compared with the new score to decide
	 * whether to overwrite it.
	 */
	float savedMark = 0.00f;
	ImageView leftGoods, rightGoods = null;
	/**
	 * US symbols keep the decimal separator a '.', so Float.parseFloat can read the stored mark
	 * back whatever the device locale.
	 */
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	AnimationDrawable toolAnimation;
	ImageView decorImageA;
	ImageView decorImageB;
	ImageView decorImageC;
	ImageView decorImageD;
	ImageView decorImageE;
	ImageView decorImageF;
	ImageView decorImageG;
	ImageView decorImageH;
	ImageView decorImageI;
	ImageView decorImageJ;

	ImageView decorImageV;
	ImageView decorImageW;
	ImageView decorImageX;
	ImageView decorImageY;
	ImageView decorImageZ;

	TextView infoTextK;
	TextView infoTextL;
	TextView infoTextM;
	
	Intent intent;
	SharedPreferences preferences;
	SharedPreferences.Editor prefsEditor;
	// 暂停时保存的继续状态
	String continueState = "a";

	Dialog alertDialog = null;
	Dialog dialog;

	// 限定时间
	int totalTime = 180;

	String randomValue;
	String timeToolStatus;
	String hintToolStatus;
	String grade;

	// 分数因子
	private float scoreFactor = 3;

	// 用户答错后加的惩罚时
	int penaltyTime = 0;
	ProgressBar timeProgress;
	// 剩余时间
	int remainingTime = totalTime - penaltyTime;
	float score = 0;
	String formattedMark;
	int spareCounter = 0;

	ImageButton timeToolButton;
	ImageButton hintToolButton;

	/**
	 * Replaced on every onResume and cancelled on every onPause.
	 */
	Timer timer;
	TimerTask timerTask;
	/**
	 * Each wrong answer lowers the base score of 1000 by 100.
	 */
	private int wrongCount = 0;
	private ImageView showAnimView = null;
	AnimationDrawable frameAnimation = null;

	// 消息处理
	Handler timeHandler = new ResultHandler(this);

	private void bindViews() {
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		// 动画
		showAnimView = (ImageView) findViewById(R.id.show_anim);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}

	/**
	 * 随机数发生
	 */
	public String pickRandom(int[] values) {
		String picked = null;
		Random randomGenerator = new Random();
		// Uniform index into the array; an empty array makes nextInt(0) throw
		// IllegalArgumentException.
		int randomValue = randomGenerator.nextInt(values.length);
		picked = String.valueOf(values[randomValue]);
		return picked;
	}

	/**
	 * 开始记时
	 */
	public void startTimer() {
		// First tick after one second, then every second; needs the timer and timerTask that
		// onResume creates, so it must run after them.
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * 提示道具的监听
	 */
	public void bindHintTool() {
		hintToolButton.setOnClickListener(new HintToolListener2(this));
	}

	/**
	 * 时间道具的监听
	 */
	public void bindTimeTool() {
		timeToolButton.setOnClickListener(new TimeToolListener2(this));
	}

	/**
	 * 再启动一个线程
	 */
	public void startPassThread() {
		Thread passThread = new DelayedMessageThread2(this);
		passThread.start();

	}

	// for music
	public void startGameSoundService() {
		startService(new Intent(this, GameSoundEvent.class));
	}

	public void startGameErrorSoundService() {
		startService(new Intent(this, GameErrorSoundEvent.class));
	}

	@Override
	public void onClick(View v) {
		// Read once before the switch; the digit cases append to this snapshot.
		String result = answerInput.getText().toString();

		switch (v.getId()) {
		case R.id.backout:
			String inputValue = answerInput.getText().toString();
			if (!(inputValue == null) && !inputValue.equals("")) {
				// Drops the last character; empty input takes the else branch, so substring never
				// gets a negative end.
				String tempInput = inputValue.substring(0,
						inputValue.length() - 1);
				answerInput.setText(tempInput);
			} else {
				answerInput.setText("");
			}

			break;
		case R.id.num0:
			// 0呈现在用户界面上
			answerInput.setText(result + "0");
			break;
		case R.id.num1:
			// 1呈现在用户界面上
			answerInput.setText(result + "1");
			break;
		case R.id.num2:
			// 2呈现在用户界面上
			answerInput.setText(result + "2");
			break;
		case R.id.num3:
			// 3呈现在用户界面上
			answerInput.setText(result + "3");
			break;
		case R.id.num4:
			// 4呈现在用户界面上
			answerInput.setText(result + "4");
			break;
		case R.id.num5:
			// 5呈现在用户界面上
			answerInput.setText(result + "5");
			break;
		case R.id.num6:
			// 6呈现在用户界面上
			answerInput.setText(result + "6");
			break;
		case R.id.num7:
			// 7呈现在用户界面上
			answerInput.setText(result + "7");
			break;
		case R.id.num8:
			// 8呈现在用户界面上
			answerInput.setText(result + "8");
			break;
		case R.id.num9:
			// 9呈现在用户界面上
			answerInput.setText(result + "9");
			break;
		case R.id.ok_button:

			randomValue = pickRandom(new int[] { 1, 2 });
			if (answerInput.getText().toString().equals("")) {
				// 问答结果不能为空
				Toast.makeText(this, R.string.pleaseprintanswer,
						Toast.LENGTH_SHORT).show();
			} else {
				if (answerInput.getText().toString().equals("6000")) {
					// 中断线程
					Thread.currentThread().interrupt();
					// Disabling the OK button stops a second tap from scoring again and rerunning
					// the reward logic.
					v.setEnabled(false);
					// Base 1000 minus 100 per miss, times scoreFactor 3, scaled by
					// remainingTime/totalTime; with no misses and remainingTime 180 that is
					// 1000*3*180/180 = 3000, and two misses at full time give 800*3 = 2400.
					score = (1000 - wrongCount * 100) * scoreFactor
							* remainingTime / totalTime;
					formattedMark = markFormat.format(score);
					// The default is the new mark, so with no stored value savedMark equals score
					// and the null branch below stores it.
					savedMark = Float.parseFloat(preferences.getString(
							"a1mark", formattedMark));
					if (preferences.getString("a1mark", null) == null) {
						prefsEditor.putString("a1mark", formattedMark);
						prefsEditor.commit();
						System.out.println("null-==>realMark");
					} else {
						// Only a strictly higher score overwrites the stored best; an equal one
						// leaves it.
						if (savedMark < score) {
							prefsEditor.putString("a1mark", formattedMark);
							prefsEditor.commit();
							System.out.println("beforrealMark-==>"
									+ savedMark);
							System.out.println("realMark-==>" + formattedMark);
						}
					}
					// Draws 1 to 5 for the tool rewards below.
					randomValue = pickRandom(new int[] { 1, 2, 3, 4, 5 });
					// Missing tool keys read as "haven't" here, so an absent key can trigger a
					// reward.
					timeToolStatus = preferences.getString("time_tool_status",
							"haven't");
					hintToolStatus = preferences.getString("hint_tool_status",
							"haven't");
					// 等级A
					if (score > scoreFactor * 900
							&& score <= 1000 * scoreFactor) {
						// With scoreFactor 3 the bands are A above 2700 up to 3000, B above 1500
						// up to 2700, and C at 1500 or below, which takes in negative scores after
						// more than ten misses. An A is always written over any stored grade.
						grade = "A";
						prefsEditor.putString("level_1_area_grade", grade);
						prefsEditor.commit();
					}
					// 等级B
					if (score > scoreFactor * 500
							&& score <= scoreFactor * 900) {
						grade = "B";
						if (preferences.getString("level_1_area_grade", "C") == null) {
							prefsEditor.putString("level_1_area_grade", grade);
							prefsEditor.commit();

						} else {
							// B is written only when the stored grade is B or C, with an absent
							// grade read as C, so an earlier A is kept.
							if (preferences.getString("level_1_area_grade", "C")
									.equals("B")
									|| preferences.getString(
											"level_1_area_grade", "C").equals(
											"C")) {
								prefsEditor.putString("level_1_area_grade",
										grade);
								prefsEditor.commit();
							}
						}

					}
					// 等级C
					if (score <= scoreFactor * 500) {
						grade = "C";
						// C is written only when the stored grade is C or absent, so a stored A or
						// B is never lowered.
						if (preferences.getString("level_1_area_grade", "C")
								.equals("C")) {

							prefsEditor.putString("level_1_area_grade", grade);
							prefsEditor.commit();
						}

					}
					// Between them, this block and the next grant the time tool on any A while it
					// isn't owned, whatever value was drawn.
					if ("A".equalsIgnoreCase(grade)
							&& !randomValue.equalsIgnoreCase("1")
							&& timeToolStatus.equalsIgnoreCase("haven't")) {
						prefsEditor.putString("time_tool_status", "have");
						prefsEditor.commit();
					}
					if ("A".equalsIgnoreCase(grade)
							&& randomValue.equalsIgnoreCase("1")
							&& timeToolStatus.equalsIgnoreCase("haven't")) {
						prefsEditor.putString("time_tool_status", "have");
						prefsEditor.commit();
					}
					
					// The hint tool needs the draw to be "1" as well, one chance in five on each
					// A.
					if ("A".equalsIgnoreCase(grade)
							&& randomValue.equalsIgnoreCase("1")
							&& hintToolStatus.equalsIgnoreCase("haven't")) {
						prefsEditor.putString("hint_tool_status", "have");
						prefsEditor.commit();
					}

					// 增加闯关成功的动画
					animationLayout
							.setBackgroundDrawable(getResources().getDrawable(
									R.drawable.level_anim_background));
					// Hiding both goods images leaves room for the animation view;
					// setOneShot(true) plays the frames once and stops on the last.
					leftGoods.setVisibility(View.GONE);
					rightGoods.setVisibility(View.GONE);
					showAnimView.setVisibility(View.VISIBLE);
					frameAnimation = (AnimationDrawable) showAnimView
							.getBackground();
					frameAnimation.setOneShot(true);
					frameAnimation.start();
					startPassThread();
					// The level is marked passed after the animation and pass thread have started.
					prefsEditor.putString("level_1_areaispass", "pass");
					prefsEditor.commit();

				} else {
					// 答错后展示的图片
					View layout = this.getLayoutInflater().inflate(
							R.layout.wrong,
							(ViewGroup) findViewById(R.id.toast_wrong));
					ImageView imageView = (ImageView) layout
							.findViewById(R.id.wrong_image);
					Toast toast = new Toast(getApplicationContext());
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					wrongCount++;
					// Each miss adds totalTime/10 = 18 seconds of penalty, so three misses add 54.
					penaltyTime += totalTime / 10;
					Log.i(logTag, new StringBuilder().append(wrongCount)
							.toString());
					Log.i(logTag, new StringBuilder().append(penaltyTime)
							.toString());
					// Clears the field for the next attempt.
					answerInput.setText("");
					// 清除中断标志
					Thread.interrupted();

				}
			}
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		PopupAds.showPopupAd(this,1);
		// One private preferences file holds marks, grades, tool flags and pass state; this editor
		// is reused for every write in onClick.
		preferences = getSharedPreferences(
				"BuildDream", Context.MODE_PRIVATE);
		prefsEditor = preferences.edit();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_1_3_area);

		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(anim);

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
		// 時間停止的道具
		timeToolStatus = preferences.getString("time_tool_status", "haven't");
		// 提示道具
		hintToolStatus = preferences.getString("hint_tool_status", "haven't");
		
		// A tool button is shown and gets its click listener only when its flag reads "have";
		// otherwise it is invisible and has no click listener.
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
		
		// The touch listener only plays the press animation and returns false, so these buttons
		// still get their clicks.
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
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		backoutButton.setOnClickListener(this);
		num1Button.setOnClickListener(this);
		num2Button.setOnClickListener(this);
		num3Button.setOnClickListener(this);
		num4Button.setOnClickListener(this);
		num5Button.setOnClickListener(this);
		num6Button.setOnClickListener(this);
		num7Button.setOnClickListener(this);
		num8Button.setOnClickListener(this);
		num9Button.setOnClickListener(this);
		num0Button.setOnClickListener(this);

		okButton.setOnClickListener(this);
		// Runs after setContentView, since findViewById needs the inflated layout.
		bindViews();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back opens translucentMenu instead of leaving, and returns false without calling super.
		case KeyEvent.KEYCODE_BACK:
			// 返回键显示菜单
			startActivity(new Intent(this, translucentMenu.class));
			return false;
		// The keys listed below are consumed here; any others go to the default handling.
		case KeyEvent.KEYCODE_CALL:
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		case KeyEvent.KEYCODE_STAR:
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			return true;
		case KeyEvent.KEYCODE_SYM:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Releasing the menu key opens the same translucent menu.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(this, translucentMenu.class));
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 暂停
	 */
	@Override
	protected void onPause() {
		// Pauses the shared GameSound only while it plays; onResume toggles it back only if it is
		// paused.
		if (GameSound.playing) {
			GameSound.togglePause();
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("continue", continueState);
		editor.commit();
		// A cancelled Timer can't be scheduled again, which is why onResume builds a new one.
		timer.cancel();
		super.onPause();
	}

	/**
	 * 恢复
	 */
	@Override
	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		// 定时处理
		timer = new Timer();
		timerTask = new CountdownTask3(this);
		// 开始记时
		startTimer();
		super.onResume();

	}

	/**
	 * 演变动画
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast holds because onCreate registers this listener only on ImageButtons.
		ImageButton button = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.change_big));
		}
		// Returning false leaves the event unconsumed, so the click listener still fires.
		return false;
	}

}
