/*
 * Media player completion callback that broadcasts an Intent with action
 * android_action_completion, sent through the GameErrorSoundEvent it was built with, so receivers
 * registered for that action learn that playback ended.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.media.MediaPlayer;

class CompletionBroadcastListener implements MediaPlayer.OnCompletionListener{
	final GameErrorSoundEvent soundEvent;
	CompletionBroadcastListener(GameErrorSoundEvent soundEvent){
		this.soundEvent = soundEvent;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
        Intent intent = new Intent();
        intent.setAction("android_action_completion");
        this.soundEvent.sendBroadcast(intent);		
	}
}
