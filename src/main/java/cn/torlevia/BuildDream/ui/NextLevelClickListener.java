/*
 * Next-level button on the level-passed dialog. It opens a cancelable AlertDialog whose Chinese
 * message congratulates the player and asks whether to go on. ConfirmNextLevelListener handles the
 * positive button and ExitGameListener the negative one; both receive this listener so they can
 * reach the handler.
 */
package cn.torlevia.BuildDream.ui;

import android.app.AlertDialog;
import android.view.View;

import cn.torlevia.BuildDream.ui.R;

class NextLevelClickListener implements View.OnClickListener{
	final Level63ResultHandler handler;
	NextLevelClickListener(Level63ResultHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {

        new AlertDialog.Builder(this.handler.activity)
        .setTitle(R.string.gotonext)
        .setCancelable(true)
        .setMessage("        恭喜你，通关了!!!\n      是否进入下一个关卡？")
       .setPositiveButton(R.string.immediately, new ConfirmNextLevelListener(this))
       .setNegativeButton(R.string.exitgame, new ExitGameListener(this))
        .show();	
	}
}
