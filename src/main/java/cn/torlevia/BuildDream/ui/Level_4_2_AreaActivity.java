/*
 * Runs one arithmetic level screen. The player types digits on an on-screen keypad into an answer
 * field and presses OK, and only the answer "2" counts as right. A wrong answer adds to a wrong
 * count and a time penalty. A right answer turns the wrong count and the remaining time into a
 * mark, then stores the best mark, a letter grade, tool rewards and a pass flag in the
 * "BuildDream" preferences, plays a pass animation and schedules the move onward. Each onResume
 * builds a fresh countdown timer and each onPause cancels it.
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
import cn.torlevia.BuildDream.constants.GameConstants;

/**
 * Acts as both the click and the touch listener for its keypad and tool buttons; touch only
 * animates a button, and click does the input work.
 */
public class Level_4_2_AreaActivity extends Activity implements OnClickListener, OnTouchListener {
	// 标记
	private String logTag = "Level_1_2";
	// 动画组
	private LinearLayout animationLayout = null;
	// 播放动画需要的对象
	AnimationDrawable animDrawable = null;
	// 右边商品的id
	ImageView rightGoods = null;
	// 保留两位小数
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	// 结果输入框
	private EditText resultEdit;

	// 需要获取的对象编号
	ImageView leftGoods, passFirstNumImage, passLastNumImage, standingsImage, highStarImage, starImage,
			returnHomeImage, restartImage, nextLevelImage, keyImage, timeFirstNumImage, timeLastNumImage,
			timeStandingsImage, timeHighStarImage, timeReturnHomeImage, timeRestartImage;
	TextView highScoreText, scoreText, timeHighScoreText;
	String markText;
	/**
	 * Loaded from the "mark" float preference in onCreate, then replaced by the computed score
	 * when the answer is right.
	 */
	float mark;
	String continueState = "a";
	/**
	 * Best mark parsed back from "a4mark"; it is compared with mark to decide whether the stored
	 * value is overwritten.
	 */
	float savedMark = 0;
	// 定义一个dailog对象
	Dialog dialog = null;
	Dialog lostDialog = null;
	// 时间工具和提示工具的按钮id
	ImageButton timeTool, hintTool;

	// 随机值存储区
	String randomDigit;
	// 完成时间
	int totalTime = 150;

	// 定义一个倒计时控制线程
	Timer timer;
	TimerTask timerTask;
	// 定义进度条
	ProgressBar timeSeekBar;
	// 工具状态
	String timeToolStatus, hintToolStatus;
	// 通行奖励倍数
	private float areaFactor = (float) 4.2;
	// 时间惩罚的时间
	int penaltyTime = 0;
	// 剩余时间需要用到的变量
	int remaining = totalTime - penaltyTime;
	// 获取等级信息
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	String areaGrade;
	int counter = 0;

	Handler handler = new AreaHandler(this);
	// intent的用途
	Intent intent;
	// 显示通行动画的id
	private ImageView showAnim = null;
	AnimationDrawable passAnimation = null;
	// 错误计数
	private int wrongCount = 0;
	// 获取游戏的一些常量信息
	GameConstants dataManager = new GameConstants();

	private void findViews() {
		// 动画对象id
		showAnim = (ImageView) findViewById(R.id.show_anim);
		// 动画的背景容器
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);

		showAnim = (ImageView) findViewById(R.id.show_anim);
		// 左右两边商品id
		leftGoods = (ImageView) this.findViewById(R.id.left_goods);
		rightGoods = (ImageView) this.findViewById(R.id.right_goods);

	}

	// 随机值方法
	public String pickRandomValue(int[] types) {
		// A new Random is made on each call, and nextInt picks an index uniformly, so with
		// {1,2,3,4,5} each value has a one-in-five chance. types must be non-empty, or nextInt
		// throws IllegalArgumentException.
		Random ran = new Random();
		int typeIdx = ran.nextInt(types.length);
		return String.valueOf(types[typeIdx]);
	}

	// 主计时器的调度方法 计时器名称,进入延时时间,时间间隔
	public void startTimer() {
		// First tick after 1000 ms, then one every 1000 ms. timer and timerTask must already be
		// set, which onResume does just before calling this.
		timer.schedule(timerTask, 1000, 1000);
	}

	// 提 示工具监听方法
	public void bindHintTool() {
		// Called from onCreate only when the hint tool is owned; its click handling lives in
		// HintToolDisableListener.
		hintTool.setOnClickListener(new HintToolDisableListener(this));
	}

	// 时间工具绑定监听方法
	public void bindTimeTool() {
		// Called from onCreate only when the time tool is owned; its click handling lives in
		// TimeToolUseListener.
		timeTool.setOnClickListener(new TimeToolUseListener(this));
	}

	public void scheduleNextLevel() {
		// Hands this activity to DelayedMessageThread3; onClick calls it right after the pass
		// animation starts.
		new DelayedMessageThread3(this).start();
	}

	
	public void startGameSound(){
		Intent intent = new Intent(this, GameSoundEvent.class);
		startService(intent);
	}
	public void startErrorSound(){
		Intent intent = new Intent(this, GameErrorSoundEvent.class);
		startService(intent);
	}
	@Override
	public void onClick(View v) {
		// The text is read once before the switch, so each digit case appends to what was shown at
		// the click, e.g. "1" then num2 gives "12".
		String text = resultEdit.getText().toString();
		switch (v.getId()) {
		case R.id.num1:
			resultEdit.setText(text + "1");
			break;
		case R.id.num2:
			resultEdit.setText(text + "2");
			break;
		case R.id.num3:
			resultEdit.setText(text + "3");
			break;
		case R.id.num4:
			resultEdit.setText(text + "4");
			break;
		case R.id.num5:
			resultEdit.setText(text + "5");
			break;
		case R.id.num6:
			resultEdit.setText(text + "6");
			break;
		case R.id.num7:
			resultEdit.setText(text + "7");
			break;
		case R.id.num8:
			resultEdit.setText(text + "8");
			break;
		case R.id.num9:
			resultEdit.setText(text + "9");
			break;
		case R.id.num0:
			resultEdit.setText(text + "0");
			break;
		case R.id.ok_button:
			int[] values = { 1, 2, 3 };
			randomDigit = pickRandomValue(values);
			// An empty answer only shows a prompt and leaves wrongCount and penaltyTime untouched.
			if (resultEdit.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
			} else {
				// 期望结果为2
				if (resultEdit.getText().toString().equals("2")) {// 结果正确
					Thread.currentThread().interrupt();// 线程中断
					// Disabling the OK button stops a second press from scoring and granting
					// rewards again.
					v.setEnabled(false);

					// Worked numbers: no wrong answers with remaining = totalTime gives 1000 * 4.2
					// = 4200, and each wrong answer takes 420 off that. The float cast keeps the
					// division from truncating. Ten wrong answers make mark zero; more make it
					// negative, which the C branch below still takes.
					mark = (float) (1000 - wrongCount * 100) * areaFactor
							* remaining / totalTime;
					// Locale.US symbols make the decimal separator '.', so Float.parseFloat below
					// can read the stored text back; ".##" keeps at most two decimals and drops
					// trailing zeros, e.g. 4200.0 becomes "4200" and 0.5 becomes ".5".
					markText = markFormat.format(mark);
					// When "a4mark" is missing, the default is markText, so savedMark equals mark
					// and the last branch below writes markText. A stored "3360" with mark 4200
					// takes the middle branch and writes "4200".
					savedMark = Float.parseFloat(prefs.getString("a4mark",
							markText));

					// The last branch keeps the stored mark, so "a4mark" holds the best score.
					if (prefs.getString("a4mark", markText) == null) {
						prefsEditor.putString("a4mark", markText);
						prefsEditor.commit();
					} else if (savedMark < mark) {
						prefsEditor.putString("a4mark", markText);
						prefsEditor.commit();
					} else {
						prefsEditor.putString("a4mark", prefs.getString("a4mark", markText));
						prefsEditor.commit();
					}
					int[] values1 = { 1,2,3, 4, 5 };
					// Drawn from {1..5}, so "1" comes one time in five; it decides the hint tool
					// reward below.
					randomDigit = pickRandomValue(values1);
					// These defaults are "haven't", as in onCreate, so a missing key can be
					// granted below.
					timeToolStatus = prefs.getString("time_tool_status",
							"haven't");
					hintToolStatus = prefs.getString("hint_tool_status",
							"haven't");
					// With areaFactor 4.2, the grade bands are about: A above 3780 up to 4200, B
					// above 2100 up to 3780, C up to 2100.
					if (mark > areaFactor * 900.0
							&& mark <= areaFactor * 1000.0F) {
						// An A is written over any stored grade.
						areaGrade = "A";
						prefsEditor.putString("level_4_area_grade", areaGrade);
						prefsEditor.commit();

					}
					if (mark > areaFactor * 500.0f
							&& mark <= areaFactor * 900.0) {
						areaGrade = "B";
						// A B replaces only a stored B or C (C is the default when the key is
						// missing), so an earlier A is kept.
						if (prefs.getString("level_4_area_grade",
								"C") == null) {
							prefsEditor
									.putString("level_4_area_grade", areaGrade);
							prefsEditor.commit();
						} else {
							if (prefs
									.getString(
											"level_4_area_grade",
											"C")
									.equals("B")
									|| prefs.getString("level_4_area_grade",
											"C")
											.equals("C")) {
								prefsEditor.putString("level_4_area_grade",
										areaGrade);
								prefsEditor.commit();
							}
						}

					}
					if (mark <= areaFactor
									* 500.0f) {
						areaGrade = "C";
						// A C is written only when the stored grade is C or missing, so an earlier
						// A or B is kept.
						if (prefs.getString("level_4_area_grade",
								"C").equals(
								"C")) {
							prefsEditor
									.putString("level_4_area_grade", areaGrade);
							prefsEditor.commit();
						}
					}
					// Together with the next branch, any A grants the time tool when it is not yet
					// owned, whatever randomDigit is. The hint tool is added only when randomDigit
					// is "1". Example: grade A, randomDigit "3", no tools owned gives only the
					// time tool.
					if ("A".equalsIgnoreCase(areaGrade)
							&& !randomDigit.equalsIgnoreCase("1")
							&& timeToolStatus.equalsIgnoreCase("haven't")) {
						prefsEditor.putString("time_tool_status", "have");
						prefsEditor.commit();

					}
					if ("A".equalsIgnoreCase(areaGrade)
							&& randomDigit.equalsIgnoreCase("1")
							&& timeToolStatus.equalsIgnoreCase("haven't")) {
						prefsEditor.putString("time_tool_status", "have");
						prefsEditor.commit();

					}
					if ("A".equalsIgnoreCase(areaGrade)
							&& randomDigit.equalsIgnoreCase("1")
							&& hintToolStatus.equalsIgnoreCase("haven't")) {
						prefsEditor.putString("hint_tool_status", "have");
						prefsEditor.commit();

					}
					Toast.makeText(getApplicationContext(),
							markFormat.format(mark), Toast.LENGTH_SHORT).show();
					// 开始显示通行动画
					// 设置影藏左右两边商品
					animationLayout.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.level_anim_background));
					leftGoods.setVisibility(View.GONE);
					rightGoods.setVisibility(View.GONE);
					showAnim.setVisibility(View.VISIBLE);
					// The show_anim background must be an AnimationDrawable, or this cast throws
					// ClassCastException; setOneShot(true) plays the frames once and stops on the
					// last one.
					passAnimation = (AnimationDrawable) showAnim
							.getBackground();
					passAnimation.setOneShot(true);
					passAnimation.start();
					scheduleNextLevel();
					// "level_4_areaispass" is set to "pass" on every right answer, whatever the
					// grade.
					prefsEditor.putString("level_4_areaispass", "pass");
					prefsEditor.commit();
				} else {
					// A wrong answer shows the wrong layout as a centred custom toast instead of a
					// text toast.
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
					// Each miss adds 150 / 10 = 15 to penaltyTime, so three misses make 45. The
					// remaining field's initializer ran once at construction (150 - 0), so a later
					// penaltyTime does not recompute it by itself.
					wrongCount++;
					// 每次惩罚十分之一的总时间
					penaltyTime = penaltyTime + totalTime / 10;
					Log.i(logTag, wrongCount + "");
					Log.i(logTag, penaltyTime + "");
					// Clearing the field makes the player enter the whole answer again after a
					// miss.
					resultEdit.setText("");// 设置为空
					Thread.interrupted();
				}
			}

			break;
		case R.id.backout:
			String ret = resultEdit.getText().toString();

			// Deletes the last character only when there is one, so substring never gets an end of
			// -1 on empty text.
			if (!(ret == null || ret.equals(""))) {
				ret = ret.substring(0, ret.length() - 1);
				resultEdit.setText(ret);
			} else {
				resultEdit.setText("");
			}
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		PopupAds.showPopupAd(this, 1);
		// Preferences are opened before super.onCreate; mode 0 is MODE_PRIVATE. The editor made
		// here is reused by onClick for every write.
		prefs = getSharedPreferences("BuildDream", 0);
		prefsEditor = prefs.edit();
		// 获取sp内容
		mark = prefs.getFloat("mark", 0);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.level_4_2_area);
		// The update_body view slides in with activity_anim each time the screen is created.
		Animation slideDownIn = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(slideDownIn);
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

		// 时间
		timeTool = (ImageButton) findViewById(R.id.tool1);
		hintTool = (ImageButton) findViewById(R.id.tool2);
		ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);

		resultEdit = (EditText) findViewById(R.id.result);
		// 获取进度条
		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// A status of "have" shows the tool icon and binds its click listener; any other value
		// hides the button with INVISIBLE, which keeps its layout space.
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		// 如果拥有时间工具
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeTool.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		} else {
			timeTool.setVisibility(View.INVISIBLE);
		}
		// 如果拥有提示工具
		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintTool.setImageResource(R.drawable.tool_hint);
			bindHintTool();
		} else {
			hintTool.setVisibility(View.INVISIBLE);
		}
		// 触摸和点击事件监听

		num0.setOnTouchListener(this);
		// These touch listeners only play the press animation; the click listeners set below do
		// the input work.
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
		timeTool.setOnTouchListener(this);
		hintTool.setOnTouchListener(this);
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

		// findViews runs last and fills showAnim, animationLayout and the goods views, which only
		// the right-answer path of onClick uses.
		findViews();

	}

	// 按键效果
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens translucentMenu and returns false without calling super. The listed keys
		// leave ret true, so they are consumed with no action; all other keys go to super.
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 返回键
			// 开启新的窗口，显示菜单
			Intent intent = new Intent(this, translucentMenu.class);
			startActivity(intent);
			ret = false;
			break;
		case KeyEvent.KEYCODE_HOME:// 主页键
		case KeyEvent.KEYCODE_CALL:// 拨号键
		case KeyEvent.KEYCODE_STAR:// 星号键
		case KeyEvent.KEYCODE_VOLUME_UP:// 音量增键
		case KeyEvent.KEYCODE_VOLUME_DOWN:// 音量减键
		case KeyEvent.KEYCODE_SYM:
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}

		return ret;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// A Menu key release also opens translucentMenu, and the event is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent intent = new Intent(Level_4_2_AreaActivity.this,
					translucentMenu.class);
			startActivity(intent);
		}
		return super.onKeyUp(keyCode, event);

	}

	@Override
	protected void onPause() {
		 // Calls GameSound.togglePause only when its paused flag is set; onResume does the same
		 // when its playing flag is set.
		 if (GameSound.paused) {
			 GameSound.togglePause();
		 }

		// Uses a fresh editor from prefs rather than prefsEditor; each commit writes the
		// "continue" value to storage.
		SharedPreferences.Editor editor = prefs.edit();
		// Saves continueState ("a") under "continue" every time the screen is paused.
		editor.putString("continue", continueState);
		editor.commit();
		// Stops the ticks while paused. A cancelled Timer accepts no new tasks, which is why
		// onResume builds a new one.
		timer.cancel();
		super.onPause();

	}

	@Override
	protected void onResume() {
		if (GameSound.playing) {
			 GameSound.togglePause();
		 }
		// 初始化计时器
		timer = new Timer();
		// 调用计时器
		timerTask = new TimerTickTask2(this);
		// A new Timer and TimerTickTask2 are made on each resume, because a TimerTask can be
		// scheduled only once and the previous Timer was cancelled in onPause.
		startTimer();
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Animation slideOutAnim;
		switch (v.getId()) {
		case R.id.num0:
		case R.id.num1:
		case R.id.num2:
		case R.id.num3:
		case R.id.num4:
		case R.id.num5:
		case R.id.num6:
		case R.id.num7:
		case R.id.num8:
		case R.id.num9:
		case R.id.backout:
		case R.id.tool1:
		case R.id.tool2:
		case R.id.ok_button:
			// The change_big animation plays only on ACTION_DOWN, so one press animates once
			// rather than on every move event.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				slideOutAnim = AnimationUtils.loadAnimation(this,
						R.anim.change_big);
				v.startAnimation(slideOutAnim);
			}
			break;
		}
		// Returning false leaves the touch unconsumed, so the button still gets its click and
		// onClick runs.
		return false;
	}

}
