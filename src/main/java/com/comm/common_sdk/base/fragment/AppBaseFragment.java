package com.comm.common_sdk.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's tab and page fragments: the view comes from getBindView or getLayoutId,
 * setupView prepares it,
 * and lazyFetchData runs the first time the fragment is shown.
 */
public abstract class AppBaseFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean mFetched;
    private Unbinder mUnbinder;
    /** True once the page has loaded its data (lazyFetchData ran). */
    public boolean hasFetchData;
    /** An update asked for while the page was not shown: forceUpdate runs when it is shown. */
    public boolean forceUpdate;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getBindView(inflater, container);
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        mUnbinder = ButterKnife.bind(this, view);
        setupView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mFetched) {
            mFetched = true;
            hasFetchData = true;
            lazyFetchData();
        } else if (forceUpdate) {
            forceUpdate = false;
            forceUpdate();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && mFetched && forceUpdate) {
            forceUpdate = false;
            forceUpdate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    public abstract int getLayoutId();

    /** The page's view made from its view binding, or null to inflate getLayoutId. */
    public View getBindView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public void setupView(View view) {
    }

    /** Loads the fragment's data the first time it is shown. */
    public void lazyFetchData() {
    }

    /** Loads the page's data again. */
    public void forceUpdate() {
    }

    /**
     * True while an update must wait: before the page's first load, or, holding the update for
     * when it is shown, while the page is not shown.
     */
    public boolean enableLazyFetch() {
        if (!hasFetchData) {
            return true;
        }
        if (!isResumed() || isHidden()) {
            forceUpdate = true;
            return true;
        }
        return false;
    }

    /** enableLazyFetch for an update asked for by a change of the network. */
    public boolean enableLazyFetchForNetwork() {
        return enableLazyFetch();
    }

    /** Told when the network connection changes. */
    public void updateNetwork(boolean isConnected, boolean hasWifi) {
    }

    /** Refreshes the page when its tab is chosen; type says what the page should show. */
    public void initCurrentData(int type) {
    }

    /** Told, for statistics, the page id of the page shown before this one. */
    public void onStatisticResume(String lastPageId) {
    }

    /** The page id of this page, for statistics. */
    public String getCurrentPageId() {
        return "";
    }
}
