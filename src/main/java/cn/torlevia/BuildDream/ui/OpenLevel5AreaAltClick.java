/*
 * On click, starts Level_5_1_AreaActivity with a Bundle whose levelStatus extra is "1", first
 * storing the intent in the activity's nextIntent field. No dialog is dismissed and no preference
 * is written.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenLevel5AreaAltClick implements View.OnClickListener{
    final AreaHandler2 owner;

    OpenLevel5AreaAltClick(AreaHandler2 areaHandler) {
        owner = areaHandler;
    }

    public void onClick(View view) {
        owner.activity.nextIntent = new Intent(owner.activity,
                Level_5_1_AreaActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("levelStatus", "1");
        owner.activity.nextIntent.putExtras(bundle);
        owner.activity.startActivity(owner.activity.nextIntent);
    }

}
