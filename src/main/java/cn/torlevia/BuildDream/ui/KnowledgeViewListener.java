/*
 * Swaps the activity's whole screen for the knowledge layout, stores its views in the activity's
 * fields and fills in a fixed title and fact.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

class KnowledgeViewListener implements View.OnClickListener {
	final Knowledge_TreasureActivity activity;

	KnowledgeViewListener(Knowledge_TreasureActivity activity) {
		this.activity = activity;
	}

	public void onClick(View paramView) {
		LinearLayout localLinearLayout = (LinearLayout) View.inflate(
				activity, R.layout.knowledge, null);
		// setContentView replaces the current view tree, so returnButton and the two text fields
		// must be looked up again in the new layout before use.
		activity.setContentView(localLinearLayout);
		activity.returnButton = ((ImageButton) localLinearLayout
				.findViewById(R.id.return_first));
		activity.knowledgeTitleText = ((TextView) localLinearLayout
				.findViewById(R.id.knowledge_title));
		activity.knowledgeContentText = ((TextView) localLinearLayout
				.findViewById(R.id.knowledge_content));
		activity.knowledgeTitleText.getPaint().setFakeBoldText(true);
		activity.knowledgeTitleText.setText("重量");

		activity.knowledgeContentText.setText("1吨=1000千克");

		activity.returnButton.setOnClickListener(new DialogRestoreClickListener(
				this));
	}
}
