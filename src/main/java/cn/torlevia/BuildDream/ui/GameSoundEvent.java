/*
 * Unbound service that plays the win sound once per start. onCreate begins playback, and onStart
 * rewinds a clip that is still playing or creates a fresh player once it has finished. onDestroy
 * stops it and clears the static playing flag.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * 游戏胜利音效
 */
public class GameSoundEvent extends Service {
	private MediaPlayer player;
	public static boolean playing = false;

	public void playWinSound(int id) {
		try {
			player = MediaPlayer.create(this, id);
			player.start();
			playing = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		playWinSound(R.raw.win);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		player.stop();
		playing = false;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (player.isPlaying()) {
			player.seekTo(0);
		} else {
			playWinSound(R.raw.win);
		}
		// A new completion listener is attached on every start, replacing the previous one on the
		// current player.
		player.setOnCompletionListener(new MusicCompletionListener(this));
	}
}
