/*
 * Checks the answer typed into the activity's result field when the button is clicked. It applies
 * the outcome to the shared Level_4_2_WeigthActivity fields and to its preferences editor. An
 * empty field only shows a prompt. A matching answer computes the mark, keeps the best stored mark
 * and grade, may return spent tools, plays the success animation and records the level as passed.
 * A wrong answer shows a custom toast, counts a miss, charges a tenth of the total time and clears
 * the field for the next try.
 */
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
	 * Expected answer, compared as exact text with the field content, so extra spaces or
	 * characters count as wrong.
	 */
	private final String answer;
	final Level_4_2_WeigthActivity activity;

	AnswerClickListener(Level_4_2_WeigthActivity activity,String answer) {
		this.activity = activity;
		this.answer = answer;

	}

	@Override
	public void onClick(View v) {
			
			// Redrawn on every click, including an empty submission.
			activity.chosenVariant = activity.getRandom(new int[]{1, 2, 3});
			
			// Empty input leaves wrongTimes and consumedTime unchanged, so it is not counted as a
			// miss.
			if(activity.result.getText().toString().equals("")) {
				Toast.makeText(activity.getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
			}else if(activity.result.getText().toString().equals(answer)) {
			 // Sets the interrupt flag of the thread running this click handler; the wrong-answer
			 // branch clears the current thread's flag with Thread.interrupted().
			 Thread.currentThread().interrupt();
			 // Disabling the clicked view stops a second correct submission from scoring again.
			 v.setEnabled(false);
			 // The mark falls by 100 out of 1000 for each miss and scales with the time left.
			 // Example: 2 misses, scoreFactor 1, restTime 30, totalTime 60 gives 800*1*30/60 =
			 // 400.
			 activity.mark = (1000-activity.wrongTimes*100)*activity.scoreFactor*activity.restTime/activity.totalTime;
			 activity.markText = activity.df.format(activity.mark);
			 // The stored w4mark text has to be parseable by Float.parseFloat, so it depends on
			 // what df produces.
			 activity.storedMark = Float.parseFloat(activity.prefs.getString("w4mark",activity.markText));	 
			 
			 // w4mark keeps the higher of the stored mark and this attempt's mark.
			 if(activity.prefs.getString("w4mark", activity.markText) == null) {
				 activity.editor.putString("w4mark", activity.markText);
				 activity.editor.commit();
			 }else if(activity.storedMark < activity.mark){
				 activity.editor.putString("w4mark", activity.markText);
				 activity.editor.commit();
			 }else {
				 // With nothing stored, getString returns markText here, so a first pass still
				 // saves this attempt's mark.
				 activity.editor.putString("w4mark", activity.prefs.getString("w4mark", activity.markText));
				 activity.editor.commit();
			 }
			 activity.randomChoice = activity.getRandom(new int[]{1, 2, 3, 4, 5});
			 // Missing tool statuses default to "haven't", so a player with no saved status is
			 // treated as holding neither tool.
			 activity.timeToolStatus = activity.prefs.getString("time_tool_status", "haven't");
			 activity.hintToolStatus = activity.prefs.getString("hint_tool_status", "haven't");
			 //每一关成绩的获取与保存 
			 if(activity.mark > activity.scoreFactor*900.0F&&activity.mark<=1000.0F*activity.scoreFactor) {
				 // Grade bands relative to scoreFactor: A is above 900 up to 1000, B is above 500 up
				 // to 900, C is up to 500, a mark below 0 included.
				 activity.grade = "A";
				 // Grade A always overwrites the stored grade.
				 activity.editor.putString("level_4_Weight_grade", activity.grade);
				 activity.editor.commit();
			 }
			 
			 if(activity.mark > activity.scoreFactor*500.0F&&activity.mark<=activity.scoreFactor*900.0F) {
				 activity.grade = "B";
				 
				 // B replaces the stored grade only when that grade is B or C (C when absent), so
				 // a stored A is never lowered.
				 if(activity.prefs.getString("level_4_Weight_grade", "C") == null){
					 activity.editor.putString("level_4_Weight_grade", activity.grade);
					 activity.editor.commit();
				 }else if(activity.prefs.getString("level_4_Weight_grade", "C").equals("B") || activity.prefs.getString("level_4_Weight_grade", "C").equals("C")){
					 activity.editor.putString("level_4_Weight_grade", activity.grade);
					 activity.editor.commit();
				 }
			 }
			 
			 if(activity.mark<=activity.scoreFactor*500.0F) {
				 activity.grade = "C";
				 
				 // C is written only over a stored C or an absent grade, which keeps any better
				 // stored grade.
				 if(activity.prefs.getString("level_4_Weight_grade", "C").equals("C")){
					 activity.editor.putString("level_4_Weight_grade", activity.grade);
					 activity.editor.commit();
				 }
			 }
			  		 
			 //通过小游戏给用户提供道具
			 if(activity.grade.equalsIgnoreCase("A") && !activity.randomChoice.equalsIgnoreCase("1") && activity.timeToolStatus.equalsIgnoreCase("haven't")){
				 // On grade A, a used time tool ("haven't") is always given back. The hint tool is
				 // given back only when randomChoice is "1".
				 activity.editor.putString("time_tool_status", "have");
				 activity.editor.commit();
			 }

			 if(activity.grade.equalsIgnoreCase("A") && activity.randomChoice.equalsIgnoreCase("1") && activity.timeToolStatus.equalsIgnoreCase("haven't")){
				 activity.editor.putString("time_tool_status", "have");
				 activity.editor.commit();
			 }
			 
			 if(activity.grade.equalsIgnoreCase("A") && activity.randomChoice.equalsIgnoreCase("1") && activity.hintToolStatus.equalsIgnoreCase("haven't")){
				 activity.editor.putString("hint_tool_status", "have");
				 activity.editor.commit();
			 }
			
			 // Shows this attempt's formatted mark.
			 Toast.makeText(activity.getApplicationContext(), activity.df.format(activity.mark), Toast.LENGTH_SHORT).show();
			
			 //显示成功画面动画
			 activity.goodsLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.level_anim_background)); 
			 // The success animation replaces both goods images inside goodsLayout.
			 activity.leftGoods.setVisibility(View.GONE);
			 activity.rightGoods.setVisibility(View.GONE);
			 activity.show_anim.setVisibility(View.VISIBLE);
			 // show_anim's background must be an AnimationDrawable or the cast fails;
			 // setOneShot(true) is applied after start so the animation runs once.
			 Drawable d = activity.show_anim.getBackground();
			 activity.show_anim_drawable = (AnimationDrawable)d;
			 activity.show_anim_drawable.start();
			 activity.show_anim_drawable.setOneShot(true);
		     activity.threadStart();
		     
		     activity.playRecord.levelCode = 57;
		     
		     
		     // Marks this weight level as passed in preferences.
		     activity.editor.putString("level_4_weigthispass", "pass");
		     activity.editor.commit();
			}else {
			 // Inflates the wrong-answer layout and shows it as a centered custom toast.
			 View layout=activity.getLayoutInflater().inflate(R.layout.wrong, (ViewGroup)activity.findViewById(R.id.toast_wrong));  
			 ImageView imageCorrect_image =(ImageView) layout.findViewById(R.id.wrong_image);
			 Toast toast = new Toast(activity.getApplicationContext());  
			 toast.setGravity(Gravity.CENTER, 0, 0);  
			 toast.setDuration(Toast.LENGTH_SHORT);  
			 toast.setView(layout);  
			 toast.show();
			 activity.wrongTimes++;                   //错误次数+1
			 // Each miss also uses up a tenth of the countdown: totalTime 60 adds 6 to
			 // consumedTime, on top of the 100-point mark loss through wrongTimes.
			 activity.consumedTime += activity.totalTime/10;    //用时数+倒计时总时间/10
			 Log.i(activity.levelName, activity.wrongTimes+"");
			 Log.i(activity.levelName, activity.consumedTime+"");
			 activity.result.setText("");       //清空输入内容
			 // Clears the interrupt flag of the current thread.
			 Thread.interrupted();
			}
			 
		}
}
