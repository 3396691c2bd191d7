package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class ThirdPairAnimationListener implements Animation.AnimationListener {
	final Level_2_3_AreaActivity activity;

	ThirdPairAnimationListener(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// When the previous animation ends, pieces 9 and 10 appear and animate together. Each
		// keeps its end state through fill-after and draws above other content through ZORDER_TOP.
		activity.pieceImage9.setVisibility(View.VISIBLE);
		activity.pieceAnim9.setFillEnabled(true);
		activity.pieceAnim9.setFillAfter(true);
		activity.pieceAnim9.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage9.startAnimation(activity.pieceAnim9);
		activity.pieceImage10.setVisibility(View.VISIBLE);
		activity.pieceAnim10.setFillEnabled(true);
		activity.pieceAnim10.setFillAfter(true);
		activity.pieceAnim10.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage10.startAnimation(activity.pieceAnim10);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
