/*
 * Opens Level_5_1_LengthActivity with a Bundle carrying levelStatus "1". ResultHandler5 attaches
 * it to the image found by R.id.restart in the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenLevel5LengthClick implements View.OnClickListener{
    final ResultHandler5 owner;

    OpenLevel5LengthClick(ResultHandler5 handler) {
        owner = handler;
    }

    public void onClick(View view) {
        // Overwrites the shared intent field. The result dialog is not dismissed here.
        owner.owner.intent = new Intent(owner.owner,
                Level_5_1_LengthActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("levelStatus", "1");
        owner.owner.intent.putExtras(bundle);
        owner.owner.startActivity(owner.owner.intent);
    }

}
