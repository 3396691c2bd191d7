/*
 * Restart button on the weight timeout dialog: relaunches Level_5_1_WeigthActivity with
 * levelStatus "1" through the shared launchIntent field, and doesn't dismiss timeoutDialog, which
 * stays behind the new screen.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TimeRestartListener5 implements View.OnClickListener {
    final LevelWeigthResultHandler owner;

    TimeRestartListener5(LevelWeigthResultHandler that) {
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
