/*
 * Standings button of the success dialog. It only shows a short fixed toast saying that pressing
 * it has no effect.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;
import android.widget.Toast;

class RankStandingsListener implements View.OnClickListener {
	final ResultHandler6 owner;

	RankStandingsListener(ResultHandler6 resultHandler6) {
		owner = resultHandler6;
	}

	@Override
	public void onClick(View v) {
		//按排行榜事件
		Toast.makeText(owner.activity.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT)
				.show();
	}

}
