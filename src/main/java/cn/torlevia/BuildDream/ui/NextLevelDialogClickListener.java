/*
 * On a click of the pass dialog's next-level image, asks in an AlertDialog whether to continue.
 */
package cn.torlevia.BuildDream.ui;

import android.app.AlertDialog;
import android.view.View;

class NextLevelDialogClickListener implements View.OnClickListener {
	final WeightResultHandler3 outer;
	
	NextLevelDialogClickListener(WeightResultHandler3 paramWeightResultHandler3) {
		this.outer = paramWeightResultHandler3;
	}
	
	@Override
	public void onClick(View paramView) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.outer.outer).setTitle(R.string.gotonext).setCancelable(true);
		// Both buttons receive this listener and climb through it to the activity; the dialog is
		// cancelable, so the back key closes it without either action.
		localBuilder.setMessage("        恭喜你，通关了!!!\n      是否进入下一个关卡？").setPositiveButton(R.string.immediately, new NextLevelConfirmListener(this)).setNegativeButton(R.string.exitgame, new ExitGameDialogListener(this)).show();
	}
}
