/*
 * Continues from the level-passed dialog to Level_4_1_WeigthActivity, passing levelStatus "1" in
 * the extras; neither the dialog nor this activity is closed.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NextLevelClickListener5 implements View.OnClickListener {
    NextLevelClickListener5(Level32MessageHandler handler) {
        this.handler = handler;
    }

    final Level32MessageHandler handler;

    @Override
    public void onClick(View v) {
        // All three branches start Level_4_1_WeigthActivity with the same extra, so randomString
        // does not change the target. It must still be non-null, because equalsIgnoreCase is
        // called on it before any branch runs.
        if (handler.activity.randomString.equalsIgnoreCase("1")) {
            handler.activity.intent = new Intent(handler.activity, Level_4_1_WeigthActivity.class);
            // A fresh Bundle holds a single string extra, levelStatus "1", and putExtras adds it
            // to the intent before the start.
            Bundle localbundle = new Bundle();
            localbundle.putString("levelStatus", "1");
            handler.activity.intent.putExtras(localbundle);
            // The intent is also kept in the activity's intent field, replacing whatever that
            // field held before.
            handler.activity.startActivity(handler.activity.intent);
        } else if (handler.activity.randomString.equalsIgnoreCase("2")) {
            handler.activity.intent = new Intent(handler.activity, Level_4_1_WeigthActivity.class);
            Bundle localbundle = new Bundle();
            localbundle.putString("levelStatus", "1");
            handler.activity.intent.putExtras(localbundle);
            handler.activity.startActivity(handler.activity.intent);
        } else {
            handler.activity.intent = new Intent(handler.activity, Level_4_1_WeigthActivity.class);
            Bundle localbundle = new Bundle();
            localbundle.putString("levelStatus", "1");
            handler.activity.intent.putExtras(localbundle);
            handler.activity.startActivity(handler.activity.intent);
        }
    }


}
