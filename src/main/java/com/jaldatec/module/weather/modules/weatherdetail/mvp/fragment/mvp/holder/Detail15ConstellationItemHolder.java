/*
 * Binds the constellation row of the fifteen-day detail list. A full bind asks ConstellationView
 * to request its list for the bean's date, using the Activity context. The text chain view is
 * shown on the holder's first bind or when the bean's refresh flag is set, after which both flags
 * are cleared. A fortune show statistic is recorded on every bind, including binds that carry only
 * payloads.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.DayPageStatisticUtil;
import com.jaldatec.module.weather.main.view.ConstellationView;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15ConsteItemBean;
import com.pelvivel.jk.weabxzl.R2;

import java.util.List;

public class Detail15ConstellationItemHolder extends CommItemHolder<Detail15ConsteItemBean> {
    @BindView(R2.id.view_constellation)
    public ConstellationView constellationView;
    public boolean isFirstLoad;

    public Detail15ConstellationItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        isFirstLoad = true;
    }

    @Override
    public void bindData(Detail15ConsteItemBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (bean == null || itemView == null) {
            return;
        }
        if (payloads == null || payloads.isEmpty()) {
            constellationView.requestConstellationList((Activity) mContext, bean.curDate);
        }

        if (isFirstLoad || bean.refresh) {
            loadTextChainAd();
            isFirstLoad = false;
            bean.refresh = false;
        }
        DayPageStatisticUtil.fortuneShow();
    }

    public void loadTextChainAd() {
        // Guards against a holder whose view field has been cleared.
        if (null != constellationView) {
            constellationView.showTextChainView();
        }
    }
}
