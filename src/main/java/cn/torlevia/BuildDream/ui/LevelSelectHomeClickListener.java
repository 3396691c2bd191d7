/*
 * Returns to MainActivity with Intent.FLAG_ACTIVITY_CLEAR_TOP (67108864), so activities above an
 * existing MainActivity finish, then dismisses the activity's resultDialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class LevelSelectHomeClickListener implements View.OnClickListener {

	final ResultHandler6 outer;

	LevelSelectHomeClickListener(ResultHandler6 outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent1 = new Intent(outer.activity, MainActivity.class);
		localIntent1
				.setFlags(67108864);
		outer.activity.startActivity(localIntent1);
		outer.activity.resultDialog.dismiss();
	}
}
