/*
 * Closes the translucent menu on click by finishing it, which returns to the activity beneath it.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class MenuCloseClickListener implements android.view.View.OnClickListener {
    final translucentMenu menu;

    MenuCloseClickListener(translucentMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View menu2Close) {
        menu.finish();
    }
}
