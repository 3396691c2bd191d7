/*
 * Handles the return-home action for the lost dialog. It opens MainActivity with the flag value
 * passed to setFlags, which replaces any other flags on the intent, and then dismisses lostDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LengthReturnHomeListener implements View.OnClickListener {

    final Level_1_1_LengthActivity activity;

    LengthReturnHomeListener(Level_1_1_LengthActivity lengthActivity) {
        activity = lengthActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(67108864);
        activity.startActivity(intent);
        activity.lostDialog.dismiss();
    }
}
