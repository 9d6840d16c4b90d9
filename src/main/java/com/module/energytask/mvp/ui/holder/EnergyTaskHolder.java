/*
 * Row view for one energy task: icon, name, detail, energy reward and an action button. bindData
 * fills the row, and the button's state depends on whether the task is finished. For unfinished
 * tasks the button text and the click action are both chosen from taskCode, and the click goes
 * through the TaskListener2 set by the adapter or, for login, opens the sign-in screen directly.
 */
package com.module.energytask.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.pelvivel.jk.weabxzl.R;
import com.service.energytask.entity.GradeTaskItemBean;

import java.util.List;

import unnamed.ClickUtils2;
import unnamed.TaskListener2;
import unnamed.ImageLoaderUtils;
import unnamed.SignInServiceManager;

public class EnergyTaskHolder extends CommItemHolder<GradeTaskItemBean> {

    public Context mContext;
    public TextView title;
    public TextView detail;
    public TextView todo;
    public ImageView img;
    public ImageView icon;
    public TextView score;
    public TaskListener2 mCallback;

    public EnergyTaskHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        img = itemView.findViewById(R.id.health_grade_task_img);
        title = itemView.findViewById(R.id.health_grade_task_title);
        detail = itemView.findViewById(R.id.health_grade_task_detail);
        icon = itemView.findViewById(R.id.health_grade_task_icon);
        score = itemView.findViewById(R.id.health_grade_task_score);
        todo = itemView.findViewById(R.id.health_grade_task_todo);

    }

    public void setEnergyTaskCallback(TaskListener2 callback) {
        mCallback = callback;
    }

    @Override
    public void bindData(GradeTaskItemBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null) {
            return;
        }

        // The mipmap is passed to the image loader along with the task icon URL and target view.
        ImageLoaderUtils.display(mContext, data.taskIcon, img, R.mipmap.energy_task_img);

        title.setText(data.taskName);

        detail.setText(data.taskDetail);

        // For example, energy 10 shows "+10".
        score.setText("+" + data.energy);

        if (data.isFinish) {
            todo.setBackgroundResource(R.drawable.energy_button_grey_bg);
            todo.setText(R.string.energy_task_success);
            // The listener is removed and the score and icon hidden because a recycled row may
            // still hold the state of an unfinished task.
            todo.setOnClickListener(null);
            score.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
        } else {

            // A taskCode outside these four leaves the button text unchanged, so a recycled row
            // keeps its earlier label.
            if (TextUtils.equals(data.taskCode, "music")) {
                todo.setText(R.string.energy_task_to_music);
            } else if (TextUtils.equals(data.taskCode, "question")) {
                todo.setText(R.string.energy_task_to_answer);
            } else if (TextUtils.equals(data.taskCode, "login")) {
                todo.setText(R.string.energy_task_to_login);
            } else if (TextUtils.equals(data.taskCode, "weather_alarm")) {
                todo.setText(R.string.energy_task_to_alarm);
            }

            // Visibility is restored explicitly, since this row may last have shown a finished
            // task with these views hidden.
            score.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);

            todo.setBackgroundResource(R.drawable.energy_button_blue_bg);

            todo.setOnClickListener(v -> {
                // Logged before the fast-click check, so rapid repeat taps are still counted even
                // though they trigger nothing.
                NPStatisticHelper.taskClick(todo.getText().toString(), "2");
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                // The login branch does not use mCallback but is still skipped when no callback
                // has been set.
                if(mCallback != null){
                    if(TextUtils.equals(data.taskCode,"music")){
                        mCallback.toListenMusicTask();
                    }else if (TextUtils.equals(data.taskCode,"question")){
                        mCallback.toAnswerQuestionTask();
                    }else if (TextUtils.equals(data.taskCode,"login")){
                        SignInServiceManager.getInstance().openSignInActivity(mContext);
                    }else if (TextUtils.equals(data.taskCode,"weather_alarm")){
                        mCallback.toSetAlarmTask();
                    }
                }
            });
        }


    }
}
