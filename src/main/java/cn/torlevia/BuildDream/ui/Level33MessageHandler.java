/*
 * Dispatches message codes posted by CountdownTask12 and AnimationEndListener7. Code 0 moves the
 * time seek bar to the current penalty, 1 shows the passed-level dialog and 2 shows the time-out
 * dialog. Both dialog paths cancel the owner's timer, play a sound when sound events are enabled,
 * pause GameSound if it is playing, and inflate a full-screen, translucent, non-cancelable layout
 * whose views are stored in the owner's fields. Those views then get click listeners from the
 * sibling classes, which reach the activity through this handler's owner field.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;

class Level33MessageHandler extends Handler
{
	/**
	 * Activity whose fields this handler reads and fills; the listener classes reach it as
	 * owner.owner.
	 */
	final Level_3_3_WeigthActivity owner;

	Level33MessageHandler(Level_3_3_WeigthActivity owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		// Posted after each one-second step of the countdown, so the bar's progress rises as time
		// is used up.
		case 0:
			owner.timeSeekBar.setProgress(owner.penalty);
			break;
		case 1:
			// Cancelling first stops further scheduled countdown runs from posting codes 0 or 2
			// while the dialog is up.
			owner.timer.cancel();
			if (SetMusic.soundEventEnabled)
			{
				owner.startGameSound();
			}
			// togglePause is only reached while playing, so here it only ever pauses.
			if (GameSound.playing)
			{
				GameSound.togglePause();
			}
			owner.leftGoods.setVisibility(View.GONE);
			owner.rightGoods.setVisibility(View.GONE);
			LinearLayout linearLayout = (LinearLayout) owner
					.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
			linearLayout.setMinimumHeight(800);
			linearLayout.setMinimumWidth(480);
			owner.firstNumView = (ImageView) linearLayout
					.findViewById(R.id.show_firstnum);
			owner.firstNumView.setBackgroundDrawable(owner.getResources()
					.getDrawable(LevelResources.levelOneIcon));
			owner.lastNumView = (ImageView) linearLayout
					.findViewById(R.id.show_lastnum);
			owner.lastNumView.setBackgroundDrawable(owner.getResources()
					.getDrawable(LevelResources.levelThreeIcon));

			owner.standingsView = (ImageView) linearLayout
					.findViewById(R.id.standings);
			owner.highScoreText = (TextView) linearLayout
					.findViewById(R.id.high_score);
			owner.scoreText = (TextView) linearLayout.findViewById(R.id.score);
			owner.highStarView = (ImageView) linearLayout
					.findViewById(R.id.hight_star);
			owner.starView = (ImageView) linearLayout.findViewById(R.id.star);
			owner.returnHomeView = (ImageView) linearLayout
					.findViewById(R.id.return_home);
			owner.restartView = (ImageView) linearLayout.findViewById(R.id.restart);
			owner.nextLevelView = (ImageView) linearLayout
					.findViewById(R.id.next_level);

			owner.dialog = new Dialog(owner, R.style.dialog);
			owner.keyView = (ImageView) linearLayout.findViewById(R.id.key);

			owner.dialog.setContentView(linearLayout);
			owner.dialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			owner.dialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			owner.dialog.show();
			// With cancel disabled, the back key cannot close the dialog, so the buttons wired at
			// the end of this case are the only way out.
			owner.dialog.setCancelable(false);

			// getString returns markText when w3mark is not stored, so a null result means neither
			// source has a value.
			if (owner.preferences.getString("w3mark", owner.markText) == null)
			{
				owner.highScoreText.setText("" + owner.markText);
			} else
			{
				// The older best wins only when it is strictly higher; for example previousMark 80
				// against score 60 shows 80 with stars from the stored grade, while 60 against 80
				// shows 80 from this run.
				if (owner.previousMark > owner.score)
				{
					owner.highScoreText.setText("" + owner.previousMark);
					if (owner.preferences.getString("level_3_Weight_grade",
							owner.grade).equals("B"))
					{
						owner.highStarView.setBackgroundDrawable(owner
								.getResources().getDrawable(R.drawable.star2));
					}
					if (owner.preferences.getString("level_3_Weight_grade",
							owner.grade).equals("C"))
					{
						owner.highStarView.setBackgroundDrawable(owner
								.getResources().getDrawable(R.drawable.star1));
					}
					if (owner.preferences.getString("level_3_Weight_grade",
							owner.grade).equals("A"))
					{
						owner.highStarView.setBackgroundDrawable(owner
								.getResources().getDrawable(R.drawable.star3));
					}
				} else
				{
					owner.highScoreText.setText("" + owner.score);
					// Grades map to images as A to star3, B to star2 and C to star1; any other
					// grade leaves both star views unchanged.
					if (owner.grade.equals("B"))
					{
						owner.starView.setBackgroundDrawable(owner.getResources()
								.getDrawable(R.drawable.star2));
						owner.highStarView.setBackgroundDrawable(owner
								.getResources().getDrawable(R.drawable.star2));
					}
					if (owner.grade.equals("C"))
					{
						owner.starView.setBackgroundDrawable(owner.getResources()
								.getDrawable(R.drawable.star1));
						owner.highStarView.setBackgroundDrawable(owner
								.getResources().getDrawable(R.drawable.star1));
					}
					if (owner.grade.equals("A"))
					{
						owner.starView.setBackgroundDrawable(owner.getResources()
								.getDrawable(R.drawable.star3));
						owner.highStarView.setBackgroundDrawable(owner
								.getResources().getDrawable(R.drawable.star3));
					}
				}
			}
			// starView is set again from the current grade whichever branch ran above, so for
			// grades A, B and C it reflects this run even when the older high score is shown.
			if (owner.grade.equals("B"))
			{
				owner.starView.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.star2));
			}
			if (owner.grade.equals("C"))
			{
				owner.starView.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.star1));
			}
			if (owner.grade.equals("A"))
			{
				owner.starView.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.star3));
			}
			// Shows markText, not the int score that the comparison above used.
			owner.scoreText.setText("" + owner.markText);

			// Only grade A reveals the key image, which animates and opens the knowledge screen
			// when tapped.
			if (owner.grade.equals("A"))
			{

				owner.keyView.setVisibility(View.VISIBLE);
				// The cast below requires R.anim.key to be an animation list; the drawable is kept
				// on the owner so PreDrawStarter2 can start it.
				owner.keyView.setBackgroundResource(R.anim.key);
				AnimationDrawable animationDrawable = (AnimationDrawable) owner.keyView
						.getBackground();
				owner.animationDrawable = animationDrawable;

				// The animation is started from a pre-draw callback, once the view is about to
				// draw, rather than here.
				owner.keyView.getViewTreeObserver().addOnPreDrawListener(
						new PreDrawStarter2(this));

				owner.keyView.setOnClickListener(new KnowledgeOpenListener4(this));
			}
			owner.standingsView.setOnClickListener(new ScoreBoardClickListener7(this));
			owner.returnHomeView.setOnClickListener(new ResultReturnHomeListener(this));
			// Restart and next level both branch on owner.randomValue, which this handler assigns
			// only in case 2.
			owner.restartView.setOnClickListener(new Level3NextListener(this));
			owner.nextLevelView.setOnClickListener(new Level4NextListener(this));
			break;
		// Time ran out, because CountdownTask12 saw penalty reach totalTime.
		case 2:
			owner.timer.cancel();
			// randomChoice is given the choices 1 and 2; its result decides which level 3 variant
			// TimeRestartListener4 opens.
			owner.randomValue = owner.randomChoice(new int[]
			{ 1, 2 });
			if (SetMusic.soundEventEnabled)
			{
				owner.startErrorSound();
			}
			if (GameSound.playing)
			{
				GameSound.togglePause();
			}
			LinearLayout lostLayout = (LinearLayout) owner
					.getLayoutInflater().inflate(R.layout.lost, null);
			lostLayout.setMinimumHeight(800);
			lostLayout.setMinimumWidth(480);

			owner.timeFirstNumView = (ImageView) lostLayout
					.findViewById(R.id.time_show_firstnum);
			owner.timeFirstNumView.setBackgroundDrawable(owner.getResources().getDrawable(
					LevelResources.levelOneIcon));
			owner.timeLastNumView = (ImageView) lostLayout
					.findViewById(R.id.time_show_lastnum);
			owner.timeLastNumView.setBackgroundDrawable(owner.getResources()
					.getDrawable(LevelResources.levelThreeIcon));

			owner.timeStandingsView = (ImageView) lostLayout
					.findViewById(R.id.time_standings);
			owner.timeHighStarView = (ImageView) lostLayout
					.findViewById(R.id.time_hight_star);
			owner.timeHighScoreText = (TextView) lostLayout
					.findViewById(R.id.time_high_score);
			owner.timeReturnHomeView = (ImageView) lostLayout
					.findViewById(R.id.time_return_home);
			owner.timeRestartView = (ImageView) lostLayout
					.findViewById(R.id.time_restart);

			owner.timeoutDialog = new Dialog(owner, R.style.dialog);
			owner.timeoutDialog.setContentView(lostLayout);
			owner.timeoutDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			owner.timeoutDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			owner.timeoutDialog.show();
			owner.timeoutDialog.setCancelable(false);

			// Shows 0 when either the stored mark or the stored grade is null after falling back
			// to markText and grade; otherwise it shows the stored mark and the stars for the
			// stored grade.
			if (owner.preferences.getString("w3mark", owner.markText) == null
					|| owner.preferences.getString("level_3_Weight_grade",
							owner.grade) == null)
			{
				owner.timeHighScoreText.setText("0");
			} else
			{
				owner.timeHighScoreText.setText(""
						+ owner.preferences.getString("w3mark", owner.markText));
				if (owner.preferences.getString("level_3_Weight_grade",
						owner.grade).equals("B"))
				{
					owner.timeHighStarView.setBackgroundDrawable(owner.getResources()
							.getDrawable(R.drawable.star2));
				}
				if (owner.preferences.getString("level_3_Weight_grade",
						owner.grade).equals("C"))
				{
					owner.timeHighStarView.setBackgroundDrawable(owner.getResources()
							.getDrawable(R.drawable.star1));
				}
				if (owner.preferences.getString("level_3_Weight_grade",
						owner.grade).equals("A"))
				{
					owner.timeHighStarView.setBackgroundDrawable(owner.getResources()
							.getDrawable(R.drawable.star3));
				}
			}
			// These listeners mirror the passed-level ones, but they act on the time-out dialog.
			owner.timeStandingsView.setOnClickListener(new TimeScoreBoardClickListener(this));
			owner.timeReturnHomeView.setOnClickListener(new TimeResultReturnHomeListener(this));
			owner.timeRestartView.setOnClickListener(new TimeRestartListener4(this));
			break;
		}
	}
}
