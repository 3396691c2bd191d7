/*
 * Restart button of the dialog built by LengthLevel2Handler: chooses one of three length level
 * screens from firstChoice and starts it with levelStatus "1". The new intent is also stored in
 * the activity's launchIntent field.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class LengthRestartListener2 implements OnClickListener
{
	LengthLevel2Handler length3s;
	
	LengthRestartListener2(LengthLevel2Handler length3s)
	{
		this.length3s = length3s;
	}
	
	@Override
	public void onClick(View v) {
				// firstChoice must be non-null; the handler's case 2 sets it just before wiring
				// this button. "1" opens Level_3_1, "2" opens this same Level_3_1_2 screen, and
				// anything else opens Level_3_1_3.
				if (length3s.activity.firstChoice.equalsIgnoreCase("1")) {
					length3s.activity.launchIntent = new Intent(length3s.activity,
							Level_3_1_LengthActivity.class);
					Bundle bundle3 = new Bundle();

					bundle3.putString("levelStatus", "1");
					length3s.activity.launchIntent.putExtras(bundle3);
					length3s.activity.startActivity(length3s.activity.launchIntent);
				} else if (length3s.activity.firstChoice.equalsIgnoreCase("2")) {
					length3s.activity.launchIntent = new Intent(length3s.activity,
							Level_3_1_2_LengthActivity.class);
					Bundle bundle3 = new Bundle();

					bundle3.putString("levelStatus", "1");
					length3s.activity.launchIntent.putExtras(bundle3);
					length3s.activity.startActivity(length3s.activity.launchIntent);
				} else {
					length3s.activity.launchIntent = new Intent(length3s.activity,
							Level_3_1_3_LengthActivity.class);
					Bundle bundle3 = new Bundle();

					bundle3.putString("levelStatus", "1");
					length3s.activity.launchIntent.putExtras(bundle3);
					length3s.activity.startActivity(length3s.activity.launchIntent);
				}
    }			
  };
