/*
 * Handles a tap on the fourth area level: it draws a level string from the owner's randomLevel and
 * starts one of three area activities, each given a levelStatus extra of "1".
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AreaLevel4ClickListener implements View.OnClickListener{
	final Selects_AreaProblemActivity owner;
	AreaLevel4ClickListener(Selects_AreaProblemActivity selects_areaProblemActivity)
	{
		owner = selects_areaProblemActivity;
	}
	public void onClick(View v) {
		// The draw and the intent are written onto the owner, so its selectedText and intent keep
		// the values from the most recent tap.
		owner.selectedText = owner.randomLevel();
		if (owner.selectedText.equalsIgnoreCase("1"))
		{
			owner.intent = new Intent(owner, Level_4_1_AreaActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.intent.putExtras(bundle);
			owner.startActivity(owner.intent);
		}
		else if (owner.selectedText.equalsIgnoreCase("2"))
		{
			owner.intent = new Intent(owner, Level_4_2_AreaActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.intent.putExtras(bundle);
			owner.startActivity(owner.intent);
		}
		else
		{
			// Any string other than "1" or "2" falls through to this third activity.
			owner.intent = new Intent(owner, Level_4_3_AreaActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.intent.putExtras(bundle);
			owner.startActivity(owner.intent);
		}
	}
}
