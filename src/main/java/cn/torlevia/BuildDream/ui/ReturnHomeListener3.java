/*
 * Return-home button on the weight pass dialog: starts MainActivity with a fixed Intent flag
 * value, then dismisses the dialog kept in the activity's dialog field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnHomeListener3 implements View.OnClickListener {
    final LevelWeigthResultHandler owner;

    ReturnHomeListener3(LevelWeigthResultHandler that) {
        this.owner = that;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.owner.owner, MainActivity.class);
        intent.setFlags(67108864);
        this.owner.owner.startActivity(intent);
        this.owner.owner.dialog.dismiss();
    }
}
