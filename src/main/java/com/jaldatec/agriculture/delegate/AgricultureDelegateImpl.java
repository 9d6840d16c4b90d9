/*
 * Exposes the agriculture module through AgricultureService under an ARouter route path.
 * provideItemView builds an AgricultureView and keeps it. refreshData later forwards index data
 * and the fragment's lifecycle to that kept view, and turnToAgriculturePage opens
 * AgricultureWeatherActivity.
 */
package com.jaldatec.agriculture.delegate;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldatec.agriculture.activity.AgricultureWeatherActivity;
import com.jaldatec.agriculture.view.AgricultureView;
import com.service.agriculture.AgricultureService;
import com.service.agriculture.bean.AgricultureIndexBean;

import org.jetbrains.annotations.NotNull;

@Route(path = "/agriculture/service")
public class AgricultureDelegateImpl implements AgricultureService {

    /**
     * Only the most recent view from provideItemView is kept, so refreshData reaches that view
     * alone. It does nothing until provideItemView has been called.
     */
    public AgricultureView agricultureView;

    @Override
    public void init(Context context) {

    }

    @NotNull
    @Override
    public ViewGroup provideItemView(@NotNull Context context) {
        agricultureView = new AgricultureView(context);
        return agricultureView;
    }

    @Override
    public void refreshData(@NotNull AgricultureIndexBean indexBean, @NotNull Fragment fragment) {
        if (agricultureView != null) {
            agricultureView.setIndexData(indexBean, fragment.getLifecycle());
        }
    }

    @Override
    public void turnToAgriculturePage(@NotNull Context context) {
        Intent intent = new Intent(context, AgricultureWeatherActivity.class);
        context.startActivity(intent);
    }
}
