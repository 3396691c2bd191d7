/*
 * Opens SelectGradeActivity on click without finishing StartAnim, so the intro stays beneath grade
 * selection on the back stack.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.view.View;

class StartAnimSkipClickListener implements android.view.View.OnClickListener {
    final StartAnim anim;

    StartAnimSkipClickListener(StartAnim anim) {
        this.anim = anim;
    }

    @Override
    public void onClick(View start) {
        Intent intent = new Intent(anim, SelectGradeActivity.class);
        anim.startActivity(intent);
    }
}
