/*
 * Launch screen that starts or stops the GameSound service according to SetMusic.musicEnabled. It
 * then posts SplashToMainRunnable with zero delay on a main-thread Handler, so the runnable runs
 * after onCreate returns rather than inside it. On destroy it calls finalize on the AppConnect
 * instance before the normal teardown.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.waps.AppConnect;
import cn.torlevia.BuildDream.ui.R;

public class SplashActivity extends Activity {

	public void startMusicService() {
		startService(new Intent(this, GameSound.class));

	}

	public void stopMusicService() {
		stopService(new Intent(this, GameSound.class));

	}
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.splash);
		if (SetMusic.musicEnabled) this.startMusicService();
		else
			this.stopMusicService();
		Handler messageHandler = new Handler();
		messageHandler.postDelayed(new SplashToMainRunnable(this), 0);
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy, while the activity is still a valid context for
		// getInstance.
		AppConnect.getInstance(this).finalize();
		super.onDestroy();
	}
}
