/*
 * Supplies a news-list fragment whose arguments bundle carries a jump-params bean and whose
 * loading goes through a CommonNewsPresenter. requestNewsDatas picks a news type and day span from
 * currentNewsFlag, then passes them with page index, page size and source to the hot-info request.
 */
package com.module.news.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.module.news.bean.NewsJumpParamsBean;
import com.module.news.mvp.model.NewsModel;
import com.module.news.mvp.presenter.CommonNewsPresenter;
import com.module.news.mvp.presenter.NewsPresenter;

import unnamed.LogUtils;

public class CommonNewsFragment extends InfosFragment {
    public static final String TAG = "CommonNewsFragment";

    public static CommonNewsFragment newInstance(NewsJumpParamsBean paramsBean) {
        LogUtils.log(TAG, "newInstance()");
        CommonNewsFragment fragment = new CommonNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("news_jump_params_bean_key", paramsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        LogUtils.log(TAG, "initPresenter()");
        if (mPresenter == null) {
            mPresenter = new CommonNewsPresenter(new NewsModel(null), this);
            ((NewsPresenter) mPresenter).setInfoSource(mSource);
        }
    }

    @Override
    public void requestNewsDatas() {
        super.requestNewsDatas();
        // By default the channel ID, as text, is the news type, and the window is 7 days.
        String newsType = String.valueOf(mChannelID);
        int days = 7;
        // The angling flag gives type "6" with days 0, and the life-detail flag gives type "3"
        // with 7 days. Any other flag, including null, keeps the channel type, since
        // TextUtils.equals returns false for a null flag against these literals.
        if (TextUtils.equals(currentNewsFlag, "news_angling_flag")) {
            newsType = "6";
            days = 0;
        } else if (TextUtils.equals(currentNewsFlag, "news_lifedetail_flag")) {
            newsType = "3";
        }

        // The request is sent only when the presenter is a CommonNewsPresenter. The first argument
        // is always an empty string.
        if (mPresenter != null && mPresenter instanceof CommonNewsPresenter) {
            ((CommonNewsPresenter) mPresenter).requestHotInfoData("", newsType, days, mPageIndex, mPageNums, mSource);
        }
    }
}
