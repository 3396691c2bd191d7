/*
 * When a media player finishes, broadcasts the android_action_completion action through the
 * GameSoundEvent it holds, so any receiver registered for that action is told.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.media.MediaPlayer;

	// 播放完毕，发送广播
	class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
		final GameSoundEvent soundEvent;
		
		MusicCompletionListener(GameSoundEvent gameSoundEvent) {
			soundEvent = gameSoundEvent;
		}

		@Override
		public void onCompletion(MediaPlayer player) {
			Intent intent = new Intent();
			intent.setAction("android_action_completion");
			soundEvent.sendBroadcast(intent);
		}
	}
