/*
 * Exposes the energy-task module as a routed service. getEnergyTaskView creates the view,
 * refreshData pushes data into it, and getTask and taskSuccess read task items through TaskUtil.
 * Only the most recently created view is kept, so refreshData does nothing until getEnergyTaskView
 * has run once. taskSuccess reports a completed task to the server and passes the server's integer
 * result to the callback on the main thread.
 */
package com.module.energytask.service;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.base.response.BaseResponse;
import com.module.energytask.mvp.ui.item.EnergyTaskView;
import com.service.energytask.EnergyTaskService;
import com.service.energytask.entity.EnergyTaskBean;
import com.service.energytask.entity.GradeTaskItemBean;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import unnamed.TaskListener2;
import unnamed.TaskSuccessCallback;
import unnamed.TaskUtil;
import unnamed.LogUtils;
import unnamed.EnergyTaskApi;

@Route(path = "/energytask/service")
public class EnergyTaskDelegateImpl implements EnergyTaskService {
    /**
     * Overwritten by each getEnergyTaskView call, so earlier views stop receiving refreshes.
     */
    public EnergyTaskView taskView;

    @Override
    public void init(Context context) {

    }

    @NotNull
    @Override
    public ViewGroup getEnergyTaskView(@NotNull Context context) {
        taskView = new EnergyTaskView(context);
        return taskView;
    }

    @Override
    public GradeTaskItemBean getTask(String code) {
        return TaskUtil.getTaskByCode(code);
    }

    @Override
    public void refreshData(@NotNull EnergyTaskBean data, @NotNull TaskListener2 callback) {
        if (taskView != null) {
            taskView.updateView(data, callback);
        }
    }


    @Override
    public void taskSuccess(@NotNull String taskCode, @NotNull TaskSuccessCallback callback) {
        LogUtils.log("EnergyTaskDelegateImpl", "taskSuccess:taskCode=" + taskCode);
        GradeTaskItemBean taskItemBean = TaskUtil.getTaskByCode(taskCode);
        if (taskItemBean == null || taskItemBean.isFinish) {
            return;
        }

        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // callback may touch views.
        XNOkHttpWrapper.getInstance().getRetrofit()
                .create(EnergyTaskApi.class)
                .taskSuccess(taskCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResponse<Integer> integerBaseResponse) {

                        // A successful response passes its data with code 0. Any other response
                        // passes null data with the response's own code.
                        if (integerBaseResponse != null && integerBaseResponse.isSuccess()) {
                            callback.onResult(integerBaseResponse.getData(), 0);
                        } else {
                            callback.onResult(null, integerBaseResponse.getCode());
                        }
                    }

                    // The callback is not called when the request fails or completes.
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

}
