/*
 * Checks the typed answer for the weight level against the answer given at construction. A match
 * scores the round, saves the mark and swaps the goods for a one-shot animation; a miss shows a
 * wrong-answer toast and adds a penalty. It shares wrongCount, elapsedTime and totalTime with the
 * activity, and CountdownTask17 also reads and advances elapsedTime.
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
 * 答案确认按钮点击事件
 * 
 * 
 */
class AnswerCheckListener implements View.OnClickListener {
	final Level_6_1_WeigthActivity activity2;
	private final String answer;

	AnswerCheckListener(Level_6_1_WeigthActivity level_6_1_weigthactivity,
			String s) {
		super();
		activity2 = level_6_1_weigthactivity;
		answer = s;
	}

	public void onClick(View v) {
		// Runs on every click, even with empty input: {2, 3} goes through the activity's shuffle
		// and the result replaces randomChoice.
		int incorrectAnswer[] = { 2, 3 };
		activity2.randomChoice = activity2.shuffle(incorrectAnswer);
		// Empty input only shows a prompt; it is not counted as wrong and adds no time.
		if (activity2.answerInput.getText().toString().equals("")) {
			Toast.makeText(activity2.getApplicationContext(),
					R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
		} else if (activity2.answerInput.getText().toString()
				.equals(answer)) {// 答案正确
			Thread.currentThread().interrupt();
			// Disabling the button keeps a second correct click from scoring and saving again.
			v.setEnabled(false);
			// Each wrong answer takes 100 off the first factor. For example, wrongCount 2, scoreFactor
			// 1, remaining 30 and totalTime 60 give 800 × 1 × 30 / 60 = 400.
			activity2.savedMark = (1000 - activity2.wrongCount * 100)
					* activity2.scoreFactor * activity2.remaining
					/ activity2.totalTime;
			String thisMark = activity2.df.format(activity2.savedMark);
			// The formatted mark goes under w6mark, and commit writes it synchronously before the
			// animation starts.
			activity2.prefsEditor.putString("w6mark", thisMark);
			activity2.prefsEditor.commit();
			activity2.animationLayout
					.setBackgroundDrawable(activity2.getResources()
							.getDrawable(R.drawable.level_anim_background));
			activity2.left_goods.setVisibility(View.GONE);
			activity2.right_goods.setVisibility(View.GONE);
			activity2.showAnimImage.setVisibility(View.VISIBLE);
			Drawable check = activity2.showAnimImage.getBackground();
			activity2.animationDrawable = (AnimationDrawable) check;
			// One-shot means the frames play once and stop on the last one.
			activity2.animationDrawable.setOneShot(true);
			activity2.animationDrawable.start();
			activity2.setAnimationListener();
			new CompletionThread(this).start();
		} else {// 答案错误
			LayoutInflater inflater = activity2.getLayoutInflater();
			View checkWrongInfoView = inflater.inflate(R.layout.wrong,
					(ViewGroup) activity2.findViewById(R.id.toast_wrong));
			ImageView imageWrong = (ImageView) checkWrongInfoView
					.findViewById(R.id.wrong_image);
			Toast checkWrongInfoToast = new Toast(
					activity2.getApplicationContext());
			checkWrongInfoToast.setGravity(Gravity.CENTER, 0, 0);
			checkWrongInfoToast.setDuration(Toast.LENGTH_SHORT);
			checkWrongInfoToast.setView(checkWrongInfoView);
			checkWrongInfoToast.show();
			// A wrong answer counts against the score and moves the timer offset on by totalTime /
			// 10. For example, totalTime 60 adds 6.
			activity2.wrongCount++;
			activity2.elapsedTime = activity2.elapsedTime + activity2.totalTime / 10;
			// Logs the new wrongCount, then elapsedTime, using previousLevelName as the tag.
			Log.i(activity2.previousLevelName,
					(new StringBuilder()).append(activity2.wrongCount).toString());
			Log.i(activity2.previousLevelName,
					(new StringBuilder()).append(activity2.elapsedTime).toString());
			// Clears the field for the next try.
			activity2.answerInput.setText("");
			Thread.interrupted();
		}
	}
}
