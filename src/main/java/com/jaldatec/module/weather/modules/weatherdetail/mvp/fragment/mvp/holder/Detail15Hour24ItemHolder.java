/*
 * Binds the 24-hour forecast row of the fifteen-day detail list and reports its show, click and
 * slide statistics through the StatisticCallback methods. The constructor registers the holder
 * with EventBus, and receiveItemEvent passes each CommItemAdEvent, on the main thread, to a
 * TextChainAdHelper whose ad container is set up on every bind. A full bind shows or hides the row
 * depending on whether hourly data exists. A payload bind refreshes the row and binds the text
 * link ad only for DETAIL15_HOUR24 items.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_res.helper.TextChainAdHelper;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.component.statistic.DayPageStatisticUtil;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.main.view.Hour24ItemView;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15Hour24ItemBean;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.adapter.WeatherDetailTypeAdapter;
import com.pelvivel.jk.weabxzl.R2;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.StatisticCallback;

public class Detail15Hour24ItemHolder extends CommItemHolder<Detail15Hour24ItemBean> implements StatisticCallback {

    public final Fragment mFragment;
    @BindView(R2.id.days_15_detail_hour24view)
    public Hour24ItemView detailItemView;

    @BindView(R2.id.days_15_detail_hour24_root)
    public LinearLayout rootView;

    @BindView(R2.id.adContainer)
    public AdRelativeLayoutContainer mAdContainer;

    public TextChainAdHelper mTextChainAdHelper = new TextChainAdHelper();


    public Detail15Hour24ItemHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        mFragment = fragment;
        // Registration happens once per holder, so ad events reach it from creation on, before any
        // bind.
        EventBus.getDefault().register(this);
    }

    @Override
    public void clickStatistic(int position) {
        // Positions are zero-based here and reported one-based, so a tap on the first hour,
        // position 0, is sent as "1".
        DayPageStatisticUtil.hourClick(String.valueOf(position + 1));
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveItemEvent(CommItemAdEvent event) {
        mTextChainAdHelper.receiveItemEvent(event);
    }

    @Override
    public void showStatistic() {
        if (detailItemView == null) {

        }
    }

    @Override
    public void slidStatistic() {
        DayPageStatisticUtil.hourSlide();
        if (detailItemView != null) {
            // Sends the page name, the view's time description and the last visible item position
            // as text, for example "7" when the eighth hour is the last one shown.
            NPStatisticHelper.hour24Slide("edweather_page", detailItemView.getTimeDesc(), detailItemView.getLastVisibleItemPosition() + "");
        }
    }

    @Override
    public void bindData(Detail15Hour24ItemBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (bean == null || itemView == null) {
            // A null bean hides the row instead of leaving old content visible.
            rootView.setVisibility(View.GONE);
            return;
        }
        mTextChainAdHelper.initAd(mAdContainer, mFragment.getLifecycle());
        if (payloads != null) {
            Log.w("NPStatistic", "Detail15Hour24Hour =======>>>>> bindData = " + payloads.size());
        } else {
            Log.w("NPStatistic", "Detail15Hour24Hour =======>>>>> bindData");

        }
        if (payloads == null || payloads.isEmpty()) {
            // A null or empty hour list hides the row, so no blank 24-hour block appears.
            if (bean.hourEntity == null || bean.hourEntity.isEmpty()) {
                setViewGone(rootView);
            } else {
                setViewVisible(rootView);
                rootView.setVisibility(View.VISIBLE);
                detailItemView.setVisibility(View.VISIBLE);
                detailItemView.initView(bean.hourEntity);
            }
        } else {
            int size = payloads.size();
            for (int i = 0; i < size; i++) {
                // Each payload is cast to ItemType, so a payload of any other type throws
                // ClassCastException. Null entries are skipped, and items other than
                // DETAIL15_HOUR24 are ignored.
                WeatherDetailTypeAdapter.ItemType itemType = (WeatherDetailTypeAdapter.ItemType) payloads.get(i);
                if (itemType == null) continue;
                switch (itemType) {
                    case DETAIL15_HOUR24:
                        setViewVisible(rootView);
                        rootView.setVisibility(View.VISIBLE);
                        detailItemView.setVisibility(View.VISIBLE);
                        detailItemView.initView(bean.hourEntity);
                        mTextChainAdHelper.bindData(mContext, "jike_edweather_24H_txtlink", false);
                        break;
                }
            }
        }
        DayPageStatisticUtil.hourShow();
    }


}
