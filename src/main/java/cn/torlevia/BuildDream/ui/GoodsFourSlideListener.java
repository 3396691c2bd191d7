/*
 * Adds the fourth goods image to the slide sequence: once the animation this listener is attached
 * to ends, the image is shown and slideAnimation4 starts on it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

class GoodsFourSlideListener implements Animation.AnimationListener {
	final Level_2_2_LengthActivity activity;

	GoodsFourSlideListener(Level_2_2_LengthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.goodsFour.setVisibility(View.VISIBLE);
		// With fill-after the image stays at the slide's end position, and ZORDER_TOP keeps it
		// over other views during the slide.
		activity.slideAnimation4.setFillEnabled(true);
		activity.slideAnimation4.setFillAfter(true);
		activity.slideAnimation4.setZAdjustment(Animation.ZORDER_TOP);
		activity.goodsFour.startAnimation(activity.slideAnimation4);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
