/*
 * Debug menu screen. A switch writes a static check-API flag and re-initialises the HTTP config
 * with it, while the click handler closes the page, re-requests ad config or opens
 * DebugApiSetActivity. Because the flag is static it outlives this activity, and onCreate restores
 * the switch from it after the listener is registered.
 */
package com.module.main.weather.adtest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import unnamed.AdManager;
import unnamed.ClickUtils2;
import unnamed.HttpConfigManager;
import unnamed.ToastUtils2;

/**
 * 调试页面
 */
public class DebugActivity extends BaseActivity {


    @BindView(R.id.switch_compat)
    public SwitchCompat switchCompat;

    /**
     * Static so it survives across instances of this screen; only the switch listener writes it.
     */
    public static boolean isShowCheckApi = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initListener();
        // The listener is attached first, so if the stored value differs from the switch's current
        // state, the change fires it and initHttp runs again with that value.
        switchCompat.setChecked(isShowCheckApi);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_debug_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        switchCompat.setSelected(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back, R.id.ad_test_all_tv, R.id.ad_refresh_tv, R.id.change_api_tv})
    public void onViewClicked(View view) {
        // Taps that ClickUtils2 reports as too fast return here, before any branch runs.
        if (ClickUtils2.isFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            this.finish();
        } else if (viewId == R.id.ad_refresh_tv) {
            AdManager.getInstance().requestAdConfig(this, "", null);
            ToastUtils2.showShortToastCenter("刷新了请求");
        } else if (viewId == R.id.change_api_tv) {
            // Opens the environment picker, which closes itself after a choice and returns here.
            startActivity(new Intent(this, DebugApiSetActivity.class));
        }
    }

    /**
     * 初始化开关监听
     */
    private void initListener() {
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is written before initHttp so both hold the same value when the page is
            // reopened.
            isShowCheckApi = isChecked;
            HttpConfigManager.getInstance().initHttp(isChecked, DebugActivity.this);

        });
    }
}
