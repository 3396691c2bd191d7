/*
 * Turns integer codes posted by the level's countdown and delay threads into UI work for
 * Level_3_3_AreaActivity. Code 0 moves the time bar, code 1 stops play and builds the pass dialog,
 * and code 2 stops the timer and builds the fail dialog. Each dialog stores its views on the
 * activity, and the listeners created here reach those fields and randomChoice through this
 * handler, so a dialog is fully built before any of its buttons can act.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;
import cn.torlevia.BuildDream.ads.PopupAds;

class AreaResultHandler extends Handler {
	/**
	 * Every listener built here is given this handler and reads the level only through this field.
	 */
	final Level_3_3_AreaActivity activity;

	AreaResultHandler(Level_3_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The ad helper receives every code, each timer tick included, before the switch; codes
		// other than 0, 1 and 2 reach only this call.
		PopupAds.showPopupAd(activity, msg.what);
		switch (msg.what) {
			case 0:
				// penalty counts elapsed seconds, so the bar advances as time runs out; after the
				// time tool lowers penalty, the next tick moves the bar back.
				activity.timeSeekBar.setProgress(activity.penalty);
				break;
			case 1:/*对勾*/
				// Cancelling the timer stops further countdown runs, so no more tick or timeout
				// codes are sent once the level is passed.
				activity.timer.cancel();
				activity.anim.stop();
				if (SetMusic.soundEventEnabled)
					activity.startSoundService();
				if (GameSound.playing)
					GameSound.togglePause();
				// The layout is inflated without a parent and given a minimum of 800 by 480, so
				// its content keeps at least that size inside the dialog.
				LinearLayout view1 = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
				view1.setMinimumHeight(800);
				view1.setMinimumWidth(480);
				activity.digitSlotW = (ImageView) view1.findViewById(R.id.show_firstnum);
				activity.digitSlotW.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));
				activity.digitSlotX = (ImageView) view1.findViewById(R.id.show_lastnum);
				activity.digitSlotX.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));
				activity.digitSlotD = (ImageView) view1.findViewById(R.id.standings);
				activity.digitSlotY = (ImageView) view1.findViewById(R.id.hight_star);
				activity.digitSlotZ = (ImageView) view1.findViewById(R.id.star);
				activity.digitSlotA = (ImageView) view1.findViewById(R.id.return_home);
				activity.digitSlotB = (ImageView) view1.findViewById(R.id.restart);
				activity.digitSlotC = (ImageView) view1.findViewById(R.id.next_level);
				activity.highScoreLabel = (TextView) view1.findViewById(R.id.high_score);
				activity.scoreLabel = (TextView) view1.findViewById(R.id.score);
				activity.digitSlotE = (ImageView) view1.findViewById(R.id.key);
				activity.passDialog = new Dialog(activity, R.style.dialog);
				activity.passDialog.setContentView(view1);
				// After show, setCancelable(false) stops the back key from closing the dialog, so
				// the player leaves only through its buttons.
				activity.passDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				activity.passDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
				activity.passDialog.show();
				activity.passDialog.setCancelable(false);

				// getString falls back to scoreText, so this is null only when no "a3mark" is
				// stored and scoreText is also null; the label then shows scoreText.
				if (activity.prefs.getString("a3mark", activity.scoreText) == null) {
					activity.highScoreLabel.setText(activity.scoreText + "");
				} else {
					// An earlier best above this run's mark sets the label and the high-star slot
					// from bestScore and the stored grade: A, B and C map to star3, star2 and
					// star1, and any other grade leaves the layout's image.
					if (activity.bestScore > activity.mark) {
						activity.highScoreLabel.setText(activity.bestScore + "");
						if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("B")) {
							activity.digitSlotY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
						}
						if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("C")) {
							activity.digitSlotY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
						}
						if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("A")) {
							activity.digitSlotY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
						}
					} else {
						// Otherwise mark is at least bestScore, so both star slots follow this
						// run's grade; for example, mark 90 against bestScore 80 shows 90.
						activity.highScoreLabel.setText(activity.mark + "");
						if (activity.grade.equals("B")) {
							activity.digitSlotZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
							activity.digitSlotY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
						}
						if (activity.grade.equals("C")) {
							activity.digitSlotZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
							activity.digitSlotY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
						}
						if (activity.grade.equals("A")) {
							activity.digitSlotZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
							activity.digitSlotY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
						}
					}
				}


				// The current-star slot is set from grade again whichever branch ran, so it shows
				// this run even when the stored best was higher.
				if (activity.grade.equals("B")) {
					activity.digitSlotZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.grade.equals("C")) {
					activity.digitSlotZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.grade.equals("A")) {
					activity.digitSlotZ.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
				}
				activity.scoreLabel.setText(activity.scoreText + "");

				// Only grade A reveals the key: its background becomes the R.anim.key animation,
				// which the pre-draw listener starts, and tapping it opens the knowledge screen.
				if (activity.grade.equals("A")) {
					activity.digitSlotE.setVisibility(View.VISIBLE);
					activity.digitSlotE.setBackgroundResource(R.anim.key);
					Drawable keyDrawable = activity.digitSlotE.getBackground();
					activity.animDrawable = (AnimationDrawable) keyDrawable;
					activity.digitSlotE.getViewTreeObserver().addOnPreDrawListener(new KeyAnimationStarter11(this));
					activity.digitSlotE.setOnClickListener(new OpenKnowledgeClickListener8(this));
				}
				// randomChoice is not assigned in this branch, so the restart and next buttons use
				// whatever value it already holds.
				activity.digitSlotD.setOnClickListener(new ScoreBoardClickListener6(this));
				activity.digitSlotA.setOnClickListener(new ReturnHomeClickListener7(this));
				activity.digitSlotB.setOnClickListener(new RestartLevel3ClickListener(this));
				activity.digitSlotC.setOnClickListener(new NextLevel4ClickListener(this));
				break;
			case 2:/*错误走出*/
				// Reached once penalty reaches totalTime; cancelling the timer stops later runs
				// from sending more timeout codes.
				activity.timer.cancel();
				// randomChoice is drawn from 1 or 2, and the restart and next buttons branch on it
				// as "1" or "2".
				activity.randomChoice =activity.randomElement(new int[]{1,2});
				if (SetMusic.soundEventEnabled)
					activity.startErrorSoundService();
				if (GameSound.playing)
					GameSound.togglePause();
				// The fail layout stores its own views in separate activity fields and has no
				// next-level button.
				LinearLayout view2 = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);
				view2.setMinimumHeight(800);
				view2.setMinimumWidth(480);
				activity.digitSlotF = (ImageView) view2.findViewById(R.id.time_show_firstnum);
				activity.digitSlotF.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));
				activity.digitSlotG = (ImageView) view2.findViewById(R.id.time_show_lastnum);
				activity.digitSlotG.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelThreeIcon));
				activity.digitSlotK = (ImageView) view2.findViewById(R.id.time_standings);
				activity.digitSlotH = (ImageView) view2.findViewById(R.id.time_hight_star);
				activity.lostHighScoreLabel = (TextView) view2.findViewById(R.id.time_high_score);
				activity.digitSlotI = (ImageView) view2.findViewById(R.id.time_return_home);
				activity.digitSlotJ = (ImageView) view2.findViewById(R.id.time_restart);
				activity.lostDialog = new Dialog(activity, R.style.dialog);
				activity.lostDialog.setContentView(view2);
				activity.lostDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				activity.lostDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
				activity.lostDialog.show();
				activity.lostDialog.setCancelable(false);

				// If either stored value is missing and its fallback is null, the best shows 0;
				// otherwise the stored "a3mark" is shown and the stored grade sets the high star,
				// using the same A/B/C mapping.
				if (activity.prefs.getString("a3mark", activity.scoreText) == null || activity.prefs.getString("level_3_area_grade", activity.grade) == null) {
					activity.lostHighScoreLabel.setText("0");
				} else {
					activity.lostHighScoreLabel.setText(new StringBuilder().append(activity.prefs.getString("a3mark", activity.scoreText)).toString());
					if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("B")) {
						activity.digitSlotH.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					}
					if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("C")) {
						activity.digitSlotH.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					}
					if (activity.prefs.getString("level_3_area_grade", activity.grade).equals("A")) {
						activity.digitSlotH.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					}
				}
				activity.digitSlotK.setOnClickListener(new StandingsToastClickListener(this));
				activity.digitSlotI.setOnClickListener(new TimeReturnHomeClickListener2(this));
				activity.digitSlotJ.setOnClickListener(new TimeRestartClickListener2(this));
				break;
		}

	}
}
