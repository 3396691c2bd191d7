/*
 * Home button of the success dialog: opens MainActivity with CLEAR_TOP, then dismisses the
 * activity's dialog field, which ResultHandler6 sets when it shows that dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class ResultHomeListener implements View.OnClickListener {
	final ResultHandler6 owner;

	ResultHomeListener(ResultHandler6 resultHandler6) {
		owner = resultHandler6;
	}

	@Override
	public void onClick(View v) {
		//按主页事件
		Intent homeintent = new Intent(owner.activity, MainActivity.class);
		homeintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.activity.startActivity(homeintent);
		owner.activity.dialog.dismiss();

	}

}
