package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.animation.Animation;

//第二个动画结束后显示第三个物品并播放其动画
class SecondAnimationEndListener implements Animation.AnimationListener {
	final Level_6_3_LengthActivity owner;

	SecondAnimationEndListener(Level_6_3_LengthActivity mainActiviyt) {
		owner = mainActiviyt;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.thirdGoods.setVisibility(View.VISIBLE);
		// Fill after keeps the third item at its end position instead of snapping back when the
		// slide finishes.
		owner.slideAnimThird.setFillEnabled(true);
		owner.slideAnimThird.setFillAfter(true);
		owner.slideAnimThird.setZAdjustment(Animation.ZORDER_TOP);
		// Starting it from this end callback makes the slides play one after another.
		owner.thirdGoods.startAnimation(owner.slideAnimThird);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

};
