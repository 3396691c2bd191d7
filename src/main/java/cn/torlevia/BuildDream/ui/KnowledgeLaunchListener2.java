/*
 * Click handler for the key image in the level-6 pass dialog; it opens Knowledge_TreasureActivity
 * with an explicit intent that carries no extras.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

/**
 * 知识寻宝启动监听器
 * 
 */
class KnowledgeLaunchListener2 implements View.OnClickListener {
	final Level6Handler2 handler;

	// 跳转到知识寻宝界面
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(handler.activity, Knowledge_TreasureActivity.class);
		handler.activity.startActivity(intent);
	}

	KnowledgeLaunchListener2(Level6Handler2 level6handler2) {
		super();
		handler = level6handler2;
	}
}
