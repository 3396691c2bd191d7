/*
 * Checks the answer typed into Level_5_1_WeigthActivity against the expected string. An empty box
 * only asks for an answer. A match disables the button, computes mark, saves it, plays the
 * one-shot animation and calls startWorker. A miss shows the wrong-answer toast, adds to
 * wrongCount, moves elapsedTime forward and clears the box.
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

class WeightAnswerClickListener implements OnClickListener {
	final Level_5_1_WeigthActivity activity;

	private final String string;

	WeightAnswerClickListener(Level_5_1_WeigthActivity level_5_1_weigthActivity, String answer) {
		activity = level_5_1_weigthActivity;
		string = answer;
	}

	@Override
	public void onClick(View v) {
		// Both picks are drawn again on every click, whichever branch follows.
		activity.randomChoice = activity.pickRandomString(new int[] { 2, 3 });
		activity.answerDraw = activity.pickRandomString(new int[] { 1, 2, 3 });

		if (activity.resultInput.getText().toString().equals("")) {
			Toast toast = Toast
					.makeText(activity.getApplicationContext(),
							R.string.pleaseprintanswer,
							Toast.LENGTH_SHORT);
			toast.show();
		}

		else if (activity.resultInput.getText().toString().equals(string)) {
			Thread.currentThread().interrupt();
			// A disabled button fires no more clicks, so a correct answer is scored only once.
			v.setEnabled(false);
			// Example: wrongCount 1, ratio 1, remainingTime 30, maxTime 60 gives (1000 - 100) * 1 * 30
			// / 60 = 450. At 10 misses the base reaches 0.
			activity.mark = (1000 - activity.wrongCount*100) * activity.ratio * activity.remainingTime / (activity.maxTime);
			String markText = activity.decimalFormat.format(activity.mark);
			
			activity.prefsEditor.putString("w5mark",markText);
			// The score is saved twice: as formatted text under "w5mark", which LengthHandler's
			// loss dialog shows as the best score, and as a raw number under "mark".
			activity.prefsEditor.putFloat("mark",activity.mark);
			activity.prefsEditor.commit();
			
			activity.animationLayout
					.setBackgroundDrawable(((activity.getResources()
							.getDrawable(R.drawable.level_anim_background))));
			activity.leftGoodsImage.setVisibility(View.GONE);
			activity.rightGoodsImage.setVisibility(View.GONE);
			activity.animImage.setVisibility(View.VISIBLE);
			
			ImageView imageView = activity.animImage;
			Drawable drawable = imageView.getBackground();
			activity.animDrawable = (AnimationDrawable) drawable;

			// With one-shot set, the animation stops on its last frame instead of looping.
			activity.animDrawable.setOneShot(true);
			activity.animDrawable.start();
			
			activity.startWorker();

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

			activity.wrongCount = activity.wrongCount + 1;
			// Each miss adds a tenth of maxTime to elapsedTime; for example, maxTime 60 adds 6.
			// This brings elapsedTime closer to the limit that WeightTimerTask3 checks.
			activity.elapsedTime += activity.maxTime/10;

			Log.i(activity.previousLevel, new StringBuilder()
					.append(activity.wrongCount).toString());
			Log.i(activity.previousLevel, new StringBuilder()
					.append(activity.elapsedTime).toString());
			// Clearing the box means an immediate second submit lands in the empty-answer branch.
			activity.resultInput.setText("");
			Thread.interrupted();
		}
	}
}
