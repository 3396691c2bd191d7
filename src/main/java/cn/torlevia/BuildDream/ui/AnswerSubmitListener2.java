package cn.torlevia.BuildDream.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import cn.torlevia.BuildDream.ui.R;

/**
 * Checks the typed answer against the expected string given at construction. A match scores,
 * grades and saves; a miss adds penalties.
 */
class AnswerSubmitListener2 implements View.OnClickListener {
	final Level_6_2_AreaActivity activity;
	private final String answer;

	AnswerSubmitListener2(Level_6_2_AreaActivity level_6_2_AreaActivity, String string) {
		activity = level_6_2_AreaActivity;
		answer = string;
	}

	@Override
	public void onClick(View v) {
		//判断答案的正确性
		activity.randomChoice = activity.pickRandom(new int[] { 1, 3 });
		// randomChoice is redrawn from {1, 3} on every click, empty ones included. Empty input costs
		// no wrong count and no time.
		if (activity.resultField.getText().toString().equals("")) {
			Toast.makeText(activity.getApplicationContext(),
					R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
		} 
		else if (activity.resultField.getText().toString().equals(answer)) {
			// 答对正确显示
			Thread.currentThread().interrupt();
			v.setEnabled(false);
			// Example: 2 wrong answers, multiplier 1, remainingTime 3, timeBase 60 gives (1000 - 200)
			// * 1 * 3 / 60 = 40. Ten or more wrong answers give 0 or less, which falls in no grade
			// band below, so grade keeps its previous value.
			activity.score = (1000 - activity.wrongTimes
					* 100)
					* activity.multiplier
					* activity.remainingTime / activity.timeBase;
			// decimal to string
			activity.formattedMark = activity.decimalFormat
					.format(activity.score);
			// string to float
			activity.markStored = Float.parseFloat(activity.prefs.getString("a6mark",
					activity.formattedMark));
			// saving the mark
			if (activity.prefs.getString("a6mark", activity.formattedMark) == null) {
				activity.editor.putString("a5mark", activity.formattedMark);
				activity.editor.commit();
			} else if (activity.markStored < activity.score) {
				activity.editor.putString("a6mark", activity.formattedMark);
				activity.editor.commit();

			} else {
				activity.editor.putString("a6mark", activity.prefs.getString("a6mark", activity.formattedMark));
				activity.editor.commit();

			}
			activity.randomChoice = activity.pickRandom(new int[] { 1, 2, 3,
					4, 5 });
			// grade calculate
			activity.timeToolStatus = activity.prefs.getString(
					"time_tool_status", "haven't");
			activity.hintToolStatus = activity.prefs.getString(
					"hint_tool_status", "haven't");
			// Bands, scaled by multiplier: A is above 900 up to 1000, B is above 500 up to 900, C is
			// above 0 up to 500. A always overwrites the stored grade. B overwrites only a stored
			// B or C. The "C" default makes a missing key count as C.
			if (activity.score > (activity.multiplier * 900.0)
					&& activity.score <= (1000 * activity.multiplier)) {
				activity.grade = "A";
				activity.editor.putString("level_6_area_grade", activity.grade);
				activity.editor.commit();
			}
			if (activity.score > (activity.multiplier * 500.0)
					&& activity.score <= (activity.multiplier * 900.0)) {
				activity.grade = "B";
				if (activity.prefs.getString("level_6_area_grade", "C") == null) {
					activity.editor.putString("level_6_area_grade", activity.grade);
					activity.editor.commit();
				} else {
					if (activity.prefs.getString("level_6_area_grade", "C").equals("B")
							|| activity.prefs.getString("level_6_area_grade", "C").equals(
									"C")) {
						activity.editor.putString("level_6_area_grade", activity.grade);
						activity.editor.commit();
					}

				}
			}
			// C is written only over a stored C or a missing key, so it never lowers a saved A or
			// B.
			if (activity.score > (0) && activity.score <= (activity.multiplier * 500.0)) {
				activity.grade = "C";
				if (activity.prefs.getString("level_6_area_grade", "C").equals("C")) {
					activity.editor.putString("level_6_area_grade", activity.grade);
					activity.editor.commit();
				}
			}
			// randomChoice is drawn from "1" to "5" just above. Together these blocks mean grade A
			// always returns a used time tool. A used hint tool returns only when randomChoice is
			// "1".
			if (activity.grade.equalsIgnoreCase("A")
					&& !activity.randomChoice.equalsIgnoreCase("1")
					&& activity.timeToolStatus.equalsIgnoreCase("haven't")) {
				activity.editor.putString("time_tool_status", "have");
				activity.editor.commit();
			}
			if (activity.grade.equalsIgnoreCase("A")
					&& activity.randomChoice.equalsIgnoreCase("1")
					&& activity.timeToolStatus.equalsIgnoreCase("haven't")) {
				activity.editor.putString("time_tool_status", "have");
				activity.editor.commit();
			}
			if (activity.grade.equalsIgnoreCase("A")
					&& activity.randomChoice.equalsIgnoreCase("1")
					&& activity.hintToolStatus.equalsIgnoreCase("haven't")) {
				activity.editor.putString("hint_tool_status", "have");
				activity.editor.commit();
			}
			Toast.makeText(activity.getApplicationContext(),
					activity.decimalFormat.format(activity.score),
					Toast.LENGTH_SHORT).show();

			// save current variables
			activity.editor.putFloat("mark", activity.score);
			// "mark" keeps the raw float, unlike the formatted strings saved above.
			activity.editor.commit();

			activity.animationLayout
					.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.level_anim_background));
			// The success animation replaces both area images. setOneShot(true) plays it once and
			// leaves it on the last frame.
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			activity.showAnim.setVisibility(View.VISIBLE);
			Drawable currentspeedA = activity.showAnim.getBackground();
			// The cast requires showAnim's background to be an AnimationDrawable.
			activity.showAnimDrawable = (AnimationDrawable) currentspeedA;
			activity.showAnimDrawable.setOneShot(true);
			activity.showAnimDrawable.start();
			// 延时发出过关消息
			activity.startDelayedMessage();
			activity.constants.levelState = 34;
			activity.editor.putString("level_6_areaispass", "pass");
			activity.editor.commit();
		} else {
			// 答案错误显示
			LayoutInflater error = activity.getLayoutInflater();
			View wrong = error.inflate(R.layout.wrong,
					(ViewGroup) activity.findViewById(R.id.toast_wrong));
			ImageView image = (ImageView) wrong.findViewById(R.id.wrong_image);
			Toast toast = new Toast(activity.getApplicationContext());
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(wrong);
			toast.show();
			// Each miss adds a tenth of timeBase to usedTime, e.g. 6 seconds of a 60-second
			// limit. It also lowers a later mark by 100 * multiplier * remainingTime / timeBase.
			activity.wrongTimes++;
			activity.usedTime += activity.timeBase / 10;
			Log.i(activity.logTag, new Integer(activity.wrongTimes).toString());
			Log.i(activity.logTag, new Integer(activity.usedTime).toString());
			activity.resultField.setText("");
			Thread.interrupted();
		}

	}

}
