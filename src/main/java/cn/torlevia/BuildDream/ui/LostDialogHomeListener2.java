/*
 * After a loss, returns to MainActivity and closes the lose dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class LostDialogHomeListener2 implements OnClickListener {
    final LevelResultHandler3 activity;

    LostDialogHomeListener2(LevelResultHandler3 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity, so back
        // does not lead to the lost level.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.activity.startActivity(intent);
        // Dismissed after startActivity, so the dialog window is closed along with the level.
        this.activity.activity.overlayDialog.dismiss();
    }
}
