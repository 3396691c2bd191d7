/*
 * Return-home button on the weight timeout dialog: starts MainActivity with a fixed Intent flag
 * value, then dismisses timeoutDialog rather than the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeReturnHomeListener4 implements View.OnClickListener {
    final LevelWeigthResultHandler owner;

    TimeReturnHomeListener4(LevelWeigthResultHandler that) {
        this.owner = that;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.owner.owner, MainActivity.class);
        intent.setFlags(67108864);
        this.owner.owner.startActivity(intent);
        this.owner.owner.timeoutDialog.dismiss();
    }
}
