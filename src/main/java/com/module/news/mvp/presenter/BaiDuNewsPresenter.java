/*
 * Loads news items from the Baidu content SDK and hands them to the view. The first call of
 * requestBaiduInfo builds the request builder and the NativeCPUManager, with a listener that
 * converts loaded items to InfoItemBean and passes them to the view, or passes null on error.
 * Every call then sets the timeout and page size and asks the SDK for the given page, so results
 * arrive later on the listener rather than as a return value.
 */
package com.module.news.mvp.presenter;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.module.news.bean.InfoItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import unnamed.NewsContract;
import unnamed.LogUtils;
import unnamed.NewsDataConverter;

public class BaiDuNewsPresenter extends NewsPresenter {
    /**
     * Created on the first requestBaiduInfo call and reused afterwards, so its app id and user id
     * stay fixed for this presenter.
     */
    public NativeCPUManager mCpuManager;
    public CPUAdRequest.Builder cpuBuilder;

    public BaiDuNewsPresenter(NewsContract.Model model, NewsContract.View2 rootView) {
        super(model, rootView);
        LogUtils.d(TAG, "initPresenter()");
    }

    public void requestBaiduInfo(int pageIndex, String info_source) {
        // 1.初始化builder对象
        if (null == mCpuManager) {
            cpuBuilder = new CPUAdRequest.Builder();
            cpuBuilder.setDownloadAppConfirmPolicy(1);
            // 随机生成16位的自定义用户ID
            String requestId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            // The user id is the first 16 hex characters of a random UUID with its dashes removed,
            // so each new manager gets a new id.
            cpuBuilder.setCustomUserId(requestId);

            // 2.初始化NativeCPUManager对象
            // (1) context 上下文 (2) 您的APPSID (3)数据请求及点击回调接口
            String adPlaceId = "BAIDU_APPSID_PLACEHOLDER_A";
            // The app id is chosen only when the manager is first built; a later call with a
            // different info_source keeps the first choice.
            if (TextUtils.equals(info_source, "1092")) {
                adPlaceId = "BAIDU_APPSID_PLACEHOLDER_B";
            }

            mCpuManager = new NativeCPUManager(getActivity(), adPlaceId, new NativeCPUManager.CPUAdListener() {

                /*** CPU加载信息流广告回调通知如下方法*/
                @Override
                public void onAdLoaded(List<IBasicCPUData> cpuAdResponseList) {
                    LogUtils.e(TAG, "onAdLoaded onAdLoaded:");

                    List<InfoItemBean> resultList = NewsDataConverter.getInstance().convertBaiduList(cpuAdResponseList);

                    if (mRootView != null) {
                        // Results go to the same view callback that the common news presenter
                        // uses, with an empty first argument.
                        mRootView.getNewsList("", resultList);
                    }
                }

                /*** CPU加载/展示/点击信息流广告错误回调通知如下方法*/
                @Override
                public void onAdError(String reason, int code) {
                    LogUtils.e(TAG, "onAdError reason:" + reason);
                    if (mRootView != null) {
                        // On error the view gets null in place of a list.
                        mRootView.getNewsList("", null);
                    }
                }

                @Override
                public void onExitLp() {

                }

                @Override
                public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {

                }

                @Override
                public void onDisLikeAdClick(int preReason, String dislikeTitle) {
                }

                @Override
                public void onVideoDownloadSuccess() {
                }

                @Override
                public void onVideoDownloadFailed() {
                }
            });

            //设置请求参数
            mCpuManager.setRequestParameter(cpuBuilder.build());
        }

        //设置请求超时
        mCpuManager.setRequestTimeoutMillis(10000); // 10s
        //设置单次请求返回的广告数量
        mCpuManager.setPageSize(10);
        // 4.加载信息流广告
        try {
            // info_source is also passed as the channel number; if it is not numeric, parseInt
            // throws, the catch only prints the exception, and no listener call follows.
            mCpuManager.loadAd(pageIndex, Integer.parseInt(info_source), true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
