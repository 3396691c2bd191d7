/*
 * Shows one of three randomly chosen area questions, takes a numeric answer typed on an on-screen
 * keypad, and scores it when the typed text is "12". onCreate reads the wrong-answer count and
 * used time from the launching intent and wires the keypad to onClick and onTouch. It also shows
 * the time and hint tool buttons according to flags stored in the "BuildDream" preferences.
 * onResume builds a fresh Timer and countdown task, and onPause cancels the timer. A correct
 * submission computes a score and stores the best mark, a grade, tool grants and a pass flag, then
 * plays an animation and starts a delayed-message thread; a wrong one adds to wrongTimes and
 * usedTime.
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
 * The activity itself handles keypad clicks through onClick and the press-scale effect through
 * onTouch.
 */
public class Level_6_2_AreaActivity extends Activity implements View.OnClickListener, View.OnTouchListener{
	Timer timer;
	TimerTask timerTask;
	ProgressBar timeSeekBar;
	LinearLayout animationLayout = null;
	ImageView leftGoods;
	ImageView rightGoods = null;
	ImageView firstNumImage, lastNumImage, standingsImage, highStarImage, starImage, returnHomeImage,
	restartImage, nextLevelImage, keyImage, timeFirstNumImage, timeLastNumImage, timeStandingsImage, timeHighStarImage, timeReturnHomeImage, timeRestartImage;
	TextView highScoreText, scoreText, timeHighScoreText;
	AnimationDrawable animationDrawable;
	TextView leftText, rightText;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	ImageButton okButton, timeToolButton, hintToolButton;
	float markStored = 0;
	float score;
	String formattedMark;
	 /**
	  * Locale.US symbols keep the decimal separator a dot, which the later Float.parseFloat of the
	  * stored mark needs. The pattern drops a leading zero and keeps at most two fraction digits,
	  * so 4875.5 becomes "4875.5" and 0.5 becomes ".5".
	  */
	 DecimalFormat decimalFormat=new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US)); //小数点后面保留两位
	EditText resultField;
	String grade="";
	/**
	 * Written to the "continue" preference each time onPause runs.
	 */
	String continueState="a";
	String logTag = "Level_1_2";

	//构建结果对话框
	Dialog dialog = null, passDialog = null;
	
	//限时，答错一次增加十分之一的已用时间；满分1000再乘以倍数
	int questionRes;
	/**
	 * Each wrong answer adds timeBase/10, which is 13 with integer division, to usedTime.
	 */
	int timeBase=130;
	float multiplier = 5.0f;
	
	//已经用掉的时间
	int usedTime=0;
	
	//剩下的时间
	int remainingTime = timeBase - usedTime;
	
	int spareCounter = 0;
	
	// 道具是否拥有的标识
	String timeToolStatus;
	String hintToolStatus;
	
	//如果猜错，记录猜错次数
	int wrongTimes=0;
	
	//关卡状态
	String levelStatus;
	String lostDraw;
	String randomChoice;
	private String areaChoice;
	
	Intent intent;
	
	
	//常量类实例
	GameConstants constants = new GameConstants();
	
	
	ImageView showAnim =  null;
	AnimationDrawable showAnimDrawable = null;
	
	// 构建一个Handler
	Handler handler = new Level6Handler2(this);
	
	
	
	// 查找动画控件
	private void findAnimationViews() {
		// findViewById only finds these views after setContentView, so this must run after the
		// layout is set, as onCreate does.
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		// 获得要显示动画的容器控件
		showAnim =  (ImageView)findViewById(R.id.show_anim);
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}
	
	// 从数组中随机取一个数
		public String pickRandom (int [] pickFrom) {

			// Picks a uniform index into the array and returns that element as a String. For
			// example, {1, 2, 3} yields "1", "2" or "3". An empty array makes nextInt(0) throw
			// IllegalArgumentException.
			Random random = new Random();
			int index = random.nextInt(pickFrom.length);
			return String.valueOf(pickFrom[index]);
		}
	
	// 启动计时事件的函数
	public void startCountdown () {
		// The first tick fires after one second, then one fires every second. A TimerTask can be
		// scheduled only once, and a cancelled Timer rejects new tasks, so onResume creates both
		// objects before calling this.
		timer.schedule(timerTask, 1000, 1000);
	}
	
	// 设置提示工具点击监听，传递题目资源
	public void setHintToolListener(int questionNum) {
		// The listener receives the question's string resource, so it must be set after
		// questionRes is chosen.
		hintToolButton.setOnClickListener(new HintToolListener9(this, questionNum));
	}
	
	//初始化文字说明
	public void setDescription(String text1, String text2, String signID) {
		// setOnClickListener replaces any earlier listener. Because onCreate calls this after
		// registering the activity on okButton, AnswerSubmitListener2 with the given signID is the
		// listener left attached.
		leftText.setText(text1);
		rightText.setText(text2);
		//初始化事件
		okButton.setOnClickListener(new AnswerSubmitListener2(this, signID));
		

	}

	//设置时间工具状态
	public void setTimeToolListener() {
		timeToolButton.setOnClickListener(new TimeToolListener9(
				this));
	}
	
	public void startDelayedMessage() {
		// Started only after a correct answer, once the success animation has begun.
		new DelayedMessageThread7(this).start();
	}
	
	//启动声音服务
	public void startGameSoundEventService() {
		// Each call sends a start request to the sound service; the error variant below does the
		// same for the error sound.
		Intent startIntent = new Intent(this, GameSoundEvent.class);
		startService(startIntent);
	}
	public void startGameErrorSoundEventService() {
		Intent startIntent = new Intent(this, GameErrorSoundEvent.class);
		startService(startIntent);
	}

	@Override
	public void onClick(View v) {
		// The field text is read once. Each digit case appends its digit and writes the whole
		// string back.
		String content = resultField.getText().toString();
		switch (v.getId()) {
		
		case R.id.num1:
			content += "1";
			resultField.setText(content);
			break;
		case R.id.num2:
			content += "2";
			resultField.setText(content);
			break;
		case R.id.num3:
			content += "3";
			resultField.setText(content);
			break;
		case R.id.num4:
			content += "4";
			resultField.setText(content);
			break;
		case R.id.num5:
			content += "5";
			resultField.setText(content);
			break;
		case R.id.num6:
			content += "6";
			resultField.setText(content);
			break;
		case R.id.num7:
			content += "7";
			resultField.setText(content);
			break;
		case R.id.num8:
			content += "8";
			resultField.setText(content);
			break;
		case R.id.num9:
			content += "9";
			resultField.setText(content);
			break;
		case R.id.num0:
			content += "0";
			resultField.setText(content);
			break;
		case R.id.backout:
			// Removes the last character; an empty field stays empty.
			String txt = resultField.getText().toString();
			if (txt != null && !txt.equals("")) {
				txt = txt.substring(0, txt.length() - 1);
			} else {
				txt = "";
			}
			resultField.setText(txt);
			break;
		case R.id.ok_button:
			randomChoice = pickRandom(new int[]{1, 3});
			// An empty submission only shows a toast and costs no wrong answer or time.
			if(resultField.getText().toString().equals("")) {
				
			//如果未填写直接提交按钮，弹提示
			Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
				
			} else if(resultField.getText().toString().equals("12"))
			{
			Thread.currentThread().interrupt();
			// Disabling the submit button stops a second scoring of the same correct answer.
			v.setEnabled(false);
			// Worked example: with no wrong answers, remainingTime 130, timeBase 130 and multiplier 5,
			// score is 1000 * 5 * 130 / 130 = 5000. The arithmetic runs in float once multiplier
			// joins. Ten wrong answers give 0, and more give a negative score.
			score =  ((1000 -wrongTimes * 100) * multiplier)*remainingTime/timeBase;
			
			// The formatted string, not the raw float, is what gets stored and compared on later
			// runs.
			formattedMark = decimalFormat.format(score);
			// When no "a6mark" is stored, the default makes markStored equal score, so that
			// first mark is saved by the null check below. DecimalFormat output
			// such as ".5" or "-500" still parses here.
			markStored = Float.parseFloat(prefs.getString("a6mark", formattedMark));
			
			// 如果是首次做此题
		if (prefs.getString("a6mark", null) == null)
			{
				// The first recorded mark is saved whatever its value.
				editor.putString("a6mark", formattedMark);
				editor.commit();
			} else if(markStored < score) {
				
				// A later mark replaces the stored one only when it is strictly higher; equal
				// scores leave it unchanged.
				editor.putString("a6mark", formattedMark);
				editor.commit();
			}
			
		//随机数产生
		randomChoice = pickRandom(new int[]{1, 2, 3, 4, 5});
			// 获取道具是否可用标识
			timeToolStatus = prefs.getString("time_tool_status", "haven't");
			// Both defaults here are "haven't", so an absent key counts as not owned and can be
			// granted. The hint tool also needs randomChoice to
			// be "1", one chance in five from the draw above. The time tool is granted on any A,
			// because the two time-tool blocks together cover both draw outcomes.
			hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		
		// With multiplier 5 the bands are A for (4500, 5000], B for (2500, 4500] and C for (0,
		// 2500]. One wrong answer with remainingTime equal to timeBase gives 900 × 5 = 4500, which
		// is a B. A score of 0 or below matches no band, so grade keeps its earlier value and
		// nothing is written.
		if(score > multiplier* 900.0 && score <=  1000*multiplier)
		{
			grade="A";
			editor.putString("level_6_area_grade", grade);
			editor.commit();
		}
		if(score>multiplier*500.0 && score <=multiplier* 900.0)
		{
			grade="B";
			editor.putString("level_6_area_grade", grade);
			editor.commit();
		}
		if(score>0 && score <=multiplier* 500.0)
		{
			grade="C";
			editor.putString("level_6_area_grade", grade);
			editor.commit();
		}
		
		//如果得了A但是不是1
		if(grade.equalsIgnoreCase("A") && !randomChoice.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")) {
			//标识该级限时工具为有
			editor.putString("time_tool_status", "have");
			// Each grant is committed at once so the flag is stored even if the activity stops
			// soon after.
			editor.commit();
		}
		//如果得了A并且是1
				if(grade.equalsIgnoreCase("A")&& randomChoice.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")){
					//标识该级限时工具为有
					editor.putString("time_tool_status", "have");
					editor.commit();
				}
				//如果得了A并且是1
				if(grade.equalsIgnoreCase("A")&& randomChoice.equalsIgnoreCase("1") && hintToolStatus.equalsIgnoreCase("haven't")){
					//标识该级提示工具为有
					editor.putString("hint_tool_status",  "have");
					editor.commit();
				}
				
				
				// The toast shows the same formatting that was stored under "a6mark".
				Toast.makeText(getApplicationContext(), decimalFormat.format(score), Toast.LENGTH_SHORT).show();
				animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
				showAnim.setVisibility(View.VISIBLE);
				// The show_anim view's background must be an AnimationDrawable, or this cast
				// throws ClassCastException.
				showAnimDrawable = (AnimationDrawable)showAnim.getBackground();
				showAnimDrawable.start();
				startDelayedMessage();
				constants.fortyOneValue = 35;
				
				// The pass flag is set on every correct answer, whatever the grade.
				editor.putString("level_6_areaispass", "pass");
				editor.commit();

			} else {
				// 如果不正确，猜错次数+1
				Toast.makeText(getApplicationContext(), R.string.wrong, Toast.LENGTH_SHORT).show();
				// Each miss costs 100 of the 1000 base points, scaled by multiplier, and adds 13
				// to usedTime.
				wrongTimes+=1;
				usedTime+=timeBase/10;
				Log.i(logTag,wrongTimes+"");
				Log.i(logTag,this.usedTime+"");
				// Clears the field so the next attempt starts empty.
				resultField.setText("");
				Thread.interrupted();
			}
			
		break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		PopupAds.showPopupAd(this,1);
		//取得意图携带的额外数据
		Bundle levelExtraData = getIntent().getExtras();
		// getExtras() returns null when the intent carries no extras, and this line would then
		// throw NullPointerException. Missing keys read as 0 or null.
		wrongTimes = levelExtraData.getInt("wrongTimes");
		usedTime = levelExtraData.getInt("usedTime");
		levelStatus = levelExtraData.getString("levelStatus");
		
		//取得共享偏好引用
		prefs = getSharedPreferences("BuildDream", 0);

		//编辑偏好
		editor = prefs.edit();

		// 获得此时的游戏分数总和
		score = prefs.getFloat("mark", 0);
		
	
		// The preferences and intent data are read before super.onCreate. The findViewById calls
		// below only work after setContentView.
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.level_6_2_area);

		// 为Body加载动画
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(animation);
		
		// 获取点击事件要响应的组件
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
		
		okButton = (ImageButton)findViewById(R.id.ok_button);
		leftText = (TextView) findViewById(R.id.text1);
		rightText = (TextView) findViewById(R.id.text2);
		resultField = (EditText)findViewById(R.id.result);
		timeSeekBar = (ProgressBar)findViewById(R.id.timeSeekBar);

		
		
		
		//从SharedPreferences中获得时间道具状态值，是否有道具
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		// These flags decide which tool buttons are shown. Submitting an A can change them, but
		// they are read again only on the next onCreate.
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		
		//根据时间道具，修改界面。
		if(timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			//设置点击事件
			setTimeToolListener();
		
		} else {
			// INVISIBLE keeps the button's space in the layout, so the other controls do not
			// shift.
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		
		//初始化选项按钮都添加触摸效果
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
		// onTouch casts its view to ImageButton, so only ImageButtons should be registered here.
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		//添加单击事件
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
		// The setDescription call later in onCreate replaces this listener on okButton.
		okButton.setOnClickListener(this);
		
			// 获得动画经过的view
			findAnimationViews();
		
		//随机选择题目
		areaChoice = pickRandom(new int[]{1, 2, 3});

	
		//第一题
		if(areaChoice.equalsIgnoreCase("1")){
			// The three branches differ only in the hint resource, the side texts and the signID
			// passed to AnswerSubmitListener2.
			questionRes = R.string.area_6_1_1;
			if(hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				//设置点击事件
				setHintToolListener(questionRes);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			// 初始化左右侧文字及标题
			setDescription(getString(R.string.level_6_2_area_left), getString(R.string.level_6_2_area_right), "2000");
			
			
			//第二题
		} else if(areaChoice.equalsIgnoreCase("2")) {
			questionRes = R.string.area_6_2_2;
			if(hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				//设置点击事件
				setHintToolListener(questionRes);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			// 初始化左右侧文字及标题
			setDescription(getString(R.string.level_6_2_area_left2), getString(R.string.level_6_2_area_right2), "2500");
			
			
			//第三题
		} else {
			questionRes = R.string.area_6_3_3;
			if(hintToolStatus.equalsIgnoreCase("have")) {
				hintToolButton.setImageResource(R.drawable.tool_hint);
				//设置点击事件
				setHintToolListener(questionRes);
			} else {
				hintToolButton.setVisibility(View.INVISIBLE);
			}
			// 初始化左右侧文字及标题
			setDescription(getString(R.string.level_6_2_area_left3), getString(R.string.level_6_2_area_right3), "3000");
		}
		
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The listed system keys return true without calling super. Other keys go through the
	    // default handling.
	    boolean eventConsumed = true;

	    switch (keyCode) {
	    case KeyEvent.KEYCODE_HOME:
	    case KeyEvent.KEYCODE_CALL:
	    case KeyEvent.KEYCODE_STAR:
	    case KeyEvent.KEYCODE_VOLUME_UP:
	    case KeyEvent.KEYCODE_VOLUME_DOWN:
	    case KeyEvent.KEYCODE_SYM:
	        break;

	    // Back opens translucentMenu and returns false without passing the event to
	    // super.onKeyDown.
	    case KeyEvent.KEYCODE_BACK:
	    				Intent intent = new Intent(
	    				this, translucentMenu.class);
	    				startActivity(intent);
	    				eventConsumed = false;
	    	
	        break;

	    default: {
	        eventConsumed = super.onKeyDown(keyCode, event);
	        break;
	        }
	    }

	    return eventConsumed;
	}
	
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		 // Menu opens the same overlay on key release, and super.onKeyUp still runs afterwards.
		 if ((keyCode == KeyEvent.KEYCODE_MENU)) {
	    	Intent intent = new Intent(this, translucentMenu.class);
			startActivity(intent);
	    }

		return super.onKeyUp(keyCode, event);
    }
	
	
	
	@Override
	protected void onPause() {
		//当程序窗口被关闭时切换声音状态
		if(GameSound.playing) GameSound.togglePause();
		//编辑偏好
		SharedPreferences.Editor editor = prefs.edit();
		//记录如果是挂载程序或正常退出程序到c列
		editor.putString("continue", continueState);
		//提交保存
		editor.commit();

		// Stops the countdown while the activity is paused. The cancelled Timer cannot be reused,
		// so onResume must build a new one.
		timer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		//当恢复程序时恢复声音状态
		if(GameSound.paused) GameSound.togglePause();
		//建立计时器	
		timer = new Timer();
		//计时器任务
		timerTask = new CountdownTask18(this);
		//启动计时器
		startCountdown();
		// The timer starts before super.onResume, so ticks may begin as soon as the activity
		// resumes.
		super.onResume();
	}
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		ImageButton eventButton = (ImageButton)v;
		
		// Only the press itself triggers the enlarge animation; moves and releases do nothing
		// here.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.change_big);
			eventButton.startAnimation(animation);
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires.
		return false;
	}
}
