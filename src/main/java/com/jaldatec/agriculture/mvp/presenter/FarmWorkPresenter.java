/*
 * Loads farm-work data for the view: getFarmWork builds the shared request parameters, asks the
 * model for the soil and dayInfos sections, runs the request on the IO scheduler and delivers
 * results on the Android main thread. Unless the view is gone by then, a successful response with
 * data reaches setFarmWorkData as the entity, and an error, an unsuccessful response or missing
 * data reaches it as null, so the view handles a single null case. The error handler is
 * field-injected after construction, and getFarmWork does nothing while it, the view or the model
 * is null. A static helper reports network availability.
 */
package com.jaldatec.agriculture.mvp.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.comm.common_res.helper.RequestParamHelper;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.agriculture.mvp.entity.FarmWorkEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.FarmWorkContract;

/**
 * 农事数据  Presenter
 **/
@ActivityScope
public class FarmWorkPresenter extends BasePresenter<FarmWorkContract.FarmWorkModel2,FarmWorkContract.FarmWorkView> {

    @Inject
    public RxErrorHandler mErrorHandler;

    @Inject
    public FarmWorkPresenter(FarmWorkContract.FarmWorkModel2 model, FarmWorkContract.FarmWorkView rootView) {
        super(model, rootView);
    }

    /**
     * @param context
     * @return true 代表有网络 false 代表无网络
     */
    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network; true is returned only when one exists
        // and reports itself available.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * 获取农事数据:
     */
    public void getFarmWork() {
        // mErrorHandler is injected after the constructor runs, so a null here means injection has
        // not happened yet; a null view or model means the presenter cannot deliver, and the
        // request is skipped silently.
        if (mErrorHandler == null || mRootView == null || mModel == null) {
            return;
        }
        Map<String,String> params = RequestParamHelper.Companion.get().getRequestParam();
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back to it so the view is updated on the UI thread.
        mModel.getFarmWork("soil,dayInfos",params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FarmWorkEntity>>(mErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The view can be released while the request is in flight, so each
                        // callback checks it again before use.
                        if (mRootView == null) {
                            return;
                        }
                        // A failure reaches the view as null, the same signal used for an
                        // unsuccessful or empty response.
                        mRootView.setFarmWorkData(null);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<FarmWorkEntity> entity) {
                        if (mRootView == null) {
                            return;
                        }
                        // The entity is passed on only when the response is non-null, reports
                        // success and carries data; every other case sends null.
                        if (entity != null && entity.isSuccess()) {
                            FarmWorkEntity mainDataEntity = entity.getData();
                            if (mainDataEntity != null) {
                                mRootView.setFarmWorkData(mainDataEntity);
                            } else {
                                mRootView.setFarmWorkData(null);
                            }
                        } else {
                            mRootView.setFarmWorkData(null);
                        }
                    }
                });
    }

}
