package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FirstPairAnimationListener implements Animation.AnimationListener {
	final Level_2_3_AreaActivity activity;

	FirstPairAnimationListener(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// When the previous animation ends, pieces 5 and 6 appear and animate together. Each keeps
		// its end state through fill-after and draws above other content through ZORDER_TOP.
		activity.pieceImage5.setVisibility(View.VISIBLE);
		activity.pieceAnim5.setFillEnabled(true);
		activity.pieceAnim5.setFillAfter(true);
		activity.pieceAnim5.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage5.startAnimation(activity.pieceAnim5);
		activity.pieceImage6.setVisibility(View.VISIBLE);
		activity.pieceAnim6.setFillEnabled(true);
		activity.pieceAnim6.setFillAfter(true);
		activity.pieceAnim6.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage6.startAnimation(activity.pieceAnim6);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
