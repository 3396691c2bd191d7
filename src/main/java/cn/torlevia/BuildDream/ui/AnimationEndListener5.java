/*
 * Animation listener that posts message code 1 to the handler of Level_3_1_WeigthActivity once an
 * animation ends; the start and repeat callbacks do nothing.
 */
package cn.torlevia.BuildDream.ui;

import android.view.animation.Animation;

class AnimationEndListener5 implements Animation.AnimationListener {

	final Level_3_1_WeigthActivity activity;


    AnimationEndListener5(Level_3_1_WeigthActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
