/*
 * Flips the sound-event setting from the translucent menu on touch: a press highlights the row,
 * inverts the static SetMusic.soundEventEnabled flag and swaps the horn icon to match, and a
 * release clears the highlight.
 */
package cn.torlevia.BuildDream.ui;

import android.view.MotionEvent;
import android.view.View;

class MenuMusicToggleTouchListener implements View.OnTouchListener {
    final translucentMenu menu;

    MenuMusicToggleTouchListener(translucentMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onTouch(View menuMusicToggle, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            menu.menu3Layout.setBackgroundDrawable(menu.getResources().getDrawable(R.drawable.music_background));
            // The flag is static, so a change here is also seen by the SetMusic screen, whose
            // MusicToggleTouchListener flips the same flag; with the flag true, a press shows
            // no_sound and stores false.
            if (SetMusic.soundEventEnabled) {
                menu.soundEventHornImage.setBackgroundDrawable(menu.getResources().getDrawable(R.drawable.no_sound));
                SetMusic.soundEventEnabled = false;
            } else {
                menu.soundEventHornImage.setBackgroundDrawable(menu.getResources().getDrawable(R.drawable.sound));
                SetMusic.soundEventEnabled = true;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            menu.menu3Layout.setBackgroundDrawable(null);
        }
        return true;
    }
}
