/*
 * Runs the end-of-round screens for Level_5_2_AreaActivity, keyed by msg.what. Message 0 moves the
 * seek bar to usedTime, 1 builds the pass dialog and 2 builds the loss dialog. Both dialog paths
 * first cancel countdownTimer, play a sound if enabled and pause game music. They then inflate a
 * layout, store its views in the activity's fields, show a full-screen dialog that can't be
 * cancelled, and fill in the best score and star images from preferences. The click listeners are
 * given this handler and reach the activity through its activity field.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torlevia.BuildDream.ui.R;
import cn.torlevia.BuildDream.ads.LevelResources;

class AreaHandler2 extends Handler {
	/**
	 * Every view and dialog built below is written into this activity's fields;
	 * AreaPreDrawListener2 reads keyAnimation back from here.
	 */
	final Level_5_2_AreaActivity activity;

	AreaHandler2(Level_5_2_AreaActivity level_5_2_areaActivity) {
		activity = level_5_2_areaActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Any other what value matches no case and is ignored.
		switch (msg.what) {
		case 0:
			activity.timeSeekBar.setProgress(activity.usedTime);
			break;
		case 1:
			// 中止计时线程
			activity.countdownTimer.cancel();
			// Stops showAnimDrawable so it does not keep running once the pass dialog is up.
			activity.showAnimDrawable.stop();
			if (SetMusic.soundEventEnabled) {
				activity.startGameSoundService();
			}

			// 此段代码判断游戏音乐是否开启，是则关闭
			if (GameSound.playing) {
				// togglePause flips the music state, so it is called only while music is playing;
				// that way the call always pauses rather than resumes.
				GameSound.togglePause();
			}

			// ③获得“你答对了”界面的布局加载器对象
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			// ④获得“你答对了”界面布局文件对象
			LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
					R.layout.pass_checkpoing, null);
			// Minimum size in pixels, set on the root before it becomes the dialog's content.
			linearLayout.setMinimumHeight(800);
			linearLayout.setMinimumWidth(480);
			activity.firstNumImage = (ImageView) linearLayout
					.findViewById(R.id.show_firstnum);
			activity.goodsImageJ = (ImageView) linearLayout
					.findViewById(R.id.key);
			activity.firstNumImage.setBackgroundDrawable(activity
					.getResources().getDrawable(
							LevelResources.levelThreeIcon));
			activity.lastNumImage = (ImageView) linearLayout
					.findViewById(R.id.show_lastnum);
			activity.lastNumImage.setBackgroundDrawable(activity
					.getResources().getDrawable(
							LevelResources.levelFiveIcon));
			activity.goodsImageI = (ImageView) linearLayout
					.findViewById(R.id.standings);
			activity.goodsImageD = (ImageView) linearLayout
					.findViewById(R.id.hight_star);
			activity.highScoreText = (TextView) linearLayout
					.findViewById(R.id.high_score);
			activity.resultText = (TextView) linearLayout
					.findViewById(R.id.score);
			activity.goodsImageE = (ImageView) linearLayout
					.findViewById(R.id.star);
			activity.goodsImageD = (ImageView) linearLayout
					.findViewById(R.id.hight_star);
			activity.goodsImageE = (ImageView) linearLayout
					.findViewById(R.id.star);
			activity.goodsImageF = (ImageView) linearLayout
					.findViewById(R.id.return_home);
			activity.goodsImageG = (ImageView) linearLayout
					.findViewById(R.id.restart);
			activity.goodsImageH = (ImageView) linearLayout
					.findViewById(R.id.next_level);

			// R.style.dialog themes the dialog, and FLAG_FULLSCREEN on its window hides the status
			// bar while it is shown.
			activity.passDialog = new Dialog(activity, R.style.dialog);
			activity.passDialog.setContentView(linearLayout);
			activity.passDialog
					.getWindow()
					.setFlags(
							WindowManager.LayoutParams.FLAG_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FULLSCREEN);

			activity.passDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.passDialog.show();
			// Called after show(). With cancelable false, Back and taps outside do not dismiss the
			// dialog, so the player has to leave through one of the buttons wired below.
			activity.passDialog.setCancelable(false);

			// With no saved "a5mark" and a null default, markText is shown. If
			// savedMark beats markValue, it is shown with the saved grade's stars. Otherwise
			// markValue is shown with stars from grade.
			if (activity.preferences.getString("a5mark",
					activity.markText) == null) {
				activity.highScoreText.setText(new StringBuilder().append(
						activity.markText).toString());
			} else if (activity.savedMark > activity.markValue) {
				// Example: savedMark 600 and markValue 450 show 600, and the best-star image
				// follows the saved grade. goodsImageE still gets this round's grade further down.
				activity.highScoreText.setText(new StringBuilder().append(
						activity.savedMark).toString());
				// The saved grade is read with this round's grade as the default, so a missing
				// saved grade falls back to the current one.
				if (activity.preferences.getString("level_5_area_grade",
						activity.grade).equals("B"))
					activity.goodsImageD
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star2));
				if (activity.preferences.getString("level_5_area_grade",
						activity.grade).equals("C"))
					activity.goodsImageD
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star1));
				if (activity.preferences.getString("level_5_area_grade",
						activity.grade).equals("A"))
					activity.goodsImageD
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star3));
			} else {
				activity.highScoreText.setText(new StringBuilder().append(
						activity.markValue).toString());
				// In this branch the current and best star images both follow grade.
				if (activity.grade.equals("B")) {
					activity.goodsImageE
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star2));
					activity.goodsImageD
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star2));
				}
				if (activity.grade.equals("C")) {
					activity.goodsImageE
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star1));
					activity.goodsImageD
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star1));
				}
				if (activity.grade.equals("A")) {
					activity.goodsImageE
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star3));
					activity.goodsImageD
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star3));
				}
			}
			// The current result's stars always follow grade, whichever branch ran above:
			// A three, B two, C one.
			if (activity.grade.equals("B"))
				activity.goodsImageE.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.star2));
			if (activity.grade.equals("C"))
				activity.goodsImageE.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.star1));
			if (activity.grade.equals("A"))
				activity.goodsImageE.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.star3));

			// The result text always shows markText, whichever best-score branch ran.
			activity.resultText.setText(new StringBuilder().append(
					activity.markText).toString());

			// Only grade A reveals the key image. Its background becomes the R.anim.key drawable,
			// which the pre-draw listener starts, and a click on it opens the knowledge treasure
			// screen.
			if (activity.grade.equals("A")) {
				activity.goodsImageJ.setVisibility(View.VISIBLE);
				activity.goodsImageJ.setBackgroundResource(R.anim.key);
				ImageView imageView = activity.goodsImageJ;
				Drawable drawable = imageView.getBackground();
				// keyAnimation is the field AreaPreDrawListener2 calls start on.
				activity.keyAnimation = (AnimationDrawable) drawable;

				// The listener never removes itself, so start is requested before each draw of the
				// view tree, not just the first.
				activity.goodsImageJ.getViewTreeObserver()
						.addOnPreDrawListener(new AreaPreDrawListener2(this));
				activity.goodsImageJ.setOnClickListener(new KnowledgeTreasureClickListener2(this));
			}
			// These four listeners are attached for every grade, not only for A.
			activity.goodsImageI.setOnClickListener(new ShowLeaderboardToastClick(this));
			activity.goodsImageF.setOnClickListener(new ExitToMainClick(this));
			activity.goodsImageG.setOnClickListener(new OpenLevel5AreaClick(this));
			activity.goodsImageH.setOnClickListener(new OpenLevel6AreaClick(this));
			break;
		case 2:
			// 中止计时线程
			activity.countdownTimer.cancel();

			// timeToolStatus gets a new pick from 1 and 2 on every loss.
			activity.timeToolStatus = activity
					.pickRandomString(new int[] { 1, 2 });

			if (SetMusic.soundEventEnabled) {
				activity.startErrorSoundService();
			}

			// 此段代码判断游戏音乐是否开启，是则关闭
			if (GameSound.playing) {
				GameSound.togglePause();
			}

			// Java switch cases share one scope, so the locals declared in case 1 are reassigned
			// here instead of declared again.
			layoutInflater = activity.getLayoutInflater();
			// ④获得失败界面布局文件对象
			linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.lost,
					null);
			linearLayout.setMinimumHeight(800);
			linearLayout.setMinimumWidth(480);

			activity.goodsImageK = (ImageView) linearLayout
					.findViewById(R.id.time_show_firstnum);
			activity.goodsImageK.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelThreeIcon));

			activity.goodsImageL = (ImageView) linearLayout
					.findViewById(R.id.time_show_lastnum);
			activity.goodsImageL.setBackgroundDrawable(activity.getResources()
					.getDrawable(LevelResources.levelFiveIcon));

			activity.goodsImageP = (ImageView) linearLayout
					.findViewById(R.id.time_standings);
			activity.goodsImageM = (ImageView) linearLayout
					.findViewById(R.id.time_hight_star);
			activity.lostHighScoreText = (TextView) linearLayout
					.findViewById(R.id.time_high_score);
			activity.goodsImageN = (ImageView) linearLayout
					.findViewById(R.id.time_return_home);
			activity.goodsImageO = (ImageView) linearLayout
					.findViewById(R.id.time_restart);

			activity.lostDialog = new Dialog(activity, R.style.dialog);
			activity.lostDialog.setContentView(linearLayout);

			activity.lostDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.lostDialog.getWindow().setBackgroundDrawableResource(
					R.color.translucent_background);
			activity.lostDialog.show();
			// As with the pass dialog, Back cannot close the loss dialog, so the player must use
			// its buttons.
			activity.lostDialog.setCancelable(false);

			// Shows the saved "a5mark" and grade, using markText and grade as
			// defaults. A, B and C map to three, two and one stars; any other grade keeps the
			// laid-out image.
			if (activity.preferences.getString("a5mark", activity.markText) != null
					&& activity.preferences.getString("level_5_area_grade",
							activity.grade) != null) {
				// Example: a saved "450" with grade "B" shows 450 and two stars. With nothing
				// saved, the text falls back to markText.
				activity.lostHighScoreText.setText(new StringBuilder().append(
						activity.preferences.getString("a5mark",
								activity.markText)).toString());

				if (activity.preferences.getString("level_5_area_grade",
						activity.grade).equals("B"))
					activity.goodsImageM
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star2));
				if (activity.preferences.getString("level_5_area_grade",
						activity.grade).equals("C"))
					activity.goodsImageM
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star1));
				if (activity.preferences.getString("level_5_area_grade",
						activity.grade).equals("A"))
					activity.goodsImageM
							.setBackgroundDrawable(activity.getResources()
									.getDrawable(R.drawable.star3));
			} else
				activity.lostHighScoreText.setText("0");


			activity.goodsImageP.setOnClickListener(new ShowLeaderboardToastAltClick(this)); // 显示积分榜
			activity.goodsImageN.setOnClickListener(new ExitToMainAltClick(this)); // 返回首页
			activity.goodsImageO.setOnClickListener(new OpenLevel5AreaAltClick(this)); // 重新开始本关
			break;
		}
	}
}
