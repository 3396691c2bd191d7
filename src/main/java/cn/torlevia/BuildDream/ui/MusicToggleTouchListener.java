/*
 * Toggles the sound-event setting from the SetMusic screen: a press highlights the sound-event
 * row, inverts the static SetMusic.soundEventEnabled flag and shows the matching horn icon, and a
 * release clears the highlight.
 */
package cn.torlevia.BuildDream.ui;

import android.view.MotionEvent;
import android.view.View;

class MusicToggleTouchListener implements View.OnTouchListener {
    final SetMusic music;

    MusicToggleTouchListener(SetMusic music) {
        this.music = music;
    }

    @Override
    public boolean onTouch(View musicToggle, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            music.soundEventLayout.setBackgroundDrawable(music.getResources().getDrawable(R.drawable.music_background));
            // This is the same static flag the translucent menu's music toggle flips, so both
            // screens share one setting; pressing while it is true shows no_sound and stores
            // false.
            if (SetMusic.soundEventEnabled) {
                music.soundEventHornView.setBackgroundDrawable(music.getResources().getDrawable(R.drawable.no_sound));
                SetMusic.soundEventEnabled = false;
            } else {
                music.soundEventHornView.setBackgroundDrawable(music.getResources().getDrawable(R.drawable.sound));
                SetMusic.soundEventEnabled = true;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            music.soundEventLayout.setBackgroundDrawable(null);
        }
        return true;
    }
}
