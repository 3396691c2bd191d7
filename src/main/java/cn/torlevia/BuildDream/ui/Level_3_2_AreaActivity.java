/*
 * An answer-entry screen: an on-screen keypad builds a number in an EditText, and the OK button
 * checks it against the fixed answer "20". Wrong answers show a custom toast and raise wrongCount
 * and penalty. The right answer disables OK and computes a score from wrongCount, factor and
 * remaining. It then stores the best score, a letter grade, tool awards and a pass flag in the
 * "BuildDream" shared preferences, plays a one-shot animation and starts a worker thread. The
 * countdown timer lives only between onResume, which creates it, and onPause, which cancels it.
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
import cn.torlevia.BuildDream.constants.GameConstants;

/**
 * One instance is the click and touch listener for the keypad buttons, so onClick switches on view
 * ids while onTouch only animates. preferences and preferencesEditor are set in onCreate, and
 * timer in onResume, before any handler reads them.
 */
public class Level_3_2_AreaActivity extends Activity implements View.OnClickListener, View.OnTouchListener{
	
	private String logTag = "Level_1_2";
	private LinearLayout animationLayout = null;
	float bestScore = 0;
	private ImageView leftGoods = null, rightGoods = null;
	ImageView imageA;
	ImageView imageB;
	ImageView imageC;
	ImageView imageD;
	ImageView imageE;
	ImageView imageF;
	ImageView imageG;
	ImageView imageH;
	ImageView imageI;
	ImageView imageJ;
	ImageView imageV;
	ImageView imageW;
	ImageView imageX;
	ImageView imageY;
	ImageView imageZ;
	
	Dialog dialog2 = null;
	
	private EditText resultInput;
	TextView lostHighScoreLabel;
	TextView highScoreLabel;
	/**
	 * Locale.US symbols keep '.' as the decimal separator, so the string stored under "a3mark" can
	 * be read back by Float.parseFloat. Up to two fraction digits are kept and trailing zeros are
	 * dropped, so 3800 formats as "3800".
	 */
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	TextView scoreLabel;
	AnimationDrawable keyAnimation;
    ProgressBar timeProgressBar;
    
	String continueValue = "a";
	
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	String timeToolStatus;
	String hintToolStatus;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	Intent intent;
	
	Dialog dialog;
	float mark;
	String randomResult;
	String grade;
	String scoreText;
	/**
	 * totalTime sets both the wrong-answer penalty step (160 / 10 = 16) and the divisor in the
	 * score formula.
	 */
	int totalTime = 160;
	private float factor = 3.8f;
	int penalty = 0;
	/**
	 * This is evaluated once, when the object is built from the initial values, so it starts as
	 * 160 - 0 = 160.
	 */
	int remaining = totalTime - penalty;
	int counter = 0;
	Timer timer;
	TimerTask timerTask;
	private int wrongCount = 0;
	GameConstants gameState = new GameConstants();
	
	private ImageView showAnimView = null;
	AnimationDrawable showAnimation = null;
	Handler handler = new ResultHandler2(this);
	
	/***
	 * 绑定控件
	 * */
	private void bindViews(){
		// Called at the end of onCreate, after setContentView, so these four views exist; the
		// correct-answer path in onClick uses all of them.
		showAnimView = (ImageView)findViewById(R.id.show_anim);
		animationLayout = (LinearLayout)findViewById(R.id.linear_animation);
		leftGoods = (ImageView)findViewById(R.id.left_goods);
		rightGoods = (ImageView)findViewById(R.id.right_goods);
	}
	
	/**
	 * 随机
	 * */
	public String pickRandomValue(int items[]) {
		// A new Random on each call picks a uniform index, so each value is equally likely, for
		// example 1 in 3 for {1, 2, 3}; an empty array makes nextInt throw
		// IllegalArgumentException.
		Random generator = new Random();
		String value = String.valueOf(items[generator.nextInt(items.length)]);
		return value;
	}
	
	/**
	 * 开始计时
	 * */
	public void startTimer() {
		// Runs timerTask after a one-second delay and then every second. A cancelled Timer, or a
		// TimerTask that was already scheduled, cannot be scheduled again, which is why onResume
		// builds new ones before calling this.
		timer.schedule(timerTask, 1000, 1000);
	}
	
	/**
	 * 开始提示
	 * */
	public void bindHintTool(){
		// Called only from onCreate when the stored hint status is "have", so otherwise the button
		// gets no click action.
		hintToolButton.setOnClickListener(new Area32HintListener(this));
	}
	
	/**
	 * 开始加时
	 * */
	public void bindTimeTool(){
		timeToolButton.setOnClickListener(new Area32TimeToolListener(this));
	}
	
	/**
	 * 长时间操作
	 * */
	public void startWorker(){
		// Each call starts a fresh thread; onClick calls it once per correct answer, right after
		// starting the result animation.
		new DelayedResultThread(this).start();
	}
	
	/**
	 * 游戏声音服务
	 * */
	public void startSoundService(){
		startService(new Intent(this, GameSoundEvent.class));
	}
	
	/**
	 * 错误音效服务
	 * */
	public void startErrorSoundService(){
		startService(new Intent(this, GameErrorSoundEvent.class));
	}

	/**
	 * Digit keys append to the text, so pressing 2 then 0 gives "20". There is no length limit,
	 * and the answer is compared as a string, so "020" counts as wrong.
	 */
	@Override
	public void onClick(View view) {
		String current;
		current = resultInput.getText().toString();
		String tempResult;
		switch (view.getId()) {
		// 处理数字键
		case R.id.num1:
			tempResult = current + "1";
			resultInput.setText(tempResult);
			break;
		case R.id.num2:
			tempResult = current + "2";
			resultInput.setText(tempResult);
			break;
		case R.id.num3:
			tempResult = current + "3";
			resultInput.setText(tempResult);
			break;
		case R.id.num4:
			tempResult = current + "4";
			resultInput.setText(tempResult);
			break;
		case R.id.num5:
			tempResult = current + "5";
			resultInput.setText(tempResult);
			break;
		case R.id.num6:
			tempResult = current + "6";
			resultInput.setText(tempResult);
			break;
		case R.id.num7:
			tempResult = current + "7";
			resultInput.setText(tempResult);
			break;
		case R.id.num8:
			tempResult = current + "8";
			resultInput.setText(tempResult);
			break;
		case R.id.num9:
			tempResult = current + "9";
			resultInput.setText(tempResult);
			break;
		case R.id.num0:
			tempResult = current + "0";
			resultInput.setText(tempResult);
			break;
			// 处理后退键
		case R.id.backout:
			String text= resultInput.getText().toString();
			if (text!=null&&!text.equals("")){
				// Only the last character is dropped; on empty text the field is simply reset to
				// empty.
				String tempResult1 = text.substring(0, text.length() - 1);
				resultInput.setText(tempResult1);
			}else{
				resultInput.setText("");
			}
			break;
		case R.id.ok_button:
			int items[] = { 1, 2, 3};
			// This draw is replaced at oneToFive before it is read on the correct path.
			String firstDraw = pickRandomValue(items);
			randomResult = firstDraw;
			// An empty answer only shows a prompt and does not count as wrong.
			if (resultInput.getText().toString().equals(""))
				Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
			else if(resultInput.getText().toString().equals("20")){
				Thread.currentThread().interrupt();
				// Disabling OK means the scoring, grading and awards below run at most once for
				// this button.
				view.setEnabled(false);
				// With remaining = 160 and totalTime = 160, no wrong answers give 1000 * 3.8 =
				// 3800 and two wrong answers give 800 * 3.8 = 3040. remaining is not recomputed
				// from penalty here, and more than 10 wrong answers make mark negative, which the
				// C branch below still takes.
				mark = (1000 - wrongCount * 100)*factor*remaining/totalTime;
				scoreText = scoreFormat.format(mark);
				// With no stored key yet, the default is the current score, so bestScore equals
				// mark and the final else writes that same value.
				bestScore = Float.parseFloat(preferences.getString("a3mark", scoreText));
				// The current score is stored only when it beats the stored one, so "a3mark" holds
				// the highest passing score.
				if (preferences.getString("a3mark", scoreText) == null) {
					preferencesEditor.putString("a3mark", scoreText);
					preferencesEditor.commit();
				} else if (bestScore < mark) {
					preferencesEditor.putString("a3mark", scoreText);
					preferencesEditor.commit();
				} else {
					preferencesEditor.putString("a3mark", preferences.getString("a3mark", scoreText));
					preferencesEditor.commit();
				}
				int oneToFive[] = { 1, 2, 3, 4, 5};
				randomResult = pickRandomValue(oneToFive);
				// Here a missing key counts as "haven't", as in onCreate, so the awards below can
				// fire for it.
				timeToolStatus = preferences.getString("time_tool_status", "haven't");
				hintToolStatus = preferences.getString("hint_tool_status", "haven't");
				
				// With factor 3.8 the bands are A above 3420 up to 3800, B above 1900 up to 3420,
				// and C up to 1900.
				if(mark>900.0f*factor&&mark<=1000f*factor){
					grade = "A";
					preferencesEditor.putString("level_3_area_grade", grade);
					preferencesEditor.commit();
				}
				if(mark>500.0f*factor&&mark<=900.0f*factor){
					grade = "B";
					// A missing grade reads as "C", so a first pass at B is saved; a stored "A"
					// matches neither test and is kept.
					if (preferences.getString("level_3_area_grade", "C") == null) {
						preferencesEditor.putString("level_3_area_grade", grade);
						preferencesEditor.commit();
					}else if (preferences.getString("level_3_area_grade", "C").equals("B")||preferences.getString("level_3_area_grade", "C").equals("C")) {
						preferencesEditor.putString("level_3_area_grade", grade);
						preferencesEditor.commit();
					}
				}
				if(mark<=500.0f*factor){
					grade = "C";
					// C is written only over a stored C or a missing grade, so an earlier A or B
					// stays.
					if(preferences.getString("level_3_area_grade", "C").equals("C")){
					preferencesEditor.putString("level_3_area_grade", grade);
					preferencesEditor.commit();
					}
				}
				// Together, this check and the next give the time tool on every A while its status
				// is "haven't", whatever randomResult is.
				if ("A".equalsIgnoreCase(grade) && !randomResult.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")) {
					preferencesEditor.putString("time_tool_status", "have");
					preferencesEditor.commit();
				} 
				if ("A".equalsIgnoreCase(grade) && randomResult.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")) {
					preferencesEditor.putString("time_tool_status", "have");
					preferencesEditor.commit();
				} 
				
				// The hint tool comes back only on an A grade with randomResult "1", one draw in
				// five from oneToFive.
				if ("A".equalsIgnoreCase(grade) && randomResult.equalsIgnoreCase("1") && hintToolStatus.equalsIgnoreCase("haven't")) {
					preferencesEditor.putString("hint_tool_status", "have");
					preferencesEditor.commit();
				} 
				Toast.makeText(getApplicationContext(), scoreFormat.format(mark), Toast.LENGTH_SHORT).show();

				// Swapping the background and hiding both goods images clears the view for the
				// one-shot animation. Its frames come from show_anim's background, and the cast
				// needs that background to be an AnimationDrawable.
				animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				showAnimView.setVisibility(View.VISIBLE);
				showAnimation = (AnimationDrawable)showAnimView.getBackground();
				showAnimation.setOneShot(true);
				showAnimation.start();
				
				startWorker();
				gameState.x = 32;
				// "level_3_areaispass" is set to "pass" on every correct answer, even when the
				// grade is C.
				preferencesEditor.putString("level_3_areaispass", "pass");
				preferencesEditor.commit();
			}else {
				// Wrong answers show a centered toast built from R.layout.wrong instead of plain
				// text.
				View layout = getLayoutInflater().inflate(R.layout.wrong, (ViewGroup) findViewById(R.id.toast_wrong));
				ImageView image = (ImageView) layout.findViewById(R.id.wrong_image);
				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
				wrongCount = wrongCount + 1;
				// Each wrong answer adds 160 / 10 = 16 to penalty, so three misses give 48. The
				// score itself drops through wrongCount, 100 points each before the factor; for
				// example, one miss gives 900 * 3.8 = 3420, which is not above the A bound, so the
				// grade is B.
				int reduceMark = totalTime/10;
				penalty=penalty+reduceMark;
				Log.i(logTag,wrongCount+"");
				Log.i(logTag,penalty+"");
				// Clearing the field lets the player type a new answer without deleting the wrong
				// digits.
				resultInput.setText("");
				Thread.interrupted();
			}
			break;
		}

	}
	
	/**
	 * Preferences are opened before super.onCreate. The tool statuses read here decide which tool
	 * buttons are shown and bound, and missing keys read as "haven't", so a new player starts with
	 * both hidden.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		PopupAds.showPopupAd(this, 1);
		preferences = getSharedPreferences("BuildDream", 0);
		preferencesEditor = preferences.edit();
		mark = preferences.getFloat("mark", 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_3_2_area);
		

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		View container = findViewById(R.id.update_body);
		container.startAnimation(animation);
		
		ImageButton buttonBackout = (ImageButton) findViewById(R.id.backout);
		ImageButton button0 = (ImageButton) findViewById(R.id.num0);
		ImageButton button1 = (ImageButton) findViewById(R.id.num1);
		ImageButton button2 = (ImageButton) findViewById(R.id.num2);
		ImageButton button3 = (ImageButton) findViewById(R.id.num3);
		ImageButton button4 = (ImageButton) findViewById(R.id.num4);
		ImageButton button5 = (ImageButton) findViewById(R.id.num5);
		ImageButton button6 = (ImageButton) findViewById(R.id.num6);
		ImageButton button7 = (ImageButton) findViewById(R.id.num7);
		ImageButton button8 = (ImageButton) findViewById(R.id.num8);
		ImageButton button9 = (ImageButton) findViewById(R.id.num9);
		timeToolButton = (ImageButton) findViewById(R.id.tool1);
		hintToolButton = (ImageButton) findViewById(R.id.tool2);
		
		ImageButton buttonSubmit = (ImageButton) findViewById(R.id.ok_button);
		resultInput = (EditText) findViewById(R.id.result);

		timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		timeToolStatus = preferences.getString("time_tool_status", "haven't");
		hintToolStatus = preferences.getString("hint_tool_status", "haven't");

		// A tool button without the tool stays INVISIBLE, so it keeps its layout space, and it
		// gets no click listener.
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		} else
			timeToolButton.setVisibility(View.INVISIBLE);
		
		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			bindHintTool();
		} else
			hintToolButton.setVisibility(View.INVISIBLE);

		// All 14 buttons get the touch animation, but only the keypad, backout and OK use this
		// activity's click handler. The tool buttons get their own listeners from bindTimeTool and
		// bindHintTool.
		button1.setOnTouchListener(this);
		button2.setOnTouchListener(this);
		button3.setOnTouchListener(this);
		button4.setOnTouchListener(this);
		button5.setOnTouchListener(this);
		button6.setOnTouchListener(this);
		button7.setOnTouchListener(this);
		button8.setOnTouchListener(this);
		button9.setOnTouchListener(this);
		button0.setOnTouchListener(this);
		buttonBackout.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		buttonSubmit.setOnTouchListener(this);

		buttonBackout.setOnClickListener(this);
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		button6.setOnClickListener(this);
		button7.setOnClickListener(this);
		button8.setOnClickListener(this);
		button9.setOnClickListener(this);
		button0.setOnClickListener(this);
		buttonSubmit.setOnClickListener(this);
		
		// bindViews runs last, after setContentView has built the layout that holds these views.
		bindViews();
	}
	
	/** 屏蔽按键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listed keys are consumed by returning true. Back opens translucentMenu and returns
		// false without calling super.onKeyDown, and every other key falls through to the default
		// handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			return true;
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(this, translucentMenu.class));
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**弹出菜单*/
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Menu is handled on key up: it opens the same translucentMenu screen as Back and still
		// passes the event to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(this, translucentMenu.class));
		}
		return super.onKeyUp(keyCode, event);
	}
	
	/**页面暂停&&后台运行**/
	@Override
	protected void onPause() {
		// Sound paused here is resumed in onResume, which checks the paused flag.
		if(GameSound.playing)
			GameSound.togglePause();
		
		// Saves continueValue under "continue" on every pause. The timer is cancelled so the
		// countdown stops while the screen is not in front.
		SharedPreferences.Editor gameProgressStatusEditor = preferences.edit();
		gameProgressStatusEditor.putString("continue", continueValue);
		gameProgressStatusEditor.commit();
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if(GameSound.paused)
			GameSound.togglePause();
		// A new Timer and CountdownTaskArea are needed on every resume because onPause cancelled
		// the previous Timer.
		timer = new Timer();
		timerTask = new CountdownTaskArea(this);
		startTimer();
		super.onResume();
	}

	/**
	 * Returning false leaves the event unconsumed, so the button's click listener still fires
	 * after the grow animation starts on ACTION_DOWN. The cast relies on this listener being set
	 * only on ImageButtons, as onCreate does.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		ImageButton button = (ImageButton) view;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.change_big);
			button.startAnimation(animation);
		}
		return false;
	}

}
