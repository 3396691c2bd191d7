/*
 * A link in the owning level's sequential slide-ins: its end callback starts the slide of
 * secondGoods, so the items never move at the same time.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

//第一个动画结束后显示第二个物品并播放其动画
class FirstAnimationEndListener implements Animation.AnimationListener {
	final Level_6_3_LengthActivity owner;

	FirstAnimationEndListener(Level_6_3_LengthActivity mainActiviyt) {
		owner = mainActiviyt;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The view is made visible before the animation starts, so the slide can be seen from its
		// first frame.
		owner.secondGoods.setVisibility(View.VISIBLE);
		// Fill-after keeps the item where the slide leaves it. ZORDER_TOP draws it above other
		// content during the motion.
		owner.slideAnimSecond.setFillEnabled(true);
		owner.slideAnimSecond.setFillAfter(true);
		owner.slideAnimSecond.setZAdjustment(Animation.ZORDER_TOP);
		owner.secondGoods.startAnimation(owner.slideAnimSecond);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

};
