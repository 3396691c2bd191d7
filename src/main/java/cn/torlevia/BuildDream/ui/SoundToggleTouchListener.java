/*
 * Toggles background music from the SetMusic screen: a press highlights the sound row, reads the
 * static GameSound.playing state, and either stops or starts the music service through SetMusic,
 * then updates the horn icon and SetMusic.musicEnabled; a release clears the highlight.
 */
package cn.torlevia.BuildDream.ui;

import android.view.MotionEvent;
import android.view.View;

class SoundToggleTouchListener implements android.view.View.OnTouchListener {
    final SetMusic music;

    SoundToggleTouchListener(SetMusic music) {
        this.music = music;
    }

    @Override
    public boolean onTouch(View soundToggle, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            music.soundLayout.setBackgroundDrawable(music.getResources().getDrawable(R.drawable.music_background));
            // The choice follows GameSound.playing, not SetMusic.musicEnabled; with playing false,
            // a press starts the service, shows the sound icon and sets musicEnabled to true.
            if (GameSound.playing) {
                music.soundHornView.setBackgroundDrawable(music.getResources().getDrawable(R.drawable.no_sound));
                music.stopMusicService();
                SetMusic.musicEnabled = false;
            } else {
                music.soundHornView.setBackgroundDrawable(music.getResources().getDrawable(R.drawable.sound));
                music.startMusicService();
                SetMusic.musicEnabled = true;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            music.soundLayout.setBackgroundDrawable(null);
        }
        return true;
    }
}
