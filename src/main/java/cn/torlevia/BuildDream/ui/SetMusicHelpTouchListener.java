/*
 * Opens the help screen from SetMusic on touch, highlighting the help row when it is pressed and
 * starting HelpGameDescription at once.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class SetMusicHelpTouchListener implements android.view.View.OnTouchListener {
    final SetMusic music;

    SetMusicHelpTouchListener(SetMusic music) {
        this.music = music;
    }

    @Override
    public boolean onTouch(View help, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            music.menu5Layout.setBackgroundDrawable(music.getResources().getDrawable(R.drawable.music_background));
            Intent intent = new Intent(music, HelpGameDescription.class);
            music.startActivity(intent);
        }
        // Returning true consumes the whole gesture, so the view's own touch and click handling
        // does not run.
        return true;
    }
}
