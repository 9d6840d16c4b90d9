/*
 * Hosts the hot-news tab. It injects itself through NewsComponent, uses main_fragment_hot_news as
 * its layout, and places whatever fragment HotNewsFragmentProvider supplies into
 * fragment_container once its view is set up. The network, data and loading callbacks, and the
 * message and navigation callbacks, do nothing here.
 */
package com.module.main.weather.hotnews.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.module.main.weather.hotnews.presenter.NewsPresenter;

import unnamed.HotNewsFragmentProvider;
import unnamed.NewsComponent;
import unnamed.NewsContract;

public class NewsFragment extends AppBaseFragment<NewsPresenter> implements NewsContract.View {

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void updateNetwork(boolean isConnected, boolean hasWifi) {

    }

    @Override
    public void lazyFetchData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_hot_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects this
        // fragment's members.
        NewsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setupView(View view) {
        // The child fragment is placed as soon as the view exists, not in lazyFetchData, which is
        // empty.
        replaceFragment();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void replaceFragment() {
        Fragment fragment = HotNewsFragmentProvider.getInstance().getFragment();
        // No news service registered: the tab stays empty.
        if (fragment == null) {
            return;
        }
        // Using the child manager ties the news fragment's lifecycle to this fragment rather than
        // to the activity.
        FragmentManager fragmentLifecycle = getChildFragmentManager();
        FragmentTransaction trx = fragmentLifecycle.beginTransaction();
        trx.replace(R.id.fragment_container,fragment);
        // From API 24 the replace runs at once, so the child is attached before setupView returns.
        // Older versions only queue it. Both forms skip the saved-state check, so a commit after
        // onSaveInstanceState does not throw, but the change may be lost on restore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            trx.commitNowAllowingStateLoss();
        } else {
            trx.commitAllowingStateLoss();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }
}
