/*
 * Restart button of the success dialog. It picks one of three level 6 length activities from the
 * activity's randomAnswer string, stores the Intent in the shared intent field and starts it.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class RestartLevelListener3 implements View.OnClickListener {
	final ResultHandler6 owner;

	RestartLevelListener3(ResultHandler6 resultHandler6) {
		owner = resultHandler6;
	}

	@Override
	public void onClick(View v) {
		//按重新玩按钮
		if (owner.activity.randomAnswer.equalsIgnoreCase("1")) {
			owner.activity.intent = new Intent(owner.activity, Level_6_1_LengthActivity.class);
			owner.activity.startActivity(owner.activity.intent);
		} else if (owner.activity.randomAnswer.equalsIgnoreCase("2")) {
			owner.activity.intent = new Intent(owner.activity, Level_6_2_LengthActivity.class);
			owner.activity.startActivity(owner.activity.intent);
		} else {
			owner.activity.intent = new Intent(owner.activity, Level_6_3_LengthActivity.class);
			owner.activity.startActivity(owner.activity.intent);
		}

	}

}
