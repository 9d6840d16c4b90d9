/*
 * Marks a list item of view type 4 that carries no data.
 */
package com.module.health.bean

import com.comm.common_res.entity.CommItemBean

/**
 * Description: 健康wiki包装类
 */
class HealthyMedicalHolderBean : CommItemBean() {
    override fun getViewType(): Int = 4
}
