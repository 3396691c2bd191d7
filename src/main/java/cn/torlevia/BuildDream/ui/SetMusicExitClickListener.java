/*
 * Closes the SetMusic screen on click by finishing it, which returns to the activity beneath it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class SetMusicExitClickListener implements android.view.View.OnClickListener {
    final SetMusic music;

    SetMusicExitClickListener(SetMusic music) {
        this.music = music;
    }

    @Override
    public void onClick(View menuExit) {
        music.finish();
    }
}
