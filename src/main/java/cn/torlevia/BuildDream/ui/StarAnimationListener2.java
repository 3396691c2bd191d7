package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class StarAnimationListener2 implements Animation.AnimationListener {
	final Level_2_3_AreaActivity activity;

	StarAnimationListener2(Level_2_3_AreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		// Piece 3 appears once the previous animation ends. Fill-after holds its end state, and
		// ZORDER_TOP draws it above other content.
		activity.pieceImage3.setVisibility(View.VISIBLE);
		activity.pieceAnim3.setFillEnabled(true);
		activity.pieceAnim3.setFillAfter(true);
		activity.pieceAnim3.setZAdjustment(Animation.ZORDER_TOP);
		activity.pieceImage3.startAnimation(activity.pieceAnim3);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
