/*
 * Home button of a Level6Handler2 dialog: returns to MainActivity and then closes the activity's
 * dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class HomeDismissListener implements View.OnClickListener {
    final Level6Handler2 owner;

    HomeDismissListener(Level6Handler2 level6Activity2) {
        owner = level6Activity2;
    }

    @Override
    public void onClick(View v) {
        // 点击回到主界面
        Intent homeintent = new Intent(owner.activity, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task.
        homeintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(homeintent);
        owner.activity.dialog.dismiss();

    }

}
