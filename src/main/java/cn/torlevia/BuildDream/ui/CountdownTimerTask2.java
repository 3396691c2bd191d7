package cn.torlevia.BuildDream.ui;

import java.util.TimerTask;

/**
 * Ticks the level clock once per run. While wrongPenalty is below totalTime, it waits one
 * second, adds one and posts message 0.
 */
class CountdownTimerTask2 extends TimerTask {
	final Level_6_2_LengthActivity outer;
	
	CountdownTimerTask2(Level_6_2_LengthActivity paramLevel_Length6Activity) {
		this.outer = paramLevel_Length6Activity;
	}
	
	@Override
	public void run() {
		if (this.outer.wrongPenalty < this.outer.totalTime) {
			try {
				// The sleep blocks the timer thread. If interrupted, this tick adds no second but
				// still posts message 0.
				Thread.sleep(1000L);
				this.outer.wrongPenalty
						= (1 + this.outer.wrongPenalty);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
			}
			this.outer.handler.sendEmptyMessage(0);
		}
		// Checked again after the increment, so the tick that reaches totalTime also posts
		// message 2 without waiting for another run.
		if (this.outer.wrongPenalty >= this.outer.totalTime)
			this.outer.handler.sendEmptyMessage(2);
	}
}
