package cn.torlevia.BuildDream.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

//确认计算结果
class AnswerClickListener implements OnClickListener {
	/**
	 * Checks the typed result against the expected answer string. A match scores and saves the
	 * level. A mismatch counts a miss and clears the input. Text must match exactly, with no
	 * trimming.
	 */
	private final String answer;
	final Level_4_2_WeigthActivity activity;

	AnswerClickListener(Level_4_2_WeigthActivity activity,String answer) {
		this.activity = activity;
		this.answer = answer;

	}

	@Override
	public void onClick(View v) {
			
			activity.chosenVariant = activity.pickRandom(new int[]{1, 2, 3});
			
			// Empty input only prompts the user. It does not count as a miss or add time.
			if(activity.resultInput.getText().toString().equals("")) {
				Toast.makeText(activity.getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
			}else if(activity.resultInput.getText().toString().equals(answer)) {
			 Thread.currentThread().interrupt();
			 // The mark falls by 100 out of 1000 for each miss and scales with the time left.
			 // Example: 2 misses, baseScore 1, remainingTime 30, totalTime 60 gives 800*1*30/60 =
			 // 400.
			 activity.savedMark = (1000-activity.wrongTimes*100)*activity.baseScore*activity.remainingTime/activity.totalTime;
			 activity.unusedStringD = activity.numberFormat.format(activity.savedMark);
			 // The stored w4mark text has to be parseable by Float.parseFloat, so it depends on
			 // what numberFormat produces.
			 activity.unusedFloat = Float.parseFloat(activity.prefs.getString("w4mark",activity.unusedStringD));	 
			 
			 // All three branches write the same value, so w4mark ends up holding this attempt's
			 // mark.
			 if(activity.prefs.getString("w4mark", activity.unusedStringD) == null) {
				 activity.prefsEditor.putString("w4mark", activity.unusedStringD);
				 activity.prefsEditor.commit();
			 }else if(activity.unusedFloat < activity.savedMark){
				 activity.prefsEditor.putString("w4mark", activity.unusedStringD);
				 activity.prefsEditor.commit();
			 }else {
				 activity.prefsEditor.putString("w4mark", activity.unusedStringD);
				 activity.prefsEditor.commit();
			 }
			 activity.unusedText = activity.pickRandom(new int[]{1, 2, 3, 4, 5});
			 activity.timeToolStatus = activity.prefs.getString("time_tool_status", "have");
			 activity.hintToolStatus = activity.prefs.getString("hint_tool_status", "have");
			 //每一关成绩的获取与保存 
			 if(activity.savedMark > activity.baseScore*900.0&&activity.savedMark<=1000.0F*activity.baseScore) {
				 // Grade bands relative to baseScore: A is above 900 up to 1000, B is above 500 up
				 // to 900, C is above 0 up to 500. If the mark is 0 or below, unusedStringC keeps
				 // its earlier value.
				 activity.unusedStringC = "A";
				 activity.prefsEditor.putString("level_4_Weight_grade", activity.unusedStringC);
				 activity.prefsEditor.commit();
			 }
			 
			 if(activity.savedMark > activity.baseScore*500.0&&activity.savedMark<=activity.baseScore*900.0) {
				 activity.unusedStringC = "B";
				 
				 // A B result overwrites only a stored B or C, with C as the default, so a saved A
				 // is kept.
				 if(activity.prefs.getString("level_4_Weight_grade", "C") == null){
					 activity.prefsEditor.putString("level_4_Weight_grade", activity.unusedStringC);
					 activity.prefsEditor.commit();
				 }else if(activity.prefs.getString("level_4_Weight_grade", "C").equals("B") || activity.prefs.getString("level_4_Weight_grade", "C").equals("C")){
					 activity.prefsEditor.putString("level_4_Weight_grade", activity.unusedStringC);
					 activity.prefsEditor.commit();
				 }
			 }
			 
			 if(activity.savedMark > 0.0F&&activity.savedMark<=activity.baseScore*500.0) {
				 activity.unusedStringC = "C";
				 
				 // A C result is written only when the stored grade is C, so it never lowers B or
				 // A.
				 if(activity.prefs.getString("level_4_Weight_grade", "C").equals("C")){
					 activity.prefsEditor.putString("level_4_Weight_grade", activity.unusedStringC);
					 activity.prefsEditor.commit();
				 }
			 }
			  		 
			 //通过小游戏给用户提供道具
			 if(activity.unusedStringC.equalsIgnoreCase("A") && !activity.unusedText.equalsIgnoreCase("1") && activity.timeToolStatus.equalsIgnoreCase("haven't")){
				 // On grade A, a used time tool ("haven't") is always given back. The hint tool is
				 // given back only when unusedText is "1".
				 activity.prefsEditor.putString("time_tool_status", "have");
				 activity.prefsEditor.commit();
			 }

			 if(activity.unusedStringC.equalsIgnoreCase("A") && activity.unusedText.equalsIgnoreCase("1") && activity.timeToolStatus.equalsIgnoreCase("haven't")){
				 activity.prefsEditor.putString("time_tool_status", "have");
				 activity.prefsEditor.commit();
			 }
			 
			 if(activity.unusedStringC.equalsIgnoreCase("A") && activity.unusedText.equalsIgnoreCase("1") && activity.hintToolStatus.equalsIgnoreCase("haven't")){
				 activity.prefsEditor.putString("hint_tool_status", "have");
				 activity.prefsEditor.commit();
			 }
			
			 Toast.makeText(activity.getApplicationContext(), activity.numberFormat.format(activity.savedMark), Toast.LENGTH_SHORT).show();
			
			 //显示成功画面动画
			 activity.goodsLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.level_anim_background)); 
			 activity.leftGoods.setVisibility(View.GONE);
			 activity.rightGoods.setVisibility(View.GONE);
			 activity.showAnimView.setVisibility(View.VISIBLE);
			 Drawable d = activity.showAnimView.getBackground();
			 activity.showAnimation = (AnimationDrawable)d;
			 activity.showAnimation.start();
			 activity.showAnimation.setOneShot(true);
		     activity.startWorkerThread();
		     
		     activity.recordStore.levelCode = 57;
		     
		     
		     // Marks this level as passed for later lookups.
		     activity.prefsEditor.putString("level_4_weigthispass", "pass");
		     activity.prefsEditor.commit();
			}else {
			 View layout=activity.getLayoutInflater().inflate(R.layout.wrong, (ViewGroup)activity.findViewById(R.id.toast_wrong));  
			 ImageView imageCorrect_image =(ImageView) layout.findViewById(R.id.wrong_image);
			 Toast toast = new Toast(activity.getApplicationContext());  
			 toast.setGravity(Gravity.CENTER, 0, 0);  
			 toast.setDuration(Toast.LENGTH_SHORT);  
			 toast.setView(layout);  
			 toast.show();
			 // Each miss takes 100 off the 1000 factor in the mark and adds a tenth of totalTime
			 // to elapsed time. For example, totalTime 60 adds 6.
			 activity.wrongTimes++;                   //错误次数+1
			 activity.elapsedTime += activity.totalTime/10;    //用时数+倒计时总时间/10
			 Log.i(activity.logTag, activity.wrongTimes+"");
			 Log.i(activity.logTag, activity.elapsedTime+"");
			 activity.resultInput.setText("");       //清空输入内容
			 Thread.interrupted();
			}
			 
		}
}
