/*
 * On click, opens Knowledge_TreasureActivity from the length activity. ResultHandler5 attaches it
 * to the key image shown only for grade A, and the pass dialog is not dismissed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeTreasureClick implements View.OnClickListener {
    final ResultHandler5 owner;

    OpenKnowledgeTreasureClick(ResultHandler5 handler) {
        owner = handler;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(owner.owner, Knowledge_TreasureActivity.class);
        owner.owner.startActivity(intent);
    }
}
