/*
 * Handles a tap on the third length level: it draws a level string from the owner's randomLevel
 * and starts Level_3_1, Level_3_1_2 or Level_3_1_3 LengthActivity, each given a levelStatus extra
 * of "1".
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LengthLevel3ClickListener implements View.OnClickListener{
	final Selects_LengthProblemActivity owner;
	LengthLevel3ClickListener(Selects_LengthProblemActivity lengthProblemActivity)
	{
		owner = lengthProblemActivity;
	}
	public void onClick(View v) {
		// The draw and the intent are written onto the owner, so its selectedText and intent keep
		// the values from the most recent tap.
		owner.selectedText = owner.randomLevel();
		if (owner.selectedText.equalsIgnoreCase("1"))
		{
			owner.intent = new Intent(owner, Level_3_1_LengthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.intent.putExtras(bundle);
			owner.startActivity(owner.intent);
		}
		else if (owner.selectedText.equalsIgnoreCase("2"))
		{
			owner.intent = new Intent(owner, Level_3_1_2_LengthActivity.class);	
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.intent.putExtras(bundle);
			owner.startActivity(owner.intent);
		}
		else 
		{
			// Any string other than "1" or "2" falls through to this third activity.
			owner.intent = new Intent(owner, Level_3_1_3_LengthActivity.class);	
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.intent.putExtras(bundle);
			owner.startActivity(owner.intent);
		}
	}
}
