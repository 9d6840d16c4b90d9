/*
 * Shows the robot view from HealthCardManager in the health_robot frame. The constructor attaches
 * the view once, and each bind asks the manager to refresh it. The bean is not used.
 */
package com.module.health.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.module.health.bean.HealthTopBean;

import java.util.List;

import unnamed.HealthCardManager;

/**
 * 健康界面-机器人控件
 */
public class HealthTopHolder extends CommItemHolder<HealthTopBean> {
    // 机器人视图组件
    public ViewGroup robotView;
    // 上下文对象
    public Context mContext;
    // 机器人容器控件
    public FrameLayout mLayoutRobot;

    public HealthTopHolder(Context context, @NonNull View itemView) {
        super(itemView);

        this.mContext = context;

        // 机器人视图组件
        mLayoutRobot = (FrameLayout) itemView.findViewById(R.id.health_robot);
        // 显示机器人视图组件
        showRobotView();
    }

    /***
     * 显示机器人视图组件
     */
    public void showRobotView() {
        // The view is fetched once and kept. If the manager returns null, nothing is attached.
        if (robotView == null) {
            robotView = HealthCardManager.getInstance().getRobotView(mContext);
        }
        // The child-count check stops the shared view from being added twice.
        if (robotView != null && mLayoutRobot.getChildCount() == 0) {
            mLayoutRobot.addView(robotView);
        }
    }


    @Override
    public void bindData(HealthTopBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);

        // The refresh depends only on the context, so every bind refreshes the same manager-owned
        // view.
        HealthCardManager.getInstance().refreshRobotView(mContext);
    }
}
