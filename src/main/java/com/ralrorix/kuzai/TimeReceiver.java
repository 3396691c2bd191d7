/*
 * A BroadcastReceiver that only writes the sprite's hourSlot and dayOfWeek and redraws nothing
 * itself.
 */
package com.ralrorix.kuzai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

class TimeReceiver extends BroadcastReceiver {
	final FloatingSprite sprite;

	TimeReceiver(FloatingSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Each minute tick or clock change picks the slot of the new hour and the day of the week.
		sprite.hourSlot = sprite.hourToSlot(sprite.currentHour());
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		sprite.dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
	}
}
