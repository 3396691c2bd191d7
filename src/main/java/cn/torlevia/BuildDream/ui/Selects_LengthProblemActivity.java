/*
 * Length level selection, built like the other category screens. Level 1 is always bound, here to
 * SelectLengthLevelClickListener, and level N+1 gets its LengthLevelClickListener only when
 * level_N_lengthispass reads "pass". Otherwise that button shows its lock drawable and gets no
 * click listener. Every level button animates on press through onTouch. The return image uses
 * LengthProblemBackListener, and the back key is held back. Music is paused in onPause and resumed
 * in onResume through the static GameSound flags.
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

public class Selects_LengthProblemActivity extends Activity implements View.OnTouchListener {

	//定义六个ImageButton
	ImageButton length1Button,length2Button,length3Button,length4Button,length5Button,length6Button;
	ImageView returnButton;
	
	//定义Intent
	Intent intent;
	
	//定义缓存文件存储对象
	private SharedPreferences preferences;
	
    
    //定义记录是否通过的缓存文件变量
    String length1Passed,length2Passed,length3Passed,length4Passed,length5Passed,length6Passed;
    
    //定义缓存文件变量
    String selectedText;
    
    /**
     * Each bind method relies on the field found in onCreate and returns the same button it bound.
     */
    public ImageButton bindLength6Button(){
    	length6Button.setOnClickListener(new LengthLevel6ClickListener(this));
		return length6Button;
    }
    public ImageButton bindLength5Button(){
    	length5Button.setOnClickListener(new LengthLevel5ClickListener(this));
		return length5Button;
    }
    public ImageButton bindLength4Button(){
    	length4Button.setOnClickListener(new LengthLevel4ClickListener(this));
		return length4Button;
    }
    public ImageButton bindLength3Button(){
    	length3Button.setOnClickListener(new LengthLevel3ClickListener(this));
		return length3Button;
    }
    public ImageButton bindLength2Button(){
    	length2Button.setOnClickListener(new LengthLevel2ClickListener(this));
		return length2Button;
    }
    public ImageButton bindLength1Button(){
    	length1Button.setOnClickListener(new SelectLengthLevelClickListener(this));
		return length1Button;
    }
    /**
     * Picks "1" or "2": Levels has two entries, so nextInt(2) yields index 0 or 1, and the value
     * found there is turned into a String.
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
        setContentView(R.layout.selects_lengthproblem);
        
        //取得存储对象 
    	preferences = getSharedPreferences("BuildDream",MODE_PRIVATE);
    	
        //初始化六个ImageButton       	   	

        length1Button = (ImageButton) findViewById(R.id.length_level1);
        length2Button = (ImageButton) findViewById(R.id.length_level2);
        length3Button = (ImageButton) findViewById(R.id.length_level3);
        length4Button = (ImageButton) findViewById(R.id.length_level4);
        length5Button = (ImageButton) findViewById(R.id.length_level5);
        length6Button = (ImageButton) findViewById(R.id.length_level6);
        
        //初始化ImageView 并设置监听事件
        returnButton = (ImageView) findViewById(R.id.return_first);
        returnButton.setOnClickListener(new LengthProblemBackListener(this));
        

        
        /*
         * 通过判断sharedpreferences的内容，确定是否设置监听事件
         * 
         * */
        length1Passed = preferences.getString("level_1_lengthispass","notpass");
        length2Passed = preferences.getString("level_2_lengthispass","notpass");
        length3Passed = preferences.getString("level_3_lengthispass","notpass");
        length4Passed = preferences.getString("level_4_lengthispass","notpass");
        length5Passed = preferences.getString("level_5_lengthispass","notpass");
        length6Passed = preferences.getString("level_6_lengthispass","notpass");
        
    		//为第一关按钮绑定事件
	        bindLength1Button();
	        
	        //测试是否第一关通过，如果通过为下一关设置监听
	        if(length1Passed.equalsIgnoreCase("pass")){
	        	// Example: level_1_lengthispass "pass" and level_2 missing opens level 2 while
	        	// level 3 shows level3_lock. No gate looks further back than one level.
	        	bindLength2Button();
	        }else{
	        	length2Button.setImageResource(R.drawable.level2_lock);
	        }



        //测试是否第2关通过，如果通过为下一关设置监听
        if(length2Passed.equalsIgnoreCase("pass")){
        	bindLength3Button();
        }else{
        	length3Button.setImageResource(R.drawable.level3_lock);
        }


        //测试是否第3关通过，如果通过为下一关设置监听
        if(length3Passed.equalsIgnoreCase("pass")){
        	bindLength4Button();
        }else{
        	length4Button.setImageResource(R.drawable.level4_lock);
        }


        //测试是否第4关通过，如果通过为下一关设置监听
        if(length4Passed.equalsIgnoreCase("pass")){
        	bindLength5Button();
        }else{
        	length5Button.setImageResource(R.drawable.level5_lock);
        }


        //测试是否第5关通过，如果通过为下一关设置监听
        if(length5Passed.equalsIgnoreCase("pass")){
        	bindLength6Button();
        }else{
        	length6Button.setImageResource(R.drawable.level6_lock);
        }	

      //为按钮设置触摸事件
      length1Button .setOnTouchListener(this);
      length2Button. setOnTouchListener(this);
      length3Button.setOnTouchListener(this);
      length4Button.setOnTouchListener(this);
      length5Button.setOnTouchListener(this);
      length6Button.setOnTouchListener(this);
    	

        
    } 


    /** 重写actvity不做任何操作*/
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false for back keeps the event from Activity.onKeyDown's back handling; any
		// other key uses the superclass.
		return (keyCode == KeyEvent.KEYCODE_BACK) ? false : super.onKeyDown(keyCode, event);
	}
	
	@Override 
    protected void onPause() { 
        super.onPause(); 
        Log.d("dbug", "onPause"); 
        // Pairs with onResume: pause only while GameSound.playing is set, resume only while
        // GameSound.paused is set.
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
		// Not consuming the touch lets the button go on to deliver its click.
		return dect;
	}
}
