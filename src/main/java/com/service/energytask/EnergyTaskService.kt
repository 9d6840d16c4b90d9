/*
 * ARouter provider contract for an energy task panel that supplies the view, refreshes it from an
 * EnergyTaskBean, and reports or looks up tasks by code.
 */
package com.service.energytask

import android.content.Context
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.template.IProvider
import com.service.energytask.entity.EnergyTaskBean
import com.service.energytask.entity.GradeTaskItemBean

import unnamed.TaskListener2
import unnamed.TaskSuccessCallback

interface EnergyTaskService : IProvider {

    fun getEnergyTaskView(context: Context): ViewGroup

    fun refreshData(energyTaskBean: EnergyTaskBean, callback: TaskListener2)

    fun taskSuccess(code: String, callback: TaskSuccessCallback)

    /**
     * The return type is non-null, so every call must yield a GradeTaskItemBean.
     */
    fun getTask(code: String): GradeTaskItemBean
}
