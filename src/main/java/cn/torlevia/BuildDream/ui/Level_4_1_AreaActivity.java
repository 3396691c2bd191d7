/*
 * An Android activity for one puzzle level. The player builds an answer with on-screen digit
 * buttons, and OK compares it with "2". A correct answer scores the run from the wrong-answer
 * count and remainingTime, keeps the best score and grade in the "BuildDream" preferences, may
 * unlock tool items, and plays a finishing animation before starting a delayed thread. A wrong
 * answer shows an image toast and adds penalty time. onCreate must run before any click, since it
 * sets prefs, prefsEditor and the views; onResume builds a fresh Timer and TimeCounterTask because
 * onPause cancels the timer.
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

public class Level_4_1_AreaActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

	// 定义变量
	// 定义描画logd tag
	private String logTag = "Level_1_2";

	// 通关动画所在布局
	private LinearLayout animationLayout = null;
	// 题目区域装饰物
	ImageView leftGoods;
	// 答案区域装饰物
	ImageView rightGoods = null;

	// 过关后播放的动画显示的View
	private ImageView showAnimView = null;

	// 用于显示通关动画的AnimationDrawable
	AnimationDrawable showAnimation = null;

	// 装饰物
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
	ImageView decorImageK;
	ImageView decorImageL;
	ImageView decorImageX;
	ImageView decorImageY;
	ImageView decorImageZ;
	
    // 用于保存当前得分
    float score;
    // 保存上次通关分数的变量
    float previousScore = 0;
    // 格式化后的分数
    String formattedScore;
    // 用于保存分数的prefs
	SharedPreferences prefs;
    // prefs编辑器
	SharedPreferences.Editor prefsEditor;
	// 定时器相关参数
	Timer countdownTimer;
	TimerTask countdownTask;

	Intent intent;
	Dialog dialog;
	Dialog lostDialog = null;

    // 计算分数用的小数格式化对象
    DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));

    // 表示等级的字符串
    String grade;
    // 用于道具奖励的随机值
    String randomChoice;
    // 道具开关
    String timeToolStatus;
    String hintToolStatus;
    // 暂停时写入continue的值
    String continueState = "a";

	// 时间进度条
	ProgressBar timeProgressBar;
	// 动画对象
	AnimationDrawable keyAnimation = null;

	// 道具按钮
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	
    // 总时间
    int initialTime = 150;
    // 基准分数的倍数
	private float multiplier = 4.2f;
	// 答错累计的惩罚时间
	int penaltyTime = 0;
	/**
	 * Worked out once when the activity is constructed: 150 - 0 = 150. Later changes to
	 * penaltyTime in onClick do not update it here.
	 */
	int remainingTime = initialTime - penaltyTime;
	
	int bonusCount = 0;
	// 答错次数
	private int wrongCount = 0;

	TextView lostHighScoreText;
	// 用于输入答案的文本框
	private EditText answerInput;
	TextView scoreText;
	TextView highScoreText;
	// 保存通关进度的类
	GameConstants gameProgress = new GameConstants();

	///////////////////////////////////////
	/*-- 自定义方法区 --*/
	///////////////////////////////////////

	// 获取通关动画相关的控件
	private void findAnimationViews() {
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		showAnimView = (ImageView) findViewById(R.id.show_anim);
		// 翻牌用对象
		leftGoods = (ImageView) findViewById(R.id.left_goods);
		// 翻牌用对象
		rightGoods = (ImageView) findViewById(R.id.right_goods);
	}

	// 定制随机数
	public String pickRandom(int[] x) {
		// Picks one element uniformly, so {1,2,3,4,5} gives "1" one time in five. An empty array
		// would make nextInt(0) throw IllegalArgumentException.
		Random randomGenerator = new Random();
		return String.valueOf(x[randomGenerator.nextInt(x.length)]);
	} // 定制随机数结束

	// 定时器开始倒计时方法
	public void startCountdown() {
		// 每隔一秒进行倒计时
		countdownTimer.schedule(countdownTask, 1000, 1000);
	}

	// 绑定"提示"按钮点击监听方法
	public void bindHintButton() {
		// The listener receives this activity, so it can reach the activity's fields and methods
		// when the hint tool is used.
		hintToolButton.setOnClickListener(new HintToolClickListener10(this));
	}

	// 绑定"时间"按钮点击监听方法
	public void bindTimeButton() {
		timeToolButton.setOnClickListener(new TimeToolClickListener15(this));
	}

	// 启动通关后的线程
	public void startFinishThread() {
		// The thread is given this activity and is started only after a correct answer, once the
		// finish animation has begun.
		new DelayedStartMessageThread(this).start();
	}

	// 启动Sound服务
	public void startSoundService() {
		this.startService(new Intent(this, GameSoundEvent.class));
	}

	// 启动ErrorSound服务
	public void startErrorSoundService() {
		this.startService(new Intent(this, GameErrorSoundEvent.class));
	}

	// 点击更新文本区域数字的方法
	@Override
	public void onClick(View view) {
		// Digit buttons append to the current text, so pressing 1 then 2 yields "12". OK is the
		// only action that checks the text.
		String inputAnswer = answerInput.getText().toString();

		// 找到当前的被点击的ImageButton控件getID
		switch (view.getId()) {
		case R.id.num1:
			answerInput.setText(inputAnswer + "1");
			break;
		case R.id.num2:
			answerInput.setText(inputAnswer + "2");
			break;
		case R.id.num3:
			answerInput.setText(inputAnswer + "3");
			break;
		case R.id.num4:
			answerInput.setText(inputAnswer + "4");
			break;
		case R.id.num5:
			answerInput.setText(inputAnswer + "5");
			break;
		case R.id.num6:
			answerInput.setText(inputAnswer + "6");
			break;
		case R.id.num7:
			answerInput.setText(inputAnswer + "7");
			break;
		case R.id.num8:
			answerInput.setText(inputAnswer + "8");
			break;
		case R.id.num9:
			answerInput.setText(inputAnswer + "9");
			break;
		case R.id.num0:
			answerInput.setText(inputAnswer + "0");
			break;
		case R.id.backout:
			// On empty input the text is just reset, which avoids substring(0, -1) throwing
			// StringIndexOutOfBoundsException. Otherwise the last character is dropped: "12"
			// becomes "1".
			if (inputAnswer == null || inputAnswer.equals("")) {
				answerInput.setText("");
			} else {
				inputAnswer = inputAnswer.substring(0,
						inputAnswer.length() - 1);
				answerInput.setText(inputAnswer);
			}
			break;
		case R.id.ok_button:
	        // 取随机数
	        randomChoice = pickRandom(new int[]{1,2,3});
	        if(answerInput.getText().toString().equals(""))
	        {
	        	Toast.makeText(getApplicationContext(),R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
	        }//解题结果显示为空
	        else if (answerInput.getText().toString().equals("2")){//解题正确
	        	// 中断当前线程
				Thread.currentThread().interrupt();
				// Disabling the OK button stops a second press from scoring and saving the level
				// again.
				view.setEnabled(false);
				// The int base times the float multiplier gives a float, so the time ratio is not
				// truncated. With no wrong answers and remainingTime 150: 1000 * 4.2 * 150 / 150 =
				// 4200. With one wrong answer and remainingTime 75: 900 * 4.2 * 75 / 150 = 1890.
				// Ten wrong answers make the base zero; more make it negative, and such a score
				// is graded C below.
				score = (1000-wrongCount*100) * multiplier * remainingTime / initialTime;
				formattedScore = scoreFormat.format(score);
				// The default is the current formatted score. With nothing stored, previousScore
				// is this run's own score, and whichever branch runs then writes the current
				// formatted score.
				previousScore = Float.parseFloat(prefs.getString("a4mark",formattedScore));	
	        	// The first two branches store the current score; the last keeps the stored one,
	        	// so a4mark holds the best score.
	        	if (prefs.getString("a4mark",formattedScore) == null){
	        		prefsEditor.putString("a4mark", formattedScore);
		        	prefsEditor.commit();
	        	}
	        	else if (previousScore < score){
	        		prefsEditor.putString("a4mark", formattedScore);
		        	prefsEditor.commit();
	        	}
	        	else{
	        		prefsEditor.putString("a4mark", prefs.getString("a4mark", formattedScore));
		        	prefsEditor.commit();
	        	}
	        	
	            // 取随机数
				randomChoice = pickRandom(new int[]{1,2,3,4,5});
				
				// 获取存放在手机里的道具开关
				timeToolStatus = prefs.getString("time_tool_status", "haven't");
				hintToolStatus = prefs.getString("hint_tool_status", "haven't");
				
        		// 如果得分达到A级
				if (score > multiplier*900.0 && score <= multiplier*1000) {
					grade = "A";
	            	prefsEditor.putString("level_4_area_grade", grade);
		        	prefsEditor.commit();
				}
            	// 如果得分达到B级
				if (score > multiplier*500.0f && score <= multiplier*900.0) {
					grade = "B";
					// A stored "A" is never replaced by "B", and "C" only rewrites a stored "C".
					// The saved grade for this level therefore never drops.
					if (prefs.getString("level_4_area_grade", "C") == null){
		            	prefsEditor.putString("level_4_area_grade", grade);
			        	prefsEditor.commit();
					}
					else if (prefs.getString("level_4_area_grade", "C").equals("B") || prefs.getString("level_4_area_grade", "C").equals("C") ){
						prefsEditor.putString("level_4_area_grade", grade);
			        	prefsEditor.commit();
					}
				}
            	// 如果得分达到C级
				if (score <= multiplier*500.0f) {
					grade = "C";
					if (prefs.getString("level_4_area_grade", "C").equals("C")){
						prefsEditor.putString("level_4_area_grade", grade);
			        	prefsEditor.commit();
					}
				}

				// 根据获取到的道具开关的变量，切换相应的状态
				// A级且未持有时间道具时，获得时间道具
		        if ("A".equalsIgnoreCase(grade) && !randomChoice.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")){
        			//对获得的道具的状态进行切换
        			prefsEditor.putString("time_tool_status", "have");
		        	prefsEditor.commit();
        		}
        		// A级且未持有时间道具时，获得时间道具
		        if ("A".equalsIgnoreCase(grade) && randomChoice.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")){
        			//对获得的道具的状态进行切换
        			prefsEditor.putString("time_tool_status", "have");
		        	prefsEditor.commit();
        		}
		        // A级、随机值为1且未持有提示道具时，获得提示道具
		        if ("A".equalsIgnoreCase(grade) && randomChoice.equalsIgnoreCase("1") && hintToolStatus.equalsIgnoreCase("haven't")){
        			prefsEditor.putString("hint_tool_status", "have");
		        	prefsEditor.commit();
        		}
		        
		        // 弹出显示得分的Toast
				Toast.makeText(getApplicationContext(),scoreFormat.format(score), Toast.LENGTH_SHORT).show();
				
	        	// 显示通关动画
	        	// 设置动画背景
	        	animationLayout.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_anim_background));
	        	// 隐藏翻牌控件
	        	leftGoods.setVisibility(View.GONE);
	        	// 隐藏翻牌控件
	        	rightGoods.setVisibility(View.GONE);
	        	// 显示通关动画
	        	showAnimView.setVisibility(View.VISIBLE);
	        	// 获取状态切换动画的AnimationDrawable对象
	        	showAnimation = (AnimationDrawable) showAnimView.getBackground();
	    		// 对首先显示的动画进行单次播放
	        	showAnimation.setOneShot(true);
	    		// 动画播放开始
	        	showAnimation.start();
				
				// 启动通关后的线程
				startFinishThread();
            	// 设置游戏总进度数值
				gameProgress.progress = 33;
				// 保存本关已通过
				prefsEditor.putString("level_4_areaispass", "pass");
	        	prefsEditor.commit();
		}
	        else {//解题错误
				//这里使用View作为Toast的视图框
				LayoutInflater inflater = getLayoutInflater(); 
				View layout = inflater.inflate(R.layout.wrong, (ViewGroup) findViewById(R.id.toast_wrong)); 
				ImageView wrongImaView = (ImageView) layout.findViewById(R.id.wrong_image); 	    	// 正确错误提示图片
				Toast toast = new Toast(getApplicationContext()); 
				toast.setGravity(Gravity.CENTER, 0, 0); 
				toast.setDuration(Toast.LENGTH_SHORT); 
				toast.setView(layout); 
				toast.show(); 
				wrongCount++;
				// 加上惩罚时间长度
				penaltyTime = penaltyTime+initialTime/10;
				
				Log.i(logTag, String.valueOf(wrongCount));
				Log.i(logTag, String.valueOf(penaltyTime));

				// 清空输入
				answerInput.setText("");
				// 清除当前线程的中断状态
				Thread.interrupted();
			}
			break;
		}
	}

	// 定义handler对象，用于回到线程里进行UI改变
	Handler resultHandler = new Level41AreaMessageHandler(this);

	// 画面最初生成方法
	@Override
	public void onCreate(Bundle savedInstanceState) {
        //--------------添加弹窗广告--------------------
        PopupAds.showPopupAd(this,1);
        //--------------添加弹窗广告--------------------
		//-------------------------获取prefs文件-----------------
        prefs = getSharedPreferences("BuildDream",MODE_PRIVATE);//获得本地配置
        // The editor is shared by every write in onClick. Each write there is followed by
        // commit(), so it is saved straight away.
        prefsEditor = prefs.edit();//生成本地配置文件编辑器
        // Only a starting value. A correct answer replaces it with the computed level score.
        score = prefs.getFloat("mark", 0);//读取分数，首次打开游戏的话设置为0
        // 设置活动的页面显示
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_4_1_area);
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		// Plays the entry animation on the main body once the layout is set.
		this.findViewById(R.id.update_body).startAnimation(anim);
		ImageButton delete = (ImageButton) this.findViewById(R.id.backout);// 删除按钮
		// b1 is the "0" key and b2 to b10 are "1" to "9", so each variable's number is one more
		// than the digit it types.
		ImageButton b1 = (ImageButton) this.findViewById(R.id.num0);// 将画面中的第1个ImageButton赋给控件b1
		ImageButton b2 = (ImageButton) this.findViewById(R.id.num1);// 将画面中的第2个ImageButton赋给控件b2
		ImageButton b3 = (ImageButton) this.findViewById(R.id.num2);// 将画面中的第3个ImageButton赋给控件b3
		ImageButton b4 = (ImageButton) this.findViewById(R.id.num3);// 将画面中的第4个ImageButton赋给控件b4
		ImageButton b5 = (ImageButton) this.findViewById(R.id.num4);// 将画面中的第5个ImageButton赋给控件b5
		ImageButton b6 = (ImageButton) this.findViewById(R.id.num5);// 将画面中的第6个ImageButton赋给控件b6
		ImageButton b7 = (ImageButton) this.findViewById(R.id.num6);// 将画面中的第7个ImageButton赋给控件b7
		ImageButton b8 = (ImageButton) this.findViewById(R.id.num7);// 将画面中的第8个ImageButton赋给控件b8
		ImageButton b9 = (ImageButton) this.findViewById(R.id.num8);// 将画面中的第9个ImageButton赋给控件b9
		ImageButton b10 = (ImageButton) this.findViewById(R.id.num9);// 将画面中的第10个ImageButton赋给控件b10
		timeToolButton = (ImageButton) this.findViewById(R.id.tool1);// 时间道具按钮
		hintToolButton = (ImageButton) this.findViewById(R.id.tool2);// 提示道具按钮
		ImageButton okButton = (ImageButton) this.findViewById(R.id.ok_button);// 确定按钮
		answerInput = (EditText) findViewById(R.id.result);//将画面中的EditText赋给answerInput
		timeProgressBar = (ProgressBar) findViewById(R.id.timeSeekBar);// 时间进度条对象
		
	    // =================================获取保存的道具数值==========================================
	    // 获取存放在手机里的道具开关
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		// 根据获取到的道具开关的变量，切换相应的按钮显示与否
		if(timeToolStatus.equalsIgnoreCase("have"))
		{
			// 设置时间道具按钮本身的背景变化
			timeToolButton.setImageResource(R.drawable.tool_time);
			// 按钮执行效果
			bindTimeButton();
		}
		else
		{
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		if(hintToolStatus.equalsIgnoreCase("have"))
		{
			// 设置提示道具的按钮本身的背景变化
			hintToolButton.setImageResource(R.drawable.tool_hint);
			// 按钮执行效果
			bindHintButton();
		}
		else
		{
			hintToolButton.setVisibility(View.INVISIBLE);
		}
	    // =================================获取保存的道具数值==========================================

		// ===================设置按钮触摸监听                      =====================//
		b1.setOnTouchListener(this);
		b2.setOnTouchListener(this);
		b3.setOnTouchListener(this);
		b4.setOnTouchListener(this);
		b5.setOnTouchListener(this);
		b6.setOnTouchListener(this);
		b7.setOnTouchListener(this);
		b8.setOnTouchListener(this);
		b9.setOnTouchListener(this);
		b10.setOnTouchListener(this);
		// 回退键
		delete.setOnTouchListener(this);
		// ===================设置按钮触摸监听                      =====================//
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		// ===================确定按钮动画 点击监听                 ====================//
		okButton.setOnTouchListener(this);
		// ===================确定按钮动画 点击监听                 ====================//

		// ===================设置按钮点击监听                 =====================//
		delete.setOnClickListener(this);// 删除重新输入按钮设置方法
		b2.setOnClickListener(this);// 数字键“1”点击事件监听监听方法
		b3.setOnClickListener(this);// 数字键“2”点击事件监听监听方法
		b4.setOnClickListener(this);// 数字键“3”点击事件监听监听方法
		b5.setOnClickListener(this);// 数字键“4”点击事件监听监听方法
		b6.setOnClickListener(this);// 数字键“5”点击事件监听监听方法
		b7.setOnClickListener(this);// 数字键“6”点击事件监听监听方法
		b8.setOnClickListener(this);// 数字键“7”点击事件监听监听方法
		b9.setOnClickListener(this);// 数字键“8”点击事件监听监听方法
		b10.setOnClickListener(this);// 数字键“9”点击事件监听监听方法
		b1.setOnClickListener(this);// 数字键“0”点击事件监听监听方法
		okButton.setOnClickListener(this);// 确定键“确定”点击事件监听监听方法
		// ===================设置按钮点击监听                 =====================//

		// 获取通关动画相关的控件
		findAnimationViews();

	}

	// 按键按下时的处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listed keys fall through to break and return true. They are consumed with no action
		// and never reach the default handler.
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:

			break;
		case KeyEvent.KEYCODE_BACK:
			// Back opens the translucent menu activity instead of going to super.onKeyDown, so the
			// default back handling that starts there does not run.
			Intent menuIntent = new Intent(this,translucentMenu.class);
			startActivity(menuIntent);
			flag = false;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	// 按下菜单键时显示菜单
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			// The menu key opens the same menu as back, but here the event is still passed to
			// super.
			Intent menuIntent = new Intent(this,translucentMenu.class);
			startActivity(menuIntent);
			break;

		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {

		// 如果现在正在播放声音
		if(GameSound.playing)
			{
				// 暂停声音
				GameSound.togglePause();
			}
		// 创建Prefs写入对象
		SharedPreferences.Editor editor = prefs.edit();    
	    // 写入继续游戏的标记
		editor.putString("continue", continueState);
	    // 提交prefs中的每一条记录
		editor.commit();
		
		// 暂停计时器
		countdownTimer.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// 如果声音处于暂停状态
		if (GameSound.paused)
		{
			// 播放暂停中的声音
			GameSound.togglePause();
		}

		// 重新获得定时器
		countdownTimer = new Timer();
		// 重新获取定时器的TimerTask
		countdownTask = new TimeCounterTask(this);
		// 打开计时器
		startCountdown();
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 创建一个进行点击动画的ImageButton对象
		ImageButton b;
		// 获取当前的的ImageButton的对象
		b = (ImageButton) v;
		// 检测当手指按下按键的动作
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			b.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.change_big));// 按下时的放大动画

		return false;
	}

}
