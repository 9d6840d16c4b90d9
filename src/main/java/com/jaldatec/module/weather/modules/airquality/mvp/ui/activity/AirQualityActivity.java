/*
 * Hosts the air quality screen. initView supplies the layout, and initData places a
 * NewAirQualityFragment over the window's content root on a fresh start. setStatusBar makes the
 * status bar white, and other screens open the activity through the static launch helper.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.comm.common_sdk.base.activity.BaseSettingActivity;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.fragment.NewAirQualityFragment;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;

import unnamed.ScreenUtils;
import unnamed.StatusBarHelper2;

/**
 * 空气品质
 **/
public class AirQualityActivity extends BaseSettingActivity {

    /**
     * Adds the fragment to android.R.id.content, the window's content root, instead of to a
     * container in the activity layout. The state-loss commits do not throw if the activity state
     * is already saved. Any exception is printed and leaves the screen without content.
     */
    private void addAirFragment() {
        try {
            NewAirQualityFragment airQualityFragment = new NewAirQualityFragment();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(android.R.id.content, airQualityFragment);

            // On API 24 and above the transaction is applied at once; earlier versions queue it
            // for a later main-thread pass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ft.commitNowAllowingStateLoss();
            } else {
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launch(@NonNull Context context) {
        // A null context is ignored without error, so callers get no feedback that nothing
        // started.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AirQualityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            addAirFragment();
        }
    }

    @Override
    public void setStatusBar() {
        ScreenUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        StatusBarHelper2.setStatusBarStyle(this, true,isUseFullScreenMode());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_air_qutality;
    }
}
