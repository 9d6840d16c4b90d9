/*
 * Lets a tester pick one of four server environments. Each button sets AppEnvironment, then
 * AdManager and the HTTP config are re-initialised in that order and the screen closes.
 */
package com.module.main.weather.adtest.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvivel.jk.weabxzl.R;
import com.module.main.weather.app.MainApp;

import unnamed.AdManager;
import unnamed.AppEnvironment;
import unnamed.HttpConfigManager;

public class DebugApiSetActivity extends Activity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_api_set);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_dev, R.id.btn_test, R.id.btn_pre, R.id.btn_release})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_dev) {
            // btn_pre maps to Environment.Uat; the other three buttons match their names.
            AppEnvironment.setEnvironment(AppEnvironment.Environment.Dev);
        } else if (viewId == R.id.btn_test) {
            AppEnvironment.setEnvironment(AppEnvironment.Environment.Test);
        } else if (viewId == R.id.btn_pre) {
            AppEnvironment.setEnvironment(AppEnvironment.Environment.Uat);
        } else if (viewId == R.id.btn_release) {
            AppEnvironment.setEnvironment(AppEnvironment.Environment.Product);
        }
        // These re-inits run after the environment switch for every click, and initHttp always
        // gets false here, whatever DebugActivity.isShowCheckApi holds.
        AdManager.getInstance().init(MainApp.application);
        HttpConfigManager.getInstance().initHttp(false, DebugApiSetActivity.this);
        finish();
    }
}
