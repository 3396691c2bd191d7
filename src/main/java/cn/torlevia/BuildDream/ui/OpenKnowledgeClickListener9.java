/*
 * A click on the key shown for an A grade opens Knowledge_TreasureActivity from the level
 * activity; no intent flags are set.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeClickListener9 implements View.OnClickListener {
    final Level6LengthResultHandler handler;

    OpenKnowledgeClickListener9(Level6LengthResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Intent goIntent = new Intent();
        goIntent.setClass(handler.activity, Knowledge_TreasureActivity.class);
        handler.activity.startActivity(goIntent);
    }
}
