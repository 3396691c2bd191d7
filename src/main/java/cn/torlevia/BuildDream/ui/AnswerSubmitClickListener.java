/*
 * Checks the answer typed for the length level when submit is clicked. An empty field only shows a
 * reminder toast. A match disables the button, computes and saves a mark, starts two background
 * animations and calls the activity's newThread. A mismatch shows a custom wrong-answer toast,
 * adds a time penalty and clears the field. The activity's wrongTimes, usedTime, remainingTime,
 * timeRatio and totalTime fields are read here, and the wrong branch changes the first two.
 */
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

class AnswerSubmitClickListener implements View.OnClickListener {
	final Level_4_1_LengthActivity activity;
	private final String expectedAnswer;

	AnswerSubmitClickListener(final Level_4_1_LengthActivity activity,
														final String expectedAnswer) {
		this.activity = activity;
		this.expectedAnswer = expectedAnswer;
	}

	@Override
	public void onClick(View v) {
		// Both choices are drawn again from getType on every click, even an empty one, before the
		// answer is checked: firstChoice from {2, 3} and secondChoice from {1, 2, 3}.
		activity.firstChoice = activity.getType(new int[]{2,3});
		activity.secondChoice = activity.getType(new int[]{1,2,3});
		if (activity.result.getText().toString().equals("")) {
			Toast.makeText(activity.getApplicationContext(),
					R.string.pleaseprintanswer, Toast.LENGTH_SHORT)
					.show();
		} else {
			// The comparison is exact String.equals, so extra spaces or a different letter case
			// count as a wrong try.
			if (activity.result.getText().toString()
					.equals(expectedAnswer)) {
				Thread.currentThread().interrupt();
				// Disabling the clicked view stops a second click from scoring again and
				// restarting the animations.
				v.setEnabled(false);
				// Each wrong try takes 100 off 1000. For example, 2 tries, timeRatio 1, remainingTime 50
				// and totalTime 100 give 800 × 1 × 50 / 100 = 400. Ten or more tries give zero or
				// less.
				activity.mark = (1000 - (activity.wrongTimes * 100))
						* activity.timeRatio * activity.remainingTime
						/ activity.totalTime;
				
				// The mark is formatted with the activity's df before it is stored, so "l4mark"
				// holds that text, not the raw number; commit writes it synchronously.
				String bestMarkInString = activity.df
						.format(activity.mark);
				activity.editor.putString("l4mark",
						bestMarkInString);
				activity.editor.commit(); 
				activity.ll_animation.setBackgroundDrawable(activity
						.getResources().getDrawable(
								R.drawable.level_anim_background));
				activity.iv_donghua_left
						.setBackgroundResource(R.anim.length_butterfly);
				activity.iv_donghua_right
						.setBackgroundResource(R.anim.length_ant_run);
				Drawable taskA = activity.iv_donghua_left.getBackground();
				activity.adLeft = (AnimationDrawable) taskA;
				activity.adLeft.start();
				Drawable taskB = activity.iv_donghua_right.getBackground();
				activity.adRight = (AnimationDrawable) taskB;
				// Only the right animation is set to play once here; the left one keeps the repeat
				// mode its resource gives it.
				activity.adRight.setOneShot(true);
				activity.adRight.start();
				activity.newThread();
			} else {
				LayoutInflater inflater = activity
						.getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.wrong,
						(ViewGroup) activity
								.findViewById(R.id.toast_wrong));
				ImageView matchImage = (ImageView) layout
						.findViewById(R.id.wrong_image);
				Toast toast = new Toast(activity.getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
				// A wrong try also adds totalTime / 10 to the elapsed time, so a totalTime of
				// 100 adds 10 seconds.
				activity.wrongTimes = activity.wrongTimes + 1;
				activity.usedTime = activity.usedTime + activity.totalTime / 10;
				Log.i(activity.preLevelName,
						new StringBuilder().append(activity.wrongTimes)
								.toString());
				Log.i(activity.preLevelName,
						new StringBuilder().append(activity.usedTime)
								.toString());
				// The field is emptied so the next try starts blank, and the next empty click only
				// shows the reminder toast.
				activity.result.setText("");
				Thread.interrupted();
			}
		}
	}
}
