package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class BannerAnimationListener implements Animation.AnimationListener {
	final Level_2_3_AreaActivity activity;

	BannerAnimationListener(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// Piece 1 is revealed when the previous animation ends. Fill-after keeps it at its end
		// position, and ZORDER_TOP draws it above other content.
		activity.pieceImage1.setVisibility(View.VISIBLE);
		activity.pieceAnim1.setFillEnabled(true);
		activity.pieceAnim1.setFillAfter(true);
		activity.pieceAnim1.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage1.startAnimation(activity.pieceAnim1);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
