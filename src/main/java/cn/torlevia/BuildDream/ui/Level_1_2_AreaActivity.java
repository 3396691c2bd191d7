/*
 * Runs one arithmetic level as a screen with an on-screen number pad. Key presses build an answer
 * in an EditText, and OK compares it with "4500". A correct answer turns the wrong-answer count,
 * the multiplier and the remaining time into a score. It then saves the best score, a grade, any
 * tool rewards and a pass flag in the "BuildDream" preferences, plays a pass animation and starts
 * a DelayedMessageThread. A wrong answer shows a custom toast and raises the wrong count and the
 * time penalty. A countdown task runs on a Timer that onResume creates and onPause cancels.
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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

public class Level_1_2_AreaActivity extends Activity implements OnClickListener, OnTouchListener {

	ImageView sceneImage1;
	ImageView sceneImage2;
	ImageView sceneImage3;
	ImageView sceneImage4;
	ImageView sceneImage5;
	ImageView sceneImage6;
	ImageView sceneImage7;
	ImageView sceneImage8;
	ImageView sceneImage9;
	ImageView sceneImage10;
	ImageView sceneImage11;
	ImageView sceneImage12;
	TextView levelText1;
	TextView levelText2;
	TextView levelText3;
	String randomValue;
	ProgressBar timeBar;

	// 答案输入框
	private EditText answerInput;
	// 定义自定义对话框
	Dialog messageDialog;
	String hintToolStatus;
	String timeToolStatus, grade, markText;
	ImageButton timeToolButton, hintToolButton;
	// 设置定时器
	Timer timer;

	TimerTask timerTask;

	Intent intent;
	SharedPreferences preferences;
	Editor preferencesEditor;
	ImageView leftGoods;
	ImageView bonusImage1, bonusImage2, bonusImage3;

	private String logTag = "Level_1_2";
	AnimationDrawable idleAnimation = null;
	ImageView rightGoodsView = null;

	// 动画背景所在的LinearLayout
	private LinearLayout animationLayout = null;

	float savedMark = 0;
	/**
	 * The US symbols make the decimal separator always '.', so Float.parseFloat can read back the
	 * stored "a1mark" string on any device locale.
	 */
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));// 将得分格式化成小数点后最多两位，如43.77

	Dialog confirmDialog = null;
	int totalTime = 180; // 游戏规定时间
	String continueState = "a"; // 程序恢复继续标志
	private float multiplier = 3; // 乘数
	int penalty = 0; // 时间惩罚
	/**
	 * Computed once when the object is built, while penalty is still 0, so it starts at 180; the
	 * score reads whatever value it holds when OK is pressed.
	 */
	int remainingTime = totalTime - penalty; // 剩余游戏时间
	float finalScore = 0; // 游戏最终得分
	int hintCount = 0; // 提示数
	private int wrongCount = 0; // 记录游戏进行过程中用户答错的次数
	private ImageView showAnimView = null;
	AnimationDrawable showAnimDrawable = null;

	// 定义一个用于更新应用程序界面的Handler
	Handler handler = new Level12ResultHandler(this);

	private void bindViews() {
		showAnimView = (ImageView) findViewById(R.id.show_anim);
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoodsView = (ImageView) findViewById(R.id.right_goods);

	}

	/**
	 * Returns the decimal text of one element of n, each index being equally likely; an empty
	 * array makes nextInt(0) throw IllegalArgumentException.
	 */
	public String pickRandom(int[] n) { // 根据参数列表随机取数
		String z;
		Random rand = new Random();
		int pick = rand.nextInt(n.length);
		z = String.valueOf(n[pick]);
		return z;
	}

	public void startTimer() {

		// First tick comes after one second, then one per second until onPause cancels the timer.
		timer.schedule(timerTask, 1000, 1000);

	}

	public void setupHintTool() {
		// Only called from onCreate when the hint tool is owned, so an unowned tool never gets a
		// click handler.
		hintToolButton.setOnClickListener(new HintToolClickListener(this));

	}

	public void setupTimeTool() {
		timeToolButton.setOnClickListener(new TimeToolClickListener2(this));

	}

	/**
	 * 启动一个新线程
	 */
	public void startPassThread() {
		DelayedMessageThread delayedMsgThread = new DelayedMessageThread(this);
		delayedMsgThread.start();

	}

	/**
	 * 启动游戏音效服务
	 */
	public void startSoundService() {
		Intent intent = new Intent(this, GameSoundEvent.class);
		startService(intent);

	}

	/**
	 * 启动答错提示音服务
	 */
	public void startErrorSoundService() {
		Intent intent = new Intent(this, GameErrorSoundEvent.class);
		startService(intent);

	}

	/**
	 * 数字键盘的响应事件
	 */

	public void onClick(View v) {
		String input;
		switch (v.getId()) {
		case R.id.num1:
			input = answerInput.getText().toString();
			answerInput.setText(input + "1");
			break;
		case R.id.num2:
			input = answerInput.getText().toString();
			answerInput.setText(input + "2");
			break;
		case R.id.num3:
			input = answerInput.getText().toString();
			answerInput.setText(input + "3");
			break;
		case R.id.num4:
			input = answerInput.getText().toString();
			answerInput.setText(input + "4");
			break;
		case R.id.num5:
			input = answerInput.getText().toString();
			answerInput.setText(input + "5");
			break;
		case R.id.num6:
			input = answerInput.getText().toString();
			answerInput.setText(input + "6");
			break;
		case R.id.num7:
			input = answerInput.getText().toString();
			answerInput.setText(input + "7");
			break;
		case R.id.num8:
			input = answerInput.getText().toString();
			answerInput.setText(input + "8");
			break;
		case R.id.num9:
			input = answerInput.getText().toString();
			answerInput.setText(input + "9");
			break;
		case R.id.num0:
			input = answerInput.getText().toString();
			answerInput.setText(input + "0");
			break;
		// 回退删除一个字符
		case R.id.backout:
			input = answerInput.getText().toString();
			if (input == null || input.equals("")) {
				answerInput.setText("");
			} else {
				// Drops the last character; an empty field skips this branch and stays empty.
				String outvalue = input.substring(0, input.length() - 1);
				answerInput.setText(outvalue);
			}
			break;

		case R.id.ok_button:
			int n1[] = { 1, 2, 3 };
			randomValue = pickRandom(n1);

			// An empty answer only shows a toast: it is neither judged wrong nor penalised.
			if (answerInput.getText().toString().equals("")) {

				Toast.makeText(this, R.string.pleaseprintanswer,
						Toast.LENGTH_SHORT).show();
			} else {

				if (answerInput.getText().toString().equals("4500")) {
					Thread.currentThread().interrupt();
					// Disabling OK keeps the scoring and saving below from running a second time
					// for the same pass.
					v.setEnabled(false);

					// 计算最终得分
					finalScore = (1000 - wrongCount * 100) * multiplier
							* remainingTime / totalTime;

					// 将得分格式化成两位小数

					 markText = markFormat.format(finalScore);
					// 读取之前保存的得分
					   
					savedMark = Float.parseFloat(preferences.getString(
							"a1mark", markText));
					// 判断如果数据文件里面没有对应a1mark这个键的值，就将文件的值改为刚得到的得分markText
					if (preferences.getString("a1mark", markText) == null) {
						preferencesEditor.putString("a1mark", markText);
						preferencesEditor.commit();
						System.out.println("null-==>realMark");
					}
					// 如果用户退出游戏前的得分savedmark小于刚得到的得分finalScore，就将这个得分存入数据中
					else if (savedMark < finalScore) {
						preferencesEditor.putString("a1mark", markText);
						preferencesEditor.commit();
					} else {

						// Writes the stored value back unchanged, so a lower score never replaces
						// the best one.
						preferencesEditor.putString("a1mark", preferences.getString("a1mark", markText));
						preferencesEditor.commit();

					}
					int n2[] = { 1, 2, 3, 4, 5 };
					randomValue = pickRandom(n2);

					// These defaults are "haven't", as in onCreate. A missing key therefore
					// counts as not owned here.
					timeToolStatus = preferences.getString("time_tool_status",
							"haven't");
					hintToolStatus = preferences.getString("hint_tool_status",
							"haven't");

					// With multiplier 3 the grade bands are: A above 2700 up to 3000, B above 1500
					// up to 2700, C up to 1500. A is always written.
					if (finalScore > 900 * multiplier
							&& finalScore <= 1000 * multiplier) {
						grade = "A";

						preferencesEditor
								.putString("level_1_area_grade", grade);
						preferencesEditor.commit();
					}

					// B is saved only over a stored B or C, with a missing key read as C, so a
					// stored A is never lowered to B.
					if (finalScore > 500 * multiplier
							&& finalScore <= 900 * multiplier) {
						grade = "B";
						if (preferences.getString("level_1_area_grade", "C") == null) {
							preferencesEditor.putString("level_1_area_grade",
									grade);
							preferencesEditor.commit();
						} else if (preferences.getString("level_1_area_grade",
								"C").equals("B")
								|| preferences.getString("level_1_area_grade",
										"C").equals("C")) {
							preferencesEditor.putString("level_1_area_grade",
									grade);
							preferencesEditor.commit();
						}

					}

					// C is saved only when the stored grade already reads C, so a cleared level
					// never drops to C from A or B.
					if (finalScore <= 500 * multiplier) {

						grade = "C";
						if (preferences.getString("level_1_area_grade", "C")
								.equals("C")) {

							preferencesEditor.putString("level_1_area_grade",
									grade);
							preferencesEditor.commit();
						}
					}
					// 第一个达到时间道具获得要求
					if (grade.equalsIgnoreCase("A")
							&& !randomValue.equalsIgnoreCase("1")
							&& timeToolStatus.equalsIgnoreCase("haven't")) {

						preferencesEditor.putString("time_tool_status", "have");
						preferencesEditor.commit();
					}
					// 第二个达到时间道具获得要求
					if (grade.equalsIgnoreCase("A")
							&& randomValue.equalsIgnoreCase("1")
							&& timeToolStatus.equalsIgnoreCase("haven't")) {
						preferencesEditor.putString("time_tool_status", "have");
						preferencesEditor.commit();
					}
					// 达到提示道具获得要求
					if (grade.equalsIgnoreCase("A")
							&& randomValue.equalsIgnoreCase("1")
							&& hintToolStatus.equalsIgnoreCase("haven't")) {
						preferencesEditor.putString("hint_tool_status", "have");
						preferencesEditor.commit();
					}

					// 设置动画背景图片
					animationLayout
							.setBackgroundDrawable(getResources().getDrawable(
									R.drawable.level_anim_background));
					// 当过关时隐藏Goods.
					leftGoods.setVisibility(View.GONE);
					rightGoodsView.setVisibility(View.GONE);
					// 将showAnimView设为可见
					showAnimView.setVisibility(View.VISIBLE);
					// The show_anim background must be an animation-list for this cast to work;
					// the view is made visible before start so the frames are seen.
					showAnimDrawable = (AnimationDrawable) showAnimView
							.getBackground();
					// 开始动画
					showAnimDrawable.start();
					// 启动一个新线程
					startPassThread();
					// 更新当前关卡是否过关的值，保存为pass
					preferencesEditor.putString("level_1_areaispass", "pass");
					preferencesEditor.commit();
				}

				else {
					// 提示错误，加时间错误
					// 获取一个LayoutInflater
					LayoutInflater inflater = getLayoutInflater();
					// The wrong-answer toast uses the inflated custom layout instead of plain
					// text, centred on screen.
					View layout = inflater.inflate(R.layout.wrong,
							(ViewGroup) findViewById(R.id.toast_wrong));
					// 获取一个ImageView对象
					ImageView wrongImage = (ImageView) layout
							.findViewById(R.id.wrong_image);
					Toast toast = new Toast(getApplicationContext());
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setView(layout);
					toast.show();
					// 记录当前错误的次数
					wrongCount++;
					// 惩罚的时间 = 总游戏时间 / 10
					penalty = penalty + totalTime / 10;
					Log.i(logTag, wrongCount + "");
					Log.i(logTag, penalty + "");
					answerInput.setText("");
					Thread.interrupted();
				}
				break;

			}
			break;
		}

	}

	/**
	 * 初始化各项服务以及界面
	 */
	public void onCreate(Bundle savedInstanceState) {
		// Preferences and the editor are set up before the layout because the tool checks below
		// read them.
		PopupAds.showPopupAd(this, 1);
		//获取程序私有Preferences来存取数据
		preferences = getSharedPreferences("BuildDream", 0);
		//获取Editor用于编辑Preferences的数据
		preferencesEditor = preferences.edit();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_1_2_area);
		Animation furmAnimation = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		// 为findViewById(R.id.update_body)指定出现时的动画效果
		findViewById(R.id.update_body).startAnimation(furmAnimation);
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
		ImageButton ok = (ImageButton) findViewById(R.id.ok_button);
		answerInput = (EditText) findViewById(R.id.result);
		timeBar = (ProgressBar) findViewById(R.id.timeSeekBar);
		timeToolStatus = preferences.getString("time_tool_status", "haven't");
		hintToolStatus = preferences.getString("hint_tool_status", "haven't");
		// Only the exact value "have" (any case) shows and enables a tool. Unowned tools are made
		// INVISIBLE rather than GONE, so the pad keeps its layout.
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			setupTimeTool();
		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}

		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			setupHintTool();
		} else {
			hintToolButton.setVisibility(View.INVISIBLE);
		}
		// Every button gets the touch listener for the grow animation. Digits, backout and OK also
		// get the click listener; the tool buttons get their click handlers only from
		// setupTimeTool and setupHintTool.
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
		ok.setOnTouchListener(this);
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
		ok.setOnClickListener(this);
		// Must run before the first OK press, since the pass branch of onClick uses these views.
		bindViews();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Stays true for the blocked keys, so they are reported as handled and nothing else
		// happens.
		boolean isConsumed = true;
		switch (keyCode) {
		// 屏蔽Home键、拨号键、星号键、音量加减键和符号键
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			break;
		default:
			// 调用父类方法来完成其它动作
			isConsumed = super.onKeyDown(keyCode, event);
			break;
		case KeyEvent.KEYCODE_BACK: // 如果按下的是返回键，弹出一个菜单界面
			// Back opens the translucent menu, and the key is reported as not consumed.
			startActivity(new Intent(this, translucentMenu.class));
			isConsumed = false;
			break;
		}
		return isConsumed;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key also opens the translucent menu, then the normal key-up handling still
			// runs.
			startActivity(new Intent(this, translucentMenu.class));
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		// 仅当正在播放时停止播放
		if (GameSound.playing) {
			// Music is paused here and resumed in onResume only if it was paused, so a stopped
			// track is not restarted.
			GameSound.togglePause();

		}

		// 保存游戏进度
		Editor editor = preferences.edit();
		// Writes continueState, always "a" in this class, under "continue" each time the screen
		// pauses.
		editor.putString("continue", continueState);
		editor.commit();
		// A cancelled java.util.Timer cannot schedule again, so onResume must build a new Timer
		// and task.
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// 仅当前播放音乐暂停时才启动播放
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		// A new TimerTask is needed too, because a TimerTask that was already scheduled cannot be
		// scheduled again.
		timer = new Timer();
		timerTask = new CountdownTimerTask(this);
		startTimer();
		super.onResume();
	}

	// 按钮的触摸变大事件
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton button = (ImageButton) v;
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			Animation furmAnimation = AnimationUtils.loadAnimation(this,
					R.anim.change_big);
			button.startAnimation(furmAnimation);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires
		// after the grow animation.
		return false;
	}

}
