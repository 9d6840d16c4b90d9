/*
 * Fetches the health home data through the model and hands it to the view. It also runs a named
 * task through the shared HealthCardManager, but only when a network is present. getHealth
 * subscribes on the IO scheduler and observes on the main thread, so every setHealthData call
 * reaches the view on the UI thread. An error, an unsuccessful response and missing data are all
 * passed on as null, giving the view one path for "no data". Both public actions return silently
 * until the injected error handler, view and model are all set.
 */
package com.module.health.mvp.prenseter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.module.health.entity.HealthEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.HealthCardManager;
import unnamed.HealthContract;

@ActivityScope
public class HealthPresenter extends BasePresenter<HealthContract.Model, HealthContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;

    @Inject
    public HealthPresenter(HealthContract.Model model, HealthContract.View rootView) {
        super(model, rootView);
    }


    /**
     * True only when there is an active network and it reports itself available; with no active
     * network getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetWorkAvailable(Context appContext) {
        boolean isNetWorkAvailable;
        ConnectivityManager connManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();

        isNetWorkAvailable = netInfo != null && netInfo.isAvailable();
        return isNetWorkAvailable;
    }

    /**
     * 健康首页接口请求数据
     */
    public void getHealth() {
        // Field injection fills mErrorHandler after construction, so a call made before injection,
        // or after the view is gone, does nothing.
        if (null == mErrorHandler || null == mRootView) {
            return;
        }

        if (null == mModel) {
            return;
        }
        // The argument names the four services whose data this request asks for, as one
        // comma-separated string.
        mModel.getHealth("himalayanMusicService,questionService,energyPointsService,taskListService")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HealthEntity>>(mErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.setHealthData(null);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<HealthEntity> healthEntityBaseResponse) {
                        // Three outcomes reach the view: a successful response with data passes
                        // the entity, while a successful response without data and a null or
                        // failed response both pass null.
                        if (null != healthEntityBaseResponse && healthEntityBaseResponse.isSuccess()) {
                            HealthEntity healthEntity = healthEntityBaseResponse.getData();
                            if (null != healthEntity) {
                                mRootView.setHealthData(healthEntity);
                            } else {

                                mRootView.setHealthData(null);
                            }
                        } else {
                            mRootView.setHealthData(null);
                        }
                    }

                });
    }

    /**
     * 任务执行成功回调
     */
    public void taskSuccess(String taskFileName) {
        if (null == mErrorHandler || null == mRootView || null == mModel) {
            return;
        }
        // The activity supplies the Context for the connectivity check; with no network the task
        // is never started and only a message is shown.
        if (!isNetWorkAvailable(mRootView.getActivity())) {
            mRootView.showMessage("您还没有连接网络");
            return;
        }
        // The callback forwards the manager's status and message to the view unchanged.
        HealthCardManager.getInstance().executeTask(taskFileName, (status, message) -> {
            mRootView.taskSucessCallBack(status, message);
        });
    }
}
