/*
 * When clicked, replaces the treasure screen's whole content with the knowledge layout, fills in
 * its title and body text, and wires the return button.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ui.R;

class KnowledgeLayoutClickListener implements View.OnClickListener {
	final Knowledge_TreasureActivity activity;

	KnowledgeLayoutClickListener(Knowledge_TreasureActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		LinearLayout knowledgeTitle = (LinearLayout) View.inflate(activity,
				R.layout.knowledge, null);
		// setContentView swaps the entire screen, so the views are looked up only afterwards, from
		// the inflated layout, and kept in activity fields.
		activity.setContentView(knowledgeTitle);

		activity.returnFirstButton = (ImageButton) knowledgeTitle
				.findViewById(R.id.return_first);
		activity.textView1 = (TextView) knowledgeTitle
				.findViewById(R.id.knowledge_title);
		activity.textView2 = (TextView) knowledgeTitle
				.findViewById(R.id.knowledge_content);

		// Fake bold makes the title look bold through the paint, with no bold typeface needed.
		activity.textView1.getPaint().setFakeBoldText(true);
		activity.textView1.setText("重量");
		activity.textView2.setText("1千克=1000克");

		// The return listener is handed this listener rather than the activity.
		activity.returnFirstButton
				.setOnClickListener(new SwitchViewClickListener(this));
	}

}
