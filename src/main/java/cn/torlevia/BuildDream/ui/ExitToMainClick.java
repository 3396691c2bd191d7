/*
 * On click, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an
 * existing MainActivity, and then dismisses the activity's passDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ExitToMainClick implements View.OnClickListener {
    final AreaHandler2 owner;

    ExitToMainClick(AreaHandler2 areaHandler) {
        owner = areaHandler;
    }

    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
        owner.activity.passDialog.dismiss();
    }
}
