/*
 * Supplies a news-list fragment whose arguments bundle carries a jump-params bean and whose
 * loading goes through a BaiDuNewsPresenter. requestNewsDatas runs the parent's step first, then
 * passes the current page index and channel ID to the presenter's Baidu request.
 */
package com.module.news.mvp.ui.fragment;

import android.os.Bundle;

import com.module.news.bean.NewsJumpParamsBean;
import com.module.news.mvp.model.NewsModel;
import com.module.news.mvp.presenter.BaiDuNewsPresenter;
import com.module.news.mvp.presenter.NewsPresenter;

import unnamed.LogUtils;

public class BaiduNewsFragment extends InfosFragment {
    public static final String TAG = "BaiduNewsFragment";

    public static BaiduNewsFragment newInstance(NewsJumpParamsBean paramsBean) {
        LogUtils.log(TAG, "newInstance()");
        BaiduNewsFragment fragment = new BaiduNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("news_jump_params_bean_key", paramsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        LogUtils.log(TAG, "initPresenter()");
        // The presenter is built only once, so repeated calls keep the existing instance, and the
        // info source is handed to it right after creation.
        if (mPresenter == null) {
            mPresenter = new BaiDuNewsPresenter(new NewsModel(null), this);

            ((NewsPresenter) mPresenter).setInfoSource(mSource);
        }
    }

    @Override
    public void requestNewsDatas() {
        super.requestNewsDatas();

        // When another presenter type is assigned, no Baidu request is sent.
        if (mPresenter != null && mPresenter instanceof BaiDuNewsPresenter) {
            ((BaiDuNewsPresenter) mPresenter).requestBaiduInfo(mPageIndex, mChannelID);
        }
    }
}
