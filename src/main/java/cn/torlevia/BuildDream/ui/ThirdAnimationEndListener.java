package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

//第三个动画结束后显示第四个物品并播放其动画
class ThirdAnimationEndListener implements Animation.AnimationListener {
	final Level_6_3_LengthActivity owner;

	ThirdAnimationEndListener(Level_6_3_LengthActivity mainActiviyt) {
		owner = mainActiviyt;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.fourthGoods.setVisibility(View.VISIBLE);
		// Fill after keeps the fourth item at its end position instead of snapping back when the
		// slide finishes.
		owner.slideAnimFourth.setFillEnabled(true);
		owner.slideAnimFourth.setFillAfter(true);
		owner.slideAnimFourth.setZAdjustment(Animation.ZORDER_TOP);
		// Starting it from this end callback makes the slides play one after another.
		owner.fourthGoods.startAnimation(owner.slideAnimFourth);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
};
