/*
 * Turns message codes for the length level into screen changes: 0 copies penaltyOffset into
 * timeProgress, 1 ends the round and opens Level_3_2_LengthActivity with its results, and 2 shows
 * the R.layout.lost dialog. Nothing is kept here: views, the dialog, firstChoice and launchIntent
 * are written to fields of the activity, and the three dialog listeners are handed this handler
 * and read those fields back when clicked.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

class LengthLevel2Handler extends Handler
{
	Level_3_1_2_LengthActivity activity;
	
	LengthLevel2Handler(Level_3_1_2_LengthActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message message) {

		super.handleMessage(message);

		switch (message.what) {

		case 0:
			activity.timeProgress.setProgress(activity.penaltyOffset);
			break;

		case 1:

			// Cancelling the timer first stops further ticks once the round ends, and both goods
			// views are hidden before the next screen starts.
			activity.timer.cancel();
			activity.leftGoods.setVisibility(View.GONE);
			activity.rightGoods.setVisibility(View.GONE);	

				// The next screen gets levelStatus "1" plus wrongCount and penaltyOffset; e.g. 2
				// wrong answers with a penaltyOffset of 35 send wrongTimes 2 and usedTime 35.
				activity.launchIntent = new Intent(activity, Level_3_2_LengthActivity.class);
				Bundle bundle2 = new Bundle();
				bundle2.putString("levelStatus", "1");
				bundle2.putInt("wrongTimes", activity.wrongCount);	//加上错误的次数
				bundle2.putInt("usedTime", activity.penaltyOffset);	//用的时间
				activity.launchIntent.putExtras(bundle2);	
				activity.startActivity(activity.launchIntent);

			break;

		case 2:		

			// Cancelled here too, so no further ticks run behind the dialog.
			activity.timer.cancel();
			// pickRandom gets {1, 2}; LengthRestartListener2 sends "1" to Level_3_1, "2" to
			// Level_3_1_2 and anything else to Level_3_1_3.
			int[] theArray = { 1, 2 };
			activity.firstChoice = activity.pickRandom(theArray);			
			// The error sound needs sound events enabled; game music is paused only while
			// GameSound reports it playing.
			if (SetMusic.soundEventEnabled) {
				activity.startErrorSoundService();
			}
			if (GameSound.playing) {
				GameSound.togglePause();
			}

				LayoutInflater inflater = activity.getLayoutInflater();
				LinearLayout lostLayout = (LinearLayout) inflater.inflate(
						R.layout.lost, null);
				lostLayout.setMinimumHeight(800);
				lostLayout.setMinimumWidth(480);
				// Both number images show level icons: levelTwoIcon first, then levelThreeIcon.
				activity.decorOne = (ImageView) lostLayout
						.findViewById(R.id.time_show_firstnum);
				activity.decorOne.setBackgroundDrawable(activity.getResources()
						.getDrawable(LevelResources.levelTwoIcon));
				activity.decorTwo = (ImageView) lostLayout
						.findViewById(R.id.time_show_lastnum);
				activity.decorTwo.setBackgroundDrawable(activity.getResources()
						.getDrawable(LevelResources.levelThreeIcon));	

				// 排名的显示（设置），以及棒状和星星数的显示
				activity.spareImage = (ImageView) lostLayout
						.findViewById(R.id.time_standings);
				activity.decorThree = (ImageView) lostLayout
						.findViewById(R.id.time_hight_star);
				activity.hintText = (TextView) lostLayout		
						.findViewById(R.id.time_high_score);
				activity.decorFour = (ImageView) lostLayout
						.findViewById(R.id.time_return_home);
				activity.decorFive = (ImageView) lostLayout
						.findViewById(R.id.time_restart);

				// Kept in activity.dialog, which LengthReturnHomeListener2 dismisses; full screen
				// over a translucent background.
				activity.dialog = new Dialog(activity,R.style.dialog);
				activity.dialog.setContentView(lostLayout);
				int flag2 = WindowManager.LayoutParams.FLAG_FULLSCREEN; 
				activity.dialog.getWindow().setFlags(flag2, flag2);	
				activity.dialog.getWindow().setBackgroundDrawableResource(R.color.translucent_background);
				activity.dialog.show();
				// Not cancellable, so Back cannot close it; only its buttons lead away.
				activity.dialog.setCancelable(false);


			// With "0" as the default, the score lookup never returns null. Only a null grade,
			// stored or defaultGrade, sends control to the else branch.
			if (activity.prefs.getString("l3mark", "0") != null && activity.prefs.getString("level_3_length_grade", activity.defaultGrade) != null) {
				activity.hintText.setText(activity.prefs.getString("l3mark", "0") + "");
				// The grade is the stored one, or defaultGrade when none is stored. Only A, B or C
				// change the star image.
				if (activity.prefs.getString("level_3_length_grade", activity.defaultGrade).equals("B")) {
					activity.decorThree.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star2));
				}
				if (activity.prefs.getString("level_3_length_grade",activity.defaultGrade).equals("C")) {
					activity.decorThree.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star1));
				}
				if (activity.prefs.getString("level_3_length_grade", activity.defaultGrade).equals("A")) {
					activity.decorThree.setBackgroundDrawable(activity
							.getResources().getDrawable(R.drawable.star3));
				}
			} else {
				// Reached only on a null grade lookup; the high score reads 0 and the star keeps
				// its layout image.
				activity.hintText.setText("0");
			}

			// Home, scoreboard and restart buttons each get this handler and reach the activity
			// through its activity field.
			OnClickListener listener3 = new LengthReturnHomeListener2(this);
			activity.decorFour.setOnClickListener(listener3);
			
			OnClickListener listener2 = new LengthScoreToastListener2(this);
			activity.spareImage.setOnClickListener(listener2);
			
			OnClickListener listener6 = new LengthRestartListener2(this);
			activity.decorFive.setOnClickListener(listener6);
			break;		

		default:	
			break; 
			}
		}
	
}
