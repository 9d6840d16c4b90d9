/*
 * Hosts Weather15DetailFragment for one day's weather details. launch packs temperature, area
 * code, city name, date and source into intent extras; initData reads them back, builds the
 * fragment and adds it to the window's content root. The activity injects nothing, forwards back
 * presses to the fragment after its own handling, and reports page start on resume and page end,
 * with the launch source, on pause.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.component.statistic.plus.NPStatistic;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;

import unnamed.ScreenUtils;
import unnamed.StatusBarHelper2;

/**
 * 天气详情（15天）页面
 */
public class EverydayDetailActivity extends BaseBusinessPresenterActivity {
    public static final String TAG = "EverydayDetailActivity";
    public static final String temperatureKey = "temperature";
    public static final String areaCodeKey = "areaCode";
    public static final String cityNameKey = "cityName";
    public static final String dateKey = "date";
    public String mSource;

    public static void launch(@NonNull Context context, String temperature, @NonNull String areaCode,
                              @NonNull String cityName, @NonNull String date, String source) {
        // Returns quietly on a null context despite the annotation, so no activity starts.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, EverydayDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(temperatureKey, temperature);
        bundle.putString(areaCodeKey, areaCode);
        bundle.putString(cityNameKey, cityName);
        bundle.putString(dateKey, date);
        // Stored under a literal key, not a constant; addFifteenDaysFragment reads the same
        // literal into mSource.
        bundle.putString("source", source);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        ScreenUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        StatusBarHelper2.setLightStatusBar(this, true, isUseFullScreenMode());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_everyday_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addFifteenDaysFragment();
    }

    /**
     * Kept so onBackPressed can notify the fragment; stays null if setup threw.
     */
    public Weather15DetailFragment fragment;

    private void addFifteenDaysFragment() {
        try {
            String cityName = getIntent().getStringExtra(cityNameKey);
            String areaCode = getIntent().getStringExtra(areaCodeKey);
            String temperature = getIntent().getStringExtra(temperatureKey);
            String date = getIntent().getStringExtra(dateKey);

            mSource = getIntent().getStringExtra("source");
            fragment = Weather15DetailFragment.getInstance(temperature, areaCode, cityName, date);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            //参数是容器ID
            fragmentTransaction.add(android.R.id.content, fragment);
            // From API 24 the commit attaches the fragment at once; older versions queue it. Both
            // forms skip the state-loss check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fragmentTransaction.commitNowAllowingStateLoss();
            } else {
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // Failures are only printed, leaving the activity without a fragment.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment is told only after super.onBackPressed() has run.
        super.onBackPressed();
        if (fragment != null) {
            fragment.onBackDownFromActivity();
        }
    }

    /**
     * Empty and without super, so nothing, the fragment manager's state included, is written to
     * outState; the lint suppression silences the missing-super warning.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end carries mSource, which is null when the intent had no source extra.
        NPStatistic.onViewPageEnd("edweather_page", mSource);
    }

    @Override
    public void onResume() {
        super.onResume();
        NPStatistic.onViewPageStart("edweather_page");
    }
}
