/*
 * Wraps a question-and-answer bean as a list item of view type 3.
 */
package com.module.health.bean

import com.comm.common_res.entity.CommItemBean
import com.service.askanswer.bean.AskAnswerBean

/**
 * description : 问答包装类
 */
class HealthyAskHolderBean : CommItemBean() {
    var askBean: AskAnswerBean? = null
    override fun getViewType(): Int = 3
}
