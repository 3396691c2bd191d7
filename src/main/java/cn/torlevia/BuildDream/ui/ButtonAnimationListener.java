package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class ButtonAnimationListener implements Animation.AnimationListener {
	final Level_2_3_AreaActivity activity;

	ButtonAnimationListener(Level_2_3_AreaActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// Piece 2 is revealed when the previous animation ends. It keeps its final state through
		// fill-after and draws on top through ZORDER_TOP.
		activity.pieceImage2.setVisibility(View.VISIBLE);
		activity.pieceAnim2.setFillEnabled(true);
		activity.pieceAnim2.setFillAfter(true);
		activity.pieceAnim2.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage2.startAnimation(activity.pieceAnim2);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
