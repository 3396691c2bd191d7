/*
 * Shows a splash image whose background is the load animation drawable, then registers a pre-draw
 * listener on the image and starts a delay thread, each given this activity, as is the Handler.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class Loading extends Activity {

	private ImageView splashImage;
	AnimationDrawable animation;
	Handler handler = new LoadingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		this.splashImage = (ImageView) this.findViewById(R.id.first_loading);
		this.splashImage.setBackgroundResource(R.anim.load);

		Drawable mDrawable = splashImage.getBackground();
		System.out.println("ob");
		// The cast throws ClassCastException unless the load resource defines an animation-list.
		animation = (AnimationDrawable) mDrawable;
		ViewTreeObserver vto = splashImage.getViewTreeObserver();
		vto.addOnPreDrawListener(new LoadingPreDrawListener(this));
		new LoadingDelayThread(this).start();

	}

}
