/*
 * Opens the help screen from the translucent menu on touch, highlighting the help row while the
 * finger is down.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class MenuHelpTouchListener implements android.view.View.OnTouchListener {
    final translucentMenu menu;

    MenuHelpTouchListener(translucentMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onTouch(View menuHelp, MotionEvent event) {
        // Help is started on ACTION_DOWN, not on release, so it opens as soon as the row is
        // pressed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            menu.menu5Layout.setBackgroundDrawable(menu.getResources().getDrawable(R.drawable.music_background));
            Intent intent = new Intent(menu, HelpGameDescription.class);
            menu.startActivity(intent);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            menu.menu5Layout.setBackgroundDrawable(null);
        }
        // Returning true consumes the gesture, so the later ACTION_UP also reaches this listener
        // and clears the highlight.
        return true;
    }
}
