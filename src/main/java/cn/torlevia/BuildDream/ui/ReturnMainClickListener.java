/*
 * Goes back to MainActivity on click, then dismisses the lostDialog of the activity held by
 * Level1Handler.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ReturnMainClickListener implements android.view.View.OnClickListener {
    final Level1Handler activity;

    ReturnMainClickListener(Level1Handler activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View mainReturn) {
        Intent intent = new Intent(activity.activity, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task, so level
        // screens do not remain behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.activity.startActivity(intent);
        activity.activity.lostDialog.dismiss();
    }
}
