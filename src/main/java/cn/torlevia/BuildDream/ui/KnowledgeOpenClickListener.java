/*
 * Replaces the treasure screen with the knowledge layout and fills it with a fixed lesson on
 * length units: a bold title and three conversion lines. It stores the new views in the activity's
 * fields and hooks the return button to a RestoreViewClickListener built from this listener.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ui.R;

class KnowledgeOpenClickListener implements View.OnClickListener {
    final Knowledge_TreasureActivity activity;

    KnowledgeOpenClickListener(Knowledge_TreasureActivity treasureActivity) {
        activity = treasureActivity;
    }

    public void onClick(View v) {
        LinearLayout knowledge = (LinearLayout) View.inflate(activity, R.layout.knowledge, null);
        // setContentView swaps the whole screen, so the views below must be looked up in this new
        // layout and not the previous one.
        activity.setContentView(knowledge);

        activity.returnFirstButton = (ImageButton) knowledge.findViewById(R.id.return_first);
        activity.textView1 = (TextView) knowledge.findViewById(R.id.knowledge_title);
        activity.textView2 = (TextView) knowledge.findViewById(R.id.knowledge_content);
        activity.textView1.getPaint().setFakeBoldText(true);
        activity.textView1.setText("长度");
        activity.textView2.setText("1米=10分米");
        // The appends build three lines: 1米=10分米, 1分米=10厘米 and 1米=100厘米.
        activity.textView2.append("\n");
        activity.textView2.append("1分米=10厘米\n");
        activity.textView2.append("1米=100厘米");

        activity.returnFirstButton.setOnClickListener(new RestoreViewClickListener(this));
    }
}
