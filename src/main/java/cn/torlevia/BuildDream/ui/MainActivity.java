/*
 * Main menu screen. onCreate starts the GameSound service, plays the intro animation and opens the
 * "BuildDream" preferences. It then wires each menu button to onClick for navigation and to
 * onTouch for a press animation. Two saved strings steer the menu: a "continue" value of "reseted"
 * hides the continue button, and a "played" value makes start game ask about a reset before going
 * on. resetProgress writes the starting values for every level pass flag, grade, tool status and
 * the continue marker in one commit. onPause and onResume pause and resume the shared GameSound
 * state around this screen.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.constants.GameConstants;

public class MainActivity extends Activity implements View.OnClickListener,View.OnTouchListener {
	
	/**
	 * Kept as a field, unlike the other buttons, so onCreate can hide it after reading the
	 * continue marker.
	 */
	ImageButton continueButton;
	
	/**
	 * Both are set in onCreate; onClick and resetProgress read them, so neither may run before
	 * onCreate.
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor; 
	
	/**
	 * Read again on each start-game click; only "played", in any case, brings up the reset dialog.
	 */
	String playedState;
	
	//初始化游戏关卡的常量信息
	GameConstants levelStats = new GameConstants();
	
	/**
	 * continueChoice holds the category letter read on each continue click; continueValue is read
	 * once in onCreate to decide whether the continue button shows.
	 */
	String continueChoice;String continueValue;
	

	/**
	 * Puts "notpass" into every pass flag and "C" into every grade for weight, length and area,
	 * levels 1 to 6. It also marks the game "unplay", sets both tool statuses to "haven't" and
	 * sets continue to "reseted", then commits and always returns true. After a reset, the next
	 * onCreate hides the continue button. A start-game click then goes straight to StartAnim,
	 * because "unplay" does not equal "played".
	 */
	public boolean resetProgress(){		
		
		preferencesEditor.putString("level_6_weigthispass", "notpass");
		preferencesEditor.putString("level_6_lengthispass", "notpass");
		preferencesEditor.putString("level_6_areaispass", "notpass");
		preferencesEditor.putString("level_5_weigthispass", "notpass");
		preferencesEditor.putString("level_5_lengthispass", "notpass");
		preferencesEditor.putString("level_5_areaispass", "notpass");
		preferencesEditor.putString("level_4_weigthispass", "notpass");
		preferencesEditor.putString("level_4_lengthispass", "notpass");
		preferencesEditor.putString("level_4_areaispass", "notpass");

		preferencesEditor.putString("level_3_weigthispass", "notpass");
		preferencesEditor.putString("level_3_lengthispass", "notpass");
		preferencesEditor.putString("level_3_areaispass", "notpass");
		preferencesEditor.putString("level_2_weigthispass", "notpass");
		preferencesEditor.putString("level_2_lengthispass", "notpass");
		preferencesEditor.putString("level_2_areaispass", "notpass");
		preferencesEditor.putString("level_1_weigthispass", "notpass");
		preferencesEditor.putString("level_1_lengthispass", "notpass");
		preferencesEditor.putString("level_1_areaispass", "notpass");
		preferencesEditor.putString("played", "unplay");
		
		preferencesEditor.putString("level_1_Weight_grade", "C");
		preferencesEditor.putString("level_2_Weight_grade", "C");
		preferencesEditor.putString("level_3_Weight_grade", "C");
		preferencesEditor.putString("level_4_Weight_grade", "C");
		preferencesEditor.putString("level_5_Weight_grade", "C");
		preferencesEditor.putString("level_6_Weight_grade", "C");
		preferencesEditor.putString("level_1_length_grade", "C");
		preferencesEditor.putString("level_2_length_grade", "C");
		preferencesEditor.putString("level_3_length_grade", "C");
		preferencesEditor.putString("level_4_length_grade", "C");
		preferencesEditor.putString("level_5_length_grade", "C");
		preferencesEditor.putString("level_6_length_grade", "C");
		preferencesEditor.putString("level_1_area_grade", "C");
		preferencesEditor.putString("level_2_area_grade", "C");
		preferencesEditor.putString("level_3_area_grade", "C");
		preferencesEditor.putString("level_4_area_grade", "C");
		preferencesEditor.putString("level_5_area_grade", "C");
		preferencesEditor.putString("level_6_area_grade", "C");
		
		
		preferencesEditor.putString("time_tool_status", "haven't");
		preferencesEditor.putString("hint_tool_status", "haven't");
		preferencesEditor.putString("continue", "reseted");
		// The puts above stay pending in the editor until this commit; without it none of the
		// reset is saved.
		preferencesEditor.commit();
		
		return true;
	}
	
	public void startAutoService(){
		startService(new Intent(this, GameSound.class));
	}
	
	@Override
	public void onClick(View v) {

		switch(v.getId()){  
        case R.id.contingamebutton:  //继续游戏
        	// Only "a", "l" or "w", in any case, open the area, length or weight level screen. The
        	// default "defaut", or a stored "reseted", matches none of the three ifs, so the click
        	// then does nothing.
        	continueChoice = preferences.getString("continue","defaut");

        	if(continueChoice.equalsIgnoreCase("a")) {
        		Intent intent = new Intent(this,Selects_AreaProblemActivity.class);
				startActivity(intent);
			}
    		if(continueChoice.equalsIgnoreCase("l")) {
    			Intent intent = new Intent(this,Selects_LengthProblemActivity.class);
				startActivity(intent);
			}
    		if(continueChoice.equalsIgnoreCase("w")) {
    			Intent intent = new Intent(this,Selects_WeightProblemActivity.class);
				startActivity(intent);
			}
        	break;  
        case R.id.startgame:  //开始游戏  
        	playedState = preferences.getString("played", "unPlayed");
        	// The dialog is cancelable, so dismissing it with back runs neither listener. Yes
        	// hands this activity to ResetConfirmListener and no hands it to
        	// OpenGradeSelectListener.
        	if(playedState.equalsIgnoreCase("played")){
        		new AlertDialog.Builder(MainActivity.this).setTitle("重置游戏").setCancelable(true).setMessage("是否重置游戏").
        		setPositiveButton(R.string.yes, new ResetConfirmListener(this)).
    			setNegativeButton(R.string.no, new OpenGradeSelectListener(this)).show();
        	}
        	else{
        		// A game not yet marked played goes to StartAnim with no reset prompt.
        		Intent intent = new Intent(this,StartAnim.class);
    			startActivity(intent);
        	}  
        	break;  
        case R.id.game_explain:  //游戏说明  
        	Intent intent = new Intent(this,HelpGameDescription.class);
			startActivity(intent);
            break;  
        case R.id.knowledge_treasure:  //知识宝库
        	Intent intent1 = new Intent(this,Knowledge_TreasureActivity.class);
			startActivity(intent1);
        	break;  
        case R.id.settingbutton:  //设置
        	Intent intent3 = new Intent(this,SetMusic.class);
			startActivity(intent3);
        	break;  
        case R.id.exit_game:  //退出游戏 	       	
        	// finish closes only this activity; it does not stop the service started in onCreate.
        	finish();
        	break;  
        case R.id.moregame:  //更多游戏
        	Intent intent4 = new Intent(this,GamesWebView.class);
			startActivity(intent4);
        	break;  
        	
    } 

	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.main);
    	
    	//服务 测试
    	startAutoService();
    	
    	//将全局音乐开关和全局音效开关置为打开
    	SetMusic.musicEnabled = true;
    	// Both flags are set to true on every creation of the menu, whatever they held before.
    	SetMusic.soundEventEnabled = true;
    	
    	//首页动画
    	Animation anim = AnimationUtils.loadAnimation(this, R.anim.activity_anim);
		View view = findViewById(R.id.update_body);
		view.startAnimation(anim);
		
    	// Must come before the continue lookup at the end of onCreate and before any click, since
    	// both read preferences.
    	preferences = getSharedPreferences("BuildDream",MODE_PRIVATE);
    	preferencesEditor = preferences.edit();
    	
    	//初始化按钮
    	ImageButton startMainGame = (ImageButton) findViewById(R.id.startgame);
        ImageButton knowledge = (ImageButton) findViewById(R.id.knowledge_treasure);
        ImageButton gameExplain = (ImageButton) findViewById(R.id.game_explain);        
        ImageButton exit = (ImageButton) findViewById(R.id.exit_game);
        ImageButton setting = (ImageButton) findViewById(R.id.settingbutton);
        ImageButton about = (ImageButton) findViewById(R.id.about);
        continueButton = (ImageButton) findViewById(R.id.contingamebutton);
        ImageButton moreGame = (ImageButton) findViewById(R.id.moregame);
        // title gets only the touch animation. about gets a click listener, but onClick has no case
        // for its id, so its clicks fall through the switch; moreGame opens GamesWebView.
        ImageButton title = (ImageButton) findViewById(R.id.title);
        
        
        //为按钮设置监听事件
        startMainGame.setOnClickListener(this);
        knowledge.setOnClickListener(this);
        gameExplain.setOnClickListener(this);
        exit.setOnClickListener(this);
        setting.setOnClickListener(this);
        about.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        moreGame.setOnClickListener(this);
        
        //为按钮设置触摸事件
       startMainGame.setOnTouchListener(this);
       gameExplain.setOnTouchListener(this);
       knowledge.setOnTouchListener(this);
       exit.setOnTouchListener(this);
       setting.setOnTouchListener(this);
       about.setOnTouchListener(this);
       continueButton.setOnTouchListener(this);
       moreGame.setOnTouchListener(this);
       title.setOnTouchListener(this);
       
       // The default "reseted" means a first launch with no saved marker also hides the continue
       // button.
       continueValue = preferences.getString("continue","reseted");
       if(continueValue.equalsIgnoreCase("reseted")){    	  
    	   continueButton.setVisibility(ImageButton.INVISIBLE);
       }
       
    }
    
    @Override 
    protected void onPause() { 
        super.onPause(); 
        Log.d("dbug", "onPause"); 
        
        // Music is paused only when GameSound reports it playing; onResume undoes this only when
        // GameSound reports it paused.
        if(GameSound.playing){
        	GameSound.togglePause();
        	
        }
    } 
    @Override 
    protected void onResume() {
    	if(GameSound.paused){
	    		GameSound.togglePause();     	
    	}
    	// An intent with the extra "finish" equal to 1 closes the menu as soon as it resumes;
    	// without the extra, the default 0 keeps it open.
    	if(this.getIntent().getIntExtra("finish",0)==1){
    		this.finish();
    	}
        super.onResume(); 
        Log.d("dbug", "onResume"); 
    } 
    
    
    
    @Override
	public boolean onTouch(View view, MotionEvent event) {
		// Every view given this listener in onCreate is an ImageButton, so the cast holds.
		ImageButton press = (ImageButton) view;
		boolean dect = false;
		int action = event.getAction();
		if(action == MotionEvent.ACTION_DOWN){
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.change_big);
			press.startAnimation(anim);
			
		}
		// Returning false leaves the event unconsumed, so the button still handles it and its
		// click listener fires after the animation starts.
		return dect;
	}

	
}
