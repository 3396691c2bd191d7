/*
 * Click handler, reached through ResultHandler5's owner, that opens Level_5_1_LengthActivity with
 * a levelStatus extra of "1" and keeps the Intent in the owner's intent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class Level5LengthStartListener implements View.OnClickListener {
    final ResultHandler5 owner;

    Level5LengthStartListener(ResultHandler5 that) {
        this.owner = that;
    }

    public void onClick(View v) {
        this.owner.owner.intent = new Intent(this.owner.owner, Level_5_1_LengthActivity.class);
        Bundle bundleStart = new Bundle();
        bundleStart.putString("levelStatus", "1");
        this.owner.owner.intent.putExtras(bundleStart);
        this.owner.owner.startActivity(this.owner.owner.intent);
    }
}
