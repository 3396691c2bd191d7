package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class FourthPairAnimationListener implements Animation.AnimationListener {
	final Level_2_3_AreaActivity activity;

	FourthPairAnimationListener(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// When the previous animation ends, pieces 11 and 12 appear and animate together. Each
		// keeps its end state through fill-after and draws above other content through ZORDER_TOP.
		activity.pieceImage11.setVisibility(View.VISIBLE);
		activity.pieceAnim11.setFillEnabled(true);
		activity.pieceAnim11.setFillAfter(true);
		activity.pieceAnim11.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage11.startAnimation(activity.pieceAnim11);
		activity.pieceImage12.setVisibility(View.VISIBLE);
		activity.pieceAnim12.setFillEnabled(true);
		activity.pieceAnim12.setFillAfter(true);
		activity.pieceAnim12.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage12.startAnimation(activity.pieceAnim12);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
