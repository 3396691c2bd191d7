/*
 * Reacts to touches on the score-rank row of the translucent menu by highlighting it while pressed
 * and showing a fixed short toast; no other screen is opened.
 */
package cn.torlevia.BuildDream.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class MenuScoreRankTouchListener implements View.OnTouchListener {
    final translucentMenu menu;

    MenuScoreRankTouchListener(translucentMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onTouch(View menuScoreRank, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            menu.menu6Layout.setBackgroundDrawable(menu.getResources().getDrawable(R.drawable.music_background));
            Toast.makeText(menu.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            menu.menu6Layout.setBackgroundDrawable(null);
        }
        // Returning true keeps the ACTION_UP event coming to this listener, so the highlight set
        // on press is removed.
        return true;
    }
}
