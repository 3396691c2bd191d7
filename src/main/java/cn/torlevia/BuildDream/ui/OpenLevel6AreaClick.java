/*
 * On click, starts Level_6_1_AreaActivity with a levelStatus extra of "1", storing the intent in
 * the activity's nextIntent field first. No dialog is dismissed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenLevel6AreaClick implements View.OnClickListener{
    final AreaHandler2 owner;

    OpenLevel6AreaClick(AreaHandler2 areaHandler) {
        owner = areaHandler;
    }

    public void onClick(View view) {
        owner.activity.nextIntent = new Intent(owner.activity,
                Level_6_1_AreaActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("levelStatus", "1");
        owner.activity.nextIntent.putExtras(bundle);
        owner.activity.startActivity(owner.activity.nextIntent);

    }
}
