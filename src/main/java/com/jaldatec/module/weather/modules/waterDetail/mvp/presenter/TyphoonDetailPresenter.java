/*
 * Loads the typhoon-detail screen's data and pushes it to the view through two independent
 * requests. requestTyphoonInfos goes through the injected model on the IO thread and turns the
 * typhoon payload into TyphoonSingle objects for the view. Its transport errors are routed to the
 * injected RxErrorHandler. requestFlipperNews builds its own service from the shared
 * XNOkHttpWrapper Retrofit, copies each news entry into a FlipperNewsInfo, and shows it only while
 * the view is attached. Both streams are bound to the view lifecycle, so they stop delivering when
 * it ends.
 */
package com.jaldatec.module.weather.modules.waterDetail.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.comm.common_res.helper.RequestParamHelper;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.AskNewsBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.TyphoonEntity;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.TyphoonSingle;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.FlipperNewsInfo;
import unnamed.HourlyWeatherLoader;
import unnamed.ResponseTransformer;
import unnamed.TyphoonDetailContract;
import unnamed.TyphoonItemsExtractor;
import unnamed.TyphoonNewsService;

@ActivityScope
public class TyphoonDetailPresenter extends BasePresenter<TyphoonDetailContract.TyphoonDetailModelApi, TyphoonDetailContract.TyphoonDetailView> {
    /**
     * Handed to ErrorHandleSubscriber in requestTyphoonInfos so that network failures there are
     * reported centrally.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public TyphoonDetailPresenter(TyphoonDetailContract.TyphoonDetailModelApi model, TyphoonDetailContract.TyphoonDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected helpers after the base presenter has torn down.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Fetches one page of news for the given modelId. Only page and modelId vary between calls;
     * the other two arguments are fixed.
     */
    public void requestFlipperNews(int modelId, int page) {
        // Goes through the global XNOkHttpWrapper Retrofit instead of mModel. No schedulers are
        // applied here; the stream is bound to the view lifecycle, and the mRootView check below
        // guards callbacks that arrive after the view detaches.
        XNOkHttpWrapper.getInstance().getRetrofit()
                .create(TyphoonNewsService.class)
                .getFlipperNews("", 1, modelId, page)
                .compose(ResponseTransformer.transform())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new ResourceSubscriber<BaseResponse<List<AskNewsBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<AskNewsBean>> listBaseResponse) {
                        Log.d("requestFlipperNews", "askNewsBeanList");
                        // The info object is created before the emptiness check, but it is only
                        // filled and delivered when the list has entries.
                        FlipperNewsInfo flipperNewsInfo = new FlipperNewsInfo();

                        List<AskNewsBean> askNewsBeanList = listBaseResponse.getData();
                        List<FlipperNewsInfo.FlipperNewsItem> newlist = new ArrayList<>();
                        // An empty list returns early without calling showFlipperNews, so the view
                        // keeps whatever it showed before.
                        if (askNewsBeanList.isEmpty())
                            return;
                        // Every non-empty result gets the same loopTime of 3.
                        flipperNewsInfo.loopTime = 3;
                        for (AskNewsBean askNewsBean : askNewsBeanList) {
                            FlipperNewsInfo.FlipperNewsItem flipperNewsItem = new FlipperNewsInfo.FlipperNewsItem();
                            // Title and url are copied only when they are non-empty, leaving the
                            // item's default otherwise. Channel, the three counters and id are
                            // copied as they arrive.
                            if (!TextUtils.isEmpty(askNewsBean.getTitle())) {
                                flipperNewsItem.title = (askNewsBean.getTitle());
                            }
                            if (!TextUtils.isEmpty(askNewsBean.getUrl())) {
                                flipperNewsItem.url = (askNewsBean.getUrl());
                            }
                            flipperNewsItem.channel = (askNewsBean.getChannel());
                            flipperNewsItem.readNum = (askNewsBean.getReadNum());
                            flipperNewsItem.shareNum = (askNewsBean.getShareNum());
                            flipperNewsItem.zanNum = (askNewsBean.getZanNum());
                            flipperNewsItem.id = (askNewsBean.getId());
                            // Items keep the server's order; for example, three beans produce
                            // three items in the same sequence.
                            newlist.add(flipperNewsItem);
                        }
                        flipperNewsInfo.list = (newlist);
                        // The list is built even after the view detaches, but it is only delivered
                        // while mRootView is set.
                        if (mRootView != null) {
                            mRootView.showFlipperNews(flipperNewsInfo);
                        }
                    }

                    // Failures are swallowed: the view gets no call and no error handler is told.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests typhoon data with the shared request parameters and passes the resulting
     * TyphoonSingle list to the view.
     */
    public void requestTyphoonInfos() {
        // The parameter map comes from the common helper, so this request carries the same
        // parameters as other screens.
        Map<String, String> requestParam = RequestParamHelper.Companion.get().getRequestParam();
        mModel.requestTyphoonInfo("typhoon",requestParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TyphoonEntity>>(mErrorHandler){
                    @Override
                    public void onNext(BaseResponse<TyphoonEntity> typhoonEntityBaseResponse) {
                        // Only successful responses are used. A failed status produces no view
                        // call, and errors thrown by the stream go to mErrorHandler through
                        // ErrorHandleSubscriber.
                        if (typhoonEntityBaseResponse.isSuccess()){
                           // TyphoonItemsExtractor first pulls the items out of the raw typhoon
                           // field, then HourlyWeatherLoader turns them into TyphoonSingle
                           // objects; this order is required because the loader takes the
                           // extracted items.
                           ArrayList<TyphoonSingle> singles = HourlyWeatherLoader.loadTyphoonSingles(TyphoonItemsExtractor.extractItems(typhoonEntityBaseResponse.getData().typhoon));
                           mRootView.getTyphoonInfo(singles);
                        }

                    }
                });

    }
}
