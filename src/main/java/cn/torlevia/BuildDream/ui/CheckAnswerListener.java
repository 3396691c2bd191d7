/*
 * Handles the answer button of the length level by comparing the text in resultEdit with the
 * expected answer and updating fields and preferences on the shared Level_4_2_LengthActivity.
 * Empty input only shows a prompt. A wrong answer adds a penalty and extra used time. A right
 * answer disables the button, computes mark and grade, saves the best mark, the grade and any
 * earned tools, then starts the goods animation chain and records the level as passed. All state
 * lives on the activity, so this listener must be built with the activity whose views it reads.
 */
package cn.torlevia.BuildDream.ui;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

class CheckAnswerListener implements View.OnClickListener {

	/**
	 * Expected answer, compared as exact text, so extra spaces or another spelling of the same
	 * number count as wrong.
	 */
	private final String answer;
	final Level_4_2_LengthActivity activity;
	
	CheckAnswerListener(final Level_4_2_LengthActivity activityInclude, final String ans) {
		activity = activityInclude;
		answer = ans;
	}
	
	@Override
	public void onClick(View v) {
		// pick two random values
		int[] tempArray = {1, 3};
		activity.randomChoiceValue = activity.pickRandomValue(tempArray);
		
		int[] anotherTempArray = {1, 2, 3};
		activity.secondRandomChoice = activity.pickRandomValue(anotherTempArray);
		
		
		//check whether the answer is correct
		if (activity.resultEdit.getText().toString().equals("")) {
			// Blank input only shows this prompt; it is not counted as a wrong try and adds no
			// time.
			Toast.makeText(activity.getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
		}else if (activity.resultEdit.getText().toString().equals(answer)) {
			//successful
			
			Thread.currentThread().interrupt();
			// Disabling the clicked view stops a second tap from scoring and saving again.
			v.setEnabled(false);
			
			// calculate the score
			activity.mark = (1000 - activity.wrongTimes * 100) * activity.timeRatio * activity.remainingTime / activity.totalTime;
			// The mark computed above loses 100 per wrong try and scales with the share of time
			// left: with 2 wrong tries, timeRatio 1, remainingTime 30 and totalTime 60 it is 800 ×
			// 1 × 30 / 60 = 400, which grades C below.
			activity.markText = activity.decimalFormat.format(activity.mark);
			// With no stored l4mark, the default markText is parsed, so storedMark then equals
			// mark.
			activity.storedMark = Float.parseFloat(activity.prefs.getString("l4mark", activity.markText));
			
			// store the score
			if (activity.prefs.getString("l4mark", activity.markText) == null) {
				// The best mark is kept: a higher mark replaces the stored one, and otherwise the
				// stored text is written back unchanged.
				activity.prefsEditor.putString("l4mark", activity.markText);
				activity.prefsEditor.commit();
			}else if (activity.storedMark < activity.mark) {
				activity.prefsEditor.putString("l4mark", activity.markText);
				activity.prefsEditor.commit();
			}else {
				activity.prefsEditor.putString("l4mark", activity.prefs.getString("l4mark", activity.markText));
				activity.prefsEditor.commit();
			}
			
			int[] rightTemplateIndex = {1, 2, 3, 4, 5};
			// Redrawn from 1 to 5; a draw of "1" decides below whether an A also earns the hint
			// tool.
			activity.randomChoiceValue = activity.pickRandomValue(rightTemplateIndex);
			
			// judge tool usage
			activity.timeToolStatus = activity.prefs.getString("time_tool_status", "haven't");
			// Tool states are read as "have" or "haven't", with a missing value counting as
			// "haven't".
			activity.hintToolStatus = activity.prefs.getString("hint_tool_status", "haven't");
			
			// calculate the grade
			if (activity.mark > 900.0 * activity.timeRatio && activity.mark <= 1000.0F * activity.timeRatio) {
				// A is saved unconditionally and replaces any stored grade; the bounds scale with
				// timeRatio, so timeRatio 1 gives A for a mark above 900.
				activity.grade = "A";
				activity.prefsEditor.putString("level_4_length_grade", activity.grade);
				activity.prefsEditor.commit();
			}
			if (activity.mark > 500.0 * activity.timeRatio && activity.mark <= 900.0 * activity.timeRatio) {
				activity.grade = "B";
				// B may replace only a stored B or C, and a missing grade reads as C, so a stored
				// A is kept.
				if (activity.prefs.getString("level_4_length_grade", "C") == null) {
					activity.prefsEditor.putString("level_4_length_grade", activity.grade);
					activity.prefsEditor.commit();
				}else if (activity.prefs.getString("level_4_length_grade", "C").equals("B") || activity.prefs.getString("level_4_length_grade", "C").equals("C")) {
					activity.prefsEditor.putString("level_4_length_grade", activity.grade);
					activity.prefsEditor.commit();
				}
			}
			// C is written only when the stored grade is C, or missing, since missing reads as C.
			if (activity.mark <= 500.0 * activity.timeRatio) {
				activity.grade = "C";
				if (activity.prefs.getString("level_4_length_grade", "C").equals("C")) {
					activity.prefsEditor.putString("level_4_length_grade", activity.grade);
					activity.prefsEditor.commit();
				}
			}
			
			// store the tool information
			if (activity.grade.equalsIgnoreCase("A") && !activity.randomChoiceValue.equalsIgnoreCase("1") && activity.timeToolStatus.equalsIgnoreCase("haven't")) {
				activity.prefsEditor.putString("time_tool_status", "have");
				activity.prefsEditor.commit();
			}
			if (activity.grade.equalsIgnoreCase("A") && activity.randomChoiceValue.equalsIgnoreCase("1") && activity.timeToolStatus.equalsIgnoreCase("haven't")) {
				activity.prefsEditor.putString("time_tool_status", "have");
				activity.prefsEditor.commit();
			}
			
			
			// The hint tool needs an A, a draw of "1" and the hint not already held.
			if (activity.grade.equalsIgnoreCase("A") && activity.randomChoiceValue.equalsIgnoreCase("1") && activity.hintToolStatus.equalsIgnoreCase("haven't")) {
				activity.prefsEditor.putString("hint_tool_status", "have");
				activity.prefsEditor.commit();
			}
			
			// Shows the formatted mark as a short toast.
			Toast.makeText(activity.getApplicationContext(), activity.decimalFormat.format(activity.mark), Toast.LENGTH_SHORT).show();
			
			
			// set pass out animation
			activity.animationLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.level_anim_background));
			// Hides the left and right goods and shows the animation layer with goods1, the first
			// of six goods views.
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			
			activity.showAnim.setVisibility(View.VISIBLE);
			
			activity.goods1.setVisibility(View.VISIBLE);
			
			// define the animations
			activity.goodsAnim1.setFillEnabled(true);
			// Fill after keeps goods1 at its final position once the animation ends instead of
			// snapping back, and ZORDER_TOP draws it above other content.
			activity.goodsAnim1.setFillAfter(true);
			activity.goodsAnim1.setZAdjustment(Animation.ZORDER_TOP);
			
			// begin the animation
			activity.goods1.startAnimation(activity.goodsAnim1);
			// Registers the animation listeners after goodsAnim1 has started; each of the First to
			// Fifth listeners reveals and starts the next goods view when its animation ends.
			activity.setAnimationListeners();
			
			// set the progress information
			activity.progressStore.progress = 45;
			
			// store the progress information
			activity.prefsEditor.putString("level_4_lengthispass", "pass");
			// Records the level as passed; commit writes synchronously before returning.
			activity.prefsEditor.commit();
			
		}else {
			//failing
			
			// show toast
			LayoutInflater inflater = activity.getLayoutInflater();
			// Builds a custom toast from the wrong layout, centred on screen, to signal a wrong
			// answer.
			View layout = inflater.inflate(R.layout.wrong,
			                               (ViewGroup) activity.findViewById(R.id.toast_wrong));
			ImageView image = (ImageView) layout.findViewById(R.id.wrong_image);
			
			Toast toastStart = new Toast(activity.getApplicationContext());
			toastStart.setGravity(Gravity.CENTER, 0, 0);
			toastStart.setDuration(Toast.LENGTH_SHORT);
			toastStart.setView(layout);
			toastStart.show();
			
			
			// Each wrong try costs 100 of the base 1000 points in the score formula.
			activity.wrongTimes++;
			
			// Adds a tenth of totalTime as a penalty, for example 6 when totalTime is 60.
			activity.usedTime = activity.usedTime + activity.totalTime / 10;
			
			// Logs the wrong count and the used time under the previousLevel tag.
			Log.i(activity.previousLevel, activity.wrongTimes + "");
			Log.i(activity.previousLevel, activity.usedTime + "");
			
			activity.resultEdit.setText(""); //clear the edittext's information every time you click a wrong button
			Thread.interrupted(); // clear the interrupted status of the current thread
			
		}
	}

}
