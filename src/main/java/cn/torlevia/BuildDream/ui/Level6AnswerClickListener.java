/*
 * Handles a level 6 answer submission against the expected area text given at construction,
 * reading and writing fields of Level_6_1_AreaActivity. Empty input shows a prompt; a matching
 * answer disables the button, stores and shows the score, plays the one-shot frame animation and
 * starts the activity's worker thread; other input shows a wrong-answer image toast and adds an
 * error and a tenth of maxTime.
 */
package cn.torlevia.BuildDream.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import cn.torlevia.BuildDream.ui.R;

/**
 * 点击回答监听  Level6AnswerClickListener
 */
class Level6AnswerClickListener implements View.OnClickListener {
    /**
     * Expected answer, matched as an exact string.
     */
    private final String area;
    final Level_6_1_AreaActivity activity;

    Level6AnswerClickListener(Level_6_1_AreaActivity level_6_1_areaactivity, String s) {
        activity = level_6_1_areaactivity;
        area = s;
    }



    /**
     * 点击回答获取输入，并判断输入字符是否与答案相同
     *
     * @param v
     */
    public void onClick(View v) {
        // Picked on every click, before the input is checked.
        activity.randomChoice = activity.pickRandomArea(new int[]{2, 3});//随机挑选
        if (activity.answerInput.getText().toString().equals("")) {
            Toast.makeText(activity.getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
        } else if (activity.answerInput.getText().toString().equals(area)) {//答案和正确答案一致
            Thread.currentThread().interrupt();
            // Disabling the button after a correct answer stops further clicks from scoring again.
            v.setEnabled(false);
            // e.g. wrongTimes 1, multiplier 1, remainingTime 40, maxTime 80 gives (1000 - 100) * 1 *
            // 40 / 80 = 450. Unlike level 5, a6mark is overwritten on every correct answer, even
            // by a lower score.
            activity.savedMark = ((1000 - activity.wrongTimes * 100) * activity.multiplier * activity.remainingTime / activity.maxTime);//计算并记录得分
            String markText = activity.decimalFormat.format(activity.savedMark);//分数按照标准格式化
            activity.prefsEditor.putString("a6mark", markText);//保存分数
            activity.prefsEditor.commit();
            Toast.makeText(activity.getApplicationContext(), activity.decimalFormat.format(activity.savedMark), Toast.LENGTH_SHORT).show();
            activity.animationLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.level_anim_background));//设置背景，显示动画
            activity.leftGoods.setVisibility(View.GONE);
            activity.rightGoods.setVisibility(View.GONE);
            activity.showAnimView.setVisibility(View.VISIBLE);
            // The view's background must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            Drawable background = activity.showAnimView.getBackground();
            activity.animationDrawable = (AnimationDrawable) (background);
            // One-shot play runs the frames once and stops on the last one.
            activity.animationDrawable.setOneShot(true);
            activity.animationDrawable.start();
            activity.startWorkerThread();//开启线程
        } else {//输入错误
            View view = activity.getLayoutInflater().inflate(R.layout.wrong, (ViewGroup) activity.findViewById(R.id.toast_wrong));
            ImageView imageView = (ImageView) view.findViewById(R.id.wrong_image);//错误提示的图片
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);//居中显示
            toast.setDuration(Toast.LENGTH_SHORT);//显示时间
            toast.setView(view);
            toast.show();//显示出去
            // Each wrong answer takes 100 off the score base; with maxTime 80, elapsedTime grows
            // by 8.
            activity.wrongTimes += 1;
            activity.elapsedTime += (activity.maxTime / 10);//扣除十分之一的时间
            Log.i(activity.levelTag, (new StringBuilder(String.valueOf(activity.wrongTimes))).toString());
            Log.i(activity.levelTag, (new StringBuilder(String.valueOf(activity.elapsedTime))).toString());
            activity.answerInput.setText("");//编辑框输入清空
            // Clears the calling thread's interrupt flag, which the correct-answer branch sets on
            // that same thread.
            Thread.interrupted();//清除中断标记
        }
    }


}
