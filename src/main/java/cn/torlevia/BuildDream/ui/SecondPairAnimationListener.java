package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class SecondPairAnimationListener implements Animation.AnimationListener {
	final Level_2_3_AreaActivity activity;

	SecondPairAnimationListener(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// When the previous animation ends, pieces 7 and 8 appear and animate together. Each keeps
		// its end state through fill-after and draws above other content through ZORDER_TOP.
		activity.pieceImage7.setVisibility(View.VISIBLE);
		activity.pieceAnim7.setFillEnabled(true);
		activity.pieceAnim7.setFillAfter(true);
		activity.pieceAnim7.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage7.startAnimation(activity.pieceAnim7);
		activity.pieceImage8.setVisibility(View.VISIBLE);
		activity.pieceAnim8.setFillEnabled(true);
		activity.pieceAnim8.setFillAfter(true);
		activity.pieceAnim8.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage8.startAnimation(activity.pieceAnim8);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
