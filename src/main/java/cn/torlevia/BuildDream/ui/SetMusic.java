/*
 * Sound settings screen. onCreate inflates the music layout, looks up its views, and attaches
 * touch and click listeners that live in separate classes, each given this activity. The public
 * static flags soundEventEnabled and musicEnabled are read by other screens. The level 6-3 handler
 * uses soundEventEnabled to gate sound effects, and the splash screen uses musicEnabled to start
 * or stop the GameSound service. The horn icons are set from soundEventEnabled and
 * GameSound.playing when the screen is created. As on other screens, togglePause is called on
 * pause while music plays and on resume while it is paused.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.torlevia.BuildDream.ui.R;

public class SetMusic extends Activity {

	/**
	 * Static and starting false, so the setting lasts only for the life of the process and is not
	 * saved to disk here.
	 */
	public static boolean soundEventEnabled = false;
	public static boolean musicEnabled = false;
	LinearLayout soundLayout = null;
	LinearLayout soundEventLayout = null;
	private LinearLayout returnHomeLayout = null;
	ImageView soundHornView = null;
	ImageView soundEventHornView = null;

	LinearLayout menu4Layout;
	LinearLayout menu5Layout;
	LinearLayout menu6Layout;

	private void initViews() {
		this.soundLayout = (LinearLayout) findViewById(R.id.sound);
		this.soundEventLayout = (LinearLayout) findViewById(R.id.sound_event);
		this.returnHomeLayout = (LinearLayout) findViewById(R.id.return_home);
		this.soundHornView = (ImageView) findViewById(R.id.sound_horn);
		this.soundEventHornView = (ImageView) findViewById(R.id.soundEvent_horn);
		this.menu4Layout = (LinearLayout) findViewById(R.id.menu4);
		this.menu5Layout = (LinearLayout) findViewById(R.id.menu5);
		this.menu6Layout = (LinearLayout) findViewById(R.id.menu6);
	}

	/**
	 * initViews must run first; until then these layout fields are still null.
	 */
	public void setListeners() {
		this.soundLayout.setOnTouchListener(new SoundToggleTouchListener(this));
		
		this.soundEventLayout.setOnTouchListener(new MusicToggleTouchListener(this));
		this.menu5Layout.setOnTouchListener(new SetMusicHelpTouchListener(this));
		this.menu6Layout.setOnTouchListener(new SetMusicScoreRankTouchListener(this));

		this.returnHomeLayout.setOnClickListener(new SetMusicExitClickListener(this));

	}

	/**
	 * Uses the same service class as stopMusicService; change both together or stop no longer
	 * matches start.
	 */
	public void startMusicService() {
		startService(new Intent(this, GameSound.class));

	}

	public void stopMusicService() {
		stopService(new Intent(this, GameSound.class));

	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.music);

		initViews();
		setListeners();
		// Only the sound icon is swapped to show an enabled state; the disabled look comes from
		// the layout.
		if (soundEventEnabled)
			this.soundEventHornView.setBackgroundDrawable(getResources().getDrawable(R.drawable.sound));
		if (GameSound.playing)
			this.soundHornView.setBackgroundDrawable(getResources().getDrawable(R.drawable.sound));

	}
	@Override
	protected void onPause() {

		super.onPause();
		Log.d("dbug", "onPause");
		if (GameSound.playing) {
			GameSound.togglePause();

		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Pairs with onPause: togglePause is called again only if GameSound reports it is paused.
		if (GameSound.paused) {
			GameSound.togglePause();
		}
		// Clears any background left on the two menu rows each time the screen returns to the
		// foreground.
		this.menu5Layout.setBackgroundDrawable(null);
		this.menu6Layout.setBackgroundDrawable(null);
	}
}
