/*
 * Runs one number-entry puzzle level: keypad buttons build an answer in an EditText, and OK checks
 * it against "40". A correct answer scores the run from wrongCount and remainingTime, keeps the
 * best score and highest grade in the "BuildDream" SharedPreferences, may unlock the time and hint
 * tools, plays a one-shot success animation and starts DelayedResultThread2. A wrong answer shows
 * a custom toast and adds to wrongCount and penalty. A Timer built in onResume runs
 * CountdownTask11 every second and is cancelled in onPause, so the two must stay paired.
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
 * Registered as both click and touch listener on every keypad and tool button: onTouch plays the
 * press animation and onClick does the work.
 */
public class Level_3_3_AreaActivity extends Activity implements OnClickListener,OnTouchListener  {
	
	TextView lostHighScoreLabel;
	TextView highScoreLabel;
	TextView scoreLabel;
	String timeToolStatus;
	String hintToolStatus;
	ImageButton timeToolButton;
	ImageButton hintToolButton;
	String grade;
	String randomChoice;
	String scoreText;
	float mark;//分数
	Intent nextIntent;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private String logTag = "Level_1_2";
	private ImageView leftGoodsImage;
	private ImageView rightGoodsImage = null;
	private LinearLayout animationLayout = null;
	
	/**
	 * Locale.US keeps '.' as the decimal separator, so the text stored in "a3mark" can be read
	 * back with Float.parseFloat; ".##" prints 3800 as "3800" and 2565.5 as "2565.5".
	 */
	DecimalFormat formatter = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));

	ImageView digitSlotA;
	ImageView digitSlotB;
	ImageView digitSlotC;
	ImageView digitSlotD;
	ImageView digitSlotE;
	ImageView digitSlotF;
	ImageView digitSlotG;
	ImageView digitSlotH;
	ImageView digitSlotI;
	ImageView digitSlotJ;
	ImageView digitSlotK;
	ImageView digitSlotW;
	ImageView digitSlotX;
	ImageView digitSlotY;
	ImageView digitSlotZ;
	private EditText answerInput;
	String continueState = "a";
	float bestScore = 0;//最好成绩
	GameConstants progress = new GameConstants();
	AnimationDrawable animDrawable;
	Dialog passDialog;
  Dialog lostDialog = null;
  
  /**
   * Total seconds for the level and the denominator of the score, so remainingTime of 160 earns
   * the full time factor.
   */
  int totalTime = 160;
  /**
   * Scales both the score and the grade bands; a flawless run at full time scores 1000 × 3.8 =
   * 3800.
   */
  private float multiplier = 3.8f;
  /**
   * Grows by totalTime / 10 = 16 for each wrong answer.
   */
  int penalty = 0;
  /**
   * A field initialiser is evaluated once when the activity object is built, so this starts at 160
   * and changes only where code assigns it.
   */
  int remainingTime = totalTime - penalty; //剩余的时间
  
  int hintCount = 0;
  private int wrongCount = 0;
    
	private void bindViews(){
		//动画相关
		animImage=(ImageView)findViewById(R.id.show_anim);
		leftGoodsImage = (ImageView)findViewById(R.id.left_goods);
		rightGoodsImage = (ImageView)findViewById(R.id.right_goods);
		animationLayout = (LinearLayout)findViewById(R.id.linear_animation);
	}
	
	//实现成功的一张小动画图片
	private ImageView animImage=null;
	
	//动画对象,作为动画的一个变量
	 AnimationDrawable anim=null;
	
  /**
   * Picks one entry uniformly and returns it as text, so {1,2,3,4,5} yields "1" one time in five;
   * an empty array makes nextInt(0) throw IllegalArgumentException.
   */
  public String randomElement(int[] discreteNumberArray){
	  String randomValue = "null";
	  Random rand = new Random();
	  int end = discreteNumberArray.length;
	  int index = rand.nextInt(end);
	  randomValue = String.valueOf(discreteNumberArray[index]);
	  return randomValue;
  }
  
  /**
   * The first tick comes after one second, then one per second; timer and timerTask must already
   * be set, which onResume does just before calling this.
   */
  public void startTimer(){
	  timer.schedule(timerTask, 1000, 1000);
  }
  
  public void bindHintListener(){
	hintToolButton.setOnClickListener(new HintDismissClickListener2(this));
	}
 
  public void bindTimeListener(){
		timeToolButton.setOnClickListener(new TimeToolClickListener14(this));
	}
	
	public void startCountdown(){
		new DelayedResultThread2(this).start();
	}

	public void startSoundService(){
		Intent intent = new Intent(this, GameSoundEvent.class);
		startService(intent);
	}
	
	public void startErrorSoundService(){
		Intent intent = new Intent(this, GameErrorSoundEvent.class);
		startService(intent);
	}
  
  /**
   * Digit buttons append to the current text, so pressing 4 then 0 gives "40".
   */
  @Override
  public void onClick(View view) {
				String previousInputString = answerInput.getText().toString();
				switch (view.getId()){
				case R.id.num1:
					 answerInput.setText(previousInputString+"1");
					break;
				case R.id.num2:
					 answerInput.setText(previousInputString+"2");
					break;
				case R.id.num3:
					 answerInput.setText(previousInputString+"3");
					break;
				case R.id.num4:
					 answerInput.setText(previousInputString+"4");
					break;
				case R.id.num5:
					 answerInput.setText(previousInputString+"5");
					break;
				case R.id.num6:
					 answerInput.setText(previousInputString+"6");
					break;
				case R.id.num7:
					 answerInput.setText(previousInputString+"7");
					break;
				case R.id.num8:
					 answerInput.setText(previousInputString+"8");
					break;
				case R.id.num9:
					 answerInput.setText(previousInputString+"9");
					break;
				case R.id.num0:
					 answerInput.setText(previousInputString+"0");
					break;
				case R.id.backout:
					//实现数据的删除功能
					if (previousInputString!=null && !previousInputString.equals("")) {
					 // Drops the last character; a String's subSequence returns a String, so the
					 // cast on the next line holds.
					 CharSequence previousInputCharSequence = previousInputString.subSequence(0, previousInputString.length()-1);//重建新的序列
					 String temString=(String) previousInputCharSequence;
					 answerInput.setText(temString);
					}else {
						answerInput.setText("");
					}
					
					break;
					
				case R.id.ok_button:    //选择检测是否正确的动作事件
					randomChoice = randomElement(new int[]{1,2,3});
					
					if (answerInput.getText().toString().equals("")) {//判断输入是否为空
						Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
				
					}else if (answerInput.getText().toString().equals("40")) {
						Thread.currentThread().interrupt();
						// Disabling OK stops a second tap from scoring and saving the same win
						// twice.
						view.setEnabled(false);
						
						// Example: one wrong answer and 120 seconds left gives (900 × 3.8 × 120) /
						// 160 = 2565, grade B; eleven wrong answers make the first factor
						// negative, which lands in C.
						mark = ((1000-wrongCount*100)*multiplier*remainingTime)/totalTime; //计算单个关卡的成绩
						scoreText = formatter.format(mark);
						
						// With no saved score, the default is this run's own text, so bestScore
						// equals mark and the else branch below stores the current score as the
						// first best.
						bestScore = Float.parseFloat(prefs.getString("a3mark", scoreText));
						if (prefs.getString("a3mark", scoreText) == null) {
							prefsEditor.putString("a3mark",scoreText);
							prefsEditor.commit();

						} else {
							
							// Only a higher score is stored, so a3mark holds the best result.
							if (bestScore<mark) {
								prefsEditor.putString("a3mark",scoreText);
								prefsEditor.commit();
							}
							else{
								// Writes the stored best back unchanged, keeping the better
								// earlier result.
								prefsEditor.putString("a3mark",prefs.getString("a3mark", scoreText));//保留本关最好成绩
								prefsEditor.commit();
							}
							
						}
						
						randomChoice = randomElement(new int[]{1,2,3,4,5});
					
						//给奖励，例如给予道具使用功能
						timeToolStatus = prefs.getString("time_tool_status", "haven't");
						hintToolStatus = prefs.getString("hint_tool_status", "haven't");
						
						// Grade bands with multiplier 3.8 are A above 3420 up to 3800, B above
						// 1900 up to 3420 and C up to 1900. A mark below 0 is also C.
						if (mark > multiplier*900.0f && mark <=1000.0f*multiplier) {
							grade = "A";
							// A is the top grade, so it is written without checking what is
							// stored.
							prefsEditor.putString("level_3_area_grade", grade);
							prefsEditor.commit();
						}
						if (mark > multiplier*500.0f && mark <=multiplier*900.0f) {
							grade = "B";
							if (prefs.getString("level_3_area_grade", "C") == null) {
								prefsEditor.putString("level_3_area_grade", grade);
								prefsEditor.commit();

							} else {
								// B is written only over B or C (C is the default when nothing is
								// stored), so a saved A is never lowered.
								if (prefs.getString("level_3_area_grade", "C").equals("B")
										|| prefs.getString("level_3_area_grade", "C").equals("C")) {
									prefsEditor.putString("level_3_area_grade", grade);
									prefsEditor.commit();
								}
							}
						}
						if (mark <=multiplier*500.0f) {
							grade = "C";
							// C is written only when the stored grade is already C or absent, so
							// the stored grade can only rise.
							if (prefs.getString("level_3_area_grade", "C").equals("C")) {
								prefsEditor.putString("level_3_area_grade", grade);
								prefsEditor.commit();
							}
						}
						
						// Together with the next check, an A grants the time tool whatever
						// randomChoice is, as long as it is not already owned.
						if ("A".equalsIgnoreCase(grade)
								&& !randomChoice.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")) {
							prefsEditor.putString("time_tool_status", "have");
							prefsEditor.commit();
						}
						if ("A".equalsIgnoreCase(grade)
								&& randomChoice.equalsIgnoreCase("1") && timeToolStatus.equalsIgnoreCase("haven't")) {
							prefsEditor.putString("time_tool_status", "have");
							prefsEditor.commit();
						}
						// The hint tool needs randomChoice "1" out of five values, so an A grants
						// it one time in five.
						if ("A".equalsIgnoreCase(grade)
								&& randomChoice.equalsIgnoreCase("1") && hintToolStatus.equalsIgnoreCase("haven't")) {
							prefsEditor.putString("hint_tool_status", "have");
							prefsEditor.commit();
						}
						
						animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
						leftGoodsImage.setVisibility(View.GONE);
						rightGoodsImage.setVisibility(View.GONE);
						//播放动画效果
						animImage.setVisibility(View.VISIBLE);
						// The animation is the ImageView's background drawable; setOneShot(true)
						// makes it stop on its last frame instead of looping.
						anim=(AnimationDrawable)animImage.getBackground();
						anim.setOneShot(true);
						anim.start();
						
						//距离下一关时间
						startCountdown();
						
						progress.x=32;
						
						// Marks this level as cleared in preferences.
						prefsEditor.putString("level_3_areaispass", "pass");
						prefsEditor.commit();
					} else{
						View toastRoot = getLayoutInflater().inflate(
								R.layout.wrong,
								(ViewGroup) findViewById(R.id.toast_wrong));
						ImageView errorImage = (ImageView) toastRoot
								.findViewById(R.id.wrong_image);
						Toast toast = new Toast(this.getApplicationContext());
						toast.setGravity(Gravity.CENTER_VERTICAL
								| Gravity.CENTER_HORIZONTAL, 0, 0);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.setView(toastRoot);
						toast.show();
						// Each miss counts against the score through wrongCount, and through
						// penalty as well.
						wrongCount++;
						penalty += totalTime / 10; // 每次错误惩罚总时间的1／10
						Log.i(logTag, new StringBuilder().append(wrongCount)
								.toString());
						Log.i(logTag, new StringBuilder().append(penalty)
								.toString());
						// Clears the wrong answer so the player starts the next attempt from
						// empty.
						answerInput.setText("");
						Thread.interrupted();
					}
					
				break;
				}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		PopupAds.showPopupAd(this, 1);
		// Preferences are opened before the layout so prefs and prefsEditor exist for every later
		// handler.
		prefs = getSharedPreferences("BuildDream", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		mark = prefs.getFloat("mark", 0.0f);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_3_3_area);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		findViewById(R.id.update_body).startAnimation(animation);
		ImageButton backoutButton = (ImageButton)findViewById(R.id.backout);
		ImageButton num0Button = (ImageButton)findViewById(R.id.num0);
		ImageButton num1Button = (ImageButton)findViewById(R.id.num1);
		ImageButton num2Button = (ImageButton)findViewById(R.id.num2);
		ImageButton num3Button = (ImageButton)findViewById(R.id.num3);
		ImageButton num4Button = (ImageButton)findViewById(R.id.num4);
		ImageButton num5Button = (ImageButton)findViewById(R.id.num5);
		ImageButton num6Button = (ImageButton)findViewById(R.id.num6);
		ImageButton num7Button = (ImageButton)findViewById(R.id.num7);
		ImageButton num8Button = (ImageButton)findViewById(R.id.num8);
		ImageButton num9Button = (ImageButton)findViewById(R.id.num9);
		timeToolButton = (ImageButton)findViewById(R.id.tool1);
		hintToolButton = (ImageButton)findViewById(R.id.tool2);
		ImageButton okButton = (ImageButton)findViewById(R.id.ok_button);
		answerInput = (EditText)findViewById(R.id.result);
		timeSeekBar = (ProgressBar)findViewById(R.id.timeSeekBar);
		timeToolStatus = prefs.getString("time_tool_status", "haven't");
		hintToolStatus = prefs.getString("hint_tool_status", "haven't");
		// A tool button is shown and given its click listener only when preferences record it as
		// "have"; otherwise it stays invisible with no click handler.
		if (timeToolStatus.equalsIgnoreCase("have")) {
			timeToolButton.setImageResource(R.drawable.tool_time);
			bindTimeListener();
		} else {
			timeToolButton.setVisibility(View.INVISIBLE);
		}
		if (hintToolStatus.equalsIgnoreCase("have")) {
			hintToolButton.setImageResource(R.drawable.tool_hint);
			bindHintListener();
		} else {
			hintToolButton.setVisibility(View.INVISIBLE);
		}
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
		// Tool buttons get the press animation here too, even when hidden above.
		timeToolButton.setOnTouchListener(this);
		hintToolButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);
		backoutButton.setOnClickListener(this);
		num0Button.setOnClickListener(this);
		num1Button.setOnClickListener(this);
		num2Button.setOnClickListener(this);
		num3Button.setOnClickListener(this);
		num4Button.setOnClickListener(this);
		num5Button.setOnClickListener(this);
		num6Button.setOnClickListener(this);
		num7Button.setOnClickListener(this);
		num8Button.setOnClickListener(this);
		num9Button.setOnClickListener(this);
		okButton.setOnClickListener(this);
		// Must run after setContentView, since findViewById needs the inflated layout.
		bindViews();
	}
  
  @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Opens the translucentMenu overlay; super is not called, so the default Back handling in
		// onKeyDown is skipped.
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent(Level_3_3_AreaActivity.this,translucentMenu.class);
			startActivity(intent);
			return false;
		
		// Returning true marks these keys as consumed, so they do nothing here.
		case KeyEvent.KEYCODE_CALL:
			return true;
		case KeyEvent.KEYCODE_STAR:
			return true;
		case KeyEvent.KEYCODE_SYM:
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
		
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Menu opens the same overlay as Back, but the key still passes to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent intent = new Intent(Level_3_3_AreaActivity.this,translucentMenu.class);
			startActivity(intent);
		}
		return super.onKeyUp(keyCode, event);
	}

  Timer timer;
  TimerTask timerTask;
  ProgressBar timeSeekBar;

	Handler handler = new AreaResultHandler(this);
  
	@Override
	protected void onPause() {
		if(GameSound.playing == true)
			GameSound.togglePause();
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("continue", continueState);
		prefsEditor.commit();
			
		// A cancelled Timer cannot take new tasks, which is why onResume builds a fresh Timer and
		// task each time.
		timer.cancel();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if(GameSound.paused)
			GameSound.togglePause();
			
		// Needs onPause's cancel to balance it; without that, each resume would add one more timer
		// ticking each second.
		timer = new Timer();
		timerTask = new CountdownTask11(this);
		startTimer();
		
		super.onResume();
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every view registered with this listener in onCreate is an ImageButton, so the cast
		// holds.
		ImageButton imageView = (ImageButton)v;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		{
			imageView.startAnimation(AnimationUtils
					.loadAnimation(Level_3_3_AreaActivity.this, R.anim.change_big));
			break;
		}
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires
		// after the press animation.
		return false;
	}
}
