/*
 * Runs one length question: onCreate binds a numeric keypad, shows the time and hint tools only
 * when saved preferences mark them as owned, and picks one of three question variants, each with
 * its own text pair, expected answer and hint. Digit and backspace presses edit the answer field
 * through onClick, while the OK button's click handling is replaced by the CheckAnswerListener
 * built in showQuestion. onResume creates a fresh Timer that runs LengthTimerTask4 once per
 * second, and onPause cancels it and saves the "continue" flag, so the timer runs only while the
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
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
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

/**
 * 第四关第二题：长度题
 */
public class Level_4_2_LengthActivity extends Activity implements View.OnClickListener,View.OnTouchListener {
	ImageView bottomIconA;
	ImageView bottomIconH;
	ImageView bottomIconB;
	ImageView bottomIconI;

	ImageView bottomIconC;
	ImageView bottomIconJ;
	ImageView bottomIconD;
	ImageView bottomIconK;

	ImageView bottomIconE;
	ImageView bottomIconL;
	ImageView bottomIconF;
	ImageView bottomIconM;

	ImageView bottomIconG;
	ImageView bottomIconN;
	ImageView bottomIconO;

	String  levelStatus;
	Display display;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	String hintToolStatus="haven't";// 没有
	String timeToolStatus="haven't";// 没有
	String previousLevel="Level_1_2";
	LinearLayout animationLayout=null;
	float storedMark=0;
	Dialog dialog;
	Intent launchIntent;


	String grade;
	String markText;

	private String randomChoice;

	TextView leftStatusText;
	TextView rightStatusText;
	TextView centerStatusText;

	String randomChoiceValue;
	TextView questionLeftText; // 左边题目
	TextView questionRightText; //右边题目
	String secondRandomChoice;
	ImageButton okButton; // 确定回答
	EditText resultEdit; //输入答案
	ProgressBar timeProgressBar;  //进度条


	Animation goodsAnim1; //动画1
	Animation goodsAnim2; 
	Animation goodsAnim3;
	Animation goodsAnim4;
	Animation goodsAnim5;
	Animation goodsAnim6;
	Animation goodsAnim7;

	float mark;
	/*
	 * 图片动画
	 */
	ImageView leftGoods;
	ImageView rightGoods ;
	ImageView goods1;
	ImageView goods2;
	ImageView goods3;
	ImageView goods4;
	ImageView goods5;
	ImageView goods6;
	ImageView goods7;



	Dialog overlayDialog=null;
	/**
	 * Formats with at most two fraction digits and always uses '.' as the separator, whatever the
	 * device locale; for example 3.14159 becomes "3.14". The pattern has no required integer
	 * digit, so 0.5 becomes ".5".
	 */
	DecimalFormat decimalFormat=new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));

	String continueState="l"; // 再生状态判断

	int totalTime=150;


	int wrongTimes;
	float timeRatio=2.9f;  //时间与刻度比例
	int usedTime=0;
	/**
	 * Evaluated once when the activity object is built, while usedTime is still 0, so it starts at
	 * 150; the later assignment of usedTime in onCreate does not change it.
	 */
	int remainingTime=totalTime-usedTime;
	int unusedCounter=0; // 可能没用的计数器
	int hintResId; //提示的文本 id
	Timer timer; //定时器
	TimerTask countdownTask;

	GameConstants progressStore=new GameConstants();
	ImageView showAnim =null ;
	AnimationDrawable frameAnimation ; 

	/*
	 * 绑定视图，并按屏幕宽度创建物品的入场动画
	 */
	private void initViewsAndAnimations()
	{
		animationLayout=(LinearLayout)findViewById(R.id.linear_animation);
		showAnim =(ImageView)findViewById(R.id.show_anim);
		leftGoods=(ImageView)findViewById(R.id.left_goods);
		rightGoods=(ImageView)findViewById(R.id.right_goods);
		goods3=(ImageView)findViewById(R.id.goods_3);
		goods1=(ImageView)findViewById(R.id.goods_1);
		goods2=(ImageView)findViewById(R.id.goods_2);
		goods4=(ImageView)findViewById(R.id.goods_4);
		goods5=(ImageView)findViewById(R.id.goods_5);
		goods6=(ImageView)findViewById(R.id.goods_6);
		goods7=(ImageView)findViewById(R.id.goods_7);



		// Wide screens (over 320 px) get larger coordinates. Every animation starts at the right
		// edge (x 480 or 320), slides left to its own target x and keeps a constant y, over 500
		// ms; for example goodsAnim1 on a wide screen moves from x 480 to x 6 at y 260.
		if (display.getWidth() > 320)
		{

			goodsAnim1 = new TranslateAnimation(480, 6,260,260 );
			goodsAnim1.setDuration(500);
			goodsAnim2 = new TranslateAnimation(480, 25,210,210 );
			goodsAnim2.setDuration(500);
			goodsAnim3 = new TranslateAnimation(480, 90,175,175 );
			goodsAnim3.setDuration(500);
			goodsAnim4 = new TranslateAnimation(480, 145,130,130 );
			goodsAnim4.setDuration(500);
			goodsAnim5 = new TranslateAnimation(480, 225,100,100 );
			goodsAnim5.setDuration(500);
			goodsAnim6 = new TranslateAnimation(480, 295,70,70 );
			goodsAnim6.setDuration(500);
			goodsAnim7 = new TranslateAnimation(480, 365,70,70 );
			goodsAnim7.setDuration(500);
		}
		else
		{
			goodsAnim1 = new TranslateAnimation(320, 4,160,160 );
			goodsAnim1.setDuration(500);
			goodsAnim2 = new TranslateAnimation(320, 25,130,130 );
			goodsAnim2.setDuration(500);
			goodsAnim3 = new TranslateAnimation(320, 60,100,100 );
			goodsAnim3.setDuration(500);
			goodsAnim4 = new TranslateAnimation(320, 100,70,70 );
			goodsAnim4.setDuration(500);
			goodsAnim5 = new TranslateAnimation(320, 140,50,50 );
			goodsAnim5.setDuration(500);
			goodsAnim6 = new TranslateAnimation(320, 190,30,30 );
			goodsAnim6.setDuration(500);
			goodsAnim7 = new TranslateAnimation(320, 240,15,15 );
			goodsAnim7.setDuration(500);
		}






	}
	/**
	 * 从数组中随机取一个值
	 * @param intArray 候选值
	 * @return 选中的值的字符串形式
	 */
	public String pickRandomValue(int[] intArray)// 随机选一个下标
	{
		Random rand=new Random();

		// nextInt(length) yields an index from 0 to length-1, so with {1,2,3} the result is "1",
		// "2" or "3"; an empty array makes nextInt throw IllegalArgumentException.
		int randomIndex=rand.nextInt(intArray.length);

		return String.valueOf(intArray[randomIndex]);
	}

	public void startCountdown()
	{
		// The first run comes after 1000 ms and then repeats every 1000 ms. A TimerTask can be
		// scheduled only once and a cancelled Timer cannot be reused, so onResume must create both
		// a new timer and a new countdownTask before calling this.
		timer.schedule(countdownTask, 1000, 1000);
	}

	public void setHintClickListener(int messageId)
	{
		hintToolButton.setOnClickListener(new HintToolListener6(this,messageId) );
	}

	public void showQuestion(String textLeft,String textRight, String answer)
	{
		questionLeftText.setText(textLeft);
		questionRightText.setText(textRight);
		// Replaces any earlier OK click listener, including the activity itself, so the answer
		// check compares against the given answer string.
		okButton.setOnClickListener(new CheckAnswerListener(this,answer));
	}



	public void setTimeToolListener()
	{
		timeToolButton.setOnClickListener(new TimeToolListener6(this) );
	}

	public void setAnimationListeners()
	{
		// Must run after initViewsAndAnimations; before that the animation fields are null and
		// these calls would throw.
		goodsAnim1.setAnimationListener(new FirstAnimationListener(this));
		goodsAnim2.setAnimationListener(new SecondAnimationListener(this));
		goodsAnim3.setAnimationListener(new ThirdAnimationListener(this));
		goodsAnim4.setAnimationListener(new FourthAnimationListener(this));
		goodsAnim5.setAnimationListener(new FifthAnimationListener(this));
		goodsAnim6.setAnimationListener(new FadeInAnimationListener(this));
		goodsAnim7.setAnimationListener(new AnimationEndMessageListener5(this));
	}

	public void startBgmService()
	{
		Intent intent =new Intent(this, GameSoundEvent.class);
		startService(intent);
	}
	public void startErrorSoundService()
	{
		Intent intent =new Intent(this, GameErrorSoundEvent.class);
		startService(intent);
	}
	@Override
	public void onClick(View v)
	{
		// Each digit key appends its digit to the current text, so pressing 1 then 2 gives "12".
		String resultString=resultEdit.getText().toString(); // currentText
		switch(v.getId()){
			case R.id.num0:

				resultEdit.setText(resultString+"0");

				break;
			case R.id.num1:

				resultEdit.setText(resultString+"1");
				break;
			case R.id.num2:

				resultEdit.setText(resultString+"2");

				break;
			case R.id.num3:

				resultEdit.setText(resultString+"3");
				break;
			case R.id.num4:

				resultEdit.setText(resultString+"4");
				break;
			case R.id.num5:

				resultEdit.setText(resultString+"5");
				break;
			case R.id.num6:

				resultEdit.setText(resultString+"6");
				break;
			case R.id.num7:

				resultEdit.setText(resultString+"7");
				break;
			case R.id.num8:

				resultEdit.setText(resultString+"8");
				break;
			case R.id.num9:

				resultEdit.setText(resultString+"9");
				break;

			case R.id.backout:
				String tempText=resultEdit.getText().toString();
				// An empty field stays empty; otherwise the last character is dropped, for example
				// "123" becomes "12".
				if( (tempText==null) || tempText.equals(""))
				{
					resultEdit.setText("");
				}else{
					resultEdit.setText(tempText.substring(0,tempText.length()-1));
				}
				break;
			// The OK button is registered with this listener too, but it falls through here and
			// does nothing until showQuestion sets its own listener.
			default:
				break;
		}
	}
	public void onCreate(Bundle paramBundle)
	{
		// 获取传入的关卡数据
		Bundle extras=getIntent().getExtras();
		// The extras are read before super.onCreate; getExtras returns null when the intent has no
		// extras, which would make these calls throw, and getInt gives 0 for a missing key.
		wrongTimes=extras.getInt("wrongTimes");  // 关卡失败次数
		usedTime=extras.getInt("usedTime");  // 关卡已用时间
		levelStatus=extras.getString("levelStatus");  //关卡状态

		// Mode 0 is MODE_PRIVATE; the stored mark defaults to 0 when it has never been saved.
		prefs =getSharedPreferences("BuildDream", 0);
		prefsEditor=prefs.edit();
		mark=prefs.getFloat("mark", 0);

		super.onCreate(paramBundle);
		setContentView(R.layout.level_4_2_length);
		display=this.getWindowManager().getDefaultDisplay();
		Animation anim=AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(anim);

		ImageButton backoutwButton=(ImageButton)findViewById(R.id.backout);	// 退格键
		ImageButton num0wButton=(ImageButton)findViewById(R.id.num0);	// 数字键
		ImageButton num1Button=(ImageButton)findViewById(R.id.num1);	// 数字键
		ImageButton num2Button=(ImageButton)findViewById(R.id.num2);	// 数字键
		ImageButton num3Button=(ImageButton)findViewById(R.id.num3);	// 数字键
		ImageButton num4Button=(ImageButton)findViewById(R.id.num4);	// 数字键
		ImageButton num5Button=(ImageButton)findViewById(R.id.num5);	// 数字键
		ImageButton num6Button=(ImageButton)findViewById(R.id.num6);	// 数字键
		ImageButton num7Button=(ImageButton)findViewById(R.id.num7);	// 数字键
		ImageButton num8Button=(ImageButton)findViewById(R.id.num8);	// 数字键
		ImageButton num9Button=(ImageButton)findViewById(R.id.num9);	// 数字键
		timeToolButton=(ImageButton)findViewById(R.id.tool1);//时间工具
		hintToolButton=(ImageButton)findViewById(R.id.tool2);//提示工具
		okButton=(ImageButton)findViewById(R.id.ok_button); // 确定答案
		questionLeftText=(TextView)findViewById(R.id.text1); //左边题目
		questionRightText=(TextView)findViewById(R.id.text2);//右边题目
		resultEdit=(EditText)findViewById(R.id.result); //输入答案
		timeProgressBar=(ProgressBar)findViewById(R.id.timeSeekBar); //进度条

		timeToolStatus=prefs.getString("time_tool_status", "haven't");
		hintToolStatus=prefs.getString("hint_tool_status", "haven't");
		// Only the exact word "have" (any case) enables a tool; anything else hides the button
		// with INVISIBLE, so it still keeps its place in the layout.
		if(timeToolStatus.equalsIgnoreCase("have"))
		{
			timeToolButton.setImageResource(R.drawable.tool_time); // 设置时间工具图标点亮
			setTimeToolListener();
		}else
		{
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		if(hintToolStatus.equalsIgnoreCase("have"))
		{
			hintToolButton.setImageResource(R.drawable.tool_hint);
			// hintResId is still 0 here; each question branch below sets the real hint id and
			// installs a new listener that replaces this one.
			setHintClickListener(hintResId);
		}else
		{
			hintToolButton.setVisibility(View.INVISIBLE);
		}




		/*
		 * 设置touch 和click 监听
		 */
		num0wButton.setOnTouchListener(this);
		num1Button.setOnTouchListener(this);
		num2Button.setOnTouchListener(this);
		num3Button.setOnTouchListener(this);
		num4Button.setOnTouchListener(this);
		num5Button.setOnTouchListener(this);
		num6Button.setOnTouchListener(this);
		num7Button.setOnTouchListener(this);
		num8Button.setOnTouchListener(this);
		num9Button.setOnTouchListener(this);
		backoutwButton.setOnTouchListener(this);
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);


		backoutwButton.setOnClickListener(this);
		num1Button.setOnClickListener(this);
		num2Button.setOnClickListener(this);
		num3Button.setOnClickListener(this);
		num4Button.setOnClickListener(this);
		num5Button.setOnClickListener(this);
		num6Button.setOnClickListener(this);
		num7Button.setOnClickListener(this);
		num8Button.setOnClickListener(this);
		num9Button.setOnClickListener(this);
		num0wButton.setOnClickListener(this);
		// This must come before the question branch, because showQuestion then swaps in the
		// answer-checking listener; reversing the order would leave OK handled only by onClick.
		okButton.setOnClickListener(this);
		initViewsAndAnimations();

		int []  intArray={1,2,3};
		// Each of the three variants comes with its own hint text and answer: "1" expects 8, "2"
		// expects 7 and anything else expects 6.
		randomChoice=pickRandomValue(intArray);
		if(randomChoice.equalsIgnoreCase("1"))
		{
			hintResId=R.string.length_4_1_1;

			// Repeats the tool check so the hint button carries the hint for the chosen question.
			if(hintToolStatus.equalsIgnoreCase("have"))
			{
				hintToolButton.setImageResource(R.drawable.tool_hint);
				setHintClickListener(hintResId);
			}else
			{
				hintToolButton.setVisibility(View.INVISIBLE);
			}

			showQuestion(getString(R.string.level_4_2_length_left),getString(R.string.level_4_2_length_right), "8");

		}
		else if(randomChoice.equalsIgnoreCase("2"))
		{
			hintResId=R.string.length_4_2_2;
			if(hintToolStatus.equalsIgnoreCase("have"))
			{
				hintToolButton.setImageResource(R.drawable.tool_hint);
				setHintClickListener(hintResId);
			}else
			{
				hintToolButton.setVisibility(View.INVISIBLE);
			}

			showQuestion(getString(R.string.level_4_2_length_left2),getString(R.string.level_4_2_length_right2), "7");

		}
		else
		{
			hintResId=R.string.length_4_3_3;
			if(hintToolStatus.equalsIgnoreCase("have"))
			{
				hintToolButton.setImageResource(R.drawable.tool_hint);
				setHintClickListener(hintResId);
			}else
			{
				hintToolButton.setVisibility(View.INVISIBLE);
			}

			showQuestion(getString(R.string.level_4_2_length_left3),getString(R.string.level_4_2_length_right3), "6");

		}

	}






	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onBack = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_HOME:
			case KeyEvent.KEYCODE_CALL:
			case KeyEvent.KEYCODE_STAR:
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_SYM:
				// These keys are reported as handled without calling super, so their default
				// action is not run by this activity.
				onBack = true;
				break;
			case KeyEvent.KEYCODE_BACK:
			{
				// Back opens the translucent menu instead of running the default back handling,
				// because super.onKeyDown is never called for this key.
				Intent intent = new Intent(Level_4_2_LengthActivity.this,
						translucentMenu.class);
				startActivity(intent);

				onBack = false;
			}
			break;
			default:
				onBack = super.onKeyDown(keyCode, event);
				break;
		}

		return onBack;

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu key opens the same translucent menu, and the event is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent intent = new Intent(Level_4_2_LengthActivity.this,
					translucentMenu.class);
			startActivity(intent);
		}
		return super.onKeyUp(keyCode, event);
	}



	@Override
	protected void onPause()
	{
		// Pauses the shared game music only if it is currently playing, so onResume can resume it
		// by checking GameSound.paused.
		if(GameSound.playing==true)	GameSound.togglePause();

		SharedPreferences.Editor prefsEditor=prefs.edit();
		// commit writes synchronously, so the "continue" flag is stored before the activity leaves
		// the foreground.
		prefsEditor.putString("continue", continueState);
		prefsEditor.commit();

		// Stops all further runs of the countdown task while the screen is hidden; onResume starts
		// a new timer.
		timer.cancel();
		super.onPause();

	}


	@Override
	protected void onResume()
	{
		if (GameSound.paused == true)
			GameSound.togglePause();
		// A new Timer and task are needed on every resume because the previous ones were cancelled
		// in onPause.
		timer=new Timer(); // 计时器
		countdownTask=new LengthTimerTask4(this);
		startCountdown(); // 每秒执行一次计时任务
		super.onResume();
	}

	Handler handler=new LevelResultHandler3(this);

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast holds because every view given this touch listener in onCreate is an
		// ImageButton.
		ImageButton button=(ImageButton)v;

		// Only the press itself plays the enlarge animation; move and release events do nothing
		// here.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			Animation thisAnim=AnimationUtils.loadAnimation(this, R.anim.change_big);

			button.startAnimation(thisAnim);

		}

		// Returning false leaves the touch unconsumed, so the button's click listener still fires;
		// returning true would stop every keypad and tool click.
		return false;
	}



}
