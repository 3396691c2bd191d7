/*
 * Handles a level 5 answer submission against the expected weight text given at construction,
 * reading and writing many fields of the shared Level_5_2_WeigthActivity. Empty input only shows a
 * prompt. A matching answer computes the score, keeps the best score and best grade in the
 * activity's preferences, may grant the time and hint tools, marks the level passed and starts the
 * result animations. Any other input shows a wrong-answer image toast and charges the player one
 * more error and a tenth of maxTime.
 */
package cn.torlevia.BuildDream.ui;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import cn.torlevia.BuildDream.ui.R;

/**
 *
 * 点击回答之后的事件监听  Level5AnswerClickListener
 *
 */
class Level5AnswerClickListener implements View.OnClickListener {
    /**
     * Expected answer, compared as an exact string, so "5" and "5.0" do not match.
     */
    private final String weigth;
    final Level_5_2_WeigthActivity activity;

    Level5AnswerClickListener(Level_5_2_WeigthActivity level_5_2_weigthactivity, String s)
    {
        activity = level_5_2_weigthactivity;
        weigth = s;
    }

    /**
     * 点击时触发事件
     * @param v
     */
    public void onClick(View v)
    {
        // These picks happen on every click, before input is checked; on a correct answer
        // randomChoice is replaced again further down, so this pick only lasts after empty or
        // wrong input.
        activity.randomChoice = activity.pickRandomString(new int[]
                {
                1, 3
                });//随机挑选
        activity.weightCase = activity.pickRandomString(new int[] 
                {
                1, 2, 3  
                });//随机挑选
        // Only a truly empty string is rejected here; a blank such as a single space goes on to
        // the answer comparison.
        if(activity.resultInput.getText().toString().equals(""))//用户输入的为空的时候
        {
        	//弹出Toast提示  请输入答案
            Toast.makeText(activity.getApplicationContext(), R.string.pleaseprintanswer, Toast.LENGTH_SHORT).show();
        } else
        if(activity.resultInput.getText().toString().equals(weigth))//输入答案等于正确答案的时候
        {
            Thread.currentThread().interrupt();
            // Example: wrongTimes 2, ratio 1, remainingTime 30, maxTime 60 gives (1000 - 200) * 1
            // * 30 / 60 = 400; ten wrong answers bring the first factor to 0.
            activity.mark = ((1000 - activity.wrongTimes * 100) * activity.ratio * activity.remainingTime) / activity.maxTime;//根据错误的次数，倍率，剩余时间，最大允许的时间，计算当前，的分数，
            activity.markText = activity.decimalFormat.format(activity.mark);//将分数格式化
            // When nothing is stored yet, the default is the current markText, so storedMark
            // equals mark and the first score is written by the last branch below. A stored value
            // that is not a number makes Float.parseFloat throw.
            activity.storedMark = Float.parseFloat(activity.prefs.getString("w5mark", activity.markText));//存进storedMark
            if(activity.prefs.getString("w5mark", activity.markText) == null)//没有保存过分数
            {
                activity.prefsEditor.putString("w5mark", activity.markText);//保存分数
                activity.prefsEditor.commit();//保存
            } else
            if(activity.storedMark < activity.mark)//当前分比以前的更高
            {
                activity.prefsEditor.putString("w5mark", activity.markText);//更新分数
                activity.prefsEditor.commit();
            } else//更低的话就保留原成绩
            {
                activity.prefsEditor.putString("w5mark", activity.prefs.getString("w5mark", activity.markText));
                activity.prefsEditor.commit();
            }
            // The tool rewards below test this fresh pick from 1 to 5.
            activity.randomChoice = activity.pickRandomString(new int[] 
                    {
                    1, 2, 3, 4, 5
                    });//再次随机选择
            // The default "haven't" means a player with nothing stored yet has neither tool.
            activity.timeToolStatus = activity.prefs.getString("time_tool_status", "haven't");//获取 时间工具  状态
            activity.hintToolStatus = activity.prefs.getString("hint_tool_status", "haven't");//获取 提示工具  状态
            // Grade bands scale with ratio: A above 900 * ratio up to 1000 * ratio, B above 500 *
            // ratio up to 900 * ratio, C up to 500 * ratio, a mark below 0 included.
            if(activity.mark > 900D * (double)activity.ratio && activity.mark <= 1000F * activity.ratio)//如果大于等级A  最小的值
            {
                activity.grade = "A";//等级设为A
                activity.prefsEditor.putString("level_5_Weight_grade", activity.grade);//等级设置  到 本地。并保存
                activity.prefsEditor.commit();
            }
            // B is written only when the stored grade is B or C, or absent because the default is
            // C, so a stored A is never lowered.
            if(activity.mark > 500D * (double)activity.ratio && activity.mark <= 900D * (double)activity.ratio)//如果大于等级B  最小的值
            {
                activity.grade = "B";
                if(activity.prefs.getString("level_5_Weight_grade", "C") == null)
                {
                    activity.prefsEditor.putString("level_5_Weight_grade", activity.grade);
                    activity.prefsEditor.commit();
                } else
                if(activity.prefs.getString("level_5_Weight_grade", "C").equals("B") || activity.prefs.getString("level_5_Weight_grade", "C").equals("C"))
                {
                    activity.prefsEditor.putString("level_5_Weight_grade", activity.grade);
                    activity.prefsEditor.commit();
                }
            }
            // C is written only over a stored C or an absent grade, so a stored A or B is kept.
            if(activity.mark <= 500D * (double)activity.ratio)//如果大于C  最小的值
            {
                activity.grade = "C";
                if(activity.prefs.getString("level_5_Weight_grade", "C").equals("C"))
                {
                    activity.prefsEditor.putString("level_5_Weight_grade", activity.grade);
                    activity.prefsEditor.commit();
                }
            }
            // On grade A the time tool comes back whatever randomChoice is, because this check and
            // the next one differ only in the randomChoice test.
            if(activity.grade.equalsIgnoreCase("A") && !activity.randomChoice.equalsIgnoreCase("1") && activity.timeToolStatus.equalsIgnoreCase("haven't"))
            {
                activity.prefsEditor.putString("time_tool_status", "have");//修改工具状态
                activity.prefsEditor.commit();
            }
            if(activity.grade.equalsIgnoreCase("A") && activity.randomChoice.equalsIgnoreCase("1") && activity.timeToolStatus.equalsIgnoreCase("haven't"))
            {
                activity.prefsEditor.putString("time_tool_status", "have");
                activity.prefsEditor.commit();
            }
            // The hint tool comes back only on grade A and only when randomChoice is "1".
            if(activity.grade.equalsIgnoreCase("A") && activity.randomChoice.equalsIgnoreCase("1") && activity.hintToolStatus.equalsIgnoreCase("haven't"))
            {
                activity.prefsEditor.putString("hint_tool_status", "have");
                activity.prefsEditor.commit();
            }
            Toast.makeText(activity.getApplicationContext(), activity.decimalFormat.format(activity.mark), Toast.LENGTH_SHORT).show();
            // The latest mark is stored under "mark" as a float every time, unlike "w5mark", which
            // holds the best.
            activity.prefsEditor.putFloat("mark", activity.mark);
            activity.prefsEditor.commit();
            // The result view replaces the goods: both animation layouts and the scales image
            // appear, the goods are hidden, then the two slide animations start.
            activity.leftAnimLayout.setVisibility(View.VISIBLE);
            activity.rightAnimLayout.setVisibility(View.VISIBLE);
            activity.scalesImage.setVisibility(View.VISIBLE);
            activity.animationLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.level_anim_background));
            activity.leftGoods.setVisibility(View.GONE);
            activity.rightGoods.setVisibility(View.GONE);
            activity.leftAnimLayout.startAnimation(activity.slideInAnimation);//开始动画
            activity.rightAnimLayout.startAnimation(activity.slideUpAnimation);
            activity.bindAnimationListener();
            activity.dataStore.levelProgress = 58;
            // The pass flag is written on every correct answer, whatever the grade.
            activity.prefsEditor.putString("level_5_weigthispass", "pass");//修改level_5_weigthispass  的值
            activity.prefsEditor.commit();
        } else//当输入错误的的时候
        {
            View view = activity.getLayoutInflater().inflate(R.layout.wrong, (ViewGroup)activity.findViewById(R.id.toast_wrong));//从R.layout.wrong布局当中拿到view
            ImageView imageview = (ImageView)view.findViewById(R.id.wrong_image);//拿到R.layout.wrong布局当中的R.id.wrong_image组件
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);//设置弹出的位置
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();//弹出图片
            Level_5_2_WeigthActivity level_5_2_weigthactivity = activity;
            // Each wrong answer takes 100 off the score base used on a correct answer.
            level_5_2_weigthactivity.wrongTimes = level_5_2_weigthactivity.wrongTimes + 1;
            level_5_2_weigthactivity = activity;
            // A wrong answer also costs a tenth of maxTime; with maxTime 60, usedTime grows by 6.
            level_5_2_weigthactivity.usedTime = level_5_2_weigthactivity.usedTime + activity.maxTime / 10;
            Log.i(activity.previousLevelName, (new StringBuilder(String.valueOf(activity.wrongTimes))).toString());
            Log.i(activity.previousLevelName, (new StringBuilder(String.valueOf(activity.usedTime))).toString());
            // The input is cleared so the next attempt starts empty.
            activity.resultInput.setText("");//清空编辑框
            Thread.interrupted();//清除中断标记
        }
    }
}
