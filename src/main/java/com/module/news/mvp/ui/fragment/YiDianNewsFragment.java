/*
 * A news-list fragment that reuses InfosFragment but installs a YiDianNewsPresenter. Each data
 * request runs the base request logic first and then asks that presenter for a page using the
 * current time in seconds, the page index and the channel id.
 */
package com.module.news.mvp.ui.fragment;

import android.os.Bundle;

import com.module.news.bean.NewsJumpParamsBean;
import com.module.news.mvp.model.NewsModel;
import com.module.news.mvp.presenter.NewsPresenter;
import com.module.news.mvp.presenter.YiDianNewsPresenter;

import java.net.SocketException;

import unnamed.LogUtils;

/**
 * 一点资讯流fragment
 */
public class YiDianNewsFragment extends InfosFragment {

    public static final String TAG = "YiDianNewsFragment";

    public static YiDianNewsFragment newInstance(NewsJumpParamsBean jumpParamsBean) {
        LogUtils.debug(TAG, "newInstance()");
        YiDianNewsFragment fragment = new YiDianNewsFragment();
        Bundle bundle = new Bundle();
        // The jump parameters are passed as a serializable fragment argument under this key.
        bundle.putSerializable("news_jump_params_bean_key", jumpParamsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        LogUtils.debug(TAG, "initPresenter()");
        // The presenter is created only once, and later calls keep the existing one.
        if (mPresenter == null) {
            mPresenter = new YiDianNewsPresenter(new NewsModel(null), this);
            ((NewsPresenter) mPresenter).setInfoSource(mSource);
        }
    }

    @Override
    public void requestNewsDatas() {
        super.requestNewsDatas();

        try {
            // The timestamp is whole seconds as a string, so 12345 ms becomes "12".
            if (mPresenter != null && mPresenter instanceof YiDianNewsPresenter) {
                ((YiDianNewsPresenter) mPresenter).requestYdInfo(getContext(), (System.currentTimeMillis() / 1000) + "", mPageIndex, mChannelID);
            }
        } catch (SocketException se) {
            // Socket and other exceptions are logged and not rethrown.
            LogUtils.error(TAG, "requestNewsDatas()->SocketException:" + se.getMessage());
            se.printStackTrace();
        } catch (Exception e) {
            LogUtils.error(TAG, "requestNewsDatas()->Exception:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
