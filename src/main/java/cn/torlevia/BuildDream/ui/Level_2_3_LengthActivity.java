/*
 * Runs one timed answer-entry level. The player types digits on an on-screen keypad into
 * resultInput and submits with the OK button, and only the exact text "5" is accepted. A wrong
 * submission raises wrongCount and penalty. A correct one computes a score from wrongCount and
 * remainingTime, keeps the best score and grade in the "BuildDream" shared preferences, may grant
 * the time and hint tools, and starts a chain of goods animations. onCreate wires the buttons and
 * calls initViews last, and the onResume/onPause pair starts and cancels a one-second Timer.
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

/**
 * Implements both listener interfaces itself, so one onClick and one onTouch serve every keypad
 * button; onTouch returns false, so a press still reaches onClick.
 */
public class Level_2_3_LengthActivity
  extends Activity
  implements View.OnClickListener, View.OnTouchListener
{
  private LinearLayout animationLayout = null;
  SharedPreferences.Editor prefsEditor;
  SharedPreferences prefs;
  /**
   * Loaded from the "mark" preference in onCreate, then overwritten by the score formula on a
   * correct answer.
   */
  float score;
  /**
   * Holds the stored "l2mark" text parsed as a float, compared with score to decide whether to
   * overwrite it.
   */
  float bestScore = 0.0F;
  private ImageView animImage = null;
  ImageView leftGoods = null;
  ImageView rightGoods = null;
  private ImageView goods1 = null;
  ImageView goods2 = null;
  ImageView goods3 = null;
  ImageView goods4 = null;
  ImageView goods5 = null;
  ImageView spareImage1;
  ImageView spareImage2;
  ImageView spareImage3;
  ImageView spareImage4;
  ImageView spareImage5;
  ImageView spareImage6;
  ImageView spareImage7;
  ImageView spareImage8;
  ImageView spareImage9;
  ImageView spareImage10;
  ImageView spareImage11;
  ImageView spareImage12;
  ImageView spareImage13;
  ImageView spareImage14;
  ImageView spareImage15;
  TextView spareText1;
  TextView spareText2;
  TextView spareText3;
  // 过关和超时对话框中的控件
  ImageView firstNumImage, lastNumImage, standingsImage, highStarImage, starImage;
  ImageView returnHomeImage, restartImage, nextLevelImage, keyImage;
  TextView highScoreView, scoreView;
  ImageView timeFirstNumImage, timeLastNumImage, timeStandingsImage, timeHighStarImage;
  ImageView timeReturnHomeImage, timeRestartImage;
  TextView timeHighScoreView;
  Dialog dialog;
  Dialog wrongDialog = null;
  /**
   * Pattern ".##" keeps at most two decimals and forces no integer digit, so 2070.0 formats as
   * "2070" and 0.5 as ".5"; Locale.US fixes the separator as '.', which Float.parseFloat needs
   * when l2mark is read back.
   */
  DecimalFormat scoreFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
  ProgressBar timeSeekBar;
  String scoreText;
  String grade;
  String randomDigit;
  /**
   * Saved under the "continue" key on every pause.
   */
  String lastLevel = "l";
  ImageButton timeToolButton;
  String timeToolStatus;
  ImageButton hintToolButton;
  String hintToolStatus;
  AnimationDrawable frameAnimation;
  private String logTag = "Level_1_2";
  /**
   * Base for both the per-miss penalty (a tenth) and the time ratio in the score formula.
   */
  int totalTime = 170;
  private EditText resultInput;
  /**
   * Scales the 1000-point base, so a flawless answer with full time scores 1000 * 2.3 = 2300; the
   * grade bands in onClick scale with it too.
   */
  private float factor = 2.3F;
  int penalty = 0;
  /**
   * Evaluated once when the object is built: 170 - 0 = 170. The score formula uses it over
   * totalTime, so 170 / 170 gives full credit.
   */
  int remainingTime = this.totalTime - this.penalty;
  int unusedCount = 0;
  Intent intent;
  GameConstants gameState = new GameConstants();
  /**
   * Replaced in onResume each time, because a cancelled java.util.Timer cannot schedule again.
   */
  Timer timer;
  Display display;
  TimerTask timerTask;
  Animation goodsAnim2;
  Animation goodsAnim3;
  Animation goodsAnim4;
  Animation goodsAnim5;
  private Animation goodsAnim1;
  Handler handler = new LengthResultHandler4(this);
  /**
   * Incremented on each rejected answer and read by the score formula.
   */
  private int wrongCount = 0;
  
  /**
   * Looks up the goods views and builds five vertical slide animations. It reads display, so
   * onCreate must set display before calling this. Screens wider than 320 px get Y offsets 230,
   * 185, 140, 95, 50 (steps of 45); narrower ones get 150 down to 30 (steps of 30).
   */
  private void initViews()
  {
    this.animationLayout = ((LinearLayout)findViewById(R.id.linear_animation));
    this.animImage = ((ImageView)findViewById(R.id.show_anim));
    this.leftGoods = ((ImageView)findViewById(R.id.left_goods));
    this.rightGoods = ((ImageView)findViewById(R.id.right_goods));
    this.goods3 = ((ImageView)findViewById(R.id.goods_3));
    this.goods1 = ((ImageView)findViewById(R.id.goods_1));
    this.goods2 = ((ImageView)findViewById(R.id.goods_2));
    this.goods4 = ((ImageView)findViewById(R.id.goods_4));
    this.goods5 = ((ImageView)findViewById(R.id.goods_5));
    if (this.display.getWidth() > 320)
    {
      // From-X and to-X are both 160, so each view is shifted 160 px right for the whole run and
      // moves only vertically, from 0 to the given Y.
      this.goodsAnim1 = new TranslateAnimation(160.0F, 160.0F, 0.0F, 230.0F);
      this.goodsAnim1.setDuration(500L);
      this.goodsAnim2 = new TranslateAnimation(160.0F, 160.0F, 0.0F, 185.0F);
      this.goodsAnim2.setDuration(500L);
      this.goodsAnim3 = new TranslateAnimation(160.0F, 160.0F, 0.0F, 140.0F);
      this.goodsAnim3.setDuration(500L);
      this.goodsAnim4 = new TranslateAnimation(160.0F, 160.0F, 0.0F, 95.0F);
      this.goodsAnim4.setDuration(500L);
      this.goodsAnim5 = new TranslateAnimation(160.0F, 160.0F, 0.0F, 50.0F);
      return;
    }
    this.goodsAnim1 = new TranslateAnimation(160.0F, 160.0F, 0.0F, 150.0F);
    this.goodsAnim1.setDuration(500L);
    this.goodsAnim2 = new TranslateAnimation(160.0F, 160.0F, 0.0F, 120.0F);
    this.goodsAnim2.setDuration(500L);
    this.goodsAnim3 = new TranslateAnimation(160.0F, 160.0F, 0.0F, 90.0F);
    this.goodsAnim3.setDuration(500L);
    this.goodsAnim4 = new TranslateAnimation(160.0F, 160.0F, 0.0F, 60.0F);
    this.goodsAnim4.setDuration(500L);
    this.goodsAnim5 = new TranslateAnimation(160.0F, 160.0F, 0.0F, 30.0F);
    this.goodsAnim5.setDuration(500L);
  }
  
  /**
   * Returns one element of digits as a String, each index equally likely; for example {1, 2, 3}
   * yields "1", "2" or "3". An empty array makes Random.nextInt(0) throw IllegalArgumentException.
   */
  public String pickRandomDigit(int[] digits)
  {
    return String.valueOf(digits[new Random().nextInt(digits.length)]);
  }
  
  /**
   * Runs first after 1000 ms, then every 1000 ms. timer and timerTask must already be set, as
   * onResume does just before; scheduling a TimerTask a second time throws IllegalStateException.
   */
  public void startTimer()
  {
    this.timer.schedule(this.timerTask, 1000L, 1000L);
  }
  
  /**
   * Called from onCreate only when hint_tool_status is "have".
   */
  public void bindHintTool()
  {
    this.hintToolButton.setOnClickListener(new HintToolClickListener8(this));
  }
  
  /**
   * Called from onCreate only when time_tool_status is "have".
   */
  public void bindTimeTool()
  {
    this.timeToolButton.setOnClickListener(new TimeToolClickListener12(this));
  }
  
  /**
   * Attaches one listener to each of the five animations; onClick calls it right after goods1
   * starts goodsAnim1.
   */
  public void bindGoodsAnimations()
  {
    this.goodsAnim1.setAnimationListener(new Goods2AnimationEndListener(this));
    this.goodsAnim2.setAnimationListener(new Goods3AnimationEndListener(this));
    this.goodsAnim3.setAnimationListener(new Goods4AnimationEndListener(this));
    this.goodsAnim4.setAnimationListener(new Goods5AnimationEndListener(this));
    this.goodsAnim5.setAnimationListener(new AnimationDoneMessageListener(this));
  }
  
  public void startSoundService()
  {
    startService(new Intent(this, GameSoundEvent.class));
  }
  
  public void startErrorSoundService()
  {
    startService(new Intent(this, GameErrorSoundEvent.class));
  }
  
  /**
   * Dispatches on the view id. Digits append to the current text, so "1" plus a tap on num2 gives
   * "12". backout drops the last character. Only ok_button leaves the switch and reaches the
   * answer check; any other id just returns.
   */
  public void onClick(View view)
  {
    String str = this.resultInput.getText().toString();
    switch (view.getId())
    {
    default: 
      return;
    case R.id.num1: 
      this.resultInput.setText(str + "1");
      return;
    case R.id.num2: 
      this.resultInput.setText(str + "2");
      return;
    case R.id.num3: 
      this.resultInput.setText(str + "3");
      return;
    case R.id.num4: 
      this.resultInput.setText(str + "4");
      return;
    case R.id.num5: 
      this.resultInput.setText(str + "5");
      return;
    case R.id.num6: 
      this.resultInput.setText(str + "6");
      return;
    case R.id.num7: 
      this.resultInput.setText(str + "7");
      return;
    case R.id.num8: 
      this.resultInput.setText(str + "8");
      return;
    case R.id.num9: 
      this.resultInput.setText(str + "9");
      return;
    case R.id.num0: 
      this.resultInput.setText(str + "0");
      return;
    case R.id.backout: 
      // On empty text, substring(0, -1) would throw StringIndexOutOfBoundsException, so empty
      // input just stays empty.
      if ((str != null) && (!str.equals("")))
      {
        this.resultInput.setText(str.substring(0, str.length() - 1));
        return;
      }
      this.resultInput.setText("");
      return;
    case R.id.ok_button: 
      break;
    }
    this.randomDigit = pickRandomDigit(new int[] { 1, 2, 3 });
    // An empty submission only shows a prompt toast; it adds neither a wrong count nor a penalty.
    if (this.resultInput.getText().toString().equals(""))
    {
      Toast.makeText(getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
      return;
    }
    // The check compares text, so any input other than exactly "5" is wrong, including "05".
    if (!this.resultInput.getText().toString().equals("5"))
    {
      // Builds a custom toast from the wrong layout, shown centered on screen.
      View localView = getLayoutInflater().inflate(R.layout.wrong, (ViewGroup)findViewById(R.id.toast_wrong));
      ImageView wrongImage = (ImageView)localView.findViewById(R.id.wrong_image);
      Toast localToast = new Toast(getApplicationContext());
      localToast.setGravity(Gravity.CENTER, 0, 0);
      localToast.setDuration(Toast.LENGTH_SHORT);
      localToast.setView(localView);
      localToast.show();
      this.wrongCount = (1 + this.wrongCount);
      // Each miss adds a tenth of totalTime, 170 / 10 = 17, to penalty.
      this.penalty += this.totalTime / 10;
      Log.i(this.logTag, String.valueOf(this.wrongCount));
      Log.i(this.logTag, String.valueOf(this.penalty));
      // Clearing the field lets the player try again at once.
      this.resultInput.setText("");
      Thread.interrupted();
      return;
    }
    Thread.currentThread().interrupt();
    // Disabling OK prevents a second scoring pass for the same clear.
    view.setEnabled(false);
    // each wrong answer costs 100 of the 1000 base points
    this.score = ((1000 - 100 * this.wrongCount) * this.factor * this.remainingTime / this.totalTime);
    this.scoreText = this.scoreFormat.format(this.score);
    // The new scoreText is the default when l2mark is missing, so on a first clear bestScore is
    // about score and the second or third branch writes that same text.
    this.bestScore = Float.parseFloat(this.prefs.getString("l2mark", this.scoreText));
    if (this.prefs.getString("l2mark", this.scoreText) == null)
    {
      this.prefsEditor.putString("l2mark", this.scoreText);
      this.prefsEditor.commit();
    }
    else if (this.bestScore < this.score)
    {
      this.prefsEditor.putString("l2mark", this.scoreText);
      this.prefsEditor.commit();
    }
    else
    {
      this.prefsEditor.putString("l2mark", this.prefs.getString("l2mark", this.scoreText));
      this.prefsEditor.commit();
    }
    this.randomDigit = pickRandomDigit(new int[] { 1, 2, 3, 4, 5 });
    // The default here is "haven't", as in onCreate, so a missing key can be restored below.
    this.timeToolStatus = this.prefs.getString("time_tool_status", "haven't");
    this.hintToolStatus = this.prefs.getString("hint_tool_status", "haven't");
    // Bands scale with factor: A is above 2070 up to 2300, B is above 1150 up to 2070, and C is
    // up to 1150. A score of exactly 2070 (one wrong answer) falls in B.
    if ((this.score > this.factor * 900.0F) && (this.score <= 1000.0F * this.factor))
    {
      // An A always overwrites the stored grade.
      this.grade = "A";
      this.prefsEditor.putString("level_2_length_grade", this.grade);
      this.prefsEditor.commit();
    }
    // A B is written only when the stored grade is B or C, so a stored A is never downgraded.
    if ((this.score > this.factor * 500.0F) && (this.score <= this.factor * 900.0F))
    {
      this.grade = "B";
      if (this.prefs.getString("level_2_length_grade", "C") == null)
      {
        this.prefsEditor.putString("level_2_length_grade", this.grade);
        this.prefsEditor.commit();
      }
      else if ((this.prefs.getString("level_2_length_grade", "C").equals("B")) || (this.prefs.getString("level_2_length_grade", "C").equals("C")))
      {
        this.prefsEditor.putString("level_2_length_grade", this.grade);
        this.prefsEditor.commit();
      }
    }
    // A C is rewritten only over a stored C, so neither A nor B is replaced.
    if (this.score <= this.factor * 500.0F)
    {
      this.grade = "C";
      if (this.prefs.getString("level_2_length_grade", "C").equals("C"))
      {
        this.prefsEditor.putString("level_2_length_grade", this.grade);
        this.prefsEditor.commit();
      }
    }
    // The two time-tool checks differ only in randomDigit, so together they grant the time tool on
    // every A while its status is still "haven't".
    if (("A".equalsIgnoreCase(this.grade)) && (!this.randomDigit.equalsIgnoreCase("1")) && (this.timeToolStatus.equalsIgnoreCase("haven't")))
    {
      this.prefsEditor.putString("time_tool_status", "have");
      this.prefsEditor.commit();
    }
    if (("A".equalsIgnoreCase(this.grade)) && (this.randomDigit.equalsIgnoreCase("1")) && (this.timeToolStatus.equalsIgnoreCase("haven't")))
    {
      this.prefsEditor.putString("time_tool_status", "have");
      this.prefsEditor.commit();
    }
    // The hint tool also needs digit "1" out of {1, 2, 3, 4, 5}, so an A grants it with a
    // one-in-five chance.
    if (("A".equalsIgnoreCase(this.grade)) && (this.randomDigit.equalsIgnoreCase("1")) && (this.hintToolStatus.equalsIgnoreCase("haven't")))
    {
      this.prefsEditor.putString("hint_tool_status", "have");
      this.prefsEditor.commit();
    }
    Toast.makeText(getApplicationContext(), this.scoreFormat.format(this.score), Toast.LENGTH_SHORT).show();
    // Switches the panel from the question to the animation: the left and right goods hide, and
    // animImage and goods1 appear.
    this.animationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_anim_background));
    this.leftGoods.setVisibility(View.GONE);
    this.rightGoods.setVisibility(View.GONE);
    this.animImage.setVisibility(View.VISIBLE);
    this.goods1.setVisibility(View.VISIBLE);
    // Fill-after keeps goods1 at its end position instead of snapping back. Animation.ZORDER_TOP
    // draws it above other views.
    this.goodsAnim1.setFillEnabled(true);
    this.goodsAnim1.setFillAfter(true);
    this.goodsAnim1.setZAdjustment(Animation.ZORDER_TOP);
    this.goods1.startAnimation(this.goodsAnim1);
    bindGoodsAnimations();
    this.gameState.levelProgress = 43;
    this.prefsEditor.putString("level_2_lengthispass", "pass");
    this.prefsEditor.commit();
  }
  
  /**
   * Reads prefs before super.onCreate, restoring score from "mark". setContentView must run before
   * any findViewById, and display must be set before initViews at the end.
   */
  public void onCreate(Bundle paramBundle)
  {
    this.prefs = getSharedPreferences("BuildDream", 0);
    this.prefsEditor = this.prefs.edit();
    this.score = this.prefs.getFloat("mark", 0.0F);
    super.onCreate(paramBundle);
    setContentView(R.layout.level_2_3_length);
    Animation localAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
    findViewById(R.id.update_body).startAnimation(localAnimation);
    this.display = getWindowManager().getDefaultDisplay();
    ImageButton localImageButton1 = (ImageButton)findViewById(R.id.backout);
    ImageButton localImageButton2 = (ImageButton)findViewById(R.id.num0);
    ImageButton localImageButton3 = (ImageButton)findViewById(R.id.num1);
    ImageButton localImageButton4 = (ImageButton)findViewById(R.id.num2);
    ImageButton localImageButton5 = (ImageButton)findViewById(R.id.num3);
    ImageButton localImageButton6 = (ImageButton)findViewById(R.id.num4);
    ImageButton localImageButton7 = (ImageButton)findViewById(R.id.num5);
    ImageButton localImageButton8 = (ImageButton)findViewById(R.id.num6);
    ImageButton localImageButton9 = (ImageButton)findViewById(R.id.num7);
    ImageButton localImageButton10 = (ImageButton)findViewById(R.id.num8);
    ImageButton localImageButton11 = (ImageButton)findViewById(R.id.num9);
    this.timeToolButton = ((ImageButton)findViewById(R.id.tool1));
    this.hintToolButton = ((ImageButton)findViewById(R.id.tool2));
    ImageButton localImageButton14 = (ImageButton)findViewById(R.id.ok_button);
    this.resultInput = ((EditText)findViewById(R.id.result));
    this.timeSeekBar = ((ProgressBar)findViewById(R.id.timeSeekBar));
    // Missing keys default to "haven't", so a tool button only shows once its status has been set
    // to "have".
    this.timeToolStatus = this.prefs.getString("time_tool_status", "haven't");
    this.hintToolStatus = this.prefs.getString("hint_tool_status", "haven't");
    if (this.timeToolStatus.equalsIgnoreCase("have"))
    {
      this.timeToolButton.setImageResource(R.drawable.tool_time);
      bindTimeTool();
    }
    else
    {
      // The button keeps its space, so the layout does not shift.
      this.timeToolButton.setVisibility(View.INVISIBLE);
    }
    if (this.hintToolStatus.equalsIgnoreCase("have"))
    {
      this.hintToolButton.setImageResource(R.drawable.tool_hint);
      bindHintTool();
    }
    else
    {
      this.hintToolButton.setVisibility(View.INVISIBLE);
    }
    // Touch listeners play the press animation and click listeners drive onClick. The tool buttons
    // get only the touch listener here; their clicks come from bindTimeTool and bindHintTool.
    localImageButton2.setOnTouchListener(this);
    localImageButton2.setOnTouchListener(this);
    localImageButton3.setOnTouchListener(this);
    localImageButton4.setOnTouchListener(this);
    localImageButton5.setOnTouchListener(this);
    localImageButton6.setOnTouchListener(this);
    localImageButton7.setOnTouchListener(this);
    localImageButton8.setOnTouchListener(this);
    localImageButton9.setOnTouchListener(this);
    localImageButton10.setOnTouchListener(this);
    localImageButton11.setOnTouchListener(this);
    localImageButton1.setOnTouchListener(this);
    this.timeToolButton.setOnTouchListener(this);
    this.hintToolButton.setOnTouchListener(this);
    localImageButton14.setOnTouchListener(this);
    localImageButton1.setOnClickListener(this);
    localImageButton2.setOnClickListener(this);
    localImageButton3.setOnClickListener(this);
    localImageButton4.setOnClickListener(this);
    localImageButton5.setOnClickListener(this);
    localImageButton6.setOnClickListener(this);
    localImageButton7.setOnClickListener(this);
    localImageButton8.setOnClickListener(this);
    localImageButton9.setOnClickListener(this);
    localImageButton10.setOnClickListener(this);
    localImageButton11.setOnClickListener(this);
    localImageButton14.setOnClickListener(this);
    initViews();
  }
  
  /**
   * Codes 3, 5, 17, 24, 25 and 63 return true with no action, so those keys are consumed here, and
   * unlisted keys go to super. Code 4 is KeyEvent.KEYCODE_BACK: it opens translucentMenu without
   * calling super and returns false.
   */
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool = true;
    switch (paramInt)
    {
    case 3: 
    case 5: 
    case 17: 
    case 24: 
    case 25: 
    case 63: 
      break;
    case 4: 
      Intent localIntent = new Intent(this, translucentMenu.class);
      startActivity(localIntent);
      bool = false;
      break;
    default: 
      bool = super.onKeyDown(paramInt, paramKeyEvent);
      break;
    }
    return bool;
  }
  
  public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent)
  {
    // 82 is KeyEvent.KEYCODE_MENU. The menu activity opens on key release, and the event then
    // still goes to super.
    if (paramInt == 82) {
      startActivity(new Intent(this, translucentMenu.class));
    }
    return super.onKeyUp(paramInt, paramKeyEvent);
  }
  
  /**
   * Pauses GameSound only when it is playing, saves lastLevel under "continue", and cancels the
   * timer so no countdown ticks run while the screen is hidden.
   */
  protected void onPause()
  {
    if (GameSound.playing) {
      GameSound.togglePause();
    }
    SharedPreferences.Editor localEditor = this.prefs.edit();
    localEditor.putString("continue", this.lastLevel);
    localEditor.commit();
    this.timer.cancel();
    super.onPause();
  }
  
  /**
   * Resumes GameSound only if it was paused. A new Timer and countdown task are built on every
   * resume, since the cancelled pair from onPause cannot be scheduled again.
   */
  protected void onResume()
  {
    if (GameSound.paused) {
      GameSound.togglePause();
    }
    this.timer = new Timer();
    this.timerTask = new CountdownTask9(this);
    startTimer();
    super.onResume();
  }
  
  /**
   * Action 0 is MotionEvent.ACTION_DOWN, so each press plays change_big on the button. Returning
   * false leaves the event unconsumed, letting the click still fire. The cast holds because
   * onCreate registers this listener only on ImageButtons.
   */
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    ImageButton localImageButton = (ImageButton)paramView;
    if (paramMotionEvent.getAction() == 0)
    {
      Animation localAnimation = AnimationUtils.loadAnimation(this, R.anim.change_big);
      localImageButton.startAnimation(localAnimation);
    }
    return false;
  }
}
