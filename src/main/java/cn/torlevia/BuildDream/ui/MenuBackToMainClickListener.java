/*
 * Asks before leaving the translucent menu: a click shows an AlertDialog whose positive button
 * runs ConfirmBackDialogListener and whose negative button runs CancelBackDialogListener, both
 * given this listener so they can reach the menu.
 */
package cn.torlevia.BuildDream.ui;

import android.app.AlertDialog;
import android.view.View;

class MenuBackToMainClickListener implements View.OnClickListener {
    final translucentMenu menu;

    MenuBackToMainClickListener(translucentMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View backToMain) {
        // Title and button labels come from string resources, while the message text is written
        // directly in code.
        new AlertDialog.Builder(menu).setTitle(menu.getString(R.string.exit)).setMessage("确定回到主菜单？")
                .setPositiveButton(menu.getString(R.string.sure), new ConfirmBackDialogListener(this))
                .setNegativeButton(menu.getString(R.string.cancel), new CancelBackDialogListener(this)).show();
    }
}
