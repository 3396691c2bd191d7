/*
 * On click, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and then dismisses secondaryDialog,
 * the time-up dialog that ResultHandler5 builds.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LostHomeClick implements View.OnClickListener {
    final ResultHandler5 owner;

    LostHomeClick(ResultHandler5 handler) {
        owner = handler;
    }

    public void onClick(View view) {
        Intent intent = new Intent(owner.owner,MainActivity.class);
        intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
        owner.owner.startActivity(intent);
        owner.owner.secondaryDialog.dismiss();
    }
}
