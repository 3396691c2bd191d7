/*
 * Waits 1.5 s on its own thread, then posts message 1 to the activity's myHandler.
 */
package cn.torlevia.BuildDream.ui;

class LengthSplashThread extends Thread{
	final Level_4_1_LengthActivity activity;
	
	LengthSplashThread(final Level_4_1_LengthActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		// Any exception from sleep, including interruption, is ignored, so message 1 is still
		// sent, possibly early.
		try {
			// 睡眠
			sleep(1500);
		} catch (Exception e) {
		}

		activity.myHandler.sendEmptyMessage(1);
	}
	
}
