/*
 * Runs one level screen where the player taps an on-screen keypad to build an answer in an
 * EditText and submits it with OK, which compares the text against "6". A right answer computes a
 * score from wrongCount, scale and the time ratio, keeps the best score and best grade in the
 * "BuildDream" SharedPreferences, may grant time and hint tools, marks the level passed and starts
 * the first of six slide animations, each of which gets a listener object built from this
 * activity. A wrong answer shows a custom toast and raises wrongCount. onCreate must fetch display
 * before initViews, which reads its width. onResume creates the Timer and its task and onPause
 * cancels them, so each pause and resume pair uses fresh ones.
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
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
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

public class Level_6_3_LengthActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	private String logTag = "Level_1_2";
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private LinearLayout animationLayout = null;
	private Animation slideAnimFirst;

	private EditText answerInput;
	/**
	 * Loaded from the float key "mark" in onCreate, then replaced by the computed score on a right
	 * answer.
	 */
	float mark;
	float previousMark = 0;
	String randomChoice;
	String markText;
	ImageView imageA, imageB, imageC, imageD, imageE, imageF, imageG, imageH, imageI, imageJ, imageK, leftGoods;
	TextView labelL, labelM, labelN;
	ImageView rightGoods = null;
	ImageView decorImageW, decorImageX, decorImageY, decorImageZ;
	android.view.Display display;

	Animation slideAnimSecond, slideAnimThird, slideAnimFourth, slideAnimFifth, slideAnimSixth;
	private ImageView firstGoods = null;
	ImageView secondGoods = null, thirdGoods = null, fourthGoods = null, fifthGoods = null, sixthGoods = null;

	Intent intent;
	AnimationDrawable animDrawable = null;
	Dialog dialog = null;
	Dialog tipDialog;
	/**
	 * US symbols force a '.' separator so Float.parseFloat can read stored scores back; with no
	 * required integer digits, 3500f formats as "3500" and 0.5f as ".5".
	 */
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	String timeToolStatus;
	String hintToolStatus;
	ImageButton tool1, tool2;
	Timer timer;
	TimerTask tickTask;
	ProgressBar timeBar;
	String lastLevelKey = "l";
	/**
	 * Null until a right answer sets it; the tool checks call "A".equalsIgnoreCase(grade), so a
	 * null grade simply fails them.
	 */
	String grade;
	/**
	 * 122 + 8 = 130. Each wrong answer adds a tenth of this to usedTime.
	 */
	int totalTime = 122 + 8;
	/**
	 * Multiplies both the 1000-point base of the mark and the 900 and 500 grade thresholds, so the
	 * bands move with it.
	 */
	private float scale = 3.5f;
	/**
	 * Each wrong answer adds 130 / 10 = 13 (integer division); within this class it is read only
	 * by the log call.
	 */
	int usedTime = 0;
	/**
	 * Evaluated once at construction: 130 - 0 = 130. Nothing assigns it again, so the ratio
	 * remainingTime / totalTime in the mark stays 1.
	 */
	int remainingTime = totalTime - usedTime;
	int spareCount = 0;
	/**
	 * Each wrong answer takes 100 off the 1000 base; from ten wrong answers on, the mark is 0 or
	 * less and lands in band C.
	 */
	private int wrongCount = 0;
	GameConstants gameState = new GameConstants();

	private ImageView showAnim = null;
	private AnimationDrawable showAnimDrawable = null;

	/**
	 * Must run after display is set, because the width test picks the pixel offsets: wider than
	 * 320 slides x from 480 to 45..335 at y 275, otherwise from 320 to 25..225 at y 170, each over
	 * 500 ms.
	 */
	private void initViews() {
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);

		showAnim = (ImageView) findViewById(R.id.show_anim);

		sixthGoods = (ImageView) findViewById(R.id.goods_6);
		fifthGoods = (ImageView) findViewById(R.id.goods_5);
		fourthGoods = (ImageView) findViewById(R.id.goods_4);
		thirdGoods = (ImageView) findViewById(R.id.goods_3);
		firstGoods = (ImageView) findViewById(R.id.goods_1);
		secondGoods = (ImageView) findViewById(R.id.goods_2);
		if (display.getWidth() > 320) {
			slideAnimFirst = new TranslateAnimation(480, 45, 275, 275);
			slideAnimFirst.setDuration(500);
			slideAnimSecond = new TranslateAnimation(480, 100, 275, 275);
			slideAnimSecond.setDuration(500);
			slideAnimThird = new TranslateAnimation(480, 155, 275, 275);
			slideAnimThird.setDuration(500);
			slideAnimFourth = new TranslateAnimation(480, 215, 275, 275);
			slideAnimFourth.setDuration(500);
			slideAnimFifth = new TranslateAnimation(480, 275, 275, 275);
			slideAnimFifth.setDuration(500);
			slideAnimSixth = new TranslateAnimation(480, 335, 275, 275);
			slideAnimSixth.setDuration(500);
		} else {
			slideAnimFirst = new TranslateAnimation(320, 25, 170, 170);
			slideAnimFirst.setDuration(500);
			slideAnimSecond = new TranslateAnimation(320, 65, 170, 170);
			slideAnimSecond.setDuration(500);
			slideAnimThird = new TranslateAnimation(320, 105, 170, 170);
			slideAnimThird.setDuration(500);
			slideAnimFourth = new TranslateAnimation(320, 145, 170, 170);
			slideAnimFourth.setDuration(500);
			slideAnimFifth = new TranslateAnimation(320, 185, 170, 170);
			slideAnimFifth.setDuration(500);
			slideAnimSixth = new TranslateAnimation(320, 225, 170, 170);
			slideAnimSixth.setDuration(500);

		}
	}

	/**
	 * Picks one element at random and returns it as a string, e.g. {1, 2} yields "1" or "2"; an
	 * empty array makes Random.nextInt(0) throw IllegalArgumentException.
	 */
	public String pickRandom(int[] ary) {
		return String.valueOf(ary[new Random().nextInt(ary.length)]);
	}

	/**
	 * Runs tickTask after one second and then every second; it needs the Timer and task built in
	 * onResume, since a cancelled Timer or an already scheduled TimerTask cannot be scheduled
	 * again.
	 */
	public void startTimer() {
		timer.schedule(tickTask, 1000, 1000);
	}

	/**
	 * Called from onCreate only when the stored hint status is "have"; bindTimeTool follows the
	 * same rule for the time status.
	 */
	public void bindHintTool() {
		tool2.setOnClickListener(new Level63HintToolListener(this));// 提示工具

	}

	public void bindTimeTool() {
		tool1.setOnClickListener(new TimeToolResetListener(this));// 时间工具
	}

	/**
	 * Called after the first slide has started; the sixth slide gets a different listener type
	 * from the other five.
	 */
	public void bindAnimationListeners() {

		slideAnimFirst.setAnimationListener(new FirstAnimationEndListener(this));
		slideAnimSecond.setAnimationListener(new SecondAnimationEndListener(this));
		slideAnimThird.setAnimationListener(new ThirdAnimationEndListener(this));
		slideAnimFourth.setAnimationListener(new FourthAnimationEndListener(this));
		slideAnimFifth.setAnimationListener(new FifthAnimationEndListener(this));
		slideAnimSixth.setAnimationListener(new AnimationEndMessageListener(this));

	}

	public void startBackgroundSound() {
		Intent gamesound = new Intent(this, GameSoundEvent.class);
		Level_6_3_LengthActivity.this.startService(gamesound);
	}

	public void startErrorSound() {

		Intent gameerrorsound = new Intent(this, GameErrorSoundEvent.class);
		startService(gameerrorsound);
	}

	Handler messageHandler = new Level63ResultHandler(this);

	@Override
	public void onClick(View v) {
		View toastRoot;
		Toast toast;
		boolean rightAnswer = false;
		// Read before the switch so each digit case appends to the current text, e.g. "1" then the
		// 2 key gives "12".
		String str = answerInput.getText().toString();

		switch (v.getId()) {

		case R.id.num1:
			answerInput.setText(str + "1");// 给editText赋值
			break;
		case R.id.num2:
			answerInput.setText(str + "2");// 给editText赋值
			break;
		case R.id.num3:
			answerInput.setText(str + "3");// 给editText赋值
			break;
		case R.id.num4:
			answerInput.setText(str + "4");// 给editText赋值
			break;
		case R.id.num5:
			answerInput.setText(str + "5");// 给editText赋值
			break;
		case R.id.num6:
			answerInput.setText(str + "6");// 给editText赋值
			break;
		case R.id.num7:
			answerInput.setText(str + "7");// 给editText赋值
			break;
		case R.id.num8:
			answerInput.setText(str + "8");// 给editText赋值
			break;
		case R.id.num9:
			answerInput.setText(str + "9");// 给editText赋值
			break;
		case R.id.num0:
			answerInput.setText(str + "0");// 给editText赋值
			break;
		// Backspace: empty text stays empty, otherwise the last character goes, so "12" becomes
		// "1".
		case R.id.backout:
			String stri = answerInput.getText().toString();
			if (stri == null || (stri.equals(""))) {
				stri = "";
				answerInput.setText(stri);
			} else if (stri != null) {
				stri = stri.substring(0, stri.length() - 1);
				answerInput.setText(stri);
			}
			break;
		case R.id.ok_button:
			LayoutInflater inflater;
			ImageView wrongImage;
			int duration = Toast.LENGTH_SHORT;
			randomChoice = pickRandom(new int[] { 1, 2 });// 产生1--2的随机数
			// Empty input only shows a toast; it costs no wrong answer and leaves the switch.
			if (answerInput.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
				break;
			} else if ((answerInput.getText().toString()).equals("6"))
				rightAnswer = true;
			else
				rightAnswer = false;
			if (rightAnswer) {
				Thread.currentThread().interrupt();
				// Disabling OK stops a second tap from scoring and writing the preferences again.
				v.setEnabled(false);
				// Worked: zero wrong gives 1000 × 3.5 × 130 / 130 = 3500; two wrong give 800 × 3.5
				// × 130 / 130 = 2800. The int part is widened to float at scale, so the division
				// is not integer division.
				mark = (1000 - wrongCount * 100) * scale * remainingTime / totalTime;// 动态计算积分
				String markKey = "l6mark";

				String ss = scoreFormat.format(mark);
				markText = ss;
				// The current score is the default, so the first play parses its own value. Every
				// branch below keeps the higher of the stored and the current score.
				previousMark = Float.parseFloat(prefs.getString(markKey, ss));
				if (prefs.getString(markKey, ss) == null) {
					prefsEditor.putString(markKey, ss);
					prefsEditor.commit();
				} else if (previousMark < mark) {
					prefsEditor.putString(markKey, ss);
					prefsEditor.commit();
				} else {
					prefsEditor.putString(markKey, prefs.getString(markKey, ss));
					prefsEditor.commit();
				}

				// Replaces the earlier pick; below, "1" (one chance in five) decides between the
				// toast branch and the hint-tool branch.
				randomChoice = pickRandom(new int[] { 1, 2, 3, 4, 5 });// 产生1--5的随机数
				String timeToolKey = "time_tool_status";
				// Here a missing key reads as "haven't", as in onCreate. So an unset status can
				// earn a tool below.
				timeToolStatus = prefs.getString(timeToolKey, "haven't");
				String hintToolKey = "hint_tool_status";
				hintToolStatus = prefs.getString(hintToolKey, "haven't");

				// Grade bands at scale 3.5: A is above 3150 up to 3500, so only zero wrong
				// answers. B is above 1750 up to 3150 (one to four wrong). C is up to 1750 (five or
				// more wrong).
				if (mark > (900 * scale) && mark <= (1000 * scale)) {
					grade = "A";
					String g = "level_6_length_grade";
					prefsEditor.putString(g, grade);
					prefsEditor.commit();
				}

				// Writes B only when the stored grade is B or C (C when unset), so a stored A is
				// never lowered.
				if (mark > (500 * scale) && mark <= (900 * scale)) {
					grade = "B";
					String g = "level_6_length_grade";
					if (prefs.getString(g, "C") == null) {
						prefsEditor.putString(g, grade);
						prefsEditor.commit();
					} else if (prefs.getString(g, "C").equals("B") || (prefs.getString(g, "C").equals("C"))) {
						prefsEditor.putString(g, grade);
						prefsEditor.commit();
					}
				}
				// Writes C only when the stored grade is already C or unset, so stored grades only
				// rise.
				if (mark <= (500) * scale) {
					grade = "C";
					String g = "level_6_length_grade";
					if (prefs.getString(g, "C").equals("C")) {
						prefsEditor.putString(g, grade);
						prefsEditor.commit();
					}

				}
				// With grade A and no time tool, this branch or the next one grants it whatever
				// the pick; this one, taken unless the pick is "1", also shows a toast.
				if ("A".equalsIgnoreCase(grade) && !randomChoice.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					String toolValue = "你获得了一个时间工具";
					Toast.makeText(getApplicationContext(), toolValue, 10).show();

					prefsEditor.putString(timeToolKey, "have");
					prefsEditor.commit();
				}
				if ("A".equalsIgnoreCase(grade) && randomChoice.equalsIgnoreCase("1")
						&& timeToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString(timeToolKey, "have");
					prefsEditor.commit();
				}
				// The hint tool is granted only with grade A, a pick of "1" and no hint tool yet.
				if ("A".equalsIgnoreCase(grade) && randomChoice.equalsIgnoreCase("1")
						&& hintToolStatus.equalsIgnoreCase("haven't")) {
					prefsEditor.putString(hintToolKey, "have");
					prefsEditor.commit();
				}

				CharSequence text = scoreFormat.format(mark);

				Toast.makeText(getApplicationContext(), text, duration).show();

				// Swaps the two goods images for the animation view and the first slide;
				// fill-after keeps the slid image at its end position and ZORDER_TOP draws it
				// above the other views.
				animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				showAnim.setVisibility(View.VISIBLE);
				firstGoods.setVisibility(View.VISIBLE);
				slideAnimFirst.setFillEnabled(true);
				slideAnimFirst.setFillAfter(true);
				slideAnimFirst.setZAdjustment(Animation.ZORDER_TOP);
				firstGoods.startAnimation(slideAnimFirst);

				this.bindAnimationListeners();
				gameState.fiftyThreeValue = 47;
				String pass = "pass";
				// Marks the level passed under "level_6_lengthispass" whatever the grade.
				String lengthpass = "level_6_lengthispass";
				prefsEditor.putString(lengthpass, pass);
				prefsEditor.commit();
				break;
			}

			else {
				inflater = getLayoutInflater();
				// Inflates the custom wrong layout and shows it as a centred short toast.
				toastRoot = inflater.inflate(R.layout.wrong, (ViewGroup) findViewById(R.id.toast_wrong));// 打开错误时的提示
				wrongImage = (ImageView) toastRoot.findViewById(R.id.wrong_image);
				toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(toastRoot);
				toast.show();
				// Each miss lowers a later mark by 100 × 3.5 = 350 and adds 13 to usedTime.
				wrongCount++;
				usedTime = usedTime + totalTime / 10;
				Log.i(logTag, wrongCount + "");
				Log.i(logTag, usedTime + "");
				// Clears the input so the next answer starts empty.
				answerInput.setText("");// 除去editText内字符串
				Thread.interrupted();
				break;
			}
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The editor is created once and reused by onClick for every preference write.
		prefs = getSharedPreferences("BuildDream", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		mark = prefs.getFloat("mark", 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_6_3_length);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		View findViewById = findViewById(R.id.update_body);
		findViewById.startAnimation(animation);
		// Fetched before initViews at the end of onCreate, which reads its width.
		display = this.getWindowManager().getDefaultDisplay();
		// 得到id对应的控件
		ImageButton tool0 = (ImageButton) findViewById(R.id.backout);
		ImageButton tool_0 = (ImageButton) findViewById(R.id.num0);
		ImageButton tool_1 = (ImageButton) findViewById(R.id.num1);
		ImageButton tool_2 = (ImageButton) findViewById(R.id.num2);
		ImageButton tool_3 = (ImageButton) findViewById(R.id.num3);
		ImageButton tool_4 = (ImageButton) findViewById(R.id.num4);
		ImageButton tool_5 = (ImageButton) findViewById(R.id.num5);
		ImageButton tool_6 = (ImageButton) findViewById(R.id.num6);
		ImageButton tool_7 = (ImageButton) findViewById(R.id.num7);
		ImageButton tool_8 = (ImageButton) findViewById(R.id.num8);
		ImageButton tool_9 = (ImageButton) findViewById(R.id.num9);
		tool1 = (ImageButton) findViewById(R.id.tool1);// 第一个时间工具
		tool2 = (ImageButton) findViewById(R.id.tool2);// 第二个提示工具
		ImageButton tool_ok_button = (ImageButton) findViewById(R.id.ok_button);

		answerInput = (EditText) findViewById(R.id.result);
		timeBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// A missing key reads as "haven't", so a tool button is shown and bound only for an
		// explicit "have"; otherwise it is made invisible.
		String haveTimeTool = "haven't";
		String timeToolKey = "time_tool_status";
		timeToolStatus = prefs.getString(timeToolKey, haveTimeTool);
		String haveHintTool = "haven't";
		String hintToolKey = "hint_tool_status";
		hintToolStatus = prefs.getString(hintToolKey, haveHintTool);

		if (timeToolStatus.equalsIgnoreCase("have")) {
			tool1.setImageResource(R.drawable.tool_time);
			this.bindTimeTool();
		} else {

			tool1.setVisibility(View.INVISIBLE);
		}
		if (hintToolStatus.equalsIgnoreCase("have")) {
			tool2.setImageResource(R.drawable.tool_hint);
			bindHintTool();
		} else
			tool2.setVisibility(View.INVISIBLE);
		// 为每个按键设置中间件
		tool_1.setOnTouchListener(this);
		// Every keypad and tool button gets the press animation, tool1 and tool2 even when
		// invisible; onTouch returns false, so clicks still follow.
		tool_2.setOnTouchListener(this);
		tool_3.setOnTouchListener(this);
		tool_4.setOnTouchListener(this);
		tool_5.setOnTouchListener(this);
		tool_6.setOnTouchListener(this);
		tool_7.setOnTouchListener(this);
		tool_8.setOnTouchListener(this);
		tool_9.setOnTouchListener(this);
		tool_0.setOnTouchListener(this);
		tool0.setOnTouchListener(this);
		tool1.setOnTouchListener(this);
		tool2.setOnTouchListener(this);
		tool_ok_button.setOnTouchListener(this);

		// Keypad and OK clicks go to onClick; tool1 and tool2 clicks go to the listeners set in
		// the bind methods.
		tool0.setOnClickListener(this);
		tool_1.setOnClickListener(this);
		tool_2.setOnClickListener(this);
		tool_3.setOnClickListener(this);
		tool_4.setOnClickListener(this);
		tool_5.setOnClickListener(this);
		tool_6.setOnClickListener(this);
		tool_7.setOnClickListener(this);
		tool_8.setOnClickListener(this);
		tool_9.setOnClickListener(this);
		tool_0.setOnClickListener(this);
		tool_ok_button.setOnClickListener(this);
		this.initViews();

	}

	/**
	 * Consumes Home, Call, Star, Sym and both volume keys by returning true; Back opens
	 * translucentMenu and returns false without calling super; other keys go to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			return true;

		case KeyEvent.KEYCODE_CALL:

			return true;
		case KeyEvent.KEYCODE_STAR:

			return true;
		case KeyEvent.KEYCODE_SYM:

			return true;
		case KeyEvent.KEYCODE_BACK:
			Intent menu = new Intent(this, translucentMenu.class);
			this.startActivity(menu);
			return false;
		case KeyEvent.KEYCODE_VOLUME_DOWN:

			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:

			return true;

		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Menu opens translucentMenu on key release, and the event is still passed to super.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			Intent intent = new Intent(Level_6_3_LengthActivity.this, translucentMenu.class);
			Level_6_3_LengthActivity.this.startActivity(intent);
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Pauses GameSound if it is playing, saves lastLevelKey under "continue" and cancels the Timer
	 * that onResume will replace.
	 */
	@Override
	protected void onPause() {
		if (GameSound.playing) {
			GameSound.togglePause();
		}
		SharedPreferences.Editor keyEditor = prefs.edit();
		String lastKey = "continue";
		keyEditor.putString(lastKey, lastLevelKey);
		keyEditor.commit();
		timer.cancel();
		super.onPause();
	}

	/**
	 * Mirrors onPause: resumes paused sound and builds a new Timer and Level63CountdownTask before
	 * startTimer schedules them.
	 */
	@Override
	protected void onResume() {
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		timer = new Timer();
		tickTask = new Level63CountdownTask(this);

		startTimer();
		super.onResume();
	}

	/**
	 * The cast holds because onCreate registers this listener only on ImageButtons; returning
	 * false leaves the event to the click listener.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton btn = (ImageButton) v;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation animationdown = AnimationUtils.loadAnimation(this, R.anim.change_big);
			btn.startAnimation(animationdown);
		}

		return false;
	}
}
