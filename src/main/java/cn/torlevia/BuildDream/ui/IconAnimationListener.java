package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class IconAnimationListener implements Animation.AnimationListener {
	final Level_2_3_AreaActivity activity;

	IconAnimationListener(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// Piece 4 appears once the previous animation ends. It holds its end state through
		// fill-after and draws on top through ZORDER_TOP.
		activity.pieceImage4.setVisibility(View.VISIBLE);
		activity.pieceAnim4.setFillEnabled(true);
		activity.pieceAnim4.setFillAfter(true);
		activity.pieceAnim4.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage4.startAnimation(activity.pieceAnim4);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
