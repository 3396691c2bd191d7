/*
 * Turns the level's numeric messages into screen changes. Code 0 moves the time seek bar to
 * penaltyTotal, 1 ends the round as a pass and 2 as a timeout. For 1 and 2 it cancels the timer,
 * plays the win or error sound and pauses the background music. It then builds a full-screen
 * result dialog that Back cannot close, filling in the best score and star grade from
 * SharedPreferences. Every dialog button gets a listener that holds this handler and reaches the
 * activity through its activity field.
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

class Level12ResultHandler2 extends Handler{

	final Level_1_2_LengthActivity activity;

	Level12ResultHandler2(Level_1_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// This runs before the switch, so it happens for every message, including each timer tick
		// with code 0.
		PopupAds.showPopupAd(activity, msg.what);
		switch (msg.what) {
			case 0:
				activity.timeSeekBar.setProgress(activity.penaltyTotal);
			break;
			case 1:
				// Cancelling first stops further scheduled ticks once the level is passed.
				activity.timer.cancel();
				if (SetMusic.soundEventEnabled)
					activity.startSoundService();
				if (GameSound.playing)
				   	GameSound.togglePause();
				activity.leftGoods.setVisibility(View.GONE);
				activity.rightGoods.setVisibility(View.GONE);
				LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pass_checkpoing, null);
				layout.setMinimumHeight(800);
				layout.setMinimumWidth(480);
				activity.imageV = (ImageView)layout.findViewById(R.id.show_firstnum);
				activity.imageV.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));
				activity.imageW = (ImageView)layout.findViewById(R.id.show_lastnum);
				activity.imageD = (ImageView)layout.findViewById(R.id.key);
				activity.imageW.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
				activity.imageC = (ImageView)layout.findViewById(R.id.standings);
				//最高分的星级
				activity.imageX = (ImageView)layout.findViewById(R.id.hight_star);
				//	显示最高分
				activity.labelX = (TextView)layout.findViewById(R.id.high_score);
				//本次分数
				activity.labelY = (TextView)layout.findViewById(R.id.score);
				// 本次分数的星级
				activity.imageY = (ImageView)layout.findViewById(R.id.star);
				//返回主菜单
				activity.imageZ = (ImageView)layout.findViewById(R.id.return_home);
				//重新开始
				activity.imageA = (ImageView)layout.findViewById(R.id.restart);
				// 下一关
				activity.imageB = (ImageView)layout.findViewById(R.id.next_level);
				activity.dialog = new Dialog(activity, R.style.dialog);
				activity.dialog.setContentView(layout);
				// The full-screen flag and translucent background let the dialog cover the whole
				// level screen.
				activity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
				activity.dialog.show();// 显示对话框
				// The Back key cannot dismiss the dialog, so the player has to leave through one
				// of its buttons.
				activity.dialog.setCancelable(false);// 点击返回不关闭对话框
				// The lookup's default is markText, so it yields null only when no l1mark value is
				// found and markText is null; markText is then shown as the best score.
				if (activity.prefs.getString("l1mark", activity.markText) == null) { // 第一次游戏，没有最高分
					activity.labelX.setText(activity.markText + "");// 显示最高分
				} else if (activity.storedMark > activity.score) {  // 本次分数没有超过最高分
					activity.labelX.setText(activity.storedMark + "");// 显示最高分
					// Grades map to stars as A to star3, B to star2 and C to star1, and any other
					// letter leaves the layout's own image. All three lookups read the same key,
					// falling back to gradeText.
					if (activity.prefs.getString("level_1_length_grade", activity.gradeText).equals("B")) {
						activity.imageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					}
					if (activity.prefs.getString("level_1_length_grade", activity.gradeText).equals("C")) {
						activity.imageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					}
					if (activity.prefs.getString("level_1_length_grade", activity.gradeText).equals("A")) {
						 activity.imageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					}
				} else {							
					// The current score ties or beats the best here: for example, storedMark 80
					// and score 80 land in this branch, showing score and giving both star images
					// the current grade.
					activity.labelX.setText(activity.score + "");// 本次分数是最高分
					if (activity.gradeText.equals("B")) {
						activity.imageY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
						activity.imageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					}
					if (activity.gradeText.equals("C")) {
						activity.imageY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
						activity.imageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					}
					if (activity.gradeText.equals("A")) {
						activity.imageY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
						activity.imageX.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					}
				}
				// The current round's star is set again whatever branch ran above, so imageY
				// always follows gradeText even when the best score came from storage.
				if (activity.gradeText.equals("B")) {
					activity.imageY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.gradeText.equals("C")) {
					activity.imageY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.gradeText.equals("A")) {
					activity.imageY.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
				}			
				// labelY shows markText, while the best-score comparison above uses score.
				activity.labelY.setText(activity.markText + "");// 本次游戏分数
				//A 级时显示 key 动画，点击打开知识宝库
				if (activity.gradeText.equals("A")) {
					// Only an A grade reveals the key. Its animation resource becomes the
					// background, which is cast to AnimationDrawable and started by
					// KeyAnimationStarter2 before drawing. Tapping the key opens
					// Knowledge_TreasureActivity.
					activity.imageD.setVisibility(View.VISIBLE);
					activity.imageD.setBackgroundResource(R.anim.key);
					Drawable keyAnim = activity.imageD.getBackground();
					activity.backgroundAnim = (AnimationDrawable) keyAnim;
					activity.imageD.getViewTreeObserver()
							.addOnPreDrawListener(
									new KeyAnimationStarter2(this));

					activity.imageD.setOnClickListener(new OpenKnowledgeClickListener2(this));
				}			
				// These listeners keep this handler, so they read fields such as randomResult and
				// dialog when clicked, not when attached.
				activity.imageC.setOnClickListener(new ScoreListClickListener(this));
				activity.imageZ.setOnClickListener(new HomeFromPassClickListener(this));
				activity.imageA.setOnClickListener(new RestartLevelClickListener2(this));
				activity.imageB.setOnClickListener(new NextLevelClickListener3(this));
			break;
			case 2:
				activity.timer.cancel();
				// randomResult comes from pickRandomValue over {1, 2}, and
				// RestartFromLostClickListener reads it to choose which level to start.
				activity.randomResult = 	activity.pickRandomValue(new int[] { 1, 2 });
				if (SetMusic.soundEventEnabled)
					activity.startErrorSoundService();
				if (GameSound.playing)
				   	GameSound.togglePause();	
				LinearLayout layout2 = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.lost, null);
				layout2.setMinimumHeight(800);
				layout2.setMinimumWidth(480);
				activity.imageE  = (ImageView)layout2.findViewById(R.id.time_show_firstnum);
				activity.imageE.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelTwoIcon));
				activity.imageF  = (ImageView)layout2.findViewById(R.id.time_show_lastnum);
				activity.imageF.setBackgroundDrawable(activity.getResources().getDrawable(LevelResources.levelOneIcon));
				activity.imageJ = (ImageView)layout2.findViewById(R.id.time_standings);
				activity.imageG = (ImageView)layout2.findViewById(R.id.time_hight_star);
				activity.labelW = (TextView)layout2.findViewById(R.id.time_high_score);
				activity.imageY = (ImageView)layout2.findViewById(R.id.star);
				activity.imageH = (ImageView)layout2.findViewById(R.id.time_return_home);
				activity.imageI = (ImageView)layout2.findViewById(R.id.time_restart);
				
				activity.dialog2 = new Dialog(activity, R.style.dialog);				
				activity.dialog2.setContentView(layout2);
				activity.dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				activity.dialog2.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
				activity.dialog2.show();// 显示对话框
				activity.dialog2.setCancelable(false);// 点击返回不关闭对话框			
				// The best score shows as 0 when either stored lookup yields null. Otherwise
				// l1mark is parsed as a float, and a non-numeric stored value makes
				// Float.parseFloat throw NumberFormatException.
				if (activity.prefs.getString("l1mark", activity.markText) == null || activity.prefs.getString("level_1_length_grade", activity.gradeText) == null) {
					activity.labelW.setText("0");
				} else {
					// 读取已有最高分
					activity.storedMark = Float.parseFloat(activity.prefs.getString("l1mark", activity.markText));
					// The float prints with a decimal part: a stored "85" parses to 85.0 and shows
					// as "85.0".
					activity.labelW.setText(activity.storedMark + "");// 显示最高分
					// This applies the same grade-to-star mapping as the pass dialog, here to
					// imageG.
					if (activity.prefs.getString("level_1_length_grade", activity.gradeText).equals("B")) {
						activity.imageG.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star2));
					}
					if (activity.prefs.getString("level_1_length_grade", activity.gradeText).equals("C")) {
						activity.imageG.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star1));
					}
					if (activity.prefs.getString("level_1_length_grade", activity.gradeText).equals("A")) {
						activity.imageG.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star3));
					}
				}			
				// Only three buttons are wired on the lost dialog: score list, home and restart;
				// there is no next-level action.
				activity.imageJ.setOnClickListener(new ScoreListToastClickListener(this));
				activity.imageH.setOnClickListener(new HomeFromLostClickListener(this));
				activity.imageI.setOnClickListener(new RestartFromLostClickListener(this));
			break;		
		}
	}
	
}
