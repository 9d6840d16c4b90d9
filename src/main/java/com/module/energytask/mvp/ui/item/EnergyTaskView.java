/*
 * A LinearLayout that inflates the energy-grade layout into itself and shows either the user's
 * score and rank or a sign-in prompt, above a RecyclerView of grade tasks. The constructor binds
 * the child views through initViews, after which updateView can be called to refresh the header
 * and rebuild the task list. Clicks on the info text, grade image and sign-in text all go through
 * the single onClick, which either opens the score dialog or starts sign-in.
 */
package com.module.energytask.mvp.ui.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.component.statistic.plus.NPStatisticHelper;
import com.pelvivel.jk.weabxzl.R;
import com.module.energytask.mvp.ui.adapter.EnergyTaskAdapter;
import com.service.energytask.entity.EnergyPointBean;
import com.service.energytask.entity.EnergyTaskBean;
import com.service.energytask.entity.GradeTaskBean;
import com.service.energytask.entity.GradeTaskItemBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.CommDialog;
import unnamed.TaskListener2;
import unnamed.SignInServiceManager;
import unnamed.TaskUtil;

public class EnergyTaskView extends LinearLayout implements View.OnClickListener {
    public Context context;
    public View rootView;

    public TextView whatText;
    public ImageView gradeImage;
    public RelativeLayout gradeScoreView;
    public TextView gradeText;
    public TextView contentText;
    public TextView loginText;

    public TextView taskTitleScoreText;
    public RecyclerView taskRecyclerView;


    public EnergyTaskAdapter taskAdapter;

    public EnergyTaskView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout directly to this view. rootView is
        // therefore this view itself, and every findViewById below searches its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_energy_grade, this);

        whatText = rootView.findViewById(R.id.health_grade_what);
        gradeImage = rootView.findViewById(R.id.health_grade_img);
        gradeScoreView = rootView.findViewById(R.id.health_grade__grade_view);
        gradeText = rootView.findViewById(R.id.health_grade_grade);
        contentText = rootView.findViewById(R.id.health_grade_content);
        loginText = rootView.findViewById(R.id.health_grade_login);

        taskTitleScoreText = rootView.findViewById(R.id.health_grade_task_title_fen);
        taskRecyclerView = rootView.findViewById(R.id.health_grade_recyclerView);

        whatText.setOnClickListener(this::onClick);
        gradeImage.setOnClickListener(this::onClick);
        loginText.setOnClickListener(this::onClick);

    }

    private void showScoreDialog() {
        CommDialog commDialog = new CommDialog(context, R.layout.view_energy_dialog_score);
        if (context instanceof Activity) {
            commDialog.setWindow(((Activity) context).getWindow());
        }
        commDialog.setOnClickListener(R.id.health_dialog_todo, view -> commDialog.dismiss());
        commDialog.show();
    }


    /**
     * Refreshes the header from the sign-in state, then rebuilds the task list. A missing
     * energyPointsService stops everything. A missing taskListService still lets the header
     * update, but the previous list stays in place.
     */
    public void updateView(@NotNull EnergyTaskBean data, @NotNull TaskListener2 callback) {
        if (data == null || data.energyPointsService == null) {
            return;
        }
        // isSignedIn returns a boxed Boolean, so it is null-checked before unboxing. A null result
        // is treated as signed out and shows the login prompt.
        if (SignInServiceManager.getInstance().isSignedIn() != null && SignInServiceManager.getInstance().isSignedIn()) {
            gradeScoreView.setVisibility(VISIBLE);
            loginText.setVisibility(GONE);

            EnergyPointBean energyPointsService = data.energyPointsService;
            // Concatenating with an empty string turns the value into text, so setText never takes
            // a number as a resource id.
            gradeText.setText("" + energyPointsService.score);
            contentText.setText("超过了全国" + energyPointsService.rank + "%的人");
        } else {
            gradeScoreView.setVisibility(GONE);
            loginText.setVisibility(VISIBLE);
        }

        GradeTaskBean taskListService = data.taskListService;
        if (taskListService == null) {
            return;
        }
        List<GradeTaskItemBean> taskInfo = taskListService.taskInfo;

        // The list is handed to TaskUtil before it is shown. EnergyTaskDelegateImpl later looks
        // tasks up by code through TaskUtil.getTaskByCode.
        TaskUtil.saveTaskList(taskInfo);

        taskTitleScoreText.setText("" + data.taskListService.remainingScore);

        // A new layout manager and a new adapter are created on every call, so each refresh
        // replaces the whole list rather than updating rows in place.
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        taskAdapter = new EnergyTaskAdapter(context, taskInfo);
        taskAdapter.setEnergyTaskCallback(callback);
        taskRecyclerView.setAdapter(taskAdapter);

    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id. The statistic event is recorded before the dialog or the
        // sign-in screen opens.
        if (v.getId() == R.id.health_grade_what || v.getId() == R.id.health_grade_img) {
            NPStatisticHelper.taskClick("什么是能量分", "1");
            showScoreDialog();
        } else if (v.getId() == R.id.health_grade_login) {
            NPStatisticHelper.taskClick("登录领取能量分", "0");
            // 跳转登录
            SignInServiceManager.getInstance().openSignInActivity(context);
        }
    }

}
