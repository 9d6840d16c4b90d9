/*
 * Hosts the AI question-and-answer view from HealthCardManager inside askAnswerLayout. The
 * constructor binds the layout and attaches that view once. Each bind passes the bean's ask data
 * to the manager, which owns the view's content.
 */
package com.module.health.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.module.health.bean.HealthyAskHolderBean;
import com.service.askanswer.bean.AskAnswerBean;
import com.quatatec.health.databinding.ViewHealthAskBinding;

import java.util.List;

import unnamed.HealthCardManager;

/**
 * 健康界面-AI问答 item。
 */
public class HealthyAskHolder extends CommItemHolder<HealthyAskHolderBean> {
    public ViewGroup askAnswerView;
    public ViewHealthAskBinding binding;

    public HealthyAskHolder(@NonNull View itemView) {
        super(itemView);
        // The binding must be set before showEnergyView, which adds the view to
        // binding.askAnswerLayout.
        binding = ViewHealthAskBinding.bind(itemView);
        // 显示ai问答框
        showEnergyView();
    }

    /**
     * 显示ai问答框
     */
    private void showEnergyView() {
        // The view is kept after the first fetch. If the manager returns null, the layout stays
        // empty.
        if (askAnswerView == null) {
            askAnswerView = HealthCardManager.getInstance().getAskAnswerView(mContext);
        }

        if (askAnswerView != null && binding.askAnswerLayout.getChildCount() == 0) {
            binding.askAnswerLayout.addView(askAnswerView);
        }
    }

    @Override
    public void bindData(HealthyAskHolderBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);

        // A null bean or null ask data leaves the manager's current data in place.
        if (null == bean || bean.getAskBean() == null){
            return;
        }
        AskAnswerBean answerBean = bean.getAskBean();
        HealthCardManager.getInstance().setAskAnswerData(answerBean);
    }
}
