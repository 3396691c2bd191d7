/*
 * Retries after time runs out in level 3-1-3 by opening one of three length activities, chosen by
 * the firstChoice that the handler picked when the dialog opened.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class Level313RetryClickListener implements View.OnClickListener {
    final Level313Handler handler;

    Level313RetryClickListener(Level313Handler h) {
        handler = h;
    }

    public void onClick(View arg0) {
        // A value of "1" opens Level_3_1_LengthActivity, "2" opens Level_3_1_2_LengthActivity, and
        // any other value opens Level_3_1_3_LengthActivity. Each launch carries levelStatus "1",
        // and the intent is kept in launchIntent. The time-up dialog is not dismissed here, and
        // firstChoice must be non-null.
        if (handler.activity.firstChoice.equalsIgnoreCase("1")) {
            handler.activity.launchIntent = new Intent(handler.activity, Level_3_1_LengthActivity.class);
            Bundle lengthpar = new Bundle();
            lengthpar.putString("levelStatus", "1");
            handler.activity.launchIntent.putExtras(lengthpar);
            handler.activity.startActivity(handler.activity.launchIntent);
        } else if (handler.activity.firstChoice.equalsIgnoreCase("2")) {
            handler.activity.launchIntent = new Intent(handler.activity, Level_3_1_2_LengthActivity.class);
            Bundle lengthpar = new Bundle();
            lengthpar.putString("levelStatus", "1");
            handler.activity.launchIntent.putExtras(lengthpar);
            handler.activity.startActivity(handler.activity.launchIntent);
        } else {
            handler.activity.launchIntent = new Intent(handler.activity, Level_3_1_3_LengthActivity.class);
            Bundle lengthpar = new Bundle();
            lengthpar.putString("levelStatus", "1");
            handler.activity.launchIntent.putExtras(lengthpar);
            handler.activity.startActivity(handler.activity.launchIntent);
        }
    }
}
