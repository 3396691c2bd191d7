/*
 * Checks the answer typed into Level_5_1_LengthActivity against the expected string passed in at
 * construction. An empty box only asks for an answer. A match disables the button, scores the
 * level, saves the formatted score under "l5mark", plays the one-shot animation and calls
 * runBackgroundTask. A miss shows the wrong-answer toast, counts the miss, moves usedTime forward
 * and clears the box.
 */
package cn.torlevia.BuildDream.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.torlevia.BuildDream.ui.R;

class LengthAnswerClickListener implements OnClickListener {
	final Level_5_1_LengthActivity activity;

	private final String string;

	LengthAnswerClickListener(Level_5_1_LengthActivity level_5_1_lengthActivity, String string) {
		activity = level_5_1_lengthActivity;
		this.string = string;
	}

	@Override
	public void onClick(View v) {
		// Both picks are drawn again on every click, whichever branch follows.
		activity.firstChoice = activity.randomChoice(new int[] { 2, 3 });
		activity.secondChoice = activity.randomChoice( new int[]{1,2,3});
		
		
		if (activity.resultInput.getText().toString().equals("")) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					R.string.pleaseprintanswer, Toast.LENGTH_SHORT);
			
			toast.show();
		} else if (activity.resultInput.getText().toString().equals(string)) {
			Thread.currentThread().interrupt();
			// A disabled button fires no more clicks, so a correct answer is scored only once.
			v.setEnabled(false);
			
			// Each wrong try takes 100 off 1000 before scaling. Example: 2 wrong, scaleFactor 1,
			// remainingTime 50, totalTime 100 gives (1000 - 200) * 1 * 50 / 100 = 400. At 10 wrong
			// tries the base reaches 0.
			activity.savedMark =(1000-activity.wrongTimes*100)*activity.scaleFactor*activity.remainingTime/activity.totalTime;
			// decimalFormat's pattern decides the stored text, while the numeric savedMark stays
			// on the activity.
			String mark = activity.decimalFormat.format(activity.savedMark);
			activity.prefsEditor.putString("l5mark",mark);
			// commit writes the score synchronously, before the animation starts.
			activity.prefsEditor.commit();

			activity.animationLayout
					.setBackgroundDrawable(((activity.getResources()
							.getDrawable(R.drawable.level_anim_background))));
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			activity.showAnimImage.setVisibility(View.VISIBLE);
			
			ImageView imageView = activity.showAnimImage;
			Drawable drawable = imageView.getBackground();
			activity.animationDrawable = (AnimationDrawable) drawable;
			// With one-shot set, the animation stops on its last frame instead of looping.
			activity.animationDrawable.setOneShot(true);

			activity.animationDrawable.start();
			
			
			activity.runBackgroundTask();

		} else {
			
			LayoutInflater inflater = activity.getLayoutInflater();
			View wrongMark = inflater
					.inflate(
							R.layout.wrong,
							(ViewGroup) activity
									.findViewById(R.id.toast_wrong));

			ImageView imageView = (ImageView) wrongMark
					.findViewById(R.id.wrong_image);
			Toast toast = new Toast(activity.getApplicationContext());
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(wrongMark);
			toast.show();

			// 答错,答案框被自动清空
			activity.wrongTimes = activity.wrongTimes + 1;
			// A miss advances the timer by a tenth of the limit, e.g. totalTime 60 adds 6.
			activity.usedTime += activity.totalTime/10;
			
			Log.i(activity.previousLevel, new StringBuilder()
					.append(activity.wrongTimes).toString());
			Log.i(activity.previousLevel, new StringBuilder().append(activity.usedTime)
					.toString());
			// Clearing the box means an immediate second submit lands in the empty-answer branch.
			activity.resultInput.setText("");
			Thread.interrupted();
		}
	}
}
