/*
 * Next-level button of the success dialog built by ResultHandler6. It asks in a cancelable
 * AlertDialog whether to go on, and NextLevelYesListener and NextLevelNoListener handle yes and
 * no.
 */
package cn.torlevia.BuildDream.ui;

import android.app.AlertDialog;
import android.view.View;
import cn.torlevia.BuildDream.ui.R;

class NextLevelDialogListener implements View.OnClickListener {
    final ResultHandler6 owner;

    NextLevelDialogListener(ResultHandler6 resultHandler6) {
        owner = resultHandler6;
    }

    @Override
    public void onClick(View v) {
        // 继续游戏事件
        new AlertDialog.Builder(owner.activity).setTitle(R.string.gotonext)
                .setCancelable(true)
                .setMessage("        恭喜你，通关了!!!" + "\n      是否进入下一个关卡？")
                .setPositiveButton(R.string.immediately, new NextLevelYesListener(this))
                .setNegativeButton(R.string.exitgame, new NextLevelNoListener(this))
                .show();
    }
}
