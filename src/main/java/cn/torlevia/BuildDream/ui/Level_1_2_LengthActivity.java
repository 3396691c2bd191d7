/*
 * Runs one quiz level. The player types a number on on-screen digit buttons and presses OK; an
 * answer of 5 is scored, graded and saved to the "BuildDream" shared preferences, and any other
 * answer shows an error toast and adds a penalty. onCreate wires the keypad and the two optional
 * tool buttons, then initViews finds the goods images and picks translate animations by screen
 * width, so display must be set first. onResume creates a fresh Timer with a GameTimerTask ticking
 * each second, and onPause cancels it and saves state, so the timer runs only while the activity
 * is in the foreground. On a correct answer the first goods animation starts and listeners are
 * attached to all five animations.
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
import android.view.Display;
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

public class Level_1_2_LengthActivity extends Activity implements OnClickListener,OnTouchListener{
	
	private String logTag = "Level_1_2";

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

	private LinearLayout animLayout = null;
	ImageView leftGoods;
	ImageView rightGoods = null;

	private ImageView goods1 = null;

	ImageView goods2 = null;

	ImageView goods3 = null;

	ImageView goods4 = null;

	ImageView goods5 = null;

	TextView labelW;

	TextView labelX;

	TextView labelY;

	Display display;

	Intent intent;

	Dialog dialog;

	// 计时工具
	ImageButton timeToolButton;

	// 提示工具
	ImageButton hintToolButton;

	// 物品的动画
	private Animation goodsAnim1;

	Animation goodsAnim2;

	Animation goodsAnim3;

	Animation goodsAnim4;

	Animation goodsAnim5;

	private ImageView showAnim = null;

	// 答案
	private EditText answerField;

	// 随机抽取的值
	String randomResult;

	// 时间工具的状态
	String timeToolStatus;

	// 提示工具的状态
	String hintToolStatus;

	ProgressBar timeSeekBar;

	AnimationDrawable backgroundAnim = null;

	Dialog dialog2 = null;

	String gradeText;

	String markText;
	
	/**
	 * Best mark read back from "l1mark" when a correct answer is scored, and compared with the new
	 * score to decide whether to overwrite it.
	 */
	float storedMark=0;

	// 得分小数部分最多只保留两位小数点
	DecimalFormat markFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));

	/**
	 * Written under the "continue" key in onPause; nothing else in this class changes it.
	 */
	String continueState = "l";

	// 当前关卡总共允许的时间（秒）
	int maxTime = 180;

	// 得分系数
	private float multiplier = 2f;

	// 每次错误后的额外扣除时间
	int penaltyTotal = 0;

	/**
	 * Evaluated once when the object is built: 180 - 0 = 180. Later changes to penaltyTotal do not
	 * alter it by themselves. It supplies the time factor of the score.
	 */
	int remainingTime = maxTime - penaltyTotal;

	// 得分
	float score = 0;

	// 计时器
	Timer timer;

	// 定时器任务
	TimerTask timerTask;

	int counter = 0;

	//系统配置文件
	SharedPreferences prefs;
	//系统编辑器
	SharedPreferences.Editor prefsEditor;
	
	// 错误的次数
	private int wrongCount = 0;

	Handler uiHandler = new Level12ResultHandler2(Level_1_2_LengthActivity.this);
		
	/**
	 * Finds the goods images and builds the five translate animations. Because it reads display,
	 * onCreate sets display before calling it. The arguments are fromX, toX, fromY and toY in
	 * pixels, and each animation runs 500 ms. Screens wider than 320 px get paths ending 240 px
	 * down, and smaller screens get paths ending 150 px down.
	 */
	private void initViews() {
		animLayout = (LinearLayout) findViewById(R.id.linear_animation);
		showAnim = (ImageView) findViewById(R.id.show_anim);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
		goods3 = (ImageView) findViewById(R.id.goods_3);
		goods1 = (ImageView) findViewById(R.id.goods_1);
		goods2 = (ImageView) findViewById(R.id.goods_2);
		goods4 = (ImageView) findViewById(R.id.goods_4);
		goods5 = (ImageView) findViewById(R.id.goods_5);

		// 为物品创建平移动画
		// 设置动画开始位置为(160，0)，结束位置为(340，240)
		if (display.getWidth() > 320) {
			goodsAnim1 = new TranslateAnimation(160, 340, 0, 240);
			goodsAnim1.setDuration(500);
			goodsAnim2 = new TranslateAnimation(180, 260, 0, 240);
			goodsAnim2.setDuration(500);
			goodsAnim3 = new TranslateAnimation(120, 185, 0, 240);
			goodsAnim3.setDuration(500);
			goodsAnim4 = new TranslateAnimation(60, 110, 0, 240);
			goodsAnim4.setDuration(500);
			goodsAnim5 = new TranslateAnimation(40, 30, 0, 240);
			goodsAnim5.setDuration(500);
		} else {
			goodsAnim1 = new TranslateAnimation(230, 230, 0, 150);
			goodsAnim1.setDuration(500);
			goodsAnim2 = new TranslateAnimation(180, 180, 0, 150);
			goodsAnim2.setDuration(500);
			goodsAnim3 = new TranslateAnimation(120, 130, 0, 150);
			goodsAnim3.setDuration(500);
			goodsAnim4 = new TranslateAnimation(60, 80, 0, 150);
			goodsAnim4.setDuration(500);
			goodsAnim5 = new TranslateAnimation(20, 30, 0, 150);
			goodsAnim5.setDuration(500);
		}
		
	}

	/**
	 * Returns one element of intArray, picked uniformly, as a string. For example, {1,2,3,4,5}
	 * yields "1" with a chance of 1/5. An empty array makes Random.nextInt throw
	 * IllegalArgumentException.
	 */
	public String pickRandomValue(int[] intArray) {
		int index = new Random().nextInt(intArray.length);
		return String.valueOf(intArray[index]);
	}
	/**
	 * Runs timerTask first after one second and then every second. A cancelled Timer or an already
	 * scheduled task cannot be scheduled again, so onResume builds both anew before calling this.
	 */
	public void scheduleTimer(){
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * Called only from onCreate when hint_tool_status is "have"; otherwise the hint button is
	 * hidden and gets no click listener.
	 */
	public void bindHintTool() {
		hintToolButton.setOnClickListener(new HintToolClickListener2(Level_1_2_LengthActivity.this));
	}

	/**
	 * Called only from onCreate when time_tool_status is "have"; otherwise the time button is
	 * hidden.
	 */
	public void bindTimeTool() {
		timeToolButton.setOnClickListener(new TimeToolClickListener3(Level_1_2_LengthActivity.this));
	}

	/**
	 * Attaches a listener built with this activity to every goods animation; the fifth animation
	 * uses a separate end-message listener class. Called right after goodsAnim1 starts in onClick.
	 */
	public void bindGoodsAnimListeners(){
		goodsAnim1.setAnimationListener(new FirstImageAnimationListener(Level_1_2_LengthActivity.this));
		goodsAnim2.setAnimationListener(new SecondImageAnimationListener(Level_1_2_LengthActivity.this));
		goodsAnim3.setAnimationListener(new ThirdImageAnimationListener(Level_1_2_LengthActivity.this));
		goodsAnim4.setAnimationListener(new FourthImageAnimationListener(Level_1_2_LengthActivity.this));
		goodsAnim5.setAnimationListener(new AnimationEndMessageListener2(Level_1_2_LengthActivity.this));
	}
	/**
	 * 启动游戏声音服务
	 * 
	 */
	public void startSoundService(){
		this.startService(new Intent(this, GameSoundEvent.class));
	}

	/**
	 * Starts the GameErrorSoundEvent service the same way startSoundService starts GameSoundEvent.
	 */
	public void startErrorSoundService(){
		this.startService(new Intent(this, GameErrorSoundEvent.class));
	}
	/**
	 * onclick事件
	 */
	@Override
	public void onClick(View v) {
		// Holds the text as it was before this click; each digit case appends one character to it.
		String result = answerField.getText().toString();
		switch (v.getId()) {
		case R.id.backout:
			String newResult;
			String tempResult;
			tempResult = answerField.getText().toString();
			// Backout removes the last character; on an empty field it leaves the field empty.
			if (tempResult != null && !tempResult.equals("")) {
				newResult = tempResult.substring(0, tempResult.length() - 1);

				answerField.setText(newResult);
			} else
				answerField.setText("");
			break;
		case R.id.num1:
			answerField.setText(result + "1");
			break;
		case R.id.num2:
			answerField.setText(result + "2");
			break;
		case R.id.num3:
			answerField.setText(result + "3");
			break;
		case R.id.num0:
			answerField.setText(result + "0");
			break;
		case R.id.num4:
			answerField.setText(result + "4");
			break;
		case R.id.num5:
			answerField.setText(result + "5");
			break;
		case R.id.num6:
			answerField.setText(result + "6");
			break;
		case R.id.num7:
			answerField.setText(result + "7");
			break;
		case R.id.num8:
			answerField.setText(result + "8");
			break;
		case R.id.num9:
			answerField.setText(result + "9");
			break;
		case R.id.ok_button:
			int[] intArray = { 1, 2 };
			
			randomResult = this.pickRandomValue(intArray);
			
			// An empty answer only shows a toast. The OK button stays enabled and nothing is
			// scored.
			if (answerField.getText().toString().equals("")) {
				Toast.makeText(Level_1_2_LengthActivity.this,
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT)
						.show();
				break;
			} else if (answerField.getText().toString().equals("5")){// 结果为正确的话
				Thread.currentThread().interrupt();
				// Disables OK so a second tap cannot score and save again.
				v.setEnabled(false);
				// Takes a base of 1000 minus 100 per wrong answer, times multiplier, scaled by
				// remainingTime/maxTime in float arithmetic. With no mistakes and remainingTime
				// 180: 1000*2*180/180 = 2000. After two mistakes: 800*2*180/180 = 1600.
				score = (1000 - (wrongCount * 100))*multiplier*remainingTime/maxTime;
				markText = markFormat.format(score);
				// The default is the new mark, so on the first pass storedMark equals the score
				// just reached.
				storedMark=Float.parseFloat(prefs.getString("l1mark", markText));
				// The stored mark is replaced only when the new score beats it; otherwise the
				// existing value is written back unchanged.
				if(prefs.getString("l1mark", markText)==null){
					prefsEditor.putString("l1mark", markText);
					prefsEditor.commit();
					System.out.println("null-==>realMark");
				}else if(storedMark<score){
					prefsEditor.putString("l1mark", markText);
					prefsEditor.commit();
					System.out.println("beforrealMark-==>" + storedMark);
					System.out.println("realMark-==>" + markText);
				}else {
					prefsEditor.putString("l1mark", prefs.getString("l1mark", markText));
					prefsEditor.commit();
				}

			int[] randomResultArray = { 1, 2, 3, 4, 5 };
			// Draws a value from 1 to 5; a "1" decides the hint tool reward below.
			randomResult = this.pickRandomValue(randomResultArray);

			// 读取时间工具，提示工具的状态
				timeToolStatus = prefs.getString("time_tool_status",
						"haven't");
				hintToolStatus = prefs.getString("hint_tool_status",
						"haven't");

			// 检查该关卡的得分，得分介于得分系数的900-1000倍之间则为A,500-900倍为B，
			// 500倍以下为C
			if (score > multiplier * 900 && score<=(multiplier *1000)) {
				// With multiplier 2 the bands are A (1800, 2000], B (1000, 1800] and C up to 1000.
				// An A is always written over the stored grade.
				gradeText = "A";
				prefsEditor.putString("level_1_length_grade", gradeText);
				prefsEditor.commit();
			}

				// A B is saved only over a stored B or C (C counts as stored when nothing is
				// saved), so a saved A is never lowered.
				if (score > multiplier * 500 && score<=(multiplier *900)) {
					gradeText = "B";
					if(prefs.getString("level_1_length_grade", "C")==null){
						prefsEditor.putString("level_1_length_grade", gradeText);
						prefsEditor.commit();
					}else if(prefs.getString("level_1_length_grade", "C").equals("B") ||
							prefs.getString("level_1_length_grade", "C").equals("C")){
						prefsEditor.putString("level_1_length_grade", gradeText);
						prefsEditor.commit();
					}
				}

				// A C is saved only when the stored grade is C or missing, so it never replaces an
				// A or a B.
				if (score<=(multiplier *500)) {
					gradeText = "C";
					if(prefs.getString("level_1_length_grade", "C").equals("C")){
						prefsEditor.putString("level_1_length_grade", gradeText);
						prefsEditor.commit();
					}
				}

			// 如果获得A且随机值不是1而时间工具状态为haven't，
			// 则设置时间工具状态为have
			if ("A".equalsIgnoreCase(gradeText)
					&& !randomResult.equalsIgnoreCase("1")
					&& timeToolStatus.equalsIgnoreCase("haven't")) {
				// Together with the next check, any A unlocks the time tool while it is still
				// "haven't", whatever randomResult is.
				prefsEditor.putString("time_tool_status",
						"have");
				prefsEditor.commit();
			}

			if ("A".equalsIgnoreCase(gradeText)
					&& randomResult.equalsIgnoreCase("1")
					&& timeToolStatus.equalsIgnoreCase("haven't")) {
				prefsEditor.putString("time_tool_status",
						"have");
				prefsEditor.commit();
			}

			// 如果获得A且随机值为1而提示工具状态为haven't，
			// 则设置提示工具状态为have
			if ("A".equalsIgnoreCase(gradeText)
					&& randomResult.equalsIgnoreCase("1")
					&& hintToolStatus.equalsIgnoreCase("haven't")) {
				// The hint tool is unlocked only on an A with randomResult "1", a chance of 1 in
				// 5.
				prefsEditor.putString("hint_tool_status",
						"have");
				prefsEditor.commit();
				}

			// 开始显示动画效果
			animLayout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.level_anim_background));
			// Hides the static goods images so only the animated goods show on the animation
			// background.
			leftGoods.setVisibility(View.GONE);
			rightGoods.setVisibility(View.GONE);
			showAnim.setVisibility(ImageView.VISIBLE);
			
			goods1.setVisibility(ImageView.VISIBLE);
			goodsAnim1.setFillEnabled(true);
			// Keeps goods1 at its end position after the animation.
			goodsAnim1.setFillAfter(true);
			goodsAnim1.setZAdjustment(Animation.ZORDER_TOP);
			goods1.startAnimation(goodsAnim1);
			// Listeners are attached after goods1 starts; goodsAnim1 is the only animation started
			// here.
			bindGoodsAnimListeners();
			// Marks the level as passed whatever the grade.
			prefsEditor.putString("level_1_lengthispass",
					"pass");
			prefsEditor.commit();

			} else {// 结果为错误的话
				LayoutInflater inflaterError = getLayoutInflater();
				View errorLayout = inflaterError.inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));
				ImageView imageError = (ImageView) errorLayout
						.findViewById(R.id.wrong_image);
				Toast errorTost = new Toast(getApplicationContext());
				errorTost.setGravity(Gravity.CENTER, 0, 0);
				errorTost.setDuration(Toast.LENGTH_SHORT);
				errorTost.setView(errorLayout);
				errorTost.show();
				// Each wrong answer lowers the score base by 100 and adds maxTime/10 = 18 to
				// penaltyTotal. For example, three mistakes give wrongCount 3 and penaltyTotal 54.
				wrongCount += 1;
				penaltyTotal = penaltyTotal + maxTime / 10;
				Log.i(logTag, String.valueOf(wrongCount));
				Log.i(logTag, String.valueOf(penaltyTotal));
				// Clears the field so the next attempt starts empty.
				answerField.setText("");
				Thread.interrupted();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Preferences and the editor are obtained first because the tool states below and the
		// scoring in onClick read them.
		prefs=this.getSharedPreferences("BuildDream", Context.MODE_PRIVATE);
		prefsEditor=prefs.edit();
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_1_2_length);
		
		// Plays the entry animation on the update_body view.
		Animation anim = AnimationUtils.loadAnimation(Level_1_2_LengthActivity.this, R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(anim);
		
		// Must be set before initViews, which picks animation sizes from its width.
		display = this.getWindowManager().getDefaultDisplay();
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

		timeToolButton=(ImageButton) this.findViewById(R.id.tool1);
		hintToolButton=(ImageButton) this.findViewById(R.id.tool2);
		ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);
		answerField = (EditText) findViewById(R.id.result);

		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);
		timeToolStatus=prefs.getString("time_tool_status", "haven't");
		hintToolStatus=prefs.getString("hint_tool_status", "haven't");
		
		
			// A tool button is shown with its icon and bound only if its status is "have";
			// otherwise it is made invisible.
			if (timeToolStatus.equalsIgnoreCase("have")) {
					timeToolButton.setImageResource(
							R.drawable.tool_time);
					this.bindTimeTool();
			}else{
				timeToolButton.setVisibility(ImageButton.INVISIBLE);
			}
			if (hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(
						R.drawable.tool_hint);
				this.bindHintTool();
			}else{
				hintToolButton.setVisibility(ImageButton.INVISIBLE);
			}

		// 把0到9，删除的触屏监听器注册给事件源
		num0Button.setOnTouchListener(this);
		// Every view registered here is an ImageButton, which onTouch relies on when it casts.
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

		// 注册删除键的点击事件
		backoutButton.setOnClickListener(this);

		// 为数字依次绑定点击监听器
		num1Button.setOnClickListener(this);
		// Digits and backout go to onClick. The tool buttons get click listeners only through
		// bindTimeTool and bindHintTool.
		num2Button.setOnClickListener(this);
		num3Button.setOnClickListener(this);
		num4Button.setOnClickListener(this);
		num5Button.setOnClickListener(this);
		num6Button.setOnClickListener(this);
		num7Button.setOnClickListener(this);
		num8Button.setOnClickListener(this);
		num9Button.setOnClickListener(this);
		num0Button.setOnClickListener(this);

		// 为确定键绑定点击监听器
		okButton.setOnClickListener(this);

		// 初始化各组件
		initViews();

	}
	
	/**
	 * The listed keys return true without calling super, so the activity consumes them; for
	 * example, the volume keys do not change the volume here. Back opens translucentMenu and
	 * returns false instead of reaching super.onKeyDown. All other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = true;
		switch (keyCode) {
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
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(Level_1_2_LengthActivity.this, translucentMenu.class));
			returnValue = false;
			break;
		default:
			returnValue = super.onKeyDown(keyCode, event);
			break;
		}
		return returnValue;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Menu opens translucentMenu on key release and still passes the event to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(Level_1_2_LengthActivity.this, translucentMenu.class));
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Pauses game sound only if it is playing, and onResume resumes it only if it is paused,
		// so the two calls pair up.
		if (GameSound.playing)
			GameSound.togglePause();
		// Saves continueState under "continue" each time the activity leaves the foreground.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("continue", continueState);
		editor.commit();
		// Stops the per-second GameTimerTask. timer is non-null here because onResume creates it
		// before any pause.
		timer.cancel();
		super.onPause();

	}

	@Override
	protected void onResume() {
		if (GameSound.paused)
			GameSound.togglePause();

		// A new Timer and task are needed on every resume because onPause cancels the previous
		// Timer.
		timer =new Timer();
		timerTask= new GameTimerTask(Level_1_2_LengthActivity.this);
		scheduleTimer();
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// The cast holds because only ImageButtons register this listener.
		ImageButton touchibutton = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchibutton.startAnimation(AnimationUtils.loadAnimation(Level_1_2_LengthActivity.this,
					R.anim.change_big));
		}
		// Returning false leaves the event unconsumed, so the click listener still fires after the
		// grow animation.
		return false;
	}

}
