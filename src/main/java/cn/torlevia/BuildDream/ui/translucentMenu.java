/*
 * Shows a menu overlay built from the translucent_button layout. onCreate sets the content, reads
 * the screen height, looks up the menu rows and two horn images, and attaches listeners that
 * receive this activity. The horns show the sound icon when sound effects or music are on. The
 * menu key closes it; pausing toggles GameSound when it is playing, and resuming toggles it back
 * when it is paused.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class translucentMenu extends Activity {

	LinearLayout rootLayout;
	LinearLayout menu1Layout;
	LinearLayout menu2Layout;
	LinearLayout menu3Layout;
	LinearLayout menu4Layout;
	LinearLayout menu5Layout;
	LinearLayout menu6Layout;
	LinearLayout menu7Layout;

	// 屏幕
	int screenHeight = 0;
	// 表现图片
	ImageView hornImage = null;
	ImageView soundEventHornImage = null;

	// Service Sound
	public void startGameSoundService() {
		Intent intent = new Intent(this, GameSound.class);
		startService(intent);
	}

	public void stopGameSoundService() {
		// Uses the same class as startGameSoundService, so stopService targets the service that
		// call started.
		Intent intent = new Intent(this, GameSound.class);
		stopService(intent);
	}

	// Service Sound Event
	public void stopGameSoundEventService() {
		Intent intent = new Intent(this, GameSoundEvent.class);
		stopService(intent);
	}

	// Service Sound Error Event
	public void stopGameErrorSoundEventService() {
		Intent intent = new Intent(this, GameErrorSoundEvent.class);
		stopService(intent);
	}
	
	/** 获取控件 */
	private void initViews() {

		// These lookups depend on setContentView having run, or they return null.
		rootLayout = (LinearLayout) findViewById(R.id.linear);
		menu1Layout = (LinearLayout) findViewById(R.id.menu1);
		menu2Layout = (LinearLayout) findViewById(R.id.menu2);
		menu3Layout = (LinearLayout) findViewById(R.id.menu3);
		menu4Layout = (LinearLayout) findViewById(R.id.menu4);
		menu5Layout = (LinearLayout) findViewById(R.id.menu5);
		menu6Layout = (LinearLayout) findViewById(R.id.menu6);
		menu7Layout = (LinearLayout) findViewById(R.id.menu7);
		soundEventHornImage = (ImageView) findViewById(R.id.soundEvent_horn);
		hornImage = (ImageView) findViewById(R.id.sound_horn);

	}
	
	/** 增加事件监听器 */
	private void initListeners() {

		// This must follow initViews, since each row field is null until it is looked up; rows 1
		// and 7 react to clicks, and rows 2, 3, 5 and 6 react to touches.
		menu1Layout.setOnClickListener(new MenuCloseClickListener(this));
		menu2Layout.setOnTouchListener(new MenuSoundToggleTouchListener(this));
		menu3Layout.setOnTouchListener(new MenuMusicToggleTouchListener(this));
		menu5Layout.setOnTouchListener(new MenuHelpTouchListener(this));
		menu6Layout.setOnTouchListener(new MenuScoreRankTouchListener(this));
		menu7Layout.setOnClickListener(new MenuBackToMainClickListener(this));

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translucent_button);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;

		initViews();
		initListeners();

		// 音效状态
		if (SetMusic.soundEventEnabled) {
			// Only the on state swaps in the sound icon; when a setting is off, the horn keeps the
			// image from the layout.
			soundEventHornImage.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.sound));
		}
		// 音乐开关状态
		if (GameSound.playing) {
			hornImage.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.sound));
		}

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu key closes the menu on release, and the event still goes to the superclass.
		if (KeyEvent.KEYCODE_MENU == keyCode) {
			this.finish();
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("dbug", "onPause");
		// GameSound is toggled only while it plays, so leaving the menu never toggles a track that
		// is not playing.
		if (GameSound.playing) {
			GameSound.togglePause();
		}

	}

	@Override
	protected void onResume() {
		// 切换后刷新
		menu6Layout.setBackgroundDrawable(null);

		// Resuming toggles only when GameSound.paused is set, which undoes the toggle made in
		// onPause.
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		super.onResume();
		Log.d("dbug", "onResume");
	}
}
