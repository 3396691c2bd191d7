/*
 * Next-level button on the weight pass dialog: opens Level_6_1_WeigthActivity with levelStatus
 * "1", keeping the Intent in the activity's launchIntent field and leaving the dialog open.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NextLevelListener3 implements View.OnClickListener {
    final LevelWeigthResultHandler owner;

    NextLevelListener3(LevelWeigthResultHandler that) {
        this.owner = that;
    }

    public void onClick(View v) {
        this.owner.owner.launchIntent = new Intent(this.owner.owner, Level_6_1_WeigthActivity.class);
        Bundle bundleStart = new Bundle();
        bundleStart.putString("levelStatus", "1");
        this.owner.owner.launchIntent.putExtras(bundleStart);
        this.owner.owner.startActivity(this.owner.owner.launchIntent);
    }
}
