/*
 * Starts SelectGradeActivity from the intro on click; StartAnim is not finished, so it remains
 * beneath the grade screen.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class StartAnimToGradeClickListener implements android.view.View.OnClickListener {
    final StartAnim anim;

    StartAnimToGradeClickListener(StartAnim anim) {
        this.anim = anim;
    }

    @Override
    public void onClick(View start) {
        Intent intent = new Intent(anim, SelectGradeActivity.class);
        anim.startActivity(intent);
    }
}
