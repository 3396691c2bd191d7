/*
 * Toggles background music from the translucent menu: a press highlights the row, reads the static
 * GameSound.playing state, and either stops or starts the game sound service, then updates the
 * horn icon and SetMusic.musicEnabled to match; a release clears the highlight.
 */
package cn.torlevia.BuildDream.ui;

import android.view.MotionEvent;
import android.view.View;

class MenuSoundToggleTouchListener implements View.OnTouchListener {
    final translucentMenu menu;

    MenuSoundToggleTouchListener(translucentMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onTouch(View menuSoundToggle, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            menu.menu2Layout.setBackgroundDrawable(menu.getResources().getDrawable(R.drawable.music_background));
            // The choice follows GameSound.playing, not SetMusic.musicEnabled; with playing true,
            // a press stops the service, shows no_sound and sets musicEnabled to false.
            if (GameSound.playing) {
                menu.hornImage.setBackgroundDrawable(menu.getResources().getDrawable(R.drawable.no_sound));
                menu.stopGameSoundService();
                SetMusic.musicEnabled = false;
            } else {
                menu.hornImage.setBackgroundDrawable(menu.getResources().getDrawable(R.drawable.sound));
                menu.startGameSoundService();
                SetMusic.musicEnabled = true;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            menu.menu2Layout.setBackgroundDrawable(null);
        }
        return true;
    }
}
