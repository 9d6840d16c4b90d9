/*
 * Declares what the city-editing component offers the main screen through ARouter: it builds the
 * left drawer's view, refreshes the drawer's followed cities and one city's weather status, takes
 * a LeftDrawerListener, and requests the drawer's ad.
 */
package com.service.editcity;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.List;

import unnamed.LeftDrawerListener;

/**
 * The city-editing component's service (routed by ARouter): the left drawer of the main screen.
 */
public interface EditCityServerDelegate extends IProvider {
    FrameLayout getLeftDrawerView(Context context);

    void updateLeftDrawerUI(List<AttentionCityEntity> attentionList);

    List<AttentionCityEntity> getCurrentAttentionList();

    void refreshLeftViewTodayWeather(String status, AttentionCityEntity cityEntity);

    void setLeftDrawerListener(LeftDrawerListener leftDrawerListener);

    void requestLeftDrawerAd();
}
