/*
 * Acts on codes 0, 1 and 2, the values WeightTimerTask and WeightAnimationListener post to the
 * weight activity's uiHandler. Code 0 copies penalty into seekBar, 1 shows the pass dialog with
 * scores, stars and an optional key, and 2 shows the time-out dialog. Views, both dialogs and
 * randomStatus go into fields of the activity, and each listener created here is handed this
 * handler and reads those fields back when clicked. Cases 1 and 2 cancel the activity's timer
 * first.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ads.LevelResources;

class WeightLevel23Handler extends Handler{
     /**
      * Every view, dialog and randomStatus this handler touches lives on this activity, and each
      * listener built here reads it back through this field.
      */
     Level_2_3_WeigthActivity activity;
     
     WeightLevel23Handler(Level_2_3_WeigthActivity activity)
     {
    	 this.activity = activity;
     }
	
	@Override
	public void handleMessage(Message message) {

		super.handleMessage(message);

		switch (message.what) {

		// 更新进度条
		case 0:
			// penalty is the count WeightTimerTask raises by one per second, so the bar shows
			// seconds used.
			activity.seekBar.setProgress(activity.penalty);
			break;

		// 通关对话框
		case 1:
			// Cancelling first stops further ticks, and with them a later code 2, once the level
			// is cleared.
			activity.timer.cancel();
			// startBackgroundSound runs only with sound events enabled; game music that is playing
			// gets paused.
			if (SetMusic.soundEventEnabled)
				activity.startBackgroundSound();			
			if (GameSound.playing) {
				GameSound.togglePause();
			}
				// Both goods views are hidden so they no longer show through the translucent
				// dialog.
				activity.leftGoods.setVisibility(View.GONE);		
				activity.rightGoods.setVisibility(View.GONE);	
				LayoutInflater inflater = activity.getLayoutInflater();
				LinearLayout passLayout = (LinearLayout) inflater.inflate(
						R.layout.pass_checkpoing, null);
				passLayout.setMinimumHeight(800);
				passLayout.setMinimumWidth(480);
				// Each view of pass_checkpoing is kept in an imageSlot or textSlot field so the
				// code below and the listeners can reach it; the two number images get
				// levelOneIcon and levelTwoIcon.
				activity.imageSlotX = (ImageView) passLayout	
						.findViewById(R.id.show_firstnum);
				activity.imageSlotX.setBackgroundDrawable(activity.getResources()
						.getDrawable(LevelResources.levelOneIcon));
				activity.imageSlotY = (ImageView) passLayout
						.findViewById(R.id.show_lastnum);
				activity.imageSlotY.setBackgroundDrawable(activity.getResources()
						.getDrawable(LevelResources.levelTwoIcon));
				activity.imageSlotE = (ImageView) passLayout
						.findViewById(R.id.standings);
				activity.imageSlotZ = (ImageView) passLayout
						.findViewById(R.id.hight_star);
				activity.imageSlotA = (ImageView) passLayout
						.findViewById(R.id.star);
				activity.imageSlotB = (ImageView) passLayout		
						.findViewById(R.id.return_home);
				activity.imageSlotF = (ImageView) passLayout
						.findViewById(R.id.key);
				activity.imageSlotC = (ImageView) passLayout
						.findViewById(R.id.restart);
				activity.imageSlotD = (ImageView) passLayout
						.findViewById(R.id.next_level);
				activity.textSlotN = (TextView) passLayout
						.findViewById(R.id.high_score); 
				activity.textSlotO = (TextView) passLayout
						.findViewById(R.id.score);

				// The pass dialog lives in activity.dialog, which ReturnHomeDialogListener
				// dismisses; the time-out dialog uses timeoutDialog, so each home listener is tied
				// to its own dialog.
				activity.dialog = new Dialog(activity,R.style.dialog);
				activity.dialog.setContentView(passLayout);
				int flag1 = WindowManager.LayoutParams.FLAG_FULLSCREEN;
				activity.dialog.getWindow().setFlags(flag1,flag1);
				activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
				activity.dialog.show();
				// Not cancellable, so Back cannot close it; only its buttons lead away.
				activity.dialog.setCancelable(false);

				// Three-way high score: a null w2mark lookup shows formattedScore; a bestMark
				// above score shows bestMark; otherwise score is shown as the best. Example:
				// bestMark 90 and score 70 show 90, with the high star taken from
				// level_2_Weight_grade, or grade when none is stored.
				if (activity.preferences.getString("w2mark",activity.formattedScore) == null) {
					activity.textSlotN.setText(activity.formattedScore + "");
				} else if (activity.bestMark > activity.score) {
					activity.textSlotN.setText(activity.bestMark + "");	
					if (activity.preferences.getString(				
							"level_2_Weight_grade", activity.grade)
							.equals("B")) {									
						activity.imageSlotZ.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star2));
					}
					if (activity.preferences.getString(						
							"level_2_Weight_grade", activity.grade)
							.equals("C")) {
						activity.imageSlotZ.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star1));
					}
					if (activity.preferences.getString(						
							"level_2_Weight_grade", activity.grade)
							.equals("A")) {
						activity.imageSlotZ.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star3));
					}
				} else {
					// Here score is at least bestMark, so grade sets both the round's star and the
					// high star; e.g. score 90 over bestMark 80 with grade A shows 90 and star3
					// twice.
					activity.textSlotN.setText(activity.score + "");
					if (activity.grade.equals("B")) {
						activity.imageSlotA.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star2));
						activity.imageSlotZ.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star2));
					}
					if (activity.grade.equals("C")) {
						activity.imageSlotA.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star1));
						activity.imageSlotZ.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star1));
					}
					if (activity.grade.equals("A")) {
						activity.imageSlotA.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star3));
						activity.imageSlotZ.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.star3));
					}
				}
				// Whatever branch ran, the round's star imageSlotA is set again from grade; a
				// grade outside A, B and C leaves the layout's image.
				if (activity.grade.equals("B")) {
					activity.imageSlotA.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.grade.equals("C")) {
					activity.imageSlotA.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.grade.equals("A")) {
					activity.imageSlotA.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));	
				}
				// The score line uses formattedScore, while the comparison above uses the numeric
				// score and bestMark.
				activity.textSlotO.setText(activity.formattedScore + "");	

				// Only grade A shows the key: its background becomes the R.anim.key drawable, kept
				// in backgroundAnimation so KeyAnimationStarter7 can start it, and a click opens
				// Knowledge_TreasureActivity.
				if (activity.grade.equals("A")) {
					activity.imageSlotF.setVisibility(View.VISIBLE);
					activity.imageSlotF.setBackgroundResource(R.anim.key);
					Drawable drawable = activity.imageSlotF
							.getBackground();
					activity.backgroundAnimation = (AnimationDrawable) drawable;

					// 钥匙动画在绘制前启动
			        activity.imageSlotF.getViewTreeObserver().addOnPreDrawListener(new KeyAnimationStarter7(this));

					activity.imageSlotF
							.setOnClickListener(new KnowledgeClickListener5(this));
				}

				// The scoreboard image only toasts, and return_home goes to MainActivity before
				// dismissing dialog.
				OnClickListener listener4 = new ScoreBoardToastListener2(this);
				activity.imageSlotE.setOnClickListener(listener4);

				OnClickListener listener5 = new ReturnHomeDialogListener(this);
				activity.imageSlotB.setOnClickListener(listener5);

				// These listeners read randomStatus when clicked. Restart goes to a level 2 screen
				// and next_level to a level 3 screen.
				OnClickListener listener6 = new NextLevel2ClickListener6(this);
				// This case does not assign randomStatus, so both listeners use whatever value the
				// activity already holds.
				activity.imageSlotC.setOnClickListener(listener6);

				OnClickListener listener7 = new NextLevel3ClickListener4(this);
				activity.imageSlotD.setOnClickListener(listener7);
				break;
		

		// 超时失败对话框
		case 2:
			// Once penalty reaches totalTime, WeightTimerTask posts 2 on every run. Cancelling
			// stops a second dialog.
			activity.timer.cancel();
			// randomStatus comes from {1, 2}, and the restart listener compares it with "1" and
			// "2".
			int[] theArray1 = { 1, 2 };
			activity.randomStatus = activity.pickRandomValue(theArray1);
			// Sound and music handling mirror case 1, but the error sound plays instead.
			if (SetMusic.soundEventEnabled)
				activity.startErrorSound();
			if (GameSound.playing) {
				GameSound.togglePause();
			}

				// Built like the pass dialog but from R.layout.lost, with the same two level
				// icons.
				LayoutInflater inflater1 = activity.getLayoutInflater();
				LinearLayout lostLayout = (LinearLayout) inflater1.inflate(
						R.layout.lost, null);
				lostLayout.setMinimumHeight(800);
				lostLayout.setMinimumWidth(480);
				activity.imageSlotG = (ImageView) lostLayout	
						.findViewById(R.id.time_show_firstnum);		
				activity.imageSlotG.setBackgroundDrawable(activity.getResources()
						.getDrawable(LevelResources.levelOneIcon));
				activity.imageSlotH = (ImageView) lostLayout
						.findViewById(R.id.time_show_lastnum);
				activity.imageSlotH.setBackgroundDrawable(activity.getResources()
						.getDrawable(LevelResources.levelTwoIcon));

				activity.imageSlotL = (ImageView) lostLayout
						.findViewById(R.id.time_standings);
				activity.imageSlotI = (ImageView) lostLayout
						.findViewById(R.id.time_hight_star);
				activity.textSlotM = (TextView) lostLayout
						.findViewById(R.id.time_high_score);
				// imageSlotA now points at this layout's star view, not the pass dialog's.
				activity.imageSlotA = (ImageView) lostLayout
						.findViewById(R.id.star);
				activity.imageSlotJ = (ImageView) lostLayout
						.findViewById(R.id.time_return_home);
				activity.imageSlotK = (ImageView) lostLayout
						.findViewById(R.id.time_restart);

				// Kept in timeoutDialog, the field TimeReturnHomeListener3 dismisses; like the
				// pass dialog it is full screen, translucent and not cancellable.
				activity.timeoutDialog = new Dialog(activity,R.style.dialog);	
				activity.timeoutDialog.setContentView(lostLayout);
				int flag2 = WindowManager.LayoutParams.FLAG_FULLSCREEN; 
				activity.timeoutDialog.getWindow().setFlags(flag2, flag2);	
				activity.timeoutDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
				activity.timeoutDialog.show();
				activity.timeoutDialog.setCancelable(false);


			System.out.println("score----====>"+activity.preferences.getString("w2mark",activity.formattedScore));
			// Both lookups fall back to formattedScore and grade, so the else branch, which shows
			// 0, is taken only on a null result. Example: no stored w2mark with formattedScore
			// "45" shows 45, and the time star follows grade.
			if (activity.preferences.getString("w2mark",activity.formattedScore) != null && activity.preferences.getString("level_2_Weight_grade", activity.grade) != null) {
				activity.textSlotM.setText(activity.preferences.getString("w2mark",activity.formattedScore) + "");
				if (activity.preferences.getString("level_2_Weight_grade",activity.grade).equals("B")) {
					activity.imageSlotI.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.preferences.getString("level_2_Weight_grade",activity.grade).equals("C")) {
					activity.imageSlotI.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.preferences.getString("level_2_Weight_grade",activity.grade).equals("A")) {
					activity.imageSlotI.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
				}
			} else {
				activity.textSlotM.setText("0");
			}

			// Time-out buttons: scoreboard toast, home through timeoutDialog, and restart into a
			// level 2 screen picked by randomStatus.
			OnClickListener listener16 = new TimeScoreToastListener(this);
			activity.imageSlotL.setOnClickListener(listener16);

			OnClickListener listener17 = new TimeReturnHomeListener3(this);
			activity.imageSlotJ.setOnClickListener(listener17);

			OnClickListener listener18 = new TimeRestartListener3(this);
			activity.imageSlotK.setOnClickListener(listener18);
			break;

			

		default:
			break;
		}
	}
	
	
}
