/*
 * On click, shows the owning activity's rootLayout again by setting it back as the content view.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class BackToMenuClick implements View.OnClickListener {
    final KnowledgeAreaListener owner;

    BackToMenuClick(KnowledgeAreaListener listener) {
        owner = listener;
    }

    public void onClick(View arg0)
    {

		owner.activity.setContentView(owner.activity.rootLayout);
    }
}
