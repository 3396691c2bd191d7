/*
 * Reacts to touches on the score-rank row of the SetMusic screen by highlighting it while pressed
 * and showing a fixed short toast; no other screen is opened.
 */
package cn.torlevia.BuildDream.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class SetMusicScoreRankTouchListener implements android.view.View.OnTouchListener {
    final SetMusic music;

    SetMusicScoreRankTouchListener(SetMusic music) {
        this.music = music;
    }

    @Override
    public boolean onTouch(View scoreRank, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            music.menu6Layout.setBackgroundDrawable(music.getResources().getDrawable(R.drawable.music_background));
            Toast.makeText(music.getApplicationContext(), "我是积分榜，点了无反应", Toast.LENGTH_SHORT).show();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            music.menu6Layout.setBackgroundDrawable(null);
        }
        // Returning true keeps the ACTION_UP event coming to this listener, so the highlight set
        // on press is removed.
        return true;
    }
}
