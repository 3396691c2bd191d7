/*
 * Checks the answer typed on a weight level and reacts to it. The text in the activity's
 * resultInput is compared with the answer this listener holds. A blank entry shows a prompt toast.
 * A wrong entry shows a centered custom toast, counts the miss and adds a tenth of initialTime to
 * usedTime. A correct entry computes the mark and grade, keeps the best mark and grade in shared
 * preferences, unlocks tools, sets a pass flag, plays the finish animation and starts a
 * LevelPassTask. All of this state lives in fields of the activity, which the listener reads and
 * writes directly.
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

/**
 * Keeps the owning activity so that every score, counter and preference editor is read and written
 * on it, not copied into the listener.
 */
class AnswerClickListener2 implements View.OnClickListener {
	private final String answer;

	AnswerClickListener2(Level_6_2_WeigthActivity activity, String ans) {
		this.activity = activity;
		answer = ans;
	}

	final Level_6_2_WeigthActivity activity;

	@Override
	public void onClick(View v) {
		activity.randomChoice = activity
				.pickRandomValue(new int[] { 1, 3 });
		// Only an exactly empty input counts as blank, so input made of spaces goes on to the
		// answer comparison.
		if (activity.resultInput.getText().toString()
				.equals("")) {
			Toast.makeText(
					activity.getApplicationContext(),
					R.string.pleaseprintanswer,
					Toast.LENGTH_SHORT).show();
		} else {
			// The comparison is exact and case-sensitive, with no trimming, so " 5" does not match
			// "5".
			if (activity.resultInput.getText().toString()
					.equals(answer)) {
				Thread.currentThread().interrupt();
				// Disabling the pressed view keeps the same correct answer from being scored and
				// saved a second time.
				v.setEnabled(false);
				// Each wrong attempt takes 100 off a base of 1000, then the result is scaled by
				// scoreFactor and by the share of time left. With 2 wrong attempts, scoreFactor 1,
				// timeLeft 30 and initialTime 60, this gives (1000 - 200) * 1 * 30 / 60 = 400.
				activity.mark = (1000 - activity.wrongTimes
						* 100)
						* activity.scoreFactor * activity.timeLeft
						/ activity.initialTime;
				// markText is used both as the value that may be saved and as the default when no
				// best mark is stored yet.
				activity.markText = activity.decimalFormat
						.format(activity.mark);
				// With no stored "w6mark", the default is markText, so storedMark equals mark and
				// the equal case below simply writes the same value again.
				activity.storedMark = Float.parseFloat(activity.prefs
						.getString("w6mark", activity.markText));

				// The new mark replaces the stored one only when it is strictly greater; otherwise
				// the stored string is written back, so "w6mark" always holds the best mark seen.
				if (activity.prefs.getString("w6mark",
						activity.markText) == null) {
					activity.prefsEditor
							.putString("w6mark", activity.markText);
					activity.prefsEditor.commit();
				} else if (activity.storedMark < activity.mark) {
					activity.prefsEditor
							.putString("w6mark", activity.markText);
					activity.prefsEditor.commit();
				} else {
					activity.prefsEditor
							.putString("w6mark", activity.prefs.getString("w6mark", activity.markText));
					activity.prefsEditor.commit();
				}
				// A fresh pick from 1 to 5 replaces the earlier one; only the value "1" is tested
				// below, to decide the hint tool.
				activity.randomChoice = activity
						.pickRandomValue(new int[] { 1, 2, 3, 4, 5 });
				// grading
				activity.timeStatus = activity.prefs
						.getString("time_tool_status", "haven't");
				// Both tool statuses read as "haven't" when never set, which is the state the
				// unlock checks below look for.
				activity.hintStatus = activity.prefs
						.getString("hint_tool_status", "haven't");
				// Grade bands scale with scoreFactor. Above 900x is A, above 500x up to 900x is B,
				// and up to 500x is C, a mark below 0 included.
				if (activity.mark > (900.0 * activity.scoreFactor)
						&& activity.mark <= (1000.0F * activity.scoreFactor)) {
					activity.grade = "A";
					activity.prefsEditor.putString(
							"level_6_Weight_grade",
							activity.grade);
					activity.prefsEditor.commit();
				}
				// A stored grade read as B or C (C when absent) is overwritten with B, so a stored
				// A is never lowered by a later B.
				if (activity.mark > (500.0 * activity.scoreFactor)
						&& activity.mark <= (900.0 * activity.scoreFactor)) {
					activity.grade = "B";
					if (activity.prefs.getString(
							"level_6_Weight_grade", "C") == null) {
						activity.prefsEditor
								.putString("level_6_Weight_grade",
										activity.grade);
						activity.prefsEditor.commit();
					} else if (activity.prefs.getString(
							"level_6_Weight_grade", "C").equals("B")
							|| activity.prefs.getString(
									"level_6_Weight_grade", "C")
									.equals("C")) {
						activity.prefsEditor
								.putString("level_6_Weight_grade",
										activity.grade);
						activity.prefsEditor.commit();
					}
				}
				// C is written only when the stored grade already reads C, so a stored A or B is
				// kept.
				if (activity.mark <= (500.0 * activity.scoreFactor)) {
					activity.grade = "C";
					if (activity.prefs.getString(
							"level_6_Weight_grade", "C").equals("C")) {
						activity.prefsEditor.putString(
								"level_6_Weight_grade",
								activity.grade);
						activity.prefsEditor.commit();
					}
				}
				// Together with the next check, this sets time_tool_status to "have" on any A
				// grade while it is still "haven't", whatever randomChoice holds.
				if (activity.grade.equalsIgnoreCase("A")
						&& !activity.randomChoice.equalsIgnoreCase("1")
						&& activity.timeStatus
								.equalsIgnoreCase("haven't")) {
					activity.prefsEditor.putString(
							"time_tool_status", "have");
					activity.prefsEditor.commit();
				}
				if (activity.grade.equalsIgnoreCase("A")
						&& activity.randomChoice.equalsIgnoreCase("1")
						&& activity.timeStatus
								.equalsIgnoreCase("haven't")) {
					activity.prefsEditor.putString(
							"time_tool_status", "have");
					activity.prefsEditor.commit();
				}
				// The hint tool is unlocked only on an A grade when randomChoice is "1".
				if (activity.grade.equalsIgnoreCase("A")
						&& activity.randomChoice.equalsIgnoreCase("1")
						&& activity.hintStatus
								.equalsIgnoreCase("haven't")) {
					activity.prefsEditor.putString(
							"hint_tool_status", "have");
					activity.prefsEditor.commit();
				}
				Toast.makeText(
						activity.getApplicationContext(),
						activity.decimalFormat
								.format(activity.mark),
						Toast.LENGTH_SHORT).show();
				// The level background is swapped and both goods views are hidden so that only the
				// finish animation shows.
				activity.animationLayout
						.setBackgroundDrawable(activity.getResources()
								.getDrawable(
										R.drawable.level_anim_background));
				activity.leftGoods.setVisibility(View.GONE);
				activity.rightGoods.setVisibility(View.GONE);
				activity.showAnim.setVisibility(View.VISIBLE);
				Drawable animBack = activity.showAnim.getBackground();
				// The cast needs showAnim's background to be an AnimationDrawable, or a
				// ClassCastException is thrown here.
				activity.animFrames = (AnimationDrawable) animBack;
				// One-shot mode plays the frames once and stops on the last one instead of
				// looping.
				activity.animFrames.setOneShot(true);
				activity.animFrames.start();
				activity.bindGopassListener();
				activity.helper.levelProgress = 59;
				// The pass flag is saved after the mark, grade and tool writes, just before the
				// LevelPassTask is started.
				activity.prefsEditor.putString(
						"level_6_weigthispass", "pass");
				activity.prefsEditor.commit();

				new LevelPassTask(this).start();
			} else {
				// The wrong-answer toast uses the layout inflated from R.layout.wrong, shown in
				// the middle of the screen.
				LayoutInflater inflaterForWrong = activity
						.getLayoutInflater();
				View layoutForWrong = inflaterForWrong.inflate(
						R.layout.wrong,
						(ViewGroup) activity
								.findViewById(R.id.toast_wrong));
				ImageView wrongPic = (ImageView) layoutForWrong
						.findViewById(R.id.wrong_image);
				Toast toastForWrong = new Toast(
						activity.getApplicationContext());
				toastForWrong.setGravity(Gravity.CENTER, 0, 0);
				toastForWrong.setDuration(Toast.LENGTH_SHORT);
				toastForWrong.setView(layoutForWrong);
				toastForWrong.show();
				// because of wrong input, there are following actions
				activity.wrongTimes++; // calculate the unlucky time..
				// Each miss adds a tenth of initialTime to usedTime; for example, initialTime 60
				// adds 6 per wrong answer.
				activity.usedTime += activity.initialTime / 10;
				Log.i(activity.levelName, activity.wrongTimes
						+ "");
				Log.i(activity.levelName, activity.usedTime
						+ "");
				// The input is cleared so the next attempt starts empty, and the blank check above
				// catches a press with nothing typed.
				activity.resultInput.setText("");
				Thread.interrupted();
			}
		}
	}
}
