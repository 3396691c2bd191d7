/*
 * Handles a tap on the answer button of a length level by comparing the typed text with the
 * expected answer given at construction, and writes every result into the activity's shared fields
 * and preferences. An empty input only shows a prompt toast. A wrong input shows a custom toast,
 * raises wrongTimes and pushes usedTime forward, so the time limit comes sooner. A right input
 * disables the button and scores the run from wrongTimes, scale and remaining time. It then keeps
 * the best score and grade, may give back the time and hint tools, starts the win animation and
 * background task, and marks the level as passed.
 */
package cn.torlevia.BuildDream.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

class AnswerSubmitListener implements View.OnClickListener {
	final Level_3_2_LengthActivity activity;
	/**
	 * Compared with String.equals, so the typed text must match exactly, including case and
	 * spaces.
	 */
	private final String answer;

	AnswerSubmitListener(Level_3_2_LengthActivity paramLevel3_2_LengthActivity,
			String paramString) {
		this.activity = paramLevel3_2_LengthActivity;
		this.answer = paramString;
	}

	@Override
	public void onClick(View paramView) {
		// On a right answer, randomChoice is drawn again below from {1..5}. Empty and wrong
		// answers keep this draw.
		this.activity.randomChoice = this.activity.pickRandom(new int[] { 1, 3 });
		this.activity.secondRandomChoice = this.activity.pickRandom(new int[] { 1, 2, 3 });
		// The empty check comes first, so an empty input never reaches the answer comparison.
		if (this.activity.answerInput.getText().toString().equals(""))
			Toast.makeText(this.activity.getApplicationContext(),
					R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
		else if (this.activity.answerInput.getText().toString()
				.equals(this.answer)) {
			Thread.currentThread().interrupt();
			// Disabling the button stops a second correct tap from scoring and committing
			// everything again.
			paramView.setEnabled(false);
			// Example: with wrongTimes 2, scale 1, remainingTime 30 and totalTime 60, the score is 800
			// * 30 / 60 = 400.
			this.activity.markValue = ((1000 - 100 * this.activity.wrongTimes)
					* this.activity.scale
					* this.activity.remainingTime / this.activity.totalTime);
			// The formatted text, not the float, is what gets stored under l3mark.
			this.activity.markText = this.activity.decimalFormat
					.format(this.activity.markValue);
			// storedMark is the stored best, or this score when nothing is stored. It is read before
			// the new score is written.
			this.activity.storedMark = Float.parseFloat(this.activity.preferences
					.getString("l3mark", this.activity.markText));
			// keep only the best score
			if (this.activity.preferences.getString("l3mark",
					null) == null) {
				// The first score ever recorded for this level is stored without comparison.
				this.activity.preferencesEditor.putString("l3mark",
						this.activity.markText);
				this.activity.preferencesEditor.commit();
			} else if (this.activity.storedMark < this.activity.markValue) {
				// Overwrites only on a strictly higher score, so a tie keeps the stored text.
				this.activity.preferencesEditor.putString("l3mark",
						this.activity.markText);
				this.activity.preferencesEditor.commit();
			}
			// This draw sets randomChoice for the win dialog's restart button, and the tool checks
			// below also read it.
			this.activity.randomChoice = this.activity.pickRandom(new int[] { 1,
					2, 3, 4, 5 });
			// Both tool statuses default to "haven't" when unset.
			this.activity.timeToolStatus = this.activity.preferences.getString(
					"time_tool_status", "haven't");
			this.activity.hintToolStatus = this.activity.preferences
					.getString("hint_tool_status", "haven't");
			// Bands scale with scale; with scale 1, a score of 950 is A, 700 is B and 400 is C. A
			// is written whatever grade is stored. A score above 1000*scale matches no band, and
			// grade keeps its earlier value.
			if ((this.activity.markValue > 900.0F * this.activity.scale)
					&& (this.activity.markValue <= 1000.0F * this.activity.scale)) {
				this.activity.grade = "A";
				this.activity.preferencesEditor.putString(
						"level_3_length_grade", this.activity.grade);
				this.activity.preferencesEditor.commit();
			}
			if ((this.activity.markValue > 500.0F * this.activity.scale)
					&& (this.activity.markValue <= 900.0F * this.activity.scale)) {
				this.activity.grade = "B";
				// An unset grade reads as "C" through the default, so the second test replaces it
				// with B; a stored A is left unchanged.
				if (this.activity.preferences.getString(
						"level_3_length_grade", "C") == null) {
					this.activity.preferencesEditor.putString(
							"level_3_length_grade", this.activity.grade);
					this.activity.preferencesEditor.commit();
				} else if ((this.activity.preferences.getString(
						"level_3_length_grade", "C").equals("B"))
						|| (this.activity.preferences.getString(
								"level_3_length_grade", "C").equals("C"))) {
					this.activity.preferencesEditor.putString(
							"level_3_length_grade", this.activity.grade);
					this.activity.preferencesEditor.commit();
				}
			}
			if (this.activity.markValue <= 500.0F * this.activity.scale) {
				this.activity.grade = "C";
				// C is written only when the stored grade is C or unset, so a better stored grade
				// survives.
				if (this.activity.preferences.getString("level_3_length_grade",
						"C").equals("C")) {
					this.activity.preferencesEditor.putString(
							"level_3_length_grade", this.activity.grade);
					this.activity.preferencesEditor.commit();
				}
			}
			// With grade A, a used time tool comes back whatever randomChoice is. A used hint tool
			// comes back only when randomChoice is "1".
			if ((this.activity.grade.equalsIgnoreCase("A"))
					&& (!this.activity.randomChoice.equalsIgnoreCase("1"))
					&& (this.activity.timeToolStatus.equalsIgnoreCase("haven't"))) {
				this.activity.preferencesEditor.putString("time_tool_status",
						"have");
				this.activity.preferencesEditor.commit();
			}
			if ((this.activity.grade.equalsIgnoreCase("A"))
					&& (this.activity.randomChoice.equalsIgnoreCase("1"))
					&& (this.activity.timeToolStatus.equalsIgnoreCase("haven't"))) {
				this.activity.preferencesEditor.putString("time_tool_status",
						"have");
				this.activity.preferencesEditor.commit();
			}
			if ((this.activity.grade.equalsIgnoreCase("A"))
					&& (this.activity.randomChoice.equalsIgnoreCase("1"))
					&& (this.activity.hintToolStatus.equalsIgnoreCase("haven't"))) {
				this.activity.preferencesEditor.putString("hint_tool_status",
						"have");
				this.activity.preferencesEditor.commit();
			}
			Toast.makeText(this.activity.getApplicationContext(),
					this.activity.decimalFormat.format(this.activity.markValue),
					Toast.LENGTH_SHORT).show();
			Toast.makeText(this.activity.getApplicationContext(),
					this.activity.grade, Toast.LENGTH_SHORT).show();
			// The goods images are hidden before the show animation becomes visible over the
			// animation layout.
			this.activity.animationLayout
					.setBackgroundDrawable(this.activity.getResources()
							.getDrawable(R.drawable.level_anim_background));
			this.activity.leftGoods.setVisibility(View.GONE);
			this.activity.rightGoods.setVisibility(View.GONE);
			this.activity.showAnim.setVisibility(View.VISIBLE);
			Drawable localDrawable = this.activity.showAnim.getBackground();
			// The cast needs showAnim's background to be an AnimationDrawable.
			this.activity.showAnimDrawable = ((AnimationDrawable) localDrawable);
			this.activity.showAnimDrawable.start();
			this.activity.startBackgroundTask();
			this.activity.helper.levelCode = 44;
			// The pass flag is written on every correct answer, even when the score is not a new
			// best.
			this.activity.preferencesEditor.putString("level_3_lengthispass",
					"pass");
			this.activity.preferencesEditor.commit();
		} else {
			// Wrong answer: the wrong layout is inflated and shown as a centred custom toast.
			View localView = this.activity.getLayoutInflater().inflate(
					R.layout.wrong,
					(ViewGroup) this.activity.findViewById(R.id.toast_wrong));
			ImageView localImageView = (ImageView) localView
					.findViewById(R.id.wrong_image);
			Toast localToast = new Toast(this.activity.getApplicationContext());
			localToast.setGravity(Gravity.CENTER, 0, 0);
			localToast.setDuration(Toast.LENGTH_SHORT);
			localToast.setView(localView);
			localToast.show();
			Level_3_2_LengthActivity localLevel_3_2_LengthActivity = this.activity;
			// Each miss lowers the next correct score by 100 before the time factor; for example,
			// 3 misses leave 700 of 1000.
			localLevel_3_2_LengthActivity.wrongTimes = (1 + localLevel_3_2_LengthActivity.wrongTimes);
			// a wrong answer costs a tenth of the time limit
			Level_3_2_LengthActivity localLevel_3_2_LengthActivity2 = this.activity;
			// Example: totalTime 60 adds 6 seconds. Any totalTime below 10 adds nothing because of
			// integer division. usedTime can pass totalTime, and the timer then reports time-up.
			int i = localLevel_3_2_LengthActivity2.usedTime;
			int j = this.activity.totalTime / 10;
			localLevel_3_2_LengthActivity2.usedTime = (j + i);
			Log.i(this.activity.previousLevel, new StringBuilder(String
					.valueOf(this.activity.wrongTimes)).toString());
			Log.i(this.activity.previousLevel, new StringBuilder(String
					.valueOf(this.activity.usedTime)).toString());
			// Clearing the field means a second tap without new input shows the empty-input
			// prompt.
			this.activity.answerInput.setText("");
			Thread.interrupted();
		}
	}
}
