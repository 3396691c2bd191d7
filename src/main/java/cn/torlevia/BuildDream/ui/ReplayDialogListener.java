/*
 * Replay button for a Level6Handler2 screen. It asks in a cancelable AlertDialog whether to play
 * again; yes goes to ReplayYesListener and no to ReplayNoListener, each holding this listener to
 * reach the activity.
 */
package cn.torlevia.BuildDream.ui;

import android.app.AlertDialog;
import android.view.View;
import cn.torlevia.BuildDream.ui.R;

class ReplayDialogListener implements View.OnClickListener {
    final Level6Handler2 owner;

    ReplayDialogListener(Level6Handler2 level6Activity2) {
        owner = level6Activity2;
    }

    @Override
    public void onClick(View v) {
        // 重新玩关对话框
        new AlertDialog.Builder(owner.activity).setTitle(R.string.replay)
                .setCancelable(true)
                .setMessage("        恭喜你，通关了!!!" + "\n      是否重新玩？").setPositiveButton(
                        R.string.immediately, new ReplayYesListener(this))
                .setNegativeButton(R.string.exitgame, new ReplayNoListener(this))
                .show();
    }
}
