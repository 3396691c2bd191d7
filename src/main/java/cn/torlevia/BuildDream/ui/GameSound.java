/*
 * Service that plays looping background music and keeps its MediaPlayer static, so activities can
 * pause and resume it through togglePause without binding. playing marks that the service has
 * started music and is cleared only in onDestroy; paused records the last toggle.
 */
package cn.torlevia.BuildDream.ui;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * 播放背景音乐
 * 
 */
public class GameSound extends Service {
	public static boolean playing = false;
	public static boolean paused = false;
	private static MediaPlayer player;

	/**
	 * Needs a started service, because player stays null until playMusic runs; it pauses or
	 * resumes based on the player's live state.
	 */
	public static void togglePause() {
		if (player.isPlaying()) {
			player.pause();
			paused = true;
		} else {
			player.start();
			paused = false;
		}
	}

	public void playMusic(int id) {
		try {
			player = MediaPlayer.create(this, id);
			player.start();
			player.setLooping(true);
			playing = true;
			paused = false;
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
		playMusic(R.raw.backgroud_music);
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
			playMusic(R.raw.backgroud_music);
		}
		player.setOnCompletionListener(new SoundCompletionListener(this));
	}
}
