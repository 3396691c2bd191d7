package cn.torlevia.BuildDream.ui;

import android.view.View;

class ShowViewClickListener implements View.OnClickListener {
    ShowViewClickListener(KnowledgeOpenListener3 owner) {
        this.owner = owner;
    }
    final KnowledgeOpenListener3 owner;
    @Override
    public void onClick(View v) {
        // Swaps the screen back to the activity's stored rootLayout, replacing whatever layout is
        // showing.
        owner.activity.setContentView(owner.activity.rootLayout);
    }
}
