/*
 * Click listener for the key image on the pass dialog; it reaches the activity through the handler
 * that created it. The listener holds no state of its own.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 设置此按钮作为知识宝箱动画的控制键，当用户单击此按钮就跳转到知识宝箱查看知识。
 * 
 */
class KnowledgeTreasureClickListener2 implements OnClickListener {
	final AreaHandler2 handler;

	KnowledgeTreasureClickListener2(AreaHandler2 areaHandler2) {
		handler = areaHandler2;
	}

	@Override
	public void onClick(View v) {// 打开知识宝箱
		// Explicit intent, naming the target class directly.
		Intent intent = new Intent();
		intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent);
	}
}
