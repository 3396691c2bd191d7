/*
 * Time tool button for the length level: takes 10 off usedTime without going below 0, stores
 * "haven't" as the time tool status and hides the button; e.g. a usedTime of 7 becomes 0 and 25
 * becomes 15.
 */
package cn.torlevia.BuildDream.ui;

import android.view.View;

class TimeToolListener7 implements View.OnClickListener {
    final Level_5_2_LengthActivity owner;

    TimeToolListener7(Level_5_2_LengthActivity that) {
        this.owner = that;
    }

    public void onClick(View v) {
        if (this.owner.usedTime < 10) {
            this.owner.usedTime = 0;
        } else {
            this.owner.usedTime =this.owner.usedTime - 10;
        }
        this.owner.prefsEditor.putString("time_tool_status", "haven't");
        this.owner.prefsEditor.commit();
        this.owner.timeToolButton.setVisibility(View.INVISIBLE);
    }
}
