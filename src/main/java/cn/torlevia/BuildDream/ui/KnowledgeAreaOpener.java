/*
 * Swaps the treasure screen's whole content for the knowledge layout and fills it with area unit
 * conversions. Only views from the newly inflated layout are used afterwards, so the activity's
 * view fields are rebound to it, and the return button is given a listener built from this opener.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.torlevia.BuildDream.ui.R;

/**
 * 本内部类为显示面积的百科内容
 */
class KnowledgeAreaOpener implements OnClickListener {
	final Knowledge_TreasureActivity activity;

	KnowledgeAreaOpener(Knowledge_TreasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinearLayout vw1 = (LinearLayout) View.inflate(activity, R.layout.knowledge, null);
		// Replacing the content view discards the previous views, so the following lookups must
		// come from vw1.
		activity.setContentView(vw1);
		activity.returnButton = (ImageButton) vw1.findViewById(R.id.return_first);
		activity.textView1 = (TextView) vw1.findViewById(R.id.knowledge_title);
		activity.textView2 = (TextView) vw1.findViewById(R.id.knowledge_content);
		// Fake bold is drawn by the paint, so no bold font resource is needed.
		activity.textView1.getPaint().setFakeBoldText(true);
		activity.textView1.setText("面积");
		// Each conversion sits on its own line: the first two lines end in "\n" and the last one
		// does not.
		activity.textView2.setText("1平方厘米=100平方毫米" + "\n");
		activity.textView2.append("1平方分米=10000平方毫米" + "\n");
		activity.textView2.append("1平方米=1000000平方毫米");
		activity.returnButton
				.setOnClickListener(new ReturnToContentListener(this));
	}
}
