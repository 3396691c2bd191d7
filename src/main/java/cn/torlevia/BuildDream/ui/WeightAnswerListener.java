/*
 * Checks the weight level's typed answer against a fixed expected string on each click. A match
 * computes and stores the score under "w4mark", then plays the scale animation; a mismatch shows
 * an image toast, counts the error and adds time to penalty, which WeightHandler shows on the time
 * bar.
 */
package cn.torlevia.BuildDream.ui;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

class WeightAnswerListener implements View.OnClickListener{
	final Level_4_1_WeigthActivity activity;
	private final String answer;
	
	WeightAnswerListener(final Level_4_1_WeigthActivity activity, String answer){
		this.activity=activity;
		this.answer=answer;	
	}

	@Override
	public void onClick(View view) {
		// A new random value from 1 to 3 is picked on every click, whatever the input.
		activity.randomValue = activity.pickRandom(new int[] { 1, 2, 3 });
		Log.i(activity.levelName, activity.levelStatus);
		// Empty input only asks for an answer; it adds no penalty and does not change wrongCount.
		if (activity.resultInput.getText().toString().equals("")) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT);
			toast.show();
		} else {
			// Compared as exact strings, so extra spaces or a different number format count as
			// wrong.
			if (activity.resultInput.getText().toString().equals(answer)) {
				// Sets the interrupt flag on the thread running this click; the wrong-answer
				// branch clears it with Thread.interrupted.
				Thread.currentThread().interrupt();
				// Score example: wrongCount 2, ratio 1, remaining 50, totalTime 100 gives (1000 - 200) *
				// 1 * 50 / 100 = 400.
				activity.mark = (1000 - activity.wrongCount * 100) * activity.ratio * activity.remaining / activity.totalTime;

				String markText = activity.decimalFormat.format(activity.mark);

				// This key is read back by WeightHandler's lost dialog as the shown high score.
				activity.prefsEditor.putString("w4mark", markText);
				activity.prefsEditor.commit();

				activity.startAnimLeft.setVisibility(View.VISIBLE);
				activity.startAnimRight.setVisibility(View.VISIBLE);
				activity.scales.setVisibility(View.VISIBLE);
				activity.linearAnimation.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.level_anim_background));

				activity.leftGoods.setVisibility(View.GONE);
				activity.rightGoods.setVisibility(View.GONE);
				activity.startAnimLeft.startAnimation(activity.scaleInAnimation);
				activity.startAnimRight.startAnimation(activity.scaleOutAnimation);

				// Called after both animations start; it is the activity's own step for handling
				// the animation's end.
				activity.setScaleAnimationListener();
			} else {
				LayoutInflater inflater = activity.getLayoutInflater();
				// The wrong layout is inflated as a custom toast view under the activity's
				// toast_wrong view.
				View toastView = inflater.inflate(R.layout.wrong,
						(ViewGroup) activity.findViewById(R.id.toast_wrong));
				ImageView image = (ImageView) toastView.findViewById(R.id.wrong_image);

				Toast toast = new Toast(activity.getApplicationContext());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(toastView);
				toast.show();
				// Each wrong answer adds 1 to wrongCount and a tenth of totalTime to penalty; e.g.
				// totalTime 100 adds 10.
				activity.wrongCount = activity.wrongCount + 1;
				activity.penalty = activity.penalty + (activity.totalTime / 10);
				Log.i(activity.levelName, activity.wrongCount + "");
				Log.i(activity.levelName, activity.penalty + "");
				// Clearing the field means the next click with no new input hits the empty-answer
				// branch.
				activity.resultInput.setText("");

				Thread.interrupted();
			}
		}
		
		
		
		
	}
	
}
