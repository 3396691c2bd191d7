/*
 * Handles a tap on the fifth length level: it draws a level string from the owner's randomLevel,
 * and each of the three branches starts Level_5_1_LengthActivity with a levelStatus extra of "1".
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LengthLevel5ClickListener implements View.OnClickListener{
	final Selects_LengthProblemActivity owner;
	LengthLevel5ClickListener(Selects_LengthProblemActivity lengthProblemActivity)
	{
		owner = lengthProblemActivity;
	}
	public void onClick(View v) {
		// The draw and the intent are written onto the owner, so its selectedText and intent keep
		// the values from the most recent tap.
		owner.selectedText = owner.randomLevel();
		if (owner.selectedText.equalsIgnoreCase("1"))
		{
			owner.intent = new Intent(owner, Level_5_1_LengthActivity.class);
			Bundle bundle = new Bundle();
			// levelStatus travels as the String "1", so the receiving activity has to read it with
			// getString.
			bundle.putString("levelStatus", "1");
			owner.intent.putExtras(bundle);
			owner.startActivity(owner.intent);
		}
		else if (owner.selectedText.equalsIgnoreCase("2"))
		{
			owner.intent = new Intent(owner, Level_5_1_LengthActivity.class);	
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.intent.putExtras(bundle);
			owner.startActivity(owner.intent);
		}
		else
		{
			owner.intent = new Intent(owner, Level_5_1_LengthActivity.class);	
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.intent.putExtras(bundle);
			owner.startActivity(owner.intent);
		}
	}
}
