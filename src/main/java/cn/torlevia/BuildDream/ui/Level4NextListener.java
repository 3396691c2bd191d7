/*
 * Starts Level_4_1_WeigthActivity with a levelStatus extra of "1". All three branches on
 * randomValue build the same Intent and bundle, so the value of randomValue does not change the
 * result.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class Level4NextListener implements View.OnClickListener
{
	final Level33MessageHandler owner;

	Level4NextListener(Level33MessageHandler owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		if (owner.owner.randomValue.equalsIgnoreCase("1"))
		{
			owner.owner.intent = new Intent(owner.owner,
					Level_4_1_WeigthActivity.class);
			// putExtras copies the bundle's entries into the Intent before it is started.
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.owner.intent.putExtras(bundle);
			owner.owner.startActivity(owner.owner.intent);
		} else if (owner.owner.randomValue.equalsIgnoreCase("2"))
		{
			owner.owner.intent = new Intent(owner.owner,
					Level_4_1_WeigthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.owner.intent.putExtras(bundle);

			owner.owner.startActivity(owner.owner.intent);
		} else
		{
			owner.owner.intent = new Intent(owner.owner,
					Level_4_1_WeigthActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("levelStatus", "1");
			owner.owner.intent.putExtras(bundle);
			owner.owner.startActivity(owner.owner.intent);
		}
	}
}
