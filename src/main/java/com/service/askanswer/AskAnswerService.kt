/*
 * ARouter provider contract that hands out a question-and-answer view and refreshes it with an
 * AskAnswerBean.
 */
package com.service.askanswer

import android.content.Context
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.template.IProvider
import com.service.askanswer.bean.AskAnswerBean

interface AskAnswerService : IProvider {

    fun getAskAnswerView(context: Context): ViewGroup

    fun refreshData(askAnswerBean: AskAnswerBean)
}
