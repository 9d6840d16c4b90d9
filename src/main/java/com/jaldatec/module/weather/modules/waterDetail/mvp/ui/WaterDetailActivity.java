/*
 * Gets its presenter from a Dagger component, finds its views in initData, and requests three
 * things for the same coordinates: real-time weather, the minute-rain text and the radar frames.
 * Each answer returns through its own view method, which fills one view. When data is missing,
 * that method shows placeholder text or hides the radar. The coordinates come from
 * CoordinateUtils, not from the intent; the district extra only sets the title.
 */
package com.jaldatec.module.weather.modules.waterDetail.mvp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.MinutelyShowerImages;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.WaterEntity;
import com.jaldatec.module.weather.modules.waterDetail.mvp.presenter.WaterDetailPresenter;
import com.jess.arms.di.component.AppComponent;
import com.pelvivel.jk.weabxzl.R;

import unnamed.CoordinateUtils;
import unnamed.CurrentCityManager;
import unnamed.DaggerWaterDetailComponent;
import unnamed.WaterDetailContract;

/**
 * The minute-rain page of a place (extra "district": its name): the real-time weather, the minute
 * rain of the next hours and the rain radar, for the last located coordinates.
 */
@Route(path = "/app/WaterDetailActivity")
public class WaterDetailActivity extends BaseBusinessPresenterActivity<WaterDetailPresenter> implements WaterDetailContract.WaterDetailView {
    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvRealTime;
    public TextView tvDescription;
    public ImageView ivRadar;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The generated component builds the presenter with this activity as its view and injects
        // it. This must happen before initData, which calls mPresenter.
        DaggerWaterDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout, so the views exist when initData looks them up.
        return R.layout.activity_water_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivBack = findViewById(R.id.iv_water_detail_back);
        tvTitle = findViewById(R.id.tv_water_detail_title);
        tvRealTime = findViewById(R.id.tv_water_detail_realtime);
        tvDescription = findViewById(R.id.tv_water_detail_desc);
        ivRadar = findViewById(R.id.iv_water_detail_radar);
        String district = getIntent().getStringExtra("district");
        // An absent or empty district falls back to the current city's name.
        tvTitle.setText(TextUtils.isEmpty(district) ? CurrentCityManager.getInstance().getCityName() : district);
        ivBack.setOnClickListener(v -> finish());
        // The coordinates are kept as strings and passed unchanged to all three requests, so every
        // answer is for the same point.
        String lon = CoordinateUtils.getLongitude();
        String lat = CoordinateUtils.getLatitude();
        mPresenter.requestRealTimeData(lon, lat);
        mPresenter.requestWaterForM(lon, lat);
        mPresenter.requestMinutelyShowerImages(lon, lat);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setMinutelyShowerImagesData(MinutelyShowerImages images) {
        // Null data, a null frame list or an empty list each hide the radar image.
        if (images == null || images.images == null || images.images.isEmpty()) {
            ivRadar.setVisibility(View.GONE);
            return;
        }
        ivRadar.setVisibility(View.VISIBLE);
        // Only the first frame is shown, as a still image loaded by Glide.
        Glide.with(this).load(images.images.get(0).url).into(ivRadar);
    }

    @Override
    public void setMinWaterData(WaterEntity waterEntity) {
        // A missing entity or an empty description shows the no-rain placeholder.
        if (waterEntity == null || TextUtils.isEmpty(waterEntity.getDescription())) {
            tvDescription.setText(R.string.water_detail_no_rain_data);
        } else {
            tvDescription.setText(waterEntity.getDescription());
        }
    }

    @Override
    public void initRealTimeData(RealTimeWeatherBean realTimeBean, boolean isSuccess) {
        if (realTimeBean == null) {
            tvRealTime.setText(R.string.water_detail_no_realtime);
        } else {
            // The temperature is rounded to a whole degree: 23.6 shows as 24°, followed by the
            // weather description.
            tvRealTime.setText(Math.round(realTimeBean.getTemperature()) + "° " + realTimeBean.getWeatherDesc());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }
}
