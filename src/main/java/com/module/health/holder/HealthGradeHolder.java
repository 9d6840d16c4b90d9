/*
 * Shows the health grade row. The constructor puts an energy view from HealthCardManager into the
 * health_energy frame. On each bind, bindData reads the sign-in state from the manager and asks it
 * to refresh energy data for the bean. The listener passed to refreshEnergyData forwards each task
 * jump to mCallback without a null check, so setFragmentCallback must be called before the manager
 * can fire any of those jumps.
 */
package com.module.health.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.module.health.bean.HealthGradeBean;

import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.TaskListener2;
import unnamed.TaskListener2;
import unnamed.HealthCardManager;

/**
 * 健康界面-健康等级item布局
 */
public class HealthGradeHolder extends CommItemHolder<HealthGradeBean> {
    // 能量值组件
    public ViewGroup energyView;
    // 活动开始跳转监听
    public TaskListener2 mCallback;
    // 是否已签到
    public boolean isSignIn = false;
    // 上下文对象
    public Context mContext;
    // 能量值控件容器
    public FrameLayout mLayoutEnergy;

    public HealthGradeHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.mContext = context;

        // 注册事件
        EventBus.getDefault().register(this);

        // 初始化UI
        mLayoutEnergy = (FrameLayout) itemView.findViewById(R.id.health_energy);
        // This must run after mLayoutEnergy is looked up, because the energy view is added to that
        // frame.
        showEnergyView();
    }

    /**
     * 显示能量值组件
     */
    private void showEnergyView() {
        // The view is fetched once and kept. If the manager returns null, nothing is added and the
        // frame stays empty.
        if (energyView == null) {
            energyView = HealthCardManager.getInstance().getEnergyView(mContext);
        }
        // The child-count check keeps the view from being added a second time when the frame
        // already holds a child.
        if (energyView != null && mLayoutEnergy.getChildCount() == 0) {
            mLayoutEnergy.addView(energyView);
        }
    }

    /**
     * 设置活动跳转监听对象
     *
     * @param callback
     */
    public void setFragmentCallback(TaskListener2 callback) {
        this.mCallback = callback;
    }

    @Override
    public void bindData(HealthGradeBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        // This is read before the null check, so isSignIn is refreshed even when the bean is null.
        this.isSignIn = HealthCardManager.getInstance().isSignIn();

        if (bean == null) {
            return;
        }

        // All three task calls pass straight through to the fragment callback that is current when
        // the manager calls back.
        HealthCardManager.getInstance().refreshEnergyData(bean, new TaskListener2() {// 刷新能量值数据
            @Override
            public void toAnswerQuestionTask() {
                mCallback.toAnswerQuestionTask();
            }

            @Override
            public void toListenMusicTask() {
                mCallback.toListenMusicTask();
            }

            @Override
            public void toSetAlarmTask() {
                mCallback.toSetAlarmTask();
            }
        });
    }
}
