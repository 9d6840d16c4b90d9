/*
 * Exposes the ask-answer view through an ARouter service at "/askanswer/service". getAskAnswerView
 * creates the view and keeps it, and refreshData forwards new data to that kept view.
 */
package com.module.askanswer.service;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.askanswer.mvp.ui.AskAnswerView;
import com.service.askanswer.AskAnswerService;
import com.service.askanswer.bean.AskAnswerBean;

import org.jetbrains.annotations.NotNull;

@Route(path = "/askanswer/service")
public class AskAnswerDelegateImpl implements AskAnswerService {



    @Override
    public void init(Context context) {

    }

    @NotNull
    @Override
    public ViewGroup getAskAnswerView(@NotNull Context context) {
        // Each call builds a fresh view and replaces the kept one, so only the latest view
        // receives refreshData.
        askAnswerView = new AskAnswerView(context);
        return askAnswerView;
    }


    public AskAnswerView askAnswerView;
    @Override
    public void refreshData(@NotNull AskAnswerBean askAnswerBean) {
        // Calls before any getAskAnswerView do nothing.
        if(askAnswerView!=null)
        askAnswerView.refreshData(askAnswerBean);
    }
}
