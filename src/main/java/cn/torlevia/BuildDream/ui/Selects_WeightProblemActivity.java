/*
 * Weight level selection. The first of six buttons is always clickable, and each later one is
 * bound to its WeightLevelNClickListener only when the previous level's level_N_weigthispass key
 * reads "pass". A failed check instead sets the levelN_lock image and leaves the button without a
 * click listener. Unlike the area and length screens, each bindWeightLevelNButton looks its button
 * up again by id before attaching the listener. Every button gets the press animation through
 * onTouch, the return image uses WeightBackClickListener, the back key is held back, and music
 * follows the activity's pause and resume.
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

public class Selects_WeightProblemActivity extends Activity implements View.OnTouchListener{

    private SharedPreferences preferences;
    
    //定义缓存文件变量
    String selectedText;
    
    //定义Intent对象
    Intent intent;
    
    
    //定义记录是否通过的缓存文件变量
    String weight1Passed,weight2Passed,weight3Passed,weight4Passed,weight5Passed,weight6Passed;
    
    //定义六个ImageButton
    ImageButton weight1Button,weight2Button,weight3Button,weight4Button,weight5Button,weight6Button;
    ImageView returnButton;
    
    /**
     * Looks the button up again by id and stores it in the same field before binding. With the
     * same id this is the view already found in onCreate.
     */
    public ImageButton bindWeightLevel6Button(){
    	weight6Button = (ImageButton) findViewById(R.id.weight_level6);
    	weight6Button.setOnClickListener(new WeightLevel6ClickListener(this));
		return weight6Button;
    }
    
    public ImageButton bindWeightLevel5Button(){
    	weight5Button = (ImageButton) findViewById(R.id.weight_level5);
    	weight5Button.setOnClickListener(new WeightLevel5ClickListener(this));
		return weight5Button;
    }
    
    public ImageButton bindWeightLevel4Button(){
    	weight4Button = (ImageButton) findViewById(R.id.weight_level4);
    	weight4Button.setOnClickListener(new WeightLevel4ClickListener(this));
		return weight4Button;
    }
    
    public ImageButton bindWeightLevel3Button(){
    	weight3Button = (ImageButton) findViewById(R.id.weight_level3);
    	weight3Button.setOnClickListener(new WeightLevel3ClickListener(this));
		return weight3Button;
    }
    
    public ImageButton bindWeightLevel2Button(){
    	weight2Button = (ImageButton) findViewById(R.id.weight_level2);
    	
    	weight2Button.setOnClickListener(new WeightLevel2ClickListener(this));
		return weight2Button;
    }
    
    public ImageButton bindWeightLevel1Button(){
    	weight1Button = (ImageButton) findViewById(R.id.weight_level1);
    	weight1Button.setOnClickListener(new WeightLevel1ClickListener(this));
		return weight1Button;
    }
    /**
     * Gives back "1" or "2" with equal chance: random.nextInt(Levels.length) is 0 or 1, and that
     * index into {1,2} is converted with String.valueOf.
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
        setContentView(R.layout.selects_weightproblem);
        
        //取得存储对象 
    	preferences = getSharedPreferences("BuildDream",MODE_PRIVATE);
    	
        //初始化六个ImageButton       	   	

        
        
        weight6Button = (ImageButton) findViewById(R.id.weight_level6);
        weight5Button = (ImageButton) findViewById(R.id.weight_level5);
        weight4Button = (ImageButton) findViewById(R.id.weight_level4);
        weight3Button = (ImageButton) findViewById(R.id.weight_level3);
        weight2Button = (ImageButton) findViewById(R.id.weight_level2);
        weight1Button = (ImageButton) findViewById(R.id.weight_level1);
        
        
        returnButton = (ImageView) findViewById(R.id.return_first);
        returnButton.setOnClickListener(new WeightBackClickListener(this));

        
        /*
         * 通过判断sharedpreferences的内容，确定是否设置监听事件
         * 
         * */
        weight1Passed = preferences.getString("level_1_weigthispass","notpass");
        weight2Passed = preferences.getString("level_2_weigthispass","notpass");
        weight3Passed = preferences.getString("level_3_weigthispass","notpass");
        weight4Passed = preferences.getString("level_4_weigthispass","notpass");
        weight5Passed = preferences.getString("level_5_weigthispass","notpass");
        weight6Passed = preferences.getString("level_6_weigthispass","notpass");
        

        


  
        //为第一关按钮绑定事件
        bindWeightLevel1Button();
        
        //测试是否第一关通过，如果通过为下一关设置监听
        if(weight1Passed.equalsIgnoreCase("pass")){
        	// Each check looks only at the previous level's key. With weight1 "pass" and weight2
        	// "notpass", level 2 is clickable and level 3 shows level3_lock.
        	bindWeightLevel2Button();
        }else{
        	weight2Button.setImageResource(R.drawable.level2_lock);
        }


        //测试是否第2关通过，如果通过为下一关设置监听
        if(weight2Passed.equalsIgnoreCase("pass")){
        	bindWeightLevel3Button();
        }else{
        	weight3Button.setImageResource(R.drawable.level3_lock);
        }


        //测试是否第3关通过，如果通过为下一关设置监听
        if(weight3Passed.equalsIgnoreCase("pass")){
        	bindWeightLevel4Button();
        }else{
        	weight4Button.setImageResource(R.drawable.level4_lock);
        }


        //测试是否第4关通过，如果通过为下一关设置监听
        if(weight4Passed.equalsIgnoreCase("pass")){
        	bindWeightLevel5Button();
        }else{
        	weight5Button.setImageResource(R.drawable.level5_lock);
        }


        //测试是否第5关通过，如果通过为下一关设置监听
        if(weight5Passed.equalsIgnoreCase("pass")){
        	bindWeightLevel6Button();
        }else{
        	weight6Button.setImageResource(R.drawable.level6_lock);
        }
        
        
      //为按钮设置触摸事件
      weight1Button .setOnTouchListener(this);
      weight2Button. setOnTouchListener(this);
      weight3Button.setOnTouchListener(this);
      weight4Button.setOnTouchListener(this);
      weight5Button.setOnTouchListener(this);
      weight6Button.setOnTouchListener(this);
      
    } 
    
    /** 重写actvity不做任何操作*/
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back skips Activity.onKeyDown and its default handling; all other keys reach the
		// superclass.
		return (keyCode == KeyEvent.KEYCODE_BACK) ? false : super.onKeyDown(keyCode, event);
	}
	
	@Override 
    protected void onPause() { 
        super.onPause(); 
        Log.d("dbug", "onPause"); 
        // Toggles only while GameSound reports playing; onResume toggles back only while it
        // reports paused.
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
		// false lets the event continue to the button, so its click listener still fires on
		// unlocked levels.
		return dect;
	}
}
