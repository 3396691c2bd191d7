/*
 * Restart button on the weight pass dialog: relaunches Level_5_1_WeigthActivity with levelStatus
 * "1" through the shared launchIntent field, and doesn't dismiss the dialog, which stays behind
 * the new screen.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RestartWeightListener implements View.OnClickListener {
    final LevelWeigthResultHandler owner;

    RestartWeightListener(LevelWeigthResultHandler that) {
        this.owner = that;
    }

    public void onClick(View v) {
        this.owner.owner.launchIntent = new Intent(this.owner.owner, Level_5_1_WeigthActivity.class);
        Bundle bundleStart = new Bundle();
        bundleStart.putString("levelStatus", "1");
        this.owner.owner.launchIntent.putExtras(bundleStart);
        this.owner.owner.startActivity(this.owner.owner.launchIntent);
    }
}
