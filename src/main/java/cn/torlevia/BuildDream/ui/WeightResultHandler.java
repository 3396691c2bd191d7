/*
 * Handles the weight level's UI messages. Message 0 copies penaltyValue into the progress bar.
 * Message 1 stops the timer, starts the sound event service, pauses music, hides the goods and
 * shows a full-screen, non-cancellable pass dialog. That dialog holds the best score, stars for
 * the stored and current grades and, for grade "A", an animated key that opens the treasure
 * screen. Message 2 stops the timer, picks randomValue and shows a full-screen lost dialog with
 * the stored best mark and grade star. Listeners on both dialogs reach the activity through this
 * handler's activity field.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;

class WeightResultHandler extends Handler {
	
	final Level_3_1_WeigthActivity activity;
	
	WeightResultHandler(Level_3_1_WeigthActivity weightActivity) {
		activity = weightActivity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			activity.timeProgressBar.setProgress(activity.penaltyValue);
			break;

		case 1:
			// Cancelling the timer first stops its task from posting more progress or timeout
			// messages while the pass dialog is up.
			activity.timer.cancel();
			// The sound event service starts only when sound events are enabled. The music toggle
			// is called only while GameSound.playing is set.
			if (SetMusic.soundEventEnabled) {
				activity.startSoundEventService();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			// The pass layout is inflated with no parent. Every view found below is stored on the
			// activity, replacing references from any earlier dialog.
			LinearLayout linearlayout = (LinearLayout) activity.getLayoutInflater().inflate(
					R.layout.pass_checkpoing, null);
			linearlayout.setMinimumHeight(800);
			linearlayout.setMinimumWidth(480);
			activity.firstNumView = (ImageView) linearlayout.findViewById(R.id.show_firstnum);
			// The level number is built from two images: levelOneIcon then levelThreeIcon.
			activity.firstNumView.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelOneIcon));
			activity.lastNumView = (ImageView) linearlayout.findViewById(R.id.show_lastnum);
			activity.lastNumView.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelThreeIcon));
			activity.standingsImage = (ImageView) linearlayout.findViewById(R.id.standings);
			activity.highScoreText = (TextView) linearlayout.findViewById(R.id.high_score);
			activity.scoreText = (TextView) linearlayout.findViewById(R.id.score);
			activity.highStar = (ImageView) linearlayout.findViewById(R.id.hight_star);
			activity.starImage = (ImageView) linearlayout.findViewById(R.id.star);
			activity.returnHome = (ImageView) linearlayout.findViewById(R.id.return_home);
			activity.restartButton = (ImageView) linearlayout.findViewById(R.id.restart);
			activity.nextLevelButton = (ImageView) linearlayout.findViewById(R.id.next_level);
			activity.keyImage = (ImageView) linearlayout.findViewById(R.id.key);
			// passDialog is kept apart from dialog, which the lost branch uses. WeightHomeListener
			// dismisses passDialog.
			activity.passDialog = new Dialog(activity, R.style.dialog);
			activity.passDialog.setContentView(linearlayout);
			activity.passDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.passDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.passDialog.show();
			// Not cancellable, so the back key does not close the pass dialog.
			activity.passDialog.setCancelable(false);
			// getString returns the default for an absent key, so this branch runs only when the
			// key is absent and markText is null.
			if (activity.preferences.getString("w3mark", activity.markText) == null) {
				activity.highScoreText.setText((new StringBuilder()).append(activity.markText)
						.toString());
			} else if (activity.score > activity.mark) {
				activity.highScoreText
						.setText(
								(new StringBuilder()).append(activity.score).toString());
				if (activity.preferences.getString("level_3_Weight_grade", activity.grade).equals("B")) {
					activity.highStar.setBackgroundDrawable(activity.getResources()
							.getDrawable(R.drawable.star2));
				}
				if (activity.preferences.getString("level_3_Weight_grade", activity.grade).equals("C")) {
					activity.highStar.setBackgroundDrawable(activity.getResources()
							.getDrawable(R.drawable.star1));
				}
				if (activity.preferences.getString("level_3_Weight_grade", activity.grade).equals("A")) {
					activity.highStar.setBackgroundDrawable(activity.getResources()
							.getDrawable(R.drawable.star3));
				}
			} else {
				// Otherwise the stored best is shown, with the high star taken from the stored
				// grade.
				activity.highScoreText
						.setText(
								(new StringBuilder()).append(activity.mark).toString());
				// In this branch starImage also gets the stored grade's star. The current-grade
				// block below overrides it when grade is "A", "B" or "C". For example, a stored
				// "A" with a current "B" leaves highStar at star3 and starImage at star2.
				if (activity.preferences.getString("level_3_Weight_grade", activity.grade).equals("B")) {
					activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));
					activity.highStar.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));
				}
				if (activity.preferences.getString("level_3_Weight_grade", activity.grade).equals("C")) {
					activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));
					activity.highStar.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));
				}
				if (activity.preferences.getString("level_3_Weight_grade", activity.grade).equals("A")) {
					activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));
					activity.highStar.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));
				}
			}
			// starImage shows the current attempt's grade with the same mapping. Any other grade
			// keeps whatever star the branches above set.
			if (activity.grade.equals("B")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star2));
			}
			if (activity.grade.equals("C")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star1));
			}
			if (activity.grade.equals("A")) {
				activity.starImage.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star3));
			}
			// The score line uses the markText string, while the best-score comparison above uses
			// the int fields score and mark.
			activity.scoreText.setText((new StringBuilder()).append(activity.markText).toString());
			// Only grade "A" makes the key visible and clickable. Other grades leave keyImage as
			// the layout defines it.
			if (activity.grade.equals("A")) {
				activity.keyImage.setVisibility(View.VISIBLE);
				activity.keyImage.setBackgroundResource(R.anim.key);
				// The background inflated from R.anim.key is cast to AnimationDrawable and stored
				// on the activity, where KeyAnimationPreDrawListener3 starts it.
				Drawable drawable = activity.keyImage.getBackground();
				activity.animationDrawable = (AnimationDrawable) drawable;
				// Starting is deferred to a pre-draw listener, so the animation begins once the
				// key view is about to draw.
				activity.keyImage.getViewTreeObserver().addOnPreDrawListener(
						new KeyAnimationPreDrawListener3(this));
				activity.keyImage.setOnClickListener(new KnowledgeTreasureListener(this));
			}
			// The standings listener only shows a toast. The home, restart and next-level
			// listeners navigate away.
			activity.standingsImage.setOnClickListener(new WeightScoreToastListener(this));
			activity.returnHome.setOnClickListener(new WeightHomeListener(this));
			activity.restartButton.setOnClickListener(new WeightRestartListener(this));
			activity.nextLevelButton.setOnClickListener(new WeightNextLevelListener(this));
			break;

		case 2:
			activity.timer.cancel();
			// randomValue is set from pickRandom over the choices 1 and 2. WeightRestartListener
			// and WeightNextLevelListener branch on this field.
			activity.randomValue = activity.pickRandom(new int[] { 1, 2 });
			// The error sound service starts only when sound events are enabled. The music toggle
			// is called only while GameSound.playing is set.
			if (SetMusic.soundEventEnabled) {
				activity.startErrorSoundService();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}

			// The lost dialog repeats the pass branch's full-screen, non-cancellable pattern, but
			// is stored in dialog and uses the lost layout's views.
			LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.lost, null);
			linearLayout.setMinimumHeight(800);
			linearLayout.setMinimumWidth(480);
			activity.timeShowFirstNum = (ImageView) linearLayout
					.findViewById(R.id.time_show_firstnum);
			activity.timeShowFirstNum.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelOneIcon));

			activity.timeShowLastNum = (ImageView) linearLayout
					.findViewById(R.id.time_show_lastnum);
			activity.timeShowLastNum.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelThreeIcon));

			activity.timeStandings = (ImageView) linearLayout.findViewById(R.id.time_standings);
			activity.timeStar = (ImageView) linearLayout.findViewById(R.id.time_hight_star);
			activity.timeHighScoreText = (TextView) linearLayout
					.findViewById(R.id.time_high_score);
			activity.timeReturnHome = (ImageView) linearLayout
					.findViewById(R.id.time_return_home);
			activity.timeRestart = (ImageView) linearLayout.findViewById(R.id.time_restart);

			activity.dialog = new Dialog(activity, R.style.dialog);
			activity.dialog.setContentView(linearLayout);
			Window localWindow = activity.dialog.getWindow();
			localWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			localWindow.setBackgroundDrawableResource(R.color.translucent_background);
			activity.dialog.show();
			activity.dialog.setCancelable(false);
			// Because getString returns its default for an absent key, the else branch runs only
			// when w3mark is absent with markText null, or level_3_Weight_grade is absent with
			// grade null.
			if (activity.preferences.getString("w3mark", activity.markText) != null
					&& activity.preferences.getString("level_3_Weight_grade", activity.grade) != null) {
				// Shows the stored w3mark, or markText when no best is stored.
				activity.timeHighScoreText.setText((new StringBuilder()).append(activity.preferences
						.getString("w3mark", activity.markText)).toString());
				// Same grade-to-star mapping: "A" to star3, "B" to star2, "C" to star1. Any other
				// value leaves the layout's own image.
				if (activity.preferences.getString("level_3_Weight_grade", activity.grade).equals("B")) {
					activity.timeStar.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.preferences.getString("level_3_Weight_grade", activity.grade).equals("C")) {
					activity.timeStar.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.preferences.getString("level_3_Weight_grade", activity.grade).equals("A")) {
					activity.timeStar.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
				}
			} else {
				activity.timeHighScoreText.setText("0");
			}
			activity.timeStandings.setOnClickListener(new WeightBoardToastListener(this));
			// The lost dialog's home and restart buttons use ReturnToMainListener and
			// LevelChooseListener, not the pass dialog's listeners.
			activity.timeReturnHome.setOnClickListener(new ReturnToMainListener(this));
			activity.timeRestart.setOnClickListener(new LevelChooseListener(this));
			break;
		}
		
	}
}
