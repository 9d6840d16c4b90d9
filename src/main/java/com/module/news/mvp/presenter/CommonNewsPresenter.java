/*
 * Fetches hot news from the server and passes it to the view. requestHotInfoData builds the
 * request through the shared Retrofit client, runs it on the IO scheduler and delivers the result
 * on the main thread. A successful response is converted to InfoItemBean items and given to the
 * view, while a failed response or a stream error only ends loading. The view may be gone by then,
 * so every callback checks mRootView first.
 */
package com.module.news.mvp.presenter;

import android.annotation.SuppressLint;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.news.bean.HotInforItemBean;
import com.module.news.bean.InfoItemBean;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import unnamed.NewsApi;
import unnamed.NewsContract;
import unnamed.LogUtils;
import unnamed.NewsDataConverter;

public class CommonNewsPresenter extends NewsPresenter {

    public CommonNewsPresenter(NewsContract.Model model, NewsContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * All arguments reach getInformationList in the order given, followed by the derived code;
     * nothing is returned, because results go to the view.
     */
    @SuppressLint("CheckResult")
    public void requestHotInfoData(String query, @NonNull String newsType, int days, @NonNull int pageNum, @NonNull int pageSize, String source) {
        LogUtils.d(TAG, TAG + "->requestHotInfoData()");
        // code is 2 when pageNum is 1 and 1 for any other value.
        int code = pageNum == 1 ? 2 : 1;
        Flowable<BaseResponse<List<HotInforItemBean>>> observable = XNOkHttpWrapper.getInstance().getRetrofit().create(NewsApi.class).
                getInformationList(query, newsType, days, pageNum, pageSize, source, code);
        // The callbacks run on the main thread, so they can update the view directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceSubscriber<BaseResponse<List<HotInforItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<HotInforItemBean>> hotInforBean) {
                        LogUtils.d(TAG, TAG + "->requestHotInfoData()->onNext()");
                        // A response that is not a success ends loading on the view without a
                        // list.
                        if (hotInforBean.isSuccess()) {
                            // Conversion turns the raw hot items into the same InfoItemBean form
                            // that the Baidu path delivers.
                            List<InfoItemBean> resultList = NewsDataConverter.getInstance().convertHotList(hotInforBean.getData());
                            if (mRootView != null) {
                                mRootView.getNewsList("", resultList);
                            }
                        } else if (mRootView != null) {
                            mRootView.cancelLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(TAG, TAG + "->requestHotInfoData()->onError():" + t.getMessage());
                        if (mRootView != null) {
                            // The error path ends loading; onComplete does not touch the
                            // view.
                            mRootView.cancelLoading(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d(TAG, TAG + "->requestHotInfoData()->onComplete()");
                    }
                });
    }
}
