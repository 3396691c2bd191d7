/*
 * Next-level button of the pass dialog. It asks the player through an AlertDialog whether to
 * continue: the positive button runs ProceedNextLevelListener and the negative button runs
 * ExitToMainListener.
 */
package cn.torlevia.BuildDream.ui;

import android.app.AlertDialog;
import android.view.View;
import cn.torlevia.BuildDream.ui.R;

class NextLevelClickListener6 implements View.OnClickListener {
    /**
     * Both dialog listeners read the level activity through this field.
     */
    final Level6LengthResultHandler handler;

    NextLevelClickListener6(Level6LengthResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

        // Start Next Level
        new AlertDialog.Builder(handler.activity).setTitle(R.string.gotonext).setCancelable(true)
                .setMessage("        恭喜你，通关了!!!\n      是否进入下一个关卡？")
                .setPositiveButton(R.string.immediately, new ProceedNextLevelListener(NextLevelClickListener6.this))
                .setNegativeButton(R.string.exitgame, new ExitToMainListener(NextLevelClickListener6.this)).show();
    }
}
