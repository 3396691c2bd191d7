/*
 * Turns messages from Level_1_1_AreaActivity into UI changes on the looper it was created on.
 * Every message first goes to PopupAds.showPopupAd with its what code, even codes the switch
 * ignores. Code 0 moves the time bar, 1 builds the pass dialog and 2 builds the lost dialog; both
 * dialogs read the best mark under a1mark and the grade under level_1_area_grade from the
 * activity's prefs. Views found in the inflated layouts are stored in activity fields, and each
 * button listener is built with this handler.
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

class Level1Handler extends Handler {

	/**
	 * Owner of every field these branches read and write; set once in the constructor.
	 */
	final Level_1_1_AreaActivity activity;

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		PopupAds.showPopupAd(activity, msg.what);
		switch (msg.what) {
		case 2: // '\002'
			// Cancels the timer first so it schedules no further runs once the round is lost.
			activity.timer.cancel();
			// pickRandomAnswer chooses from {1, 2}, and the result is kept in the activity's
			// randomCode field.
			activity.randomCode = activity.pickRandomAnswer(new int[] { 1, 2 });
			if (SetMusic.soundEventEnabled) {
				activity.startErrorSoundEvent();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			LinearLayout lostlayout = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.lost, null);
			// Minimums of 480 wide and 800 high keep the inflated content at least that size
			// inside the dialog.
			lostlayout.setMinimumHeight(800);
			lostlayout.setMinimumWidth(480);
			activity.goodsImage10 = (ImageView) lostlayout.findViewById(R.id.time_show_firstnum);
			activity.goodsImage10.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelThreeIcon));
			activity.goodsImage11 = (ImageView) lostlayout.findViewById(R.id.time_show_lastnum);
			activity.goodsImage11.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelOneIcon));
			activity.goodsImage15 = (ImageView) lostlayout.findViewById(R.id.time_standings);
			activity.goodsImage12 = (ImageView) lostlayout.findViewById(R.id.time_hight_star);
			activity.goodsLabel1 = (TextView) lostlayout.findViewById(R.id.time_high_score);
			activity.goodsImage4 = (ImageView) lostlayout.findViewById(R.id.star);
			activity.goodsImage13 = (ImageView) lostlayout.findViewById(R.id.time_return_home);
			activity.goodsImage14 = (ImageView) lostlayout.findViewById(R.id.time_restart);

			activity.lostDialog = new Dialog(activity, R.style.dialog);
			activity.lostDialog.setContentView(lostlayout);
			// Full-screen flags and a translucent window background make the dialog span the
			// screen over the game.
			activity.lostDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.lostDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.lostDialog.show();
			// With cancel turned off, the back key does not close it; the buttons wired below are
			// the way out.
			activity.lostDialog.setCancelable(false);
			// getString falls back to markText, so null here means a1mark is absent and markText
			// is null as well; the best score then shows 0.
			if (activity.prefs.getString("a1mark", activity.markText) == null) {
				activity.goodsLabel1.setText("0");
			} else {
				// The saved string is parsed as a float and written back to savedMark, so a stored
				// "400" shows as 400.0; text that is not a number throws NumberFormatException.
				activity.savedMark = Float.parseFloat(activity.prefs
						.getString("a1mark", activity.markText));
				activity.goodsLabel1.setText((new StringBuilder()).append(activity.savedMark)
						.toString());
				// 显示最高等级
				if (activity.prefs.getString("level_1_area_grade", activity.grade).equals("B")) {
					// Grade to star image: C gives star1, B star2, A star3; any other grade leaves
					// the view as inflated.
					activity.goodsImage12.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));

				}
				if (activity.prefs.getString("level_1_area_grade", activity.grade).equals("C")) {
					activity.goodsImage12.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));

				}
				if (activity.prefs.getString("level_1_area_grade", activity.grade).equals("A")) {
					activity.goodsImage12.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));

				}
			}

			// The lost dialog wires only standings, home and restart; it has no next-level image.
			activity.goodsImage15.setOnClickListener(new ScoreRankClickListener2(this));
			activity.goodsImage13.setOnClickListener(new ReturnMainClickListener(this));
			activity.goodsImage14.setOnClickListener(new WeightLevelOpenListener(this));

			break;
		case 0: // '\0'
			// Only the bar's progress changes here, set to the activity's penalty value.
			activity.timeSeekBar.setProgress(activity.penalty);
			break;
		case 1: // '\001'

			// Stops the timer before building the dialog so it schedules no more runs.
			activity.timer.cancel();
			if (SetMusic.soundEventEnabled) {
				activity.startSoundEvent();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}
			// Stops the answer animation and hides both goods and the animation view, clearing the
			// board under the dialog.
			activity.showAnimDrawable.stop();
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);
			activity.showAnim.setVisibility(View.INVISIBLE);
			LinearLayout passlayout = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.pass_checkpoing, null);
			passlayout.setMinimumHeight(800);
			passlayout.setMinimumWidth(480);
			activity.goodsImage1 = (ImageView) passlayout.findViewById(R.id.show_firstnum);
			activity.goodsImage1.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelThreeIcon));
			activity.goodsImage2 = (ImageView) passlayout.findViewById(R.id.show_lastnum);
			activity.goodsImage2.setBackgroundDrawable(activity.getResources().getDrawable(
					LevelResources.levelOneIcon));
			activity.goodsImage8 = (ImageView) passlayout.findViewById(R.id.standings);
			activity.goodsImage3 = (ImageView) passlayout.findViewById(R.id.hight_star);
			activity.goodsLabel2 = (TextView) passlayout.findViewById(R.id.high_score);
			activity.goodsLabel3 = (TextView) passlayout.findViewById(R.id.score);
			activity.goodsImage4 = (ImageView) passlayout.findViewById(R.id.star);
			activity.goodsImage5 = (ImageView) passlayout.findViewById(R.id.return_home);
			activity.goodsImage6 = (ImageView) passlayout.findViewById(R.id.restart);
			activity.goodsImage7 = (ImageView) passlayout.findViewById(R.id.next_level);
			activity.goodsImage9 = (ImageView) passlayout.findViewById(R.id.key);

			activity.passDialog = new Dialog(activity, R.style.dialog);
			activity.passDialog.setContentView(passlayout);
			activity.passDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.passDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.passDialog.show();
			activity.passDialog.setCancelable(false);

			// Best-score line: markText when no a1mark is saved and markText is null, else the
			// larger of savedMark and score. For example, savedMark 900 over score 700 shows 900.0
			// with the saved grade's star, while 700 against 700 is not greater and shows 700 with
			// the current grade on both stars. savedMark is used as the field holds it; this
			// branch does not reparse a1mark.
			if (activity.prefs.getString("a1mark", activity.markText) == null) {
				activity.goodsLabel2.setText((new StringBuilder()).append(activity.markText)
						.toString());
			} else if (activity.savedMark > activity.score) {
				activity.goodsLabel2.setText((new StringBuilder()).append(activity.savedMark)
						.toString());
				// 显示最高等级
				if (activity.prefs.getString("level_1_area_grade", activity.grade).equals("B")) {
					activity.goodsImage3.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));

				}
				if (activity.prefs.getString("level_1_area_grade", activity.grade).equals("C")) {
					activity.goodsImage3.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));

				}
				if (activity.prefs.getString("level_1_area_grade", activity.grade).equals("A")) {
					activity.goodsImage3.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));

				}

			} else {
				activity.goodsLabel2.setText((new StringBuilder()).append(activity.score)
						.toString());
				if (activity.grade.equals("B")) {
					activity.goodsImage4.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));
					activity.goodsImage3.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star2));
				}
				if (activity.grade.equals("C")) {
					activity.goodsImage4.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));
					activity.goodsImage3.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star1));
				}
				if (activity.grade.equals("A")) {
					activity.goodsImage4.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));
					activity.goodsImage3.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.star3));
				}
			}

			// 显示本次等级
			if (activity.grade.equals("B")) {
				// This runs in every case, so the current grade's star shows even when the best
				// line came from savedMark.
				activity.goodsImage4.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star2));
			}
			if (activity.grade.equals("C")) {
				activity.goodsImage4.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star1));
			}
			if (activity.grade.equals("A")) {
				activity.goodsImage4.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.star3));
			}

			// The score line shows markText, not score, whichever branch filled the best line.
			activity.goodsLabel3.setText((new StringBuilder()).append(activity.markText).toString());
			// 等级为A时显示钥匙动画
			if (activity.grade.equals("A")) {
				activity.goodsImage9.setVisibility(View.VISIBLE);
				// R.anim.key must inflate to an AnimationDrawable or the cast below throws
				// ClassCastException.
				activity.goodsImage9.setBackgroundResource(R.anim.key);
				Drawable da = activity.goodsImage9.getBackground();
				activity.wrongAnimation = (AnimationDrawable) da;
				// The start is handed to a pre-draw listener, so it runs once the view is about to
				// be drawn.
				activity.goodsImage9.getViewTreeObserver().addOnPreDrawListener(
						new AnimationPreDrawListener(this));
				activity.goodsImage9.setOnClickListener(new KnowledgeOpenListener(this));
			}

			// Home, standings, restart and next-level images each get a listener built with this
			// handler.
			activity.goodsImage5.setOnClickListener(new DialogMainNavigateListener(this));
			activity.goodsImage8.setOnClickListener(new ScoreRankToastClickListener(this));
			activity.goodsImage6.setOnClickListener(new LevelArea1ClickListener(this));
			activity.goodsImage7.setOnClickListener(new LevelArea2ClickListener(this));
			break;
		}
	}

	/**
	 * Created with no Looper argument, so it binds to the constructing thread's looper, which must
	 * exist.
	 */
	Level1Handler(Level_1_1_AreaActivity level_1_1_areaactivity) {
		super();
		activity = level_1_1_areaactivity;
	}
}
