/*
 * Category selection screen. Weight problems are always open. Length opens only when weight level
 * 6 is saved as "pass", and area only when length level 6 is. A locked category gets its lock
 * image and no click listener, so tapping it does nothing. The return image goes through
 * GradeBackToMainListener, the back key is held back, and music is resumed on creation and on
 * resume and paused on pause.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.constants.GameConstants;

public class SelectGradeActivity extends Activity{ 
	private SharedPreferences preferences;
	
	//定义三个imagebutton
	ImageButton weightButton,lengthButton,areaButton;
	//定义return_imageview
	ImageView returnButton;
	
	//定义缓存文件及变量
	String weightLevel6Passed,lengthLevel6Passed;
	
	//定义Intent传值对象
	Intent intent;
	
	//log 标签
	private String tag = "SelectGradeActivity";
	
	//初始化游戏关卡的常量信息
	GameConstants levelStats = new GameConstants();
	
	//初始化三种通用标数
	int firstStat = levelStats.getMenuCode();
	/**
	 * Field initializers run in declaration order, so levelStats must stay declared above these
	 * three lines or they would read a null object.
	 */
	int secondStat = levelStats.getExitCode();
	int thirdStat = levelStats.getStartCode();
	
    @Override 
    public void onCreate(Bundle savedInstanceState) {
    
        super.onCreate(savedInstanceState); 
       
        //加载关卡选择布局
        setContentView(R.layout.selectgrade);

        //取得存储对象 
    	preferences = getSharedPreferences("BuildDream",MODE_PRIVATE);
    	
    	//游戏音乐设置
    	if (GameSound.paused) {
    		GameSound.togglePause();
    	}
    	
        //初始化ImageButton
        lengthButton = (ImageButton) findViewById(R.id.lengthproblem);
        weightButton = (ImageButton) findViewById(R.id.weigthproblem);
        areaButton = (ImageButton) findViewById(R.id.areaproblem);
        
        //返回按钮
        returnButton = (ImageView) findViewById(R.id.return_first);
        returnButton.setOnClickListener(new GradeBackToMainListener(this));
        
        //初始化缓存文件中的内容
    	weightLevel6Passed = preferences.getString("level_6_weigthispass","notpass");
    	lengthLevel6Passed = preferences.getString("level_6_lengthispass","notpass");
    	
    	//测试
    	Log.i(tag,weightLevel6Passed);
    	
    	//重量问题设置监听事件
    	bindWeightButton();
    	
    	//设置监听状态时要判断前关状态
    	if(weightLevel6Passed.equalsIgnoreCase("pass")){
    		bindLengthButton();    		
    	}else{
    		lengthButton.setImageResource(R.drawable.length_lock);
    	}
    	if(lengthLevel6Passed.equalsIgnoreCase("pass")){
    		bindAreaButton();
    	}else{
    		areaButton.setImageResource(R.drawable.area_lock);
    	}
    	
    	
    }
    
	//为长度问题设置监听事件
	public void bindLengthButton(){
    	lengthButton.setOnClickListener(new GradeLengthProblemListener(this));
	}
	
	//为重量问题设置监听事件
    public void bindWeightButton(){
    	// Logs thirdStat, the start code taken from GameConstants, as text.
    	Log.i(tag,new StringBuilder(String.valueOf(thirdStat)).toString());
    	weightButton.setOnClickListener(new GradeWeightProblemListener(this));
    }
    
    //为面积问题设置监听事件
    public void bindAreaButton(){    	
    	areaButton.setOnClickListener(new GradeAreaProblemListener(this));
    }
    
	
    /** 重写actvity不做任何操作*/
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key never reaches Activity.onKeyDown, so its default back handling is skipped;
		// every other key goes to the superclass.
		return (keyCode == KeyEvent.KEYCODE_BACK) ? false : super.onKeyDown(keyCode, event);
	}
	
	@Override 
    protected void onPause() { 
        super.onPause(); 
        Log.d("dbug", "onPause"); 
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
}
