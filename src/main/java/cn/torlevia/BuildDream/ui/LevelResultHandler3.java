/*
 * Message handler for level 4-2 length. Message 0 moves the time bar. Message 1, posted when the
 * last item's animation ends, shows the win dialog. Message 2, posted by LengthTimerTask4 when
 * time runs out, shows the lose dialog. Both result cases cancel the timer first, stop GameSound
 * if it is playing, inflate a full-screen dialog that cannot be cancelled, and fill it from the
 * activity's mark, grade and preferences. The dialog buttons get listeners that hold this handler
 * and reach the activity through its activity field.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;

/**
 * 本内部类是自定义的信息处理类
 */
class LevelResultHandler3 extends Handler {
	/**
	 * Shared state for the whole flow: the timer, the dialogs, the view fields and the scores all
	 * live on this activity.
	 */
	final Level_4_2_LengthActivity activity;

	LevelResultHandler3(Level_4_2_LengthActivity activity) {
		this.activity = activity;
	}

	/**
	 * Dispatches on msg.what. Values other than 0, 1 and 2 do nothing.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 0:
                // usedTime is in seconds, so the bar's maximum must be in the same unit.
                activity.timeProgressBar.setProgress(activity.usedTime);
                break;
            case 1:
                // Stops further ticks; the timer would otherwise keep posting 2 and open the lose
                // dialog over the win dialog.
                activity.timer.cancel();
                if (SetMusic.soundEventEnabled) {
                    activity.startBgmService();
                }
                if (GameSound.playing) {
                    GameSound.togglePause();
                }
                // Hides both item areas so only the result dialog is left in view.
                activity.leftGoods.setVisibility(View.GONE);
                activity.rightGoods.setVisibility(View.GONE);

                LayoutInflater inflater1 = activity.getLayoutInflater();
                LinearLayout vw1 = (LinearLayout) inflater1.inflate(R.layout.pass_checkpoing, null);
                // Minimum size of 800 by 480 pixels, so the inflated panel fills at least that
                // area in the full-screen dialog.
                vw1.setMinimumHeight(800);
                vw1.setMinimumWidth(480);

                activity.bottomIconA = (ImageView) vw1.findViewById(R.id.show_firstnum);
                activity.bottomIconI = (ImageView) vw1.findViewById(R.id.key);
                activity.bottomIconA.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));
                activity.bottomIconB = (ImageView) vw1.findViewById(R.id.show_lastnum);
                activity.bottomIconB.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));
                activity.bottomIconH = (ImageView) vw1.findViewById(R.id.standings);
                activity.bottomIconC = (ImageView) vw1.findViewById(R.id.hight_star);
                activity.bottomIconD = (ImageView) vw1.findViewById(R.id.star);
                activity.bottomIconE = (ImageView) vw1.findViewById(R.id.return_home);
                activity.rightStatusText = (TextView) vw1.findViewById(R.id.high_score);
                activity.centerStatusText = (TextView) vw1.findViewById(R.id.score);
                activity.bottomIconF = (ImageView) vw1.findViewById(R.id.restart);
                activity.bottomIconG = (ImageView) vw1.findViewById(R.id.next_level);
                activity.dialog = new Dialog(activity, R.style.dialog);
                activity.dialog.setContentView(vw1);
                activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                activity.dialog.show();
                // Back cannot close the dialog; only the button listeners below leave it.
                activity.dialog.setCancelable(false);

                // getString falls back to markText when l4mark is absent. So this branch is
                // taken only when that fallback, or the stored value, is null.
                if (activity.prefs.getString("l4mark", activity.markText) == null) {
                    activity.rightStatusText.setText(activity.markText + "" + "");
                } else if (activity.storedMark > activity.mark) {
                    activity.rightStatusText.setText(activity.storedMark + "" + "");
                    if (activity.prefs.getString("level_4_length_grade", activity.grade).equals("B")) {
                        activity.bottomIconC.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                    }
                    if (activity.prefs.getString("level_4_length_grade", activity.grade).equals("C")) {
                        activity.bottomIconC.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                    }
                    if (activity.prefs.getString("level_4_length_grade", activity.grade).equals("A")) {
                        activity.bottomIconC.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                    }
                } else {
                    // This run matches or beats the stored best, so the best-score text and both
                    // star icons come from the current mark and grade.
                    activity.rightStatusText.setText(activity.mark + "" + "");
                    if (activity.grade.equals("B")) {
                        activity.bottomIconD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                        activity.bottomIconC.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                    }
                    if (activity.grade.equals("C")) {
                        activity.bottomIconD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                        activity.bottomIconC.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                    }
                    if (activity.grade.equals("A")) {
                        activity.bottomIconD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                        activity.bottomIconC.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                    }
                }
                // Whatever branch ran above, the current-run star icon always ends up showing this
                // run's grade.
                if (activity.grade.equals("B")) {
                    activity.bottomIconD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                }
                if (activity.grade.equals("C")) {
                    activity.bottomIconD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                }
                if (activity.grade.equals("A")) {
                    activity.bottomIconD.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                }
                // The centre text always shows this run's score, whichever best score is shown on
                // the right.
                activity.centerStatusText.setText(activity.markText + "" + "");
                // Only grade A reveals the key. Tapping it opens the knowledge screen.
                if (activity.grade.equals("A")) {
                    activity.bottomIconI.setVisibility(View.VISIBLE);
                    activity.bottomIconI.setBackgroundResource(R.anim.key);
                    // The cast needs R.anim.key to be a frame-animation drawable; another drawable
                    // type would throw ClassCastException.
                    activity.frameAnimation = (AnimationDrawable) activity.bottomIconI.getBackground();
                    ViewTreeObserver obs5 = activity.bottomIconI.getViewTreeObserver();
                    // The start is deferred to the pre-draw pass, because the dialog's view has
                    // only just been shown.
                    obs5.addOnPreDrawListener(new KeyAnimationStarter12(this));
                    activity.bottomIconI.setOnClickListener(new OpenKnowledgeListener3(this));
                }
                // The listeners are built on this handler, so each one reaches the activity, the
                // dialog and launchIntent through it.
                activity.bottomIconH.setOnClickListener(new RankWinToastListener(this));
                activity.bottomIconE.setOnClickListener(new WinDialogHomeListener(this));
                activity.bottomIconF.setOnClickListener(new RestartWinListener(this));
                activity.bottomIconG.setOnClickListener(new NextLevel5Listener(this));
                break;
            case 2:
                activity.timer.cancel();
                // Stores a value picked from {1, 2} on the activity; nothing in this handler reads
                // it.
                activity.randomChoiceValue = activity.pickRandomValue(new int[]{
                        1, 2
                });
                if (SetMusic.soundEventEnabled) {
                    activity.startErrorSoundService();
                }
                if (GameSound.playing) {
                    GameSound.togglePause();
                }

                LayoutInflater inflater3 = activity.getLayoutInflater();
                LinearLayout vw2 = (LinearLayout) inflater3.inflate(R.layout.lost, null);
                vw2.setMinimumHeight(800);
                vw2.setMinimumWidth(480);

                activity.bottomIconJ = (ImageView) vw2.findViewById(R.id.time_show_firstnum);
                activity.bottomIconJ.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));
                activity.bottomIconK = (ImageView) vw2.findViewById(R.id.time_show_lastnum);
                activity.bottomIconK.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelFourIcon));
                activity.bottomIconO = (ImageView) vw2.findViewById(R.id.time_standings);
                activity.bottomIconL = (ImageView) vw2.findViewById(R.id.time_hight_star);
                activity.leftStatusText = (TextView) vw2.findViewById(R.id.time_high_score);
                activity.bottomIconM = (ImageView) vw2.findViewById(R.id.time_return_home);
                activity.bottomIconN = (ImageView) vw2.findViewById(R.id.time_restart);
                activity.overlayDialog = new Dialog(activity, R.style.dialog);
                activity.overlayDialog.setContentView(vw2);
                activity.overlayDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.overlayDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
                activity.overlayDialog.show();
                activity.overlayDialog.setCancelable(false);

                // With the key missing, getString returns the activity's own markText or grade.
                // Only a null result falls back to showing "0" with the star icon untouched.
                if (activity.prefs.getString("l4mark", activity.markText) == null || activity.prefs.getString("level_4_length_grade", activity.grade) == null) {
                    activity.leftStatusText.setText("0");
                } else {
                    // Shows the stored best score and its grade's star. A grade other than A, B or
                    // C leaves the icon unchanged.
                    activity.leftStatusText.setText(activity.prefs.getString("l4mark", activity.markText) + "" + "");
                    if (activity.prefs.getString("level_4_length_grade", activity.grade).equals("B")) {
                        activity.bottomIconL.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
                    }
                    if (activity.prefs.getString("level_4_length_grade", activity.grade).equals("C")) {
                        activity.bottomIconL.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
                    }
                    if (activity.prefs.getString("level_4_length_grade", activity.grade).equals("A")) {
                        activity.bottomIconL.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
                    }
                }
                // The lose dialog has no next-level button; only rank, home and restart are wired.
                activity.bottomIconO.setOnClickListener(new RankLostToastListener(this));
                activity.bottomIconM.setOnClickListener(new LostDialogHomeListener2(this));
                activity.bottomIconN.setOnClickListener(new RestartLostListener(this));
                break;
            default:
                break;
		}
	}
}
