/*
 * Area level selection. Level 1 always gets its click listener, and each later level gets one only
 * when the level before it is saved as "pass" under level_N_areaispass. A locked level shows its
 * levelN_lock drawable and stays unclickable, though all six buttons still get the press animation
 * from onTouch. Each bindAreaNButton attaches the matching AreaLevelNClickListener with this
 * activity and returns the button. The return image leaves through AreaProblemBackListener, the
 * back key is held back, and music pauses and resumes with the activity.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.Random;

import cn.torlevia.BuildDream.ui.R;

public class Selects_AreaProblemActivity extends Activity implements View.OnTouchListener {
	
	//定义六个ImageButton
	ImageButton area1Button,area2Button,area3Button,area4Button,area5Button,area6Button;

	//定义ImageView
	ImageView returnButton;
	
	//定义Intent
	Intent intent;
	
	//定义缓存文件存储对象
	private SharedPreferences preferences;



    
    //定义记录是否通过的缓存文件变量
    String area1Passed,area2Passed,area3Passed,area4Passed,area5Passed,area6Passed;

    //定义缓存文件变量
    String selectedText;

    
    /**
     * The bind methods use the button fields set in onCreate, so they must run after the
     * findViewById calls there.
     */
    public ImageButton bindArea6Button(){
    	area6Button.setOnClickListener(new AreaLevel6ClickListener(this));
		return area6Button;
    }
    
    public ImageButton bindArea5Button(){    
    	area5Button.setOnClickListener(new AreaLevel5ClickListener(this));
		return area5Button;
    }
    
    public ImageButton bindArea4Button(){
    	area4Button.setOnClickListener(new AreaLevel4ClickListener(this));
		return area4Button;
    }
    
    public ImageButton bindArea3Button(){
    	area3Button.setOnClickListener(new AreaLevel3ClickListener(this));
		return area3Button;	
    }
    
    public ImageButton bindArea2Button(){
    	area2Button.setOnClickListener(new AreaLevel2ClickListener(this));
		return area2Button;
    }
    
    public ImageButton bindArea1Button(){
    	area1Button.setOnClickListener(new AreaLevel1ClickListener(this));
		return area1Button;
    }
    
    
    /**
     * Returns "1" or "2" with equal odds. nextInt(2) gives index 0 or 1 into Levels, and
     * String.valueOf turns the chosen int into text. A new Random is created on each call.
     */
    public String randomLevel(){
    	/*
    	 * 利用java.util.Random随机产生Level，使用了两个Level
    	 * */
    	int Levels[] = {1,2};
    	String randomLevel="";
    	
    	Random random = new Random();
    	randomLevel = String.valueOf(Levels[random.nextInt(Levels.length)]);

		return randomLevel;
    }


    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
       
        //加载关卡选择布局
        setContentView(R.layout.selects_areaproblem);
        
        //取得存储对象 
    	preferences = getSharedPreferences("BuildDream",MODE_PRIVATE);
    	
        //初始化六个ImageButton       	   	

        
        
        area1Button = (ImageButton) findViewById(R.id.area_level1);
        area2Button = (ImageButton) findViewById(R.id.area_level2);
        area3Button = (ImageButton) findViewById(R.id.area_level3);
        area4Button = (ImageButton) findViewById(R.id.area_level4);
        area5Button = (ImageButton) findViewById(R.id.area_level5);
        area6Button = (ImageButton) findViewById(R.id.area_level6);
        
        //初始化ImageView 并设置监听事件
        returnButton = (ImageView) findViewById(R.id.return_first);
        returnButton.setOnClickListener(new AreaProblemBackListener(this));

        
        /*
         * 通过判断sharedpreferences的内容，确定是否设置监听事件
         * 
         * */
        area1Passed = preferences.getString("level_1_areaispass","notpass");
        area2Passed = preferences.getString("level_2_areaispass","notpass");
        area3Passed = preferences.getString("level_3_areaispass","notpass");
        area4Passed = preferences.getString("level_4_areaispass","notpass");
        area5Passed = preferences.getString("level_5_areaispass","notpass");
        area6Passed = preferences.getString("level_6_areaispass","notpass");
        

        //为第一关按钮绑定事件
        bindArea1Button();
        
        //测试是否第一关通过，如果通过为下一关设置监听
        if(area1Passed.equalsIgnoreCase("pass")){
        	bindArea2Button();
        }else{
        	area2Button.setImageResource(R.drawable.level2_lock);
        }


        //测试是否第2关通过，如果通过为下一关设置监听
        if(area2Passed.equalsIgnoreCase("pass")){
        	bindArea3Button();
        }else{
        	area3Button.setImageResource(R.drawable.level3_lock);
        }


        //测试是否第3关通过，如果通过为下一关设置监听
        if(area3Passed.equalsIgnoreCase("pass")){
        	bindArea4Button();
        }else{
        	area4Button.setImageResource(R.drawable.level4_lock);
        }


        //测试是否第4关通过，如果通过为下一关设置监听
        if(area4Passed.equalsIgnoreCase("pass")){
        	bindArea5Button();
        }else{
        	area5Button.setImageResource(R.drawable.level5_lock);
        }


        //测试是否第5关通过，如果通过为下一关设置监听
        if(area5Passed.equalsIgnoreCase("pass")){
        	bindArea6Button();
        }else{
        	area6Button.setImageResource(R.drawable.level6_lock);
        }	

      //为按钮设置触摸事件
      area1Button .setOnTouchListener(this);
      area2Button. setOnTouchListener(this);
      area3Button.setOnTouchListener(this);
      area4Button.setOnTouchListener(this);
      area5Button.setOnTouchListener(this);
      area6Button.setOnTouchListener(this);
    	

        
    } 


    /** 重写actvity不做任何操作*/
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is kept from Activity.onKeyDown and its default handling; other keys pass to the
		// superclass.
		return (keyCode == KeyEvent.KEYCODE_BACK) ? false : super.onKeyDown(keyCode, event);
	}
	
	@Override 
    protected void onPause() { 
        super.onPause(); 
        Log.d("dbug", "onPause"); 
        // Music is paused only while GameSound reports it playing, and onResume resumes it only
        // while it reports paused.
        if(GameSound.playing){
        	GameSound.togglePause();
        	
        }
    } 
    @Override 
    protected void onResume() {
    	if(GameSound.paused){
    		GameSound.togglePause();
    	}
        super.onResume(); 
        Log.d("dbug", "onResume"); 
    } 

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		ImageButton press = (ImageButton) view;
		boolean dect = false;
		int action = event.getAction();
		if(action == MotionEvent.ACTION_DOWN){
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.change_big);
			press.startAnimation(anim);
			
		}
		// false keeps the event unconsumed, so an unlocked button's click listener still runs
		// after the press animation.
		return dect;
	}
}
