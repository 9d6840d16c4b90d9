/*
 * Tide service, registered under a routing path so callers can look it up by path instead of by
 * class. provideTideItemView builds a tide curve view and also keeps it in a field.
 * refreshTideItemView then pushes new port data into that same view, so it does something only
 * after a view has been provided. turnToTideDetailPage opens the detail screen, passing area code
 * and coordinates as string extras.
 */
package com.module.tide.service;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.tide.service.PortTideBean;
import com.comm.tide.service.TideServerDelegate;
import com.module.tide.activity.TideDetailActivity;
import com.module.tide.wight.TideViewHolderItemView;

import org.jetbrains.annotations.NotNull;

/**
 * 潮汐信息代理
 */

@Route(path = "/tide/TideDetailService")
public class TideDelegateImpl implements TideServerDelegate {

    /**
     * This holds only the most recently built view. Each provide call replaces it, so a refresh
     * reaches that view alone and never an earlier one.
     */
    public TideViewHolderItemView tideItemView = null;

    @Override
    public void init(Context context) {

    }

    /**
     * 获取某个港口的潮汐曲线
     */
    @NotNull
    @Override
    public FrameLayout provideTideItemView(@NotNull Context context, PortTideBean tideBean) {
        tideItemView = new TideViewHolderItemView(context, tideBean);
        return tideItemView;
    }

    /**
     * 重置潮汐曲线信息数据
     */
    @NotNull
    @Override
    public void refreshTideItemView(PortTideBean tideBean) {
        // Before any provide call the field is still null, so the refresh is skipped without any
        // error.
        if (tideItemView != null) {
            tideItemView.setTideData(tideBean);
        }
    }

    /**
     * 跳转到潮汐详情页面
     */
    @Override
    public void turnToTideDetailPage(@NotNull Context context, @NotNull String areaCode, @NotNull String lat,@NotNull String lon) {
        // The three values travel under the keys "areaCode", "lat" and "lon", and the screen that
        // opens has to read them under these same keys.
        Intent intent = new Intent(context, TideDetailActivity.class);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        context.startActivity(intent);
    }

}
