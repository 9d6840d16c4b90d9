/*
 * Row that hosts a chart fragment. bindData only stores the bean. The chart is placed later, when
 * the adapter calls onViewAttachedToWindow: that method asks the view helper for a fragment and
 * swaps it into fragmentContainer through the page fragment's child fragment manager. A bind with
 * data must therefore come before attach for anything to show, and each attach replaces the
 * fragment again.
 */
package com.weather.majorweather.mvp.ui.holder;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.item.MeteorologyItem;
import com.pelvivel.jk.weabxzl.R;
import com.weather.majorweather.bean.ChartAssembleBean;
import com.weather.majorweather.bean.WeatherChartHolderBean;
import com.weather.majorweather.helper.ItemViewHelper;
import com.quatatec.majorWeather.databinding.MajorItemHolderRadiusBinding;

import java.util.List;

public class MajorWeatherChartItemHolder extends CommItemHolder<WeatherChartHolderBean> {

    public final MajorItemHolderRadiusBinding bindView;
    public final Fragment mFragment;
    /**
     * Last bean that had non-null data. It is null until the first such bind and keeps its value
     * when a later bind brings null.
     */
    public WeatherChartHolderBean mTopHolderBean;
    public ChartAssembleBean mChartAssembleBean;

    public MajorWeatherChartItemHolder(@NonNull MajorItemHolderRadiusBinding itemView, Fragment mFragment) {
        super(itemView.getRoot());
        bindView = itemView;
        this.mFragment = mFragment;
    }

    public void onViewAttachedToWindow() {
        // Nothing can be shown before a bind with data.
        if (mTopHolderBean == null) {
            return;
        }
        try {
            Fragment fragment = ItemViewHelper.Companion.get().provideWeatherChartView(mContext, mTopHolderBean.getDataBean());
            if (fragment == null) {
                return;
            }
            NPStatisticHelper.meteorologyShow(MeteorologyItem.CHART);
            if (mFragment != null){
                FragmentManager manager = mFragment.getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fragmentContainer, fragment);
                // On API 24 (N) and above, the commit runs synchronously so the chart is in place
                // at once; older versions queue it. Both forms allow committing after the state
                // has been saved instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    transaction.commitNowAllowingStateLoss();
                } else {
                    transaction.commitAllowingStateLoss();
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(WeatherChartHolderBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null) {
            return;
        }
        // Beans without data are ignored, and the previously stored bean is kept.
        if (data.getDataBean() == null) {
            return;
        }
        mTopHolderBean = data;
    }
}
