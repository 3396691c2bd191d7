/*
 * Checks the typed answer in Level_5_1_AreaActivity when the answer button is clicked. An empty
 * field only shows a prompt. An exact match disables the button, scores the level, saves the score
 * under a5mark, plays the one-shot success animation and then calls startBackgroundWork. Any other
 * text shows a centered wrong-answer toast, counts the mistake, adds time and clears the field.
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
 * 答案监听器
 * 
 */
class Level51AnswerListener implements View.OnClickListener
{
	// 所属Activity
	private final Level_5_1_AreaActivity activity;

	// 答案的字符串
	private final String answer;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            - 所属Activity
	 * @param answer
	 *            - 答案的字符串
	 */
	Level51AnswerListener(Level_5_1_AreaActivity activity, String answer)
	{
		super();
		this.activity = activity;
		this.answer = answer;
	}

	public void onClick(View v)
	{
		int[] oneToThree = { 1, 2, 3 };
		// Drawn on every click, including empty and wrong input, so answerDraw can change each
		// time.
		activity.answerDraw = activity.randomChoice(oneToThree);
		if (activity.result1.getText().toString().equals(""))
		{
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					R.string.pleaseprintanswer, Toast.LENGTH_SHORT);
			toast.show();
		}
		// 取出editText的值与答案作比较
		else if (activity.result1.getText().toString().equals(answer))
		{
			// Sets the interrupt flag of the thread running this click; the wrong-answer branch
			// ends by clearing the flag with Thread.interrupted().
			Thread.currentThread().interrupt();
			// Disabling the button stops a second correct click from scoring and starting the
			// animation again.
			v.setEnabled(false);
			// Each wrong answer costs 100 of the 1000 base. For example, wrongTimes 2, ratio 1,
			// remaining 30 and totalTime 60 give 800 * 30 / 60 = 400.
			activity.markScore = (1000 - activity.wrongTimes * 100)
					* activity.ratio * activity.remaining / activity.totalTime;
			String newScores = activity.decimalFormat.format(activity.markScore);
			// 使用Editor更新Preferences内容
			activity.editor.putString("a5mark", newScores);
			activity.editor.commit();
			activity.linear_animation
					.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.level_anim_background));
			activity.left_goodsImage.setVisibility(android.view.View.GONE);
			activity.right_goodsImage.setVisibility(android.view.View.GONE);
			activity.show_animImage.setVisibility(View.VISIBLE);
			Drawable picDrawable = activity.show_animImage.getBackground();
			// The cast needs the image's background in the layout to be an AnimationDrawable;
			// setOneShot(true) plays the frames once instead of looping.
			activity.animationDrawable = (AnimationDrawable) picDrawable;
			activity.animationDrawable.setOneShot(true);
			activity.animationDrawable.start();
			activity.startBackgroundWork();

		} else
		{
			LayoutInflater lif = activity.getLayoutInflater();// 取得factory
			View toastLayout = lif.inflate(R.layout.wrong,
					(ViewGroup) activity.findViewById(R.id.toast_wrong));
			ImageView icon = (ImageView) toastLayout
					.findViewById(R.id.wrong_image);

			Toast toast = new Toast(activity.getApplicationContext());// 定制Toast
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(toastLayout);
			toast.show();

			// wrongTimes counts mistakes. usedTime jumps by a tenth of totalTime as a time penalty, e.g. by
			// 6 when totalTime is 60.
			activity.wrongTimes += 1;
			activity.usedTime += activity.totalTime / 10;
			Log.i(activity.logTag, "" + activity.wrongTimes);
			Log.i(activity.logTag, "" + activity.usedTime);
			// With the field cleared, a click with no new input reaches the empty-answer prompt
			// instead of being judged again.
			activity.result1.setText("");
			Thread.interrupted();
		}

	}

}
