/*
 * Runs one puzzle level. The player builds a numeric answer on an on-screen keypad and submits it.
 * Tool ownership, best mark, grade and pass flag are all read from and written to the "BuildDream"
 * SharedPreferences. A correct answer "5000" scores the run, may award tools and starts the pass
 * animation. Each wrong answer adds a penalty and clears the field. onResume builds a fresh Timer
 * and task each time and onPause cancels it, while static GameSound flags pause and resume
 * background music across the same lifecycle.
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

/**
 * The activity is both the touch and the click listener for every keypad and tool button: onTouch
 * only plays a grow animation, and onClick does the input and scoring.
 */
public class Level_1_1_AreaActivity extends Activity implements View.OnClickListener,View.OnTouchListener{
	private String logTag = "Level_1_1";
	private LinearLayout animationLayout = null;//动画区域
	ImageView leftGoods;
	ImageView goodsImage1;
	ImageView goodsImage2;
	ImageView goodsImage3;
	ImageView goodsImage4;
	ImageView goodsImage5;
	ImageView goodsImage6;
	ImageView goodsImage7;
	ImageView goodsImage8;
	ImageView goodsImage9;
	ImageView goodsImage10;
	ImageView goodsImage11;
	TextView goodsLabel1;
	TextView goodsLabel2;
	TextView goodsLabel3;
	ImageView rightGoods;
	ProgressBar timeSeekBar;//时间进度条
	ImageView goodsImage12;
	ImageView goodsImage13;
	ImageView goodsImage14;
	ImageView goodsImage15;

	ImageButton timeToolButton;// 时间
	ImageButton hintToolButton;// 提示
	private EditText resultField;// 答案栏

	Timer timer;//计时器
	TimerTask timerTask;//计时器任务
	Intent intent;//Intent
	SharedPreferences prefs;//声明 SharedPreferences 变量	
	SharedPreferences.Editor prefsEditor;//声明 SharedPreferences.Editor 变量
	/**
	 * This is the denominator of the score formula and also sizes the penalty: each wrong answer
	 * adds 180 / 10 = 18 to penalty.
	 */
	int timeLimit = 180;//关卡总时间，答错一次扣除其十分之一
	private float multiplier = 3.0f;//分数倍数
	int penalty = 0;//答错累计的时间惩罚
	/**
	 * Evaluated once when the field is initialised, while penalty is still 0, so it starts at 180.
	 * The score formula reads this field, not penalty.
	 */
	int remainingTime = timeLimit - penalty;//计算分数所用的时间
	float score = 0;//Score的最后分数（必须是浮点型，因为当分母很大时 返回值会是0）
	float savedMark = 0;//已经存取的分数
	
	//各种状态
	String continueState = "a";//判断是否继续游戏


	String grade;//成绩等级
	String markText;//成绩（分数）

	String timeToolStatus = "haven't";//时间工具的获得状况
	String hintToolStatus = "haven't";//提示工具的获得状况

	String randomCode;//随机数


	private int wrongCount = 0;//记录错误次数
	//声明2个Dialog
	Dialog passDialog = null;
	Dialog lostDialog = null;
	
	ImageView showAnim = null;//答对后显示的动画
	AnimationDrawable showAnimDrawable = null;//答对动画
	
	//实例化DecimalFormat对象
	DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	
	AnimationDrawable wrongAnimation = null;
	
	int maxRetries = 2;

	Handler handler = new Level1Handler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The preferences are fetched before super.onCreate. Every persisted value for the level
		// (tools, mark, grade, pass flag, continue state) lives in this one file.
		prefs = this.getSharedPreferences("BuildDream",
				Context.MODE_PRIVATE);//原始给的数值为MODE_PRIVATE  
		prefsEditor = prefs.edit();//获取编辑器
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_1_1_area);

		//加载导出页的动画
		Animation transparent = AnimationUtils.loadAnimation(Level_1_1_AreaActivity.this,
				R.anim.activity_anim);
		View mainView = (View) findViewById(R.id.update_body);
		mainView.startAnimation(transparent);
		
		// 实例数字按键
		ImageButton backout = (ImageButton) findViewById(R.id.backout);// 回退
		ImageButton buttonNum0 = (ImageButton) findViewById(R.id.num0);// 数字0
		ImageButton buttonNum1 = (ImageButton) findViewById(R.id.num1);// 数字1
		ImageButton buttonNum2 = (ImageButton) findViewById(R.id.num2);// 数字2
		ImageButton buttonNum3 = (ImageButton) findViewById(R.id.num3);// 数字3
		ImageButton buttonNum4 = (ImageButton) findViewById(R.id.num4);// 数字4
		ImageButton buttonNum5 = (ImageButton) findViewById(R.id.num5);// 数字5
		ImageButton buttonNum6 = (ImageButton) findViewById(R.id.num6);// 数字6
		ImageButton buttonNum7 = (ImageButton) findViewById(R.id.num7);// 数字7
		ImageButton buttonNum8 = (ImageButton) findViewById(R.id.num8);// 数字8
		ImageButton buttonNum9 = (ImageButton) findViewById(R.id.num9);// 数字9

		// 实例工具按键
		timeToolButton = (ImageButton) findViewById(R.id.tool1);// 时间（Hint1）
		hintToolButton = (ImageButton) findViewById(R.id.tool2);// 提示(Hint2)

		// 实例确定按钮
		ImageButton okButton = (ImageButton) findViewById(R.id.ok_button);
		resultField = (EditText) findViewById(R.id.result); // 获取answer的答案

		timeSeekBar = (ProgressBar) findViewById(R.id.timeSeekBar);

		// 以下语句为获取各工具的获得状态
		timeToolStatus = (String) prefs.getString("time_tool_status","haven't");
		Log.i(logTag, timeToolStatus);
		hintToolStatus = (String) prefs.getString("hint_tool_status",
				"haven't");
		

		// 显示或者不显示时间工具
		if (timeToolStatus.equalsIgnoreCase("have")) {
			// A tool button is visible and gets a click listener only when its status reads
			// "have"; otherwise it is made invisible and left without a click listener.
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeTool();
		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}

		// 显示或者不显示提示工具
		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			bindHintTool();
		} else {
			hintToolButton.setVisibility(View.INVISIBLE);
		}

		//前面定义的图片按键设定监听
		buttonNum0.setOnTouchListener(this);
		buttonNum1.setOnTouchListener(this);
		buttonNum2.setOnTouchListener(this);
		buttonNum3.setOnTouchListener(this);
		buttonNum4.setOnTouchListener(this);
		buttonNum5.setOnTouchListener(this);
		buttonNum6.setOnTouchListener(this);
		buttonNum7.setOnTouchListener(this);
		buttonNum8.setOnTouchListener(this);
		buttonNum9.setOnTouchListener(this);
		backout.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		// 以下按钮的点击监听分别是：回退、数字1至数字9、数字0、提交答案

		// 回退
		backout.setOnClickListener(this);
		// 1
		buttonNum1.setOnClickListener(this);
		// 2
		buttonNum2.setOnClickListener(this);
		// 3
		buttonNum3.setOnClickListener(this);
		// 4
		buttonNum4.setOnClickListener(this);
		// 5
		buttonNum5.setOnClickListener(this);
		// 6
		buttonNum6.setOnClickListener(this);
		// 7
		buttonNum7.setOnClickListener(this);
		// 8
		buttonNum8.setOnClickListener(this);
		// 9
		buttonNum9.setOnClickListener(this);
		// 0
		buttonNum0.setOnClickListener(this);
		// 提交答案
		okButton.setOnClickListener(this);

		
		//初始化视图
		bindViews();
	}

	/**
	 * 初始化ViewGroup
	 */
	private void bindViews() {
		// Must run after setContentView; these views are only used later by the correct-answer
		// animation in onClick.
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		showAnim = (ImageView) findViewById(R.id.show_anim);

		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}

	/**
	 * 从数组中随机取一个数字并转为字符串
	 */
	public String pickRandomAnswer(int[] ns) {
		// ns must be non-empty, since nextInt(0) throws IllegalArgumentException. Each element is
		// equally likely, so {1,2,3,4,5} yields "1" one time in five.
		Random rd = new Random();
		//从数组中随机抽1个数字
		return String.valueOf(ns[rd.nextInt(ns.length)]);
	}

	//安排计时器的方法
	public void scheduleTimer() {
		// The first tick comes after 1 s and then one every second. A cancelled Timer rejects new
		// tasks, which is why onResume creates both the timer and the task before calling this.
		timer.schedule(timerTask,1000,1000);
	}

	/**
	 * 为时间工具按钮设置点击监听
	 */
	public void bindTimeTool() {
		timeToolButton.setOnClickListener(new AreaTimeToolListener(this));
	}
	
	/**
	 * 为提示工具按钮设置点击监听
	 */
	public void bindHintTool(){
		hintToolButton.setOnClickListener(new AreaHintToolListener(this));
	}

	/**
	 * 开启一个新线程
	 */
	public void startPassAnimation() {
		
		new AreaDelayThread(this).start();
	}

	public void stopBackgroundSound() {
		stopService(new Intent(this, GameSound.class));
	}
	public void startSoundEvent(){
		startService(new Intent(this, GameSoundEvent.class));
	}
	public void stopSoundEvent(){
		stopService(new Intent(this, GameSoundEvent.class));
	}
	
	public void startErrorSoundEvent(){
		startService(new Intent(this, GameErrorSoundEvent.class));
	}
	public void stopErrorSoundEvent(){
		stopService(new Intent(this, GameErrorSoundEvent.class));
	}

	//点击事件
	@Override
	public void onClick(View v) {
		// The current text is read once before the switch; digit keys append to it, so pressing 5
		// then 0 builds "50".
		String answer = resultField.getText().toString();
		switch (v.getId()) {
		case R.id.num1:
			resultField.setText(answer + "1");
			break;
		case R.id.num2:
			resultField.setText(answer + "2");
			break;
		case R.id.num3:
			resultField.setText(answer + "3");
			break;
		case R.id.num4:
			resultField.setText(answer + "4");
			break;
		case R.id.num5:
			resultField.setText(answer + "5");
			break;
		case R.id.num6:
			resultField.setText(answer + "6");
			break;
		case R.id.num7:
			resultField.setText(answer + "7");
			break;
		case R.id.num8:
			resultField.setText(answer + "8");
			break;
		case R.id.num9:
			resultField.setText(answer + "9");
			break;
		case R.id.num0:
			resultField.setText(answer + "0");
			break;
		case R.id.backout:
			
			// Backspace on an empty field leaves it empty instead of calling substring with a
			// negative end.
			if (answer == null || answer.equals("")) {				
				resultField.setText("");
			} else {				
				answer = answer.substring(0, answer.length() - 1);
				resultField.setText(answer);//回退
			}
			break;
		case R.id.ok_button://提交答案
			randomCode = pickRandomAnswer(new int[]{1,2,3});//产生随机结果
			// An empty submission only shows a prompt; it changes neither wrongCount nor penalty.
			if (resultField.getText().toString().equals("")) {
				Toast.makeText(Level_1_1_AreaActivity.this,
						R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();//给答案填入空串给提示
			} else if (resultField.getText().toString().equals("5000")) {//正确答案
				Thread.currentThread().interrupt();				
				// Disabling OK stops the same correct answer from being scored and saved a second
				// time.
				v.setEnabled(false);
				// 计算分数的算法
				score = (Math.max(0, 1000 - wrongCount * 100) * multiplier) * remainingTime
						/ timeLimit;
				// score = max(0, 1000 - wrongCount*100) * multiplier * remainingTime / timeLimit.
				// For example, two misses with remainingTime at 180 give 800*3*180/180 = 2400.
				// Locale.US keeps '.' as the decimal separator, so the stored string parses back
				// with Float.parseFloat.
				markText = scoreFormat.format(score);// 获取Score的分数

				// When no mark is saved, the default markText makes savedMark equal the current
				// score; the null check below then decides whether to write.
				savedMark = Float.parseFloat(((prefs.getString("a1mark",//从文件中获得
						markText))));//从文件中获得
				//当存在保存的分数的时候
				if (!((prefs.getString("a1mark", null)) == null)) {
					//当前分数大于原先分数的时候
					
					if (savedMark < score) {
						// Only a strictly higher score replaces the stored best mark; a tie keeps
						// the old one.
						prefsEditor.putString("a1mark", markText);//将分数存进文件
						prefsEditor.commit();

						System.out.println("beforrealMark-==>" + savedMark);
						System.out.println("realMark-==>" + markText);
					}

				} else {
				//当若原先没有数据 则存入当前分数
					prefsEditor.putString("a1mark", markText);//分数
					prefsEditor.commit();

					System.out.println("null-==>realMark");//无分数
				}

				// This draw from 1 to 5 decides the tool awards below; "1" comes up one time in
				// five.
				randomCode = pickRandomAnswer(new int[]{1,2,3,4,5});//随机代码
				// These reads default to "haven't", like the reads in onCreate, so a missing key
				// counts as a tool not yet owned below.
				timeToolStatus = (String) prefs.getString("time_tool_status",
						"haven't");//抓取时间工具有没有获到奖励的状态
				hintToolStatus = (String) prefs.getString("hint_tool_status",
						"haven't");//抓取提示工具有没有获到奖励的状态

				// 判断分数所处的等级
				if ((score > 900.0 * multiplier) && (score <= 1000 * multiplier)) {//900*倍数<分数<=1000*倍数
					// With multiplier 3 the bands are A (2700, 3000], B (1500, 2700] and C [0,
					// 1500]. With remainingTime at most timeLimit, a single miss caps the score at
					// 2700, so A needs zero misses. An A grade is always written.
					grade = "A";//成绩A
					prefsEditor.putString("level_1_area_grade", grade);//存入文件
					prefsEditor.commit();
					Log.i(logTag, grade);
				}

				if ((score > 500.0 * multiplier) && (score <= 900.0 * multiplier)) {//500*倍数<分数<=900*倍数
					grade = "B";
					Log.i(logTag, grade);

					if (prefs.getString("level_1_area_grade", "C") == (null)) {
						prefsEditor.putString("level_1_area_grade", grade);
						prefsEditor.commit();
					} else {
						if (prefs.getString("level_1_area_grade", "C").equals(
								"B")
								|| prefs.getString("level_1_area_grade", "C")
										.equals("C")) {
							// B only overwrites a stored B or C; a missing key also counts as C,
							// so a stored A is never downgraded.
							prefsEditor.putString("level_1_area_grade", grade);
							prefsEditor.commit();
						}
					}
				}

				if ((score >= 0) && (score <= 500.0 * multiplier)) {
					grade = "C";
					Log.i(logTag, grade);

					// C is only written when the stored grade is C or missing, so it never
					// replaces A or B.
					if (prefs.getString("level_1_area_grade", "C").equals("C")) {
						prefsEditor.putString("level_1_area_grade", grade);
						prefsEditor.commit();
					}
				}

				Log.i(logTag, randomCode);
				Log.i(logTag, grade);


				// This block covers randomCode other than "1" and the next block covers "1", so an
				// A grade grants the time tool whenever it is not yet owned. The hint tool
				// additionally needs "1".
				if (grade.equals("A")) {
					if (!randomCode.equals("1")) {//当随机码不等于1的时候
						if (timeToolStatus.equals("haven't")) {//并且时间工具 拿到没有
							Toast.makeText(getApplicationContext(),
									"你获得了一个时间工具", 10).show();//获取时间工具
							prefsEditor.putString("time_tool_status", "have");
							prefsEditor.commit();
							String status = (String) prefs.getString(
									"time_tool_status", "sfsdf");
							Log.i(logTag, status);
						}
					}
				}

				if (grade.equalsIgnoreCase("A")) {
					if (randomCode.equalsIgnoreCase("1")) {
						if (timeToolStatus.equalsIgnoreCase("haven't")) {
							Toast.makeText(getApplicationContext(),
									"你获得了一个时间工具", 10).show();
							prefsEditor.putString("time_tool_status", "have");
							prefsEditor.commit();
							String status = (String) prefs.getString(
									"time_tool_status", "sfsdf");
							Log.i(logTag, status);
						}
					}
				}

				if (grade.equalsIgnoreCase("A")) {
					if (randomCode.equalsIgnoreCase("1")) {
						if (hintToolStatus.equalsIgnoreCase("haven't")) {
							Toast.makeText(getApplicationContext(),
									"你获得了一个提示工具", 10).show();
							prefsEditor.putString("hint_tool_status", "have");
							prefsEditor.commit();
							String status = (String) prefs.getString(
									"hint_tool_status", "dfgdfg");
							Log.i(logTag, status);
						}
					}
				}
				prefsEditor.commit();
				
				//开启动画
				animationLayout.setBackgroundDrawable(getResources()//当回答正确时 开启动画
						.getDrawable(R.drawable.level_anim_background));		
				// The goods images are hidden and the background of show_anim is started as a
				// one-shot frame animation; the cast needs that background to be an
				// AnimationDrawable.
				leftGoods.setVisibility(View.GONE);
				rightGoods.setVisibility(View.GONE);
				showAnim.setVisibility(View.VISIBLE);
				showAnimDrawable = (AnimationDrawable) showAnim.getBackground();
				showAnimDrawable.setOneShot(true);
				showAnimDrawable.start();
				startPassAnimation();//开启一个新线程
				// The pass flag is stored only on this correct path, after the animation and the
				// separate thread have been started.
				prefsEditor.putString("level_1_areaispass", "pass");
				prefsEditor.commit();
			} else {				
				//错误的情况下显示Toast
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.wrong,
						(ViewGroup) findViewById(R.id.toast_wrong));
				ImageView wrong = (ImageView) layout
						.findViewById(R.id.wrong_image);
				
				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();

				// Each miss lowers the base of 1000 by 100, reaching the floor of 0 after ten
				// misses. Penalty grows by 18 each time, so three misses give 54.
				wrongCount++;//错误次数计数器
				penalty += (timeLimit / 10);//时间惩罚时间

				Log.i(logTag, (wrongCount + ""));
				Log.i(logTag, (penalty + ""));

				resultField.setText("");
			}
			break;
		}

	}

	//对实体按键响应
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true consumes the key, so star, call, volume and sym keys have no effect on
		// this screen.
		boolean result;
		switch (keyCode) {
		case KeyEvent.KEYCODE_STAR: {
			result = true;
			break;
		}
		case KeyEvent.KEYCODE_CALL:
			result = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_VOLUME_UP:
			result = true;
			break;
		case KeyEvent.KEYCODE_SYM:
			result = true;
			break;
		case KeyEvent.KEYCODE_HOME:
			result = true;
			// Home stops the background, event and error sound services before being consumed.
			stopBackgroundSound();
			stopErrorSoundEvent();
			stopSoundEvent();
			break;
		case KeyEvent.KEYCODE_BACK:
			// Back is not handed to super.onKeyDown here; onKeyUp reacts to it by opening the
			// translucent menu.
			result = false;
			
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	//响应抬起事件
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		//按了Menu键 响应 显示menu
				if(keyCode==KeyEvent.KEYCODE_MENU) {
					// Releasing Menu or Back both open the same translucent menu activity, and the
					// event still reaches super.onKeyUp.
					startActivity(new Intent(this,translucentMenu.class));
				}
				//按了BACK键 响应 显示menu
				if(keyCode==KeyEvent.KEYCODE_BACK) {
					startActivity(new Intent(this,translucentMenu.class));
				}
		return super.onKeyUp(keyCode, event);
	}

	
	
	//暂停时保存继续状态并停止计时器
	@Override
	protected void onPause() {
		
		// The continue state is committed under "continue". The timer is cancelled so no ticks
		// arrive while paused; onResume always runs before onPause, so timer is set by then.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("continue", continueState);
		editor.commit();
		timer.cancel();
		super.onPause();

		// Music is paused only if the static flag says it is playing, and onResume resumes it only
		// if the flag says it is paused.
		if (GameSound.playing) {// 如果背景音乐正在播放
			GameSound.togglePause();
		}
	}

	//当恢复的时候
	@Override
	protected void onResume() {
		if (GameSound.paused) {// 如果背景音乐已暂停
			GameSound.togglePause();
		}
		// A new Timer and AreaTimerTask are needed on every resume because onPause cancelled the
		// previous timer.
		timer = new Timer();
		timerTask = new AreaTimerTask(this);
		scheduleTimer();
		super.onResume();//系统会调用onResume()方法
	}
	
	//TouchListener事件
	@Override
	public boolean onTouch(View v, MotionEvent event) {	
		ImageButton chooseButton = (ImageButton) v;
		   if(event.getAction()==MotionEvent.ACTION_DOWN) {
			Animation bigAnimation = AnimationUtils.loadAnimation(Level_1_1_AreaActivity.this,
					R.anim.change_big);//按键变大的动画
			chooseButton.startAnimation(bigAnimation);
		   }
		// Returning false leaves the touch unconsumed, so the click listener still receives the
		// press after the grow animation starts.
		return false;
	}
	
	
}
