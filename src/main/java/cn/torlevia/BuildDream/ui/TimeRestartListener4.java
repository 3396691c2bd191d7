/*
 * Opens a level 3 variant from the time-out dialog, picked by the owner's randomValue, which the
 * handler sets from randomChoice over 1 and 2 just before showing that dialog. Any value other
 * than "1" or "2" opens Level_3_3_WeigthActivity.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class TimeRestartListener4 implements View.OnClickListener
{
	final Level33MessageHandler owner;

	TimeRestartListener4(Level33MessageHandler owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		if (owner.owner.randomValue.equalsIgnoreCase("1"))
		{
			owner.owner.intent = new Intent(owner.owner,
					Level_3_1_WeigthActivity.class);
			owner.owner.startActivity(owner.owner.intent);
		} else if (owner.owner.randomValue.equalsIgnoreCase("2"))
		{
			owner.owner.intent = new Intent(owner.owner,
					Level_3_2_WeigthActivity.class);
			owner.owner.startActivity(owner.owner.intent);
		} else
		{
			owner.owner.intent = new Intent(owner.owner,
					Level_3_3_WeigthActivity.class);
			owner.owner.startActivity(owner.owner.intent);
		}
	}
}
