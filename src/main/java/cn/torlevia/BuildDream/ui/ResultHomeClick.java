/*
 * On click, returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP and then dismisses the pass
 * dialog. ResultHandler5 attaches it to the return_home image.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ResultHomeClick implements View.OnClickListener {
    final ResultHandler5 owner;

    ResultHomeClick(ResultHandler5 handler) {
        owner = handler;
    }

    public void onClick(View view) {
        Intent intent = new Intent(owner.owner, MainActivity.class);
        intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
        owner.owner.startActivity(intent);
        owner.owner.dialog.dismiss();
    }
}
