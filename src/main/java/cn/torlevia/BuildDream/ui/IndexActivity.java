/*
 * Splash screen that sets up the ad library's popup ads, inflates the index layout and blinks the
 * logo.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.waps.AppConnect;

import com.ralrorix.kuzai.a_2;

public class IndexActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		AppConnect.getInstance(this);
		AppConnect.getInstance(this).initPopAd(this);
		setContentView(R.layout.index);

		a_2.a().a(this, 0);

		//获取logo的ImageView
		ImageView image=(ImageView) findViewById(R.id.index_logo);

		//定义一个Alpha动画
		AlphaAnimation anima = new AlphaAnimation(1.0f, 0.0f);

		//设置动画的时长
		anima.setDuration(1000);

		//设置动画重复的次数
		anima.setRepeatCount(3);

		//设置这个动画的重复模式
		anima.setRepeatMode(Animation.REVERSE);

		//为图片设置动画
		image.setAnimation(anima);

		// Alpha runs from 1 to 0 over 1000 ms, and 3 repeats in reverse mode make four passes
		// (out, in, out, in), about 4000 ms in all, ending fully opaque; this listener receives
		// the animation's events.
		anima.setAnimationListener(new SplashTransitionListener(this));
	}


}
