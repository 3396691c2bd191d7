/*
 * When the watched MediaPlayer finishes, an intent with action android_action_completion is
 * broadcast through GameSound, so any receiver registered for that action learns that playback
 * ended.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

    final GameSound sound;

    SoundCompletionListener(GameSound gameSound) {
        sound = gameSound;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Intent i = new Intent();
        i.setAction("android_action_completion");
        sound.sendBroadcast(i);
    }
}
