/*
 * Binds an AgricultureAdviseBean into the advice card: the description, the publish time with a
 * trailing 发布, and the address, with a location icon shown only for the located city. Each view is
 * written in both branches, so a recycled holder does not show a previous bean's values.
 */
package com.jaldatec.agriculture.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.agriculture.bean.AgricultureAdviseBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

import unnamed.DensityUtils;

/**
 * 指点农事-holder
 */

public class AgricultureAdviseHolder extends CommItemHolder<AgricultureAdviseBean> {

    public TextView descView;
    public ImageView locationView;
    public TextView addressView;
    public TextView publishTimeView;

    public AgricultureAdviseHolder(@NonNull View itemView) {
        super(itemView);
        descView = itemView.findViewById(R.id.agriculture_advise_desc);
        locationView = itemView.findViewById(R.id.agriculture_advise_location);
        addressView = itemView.findViewById(R.id.agriculture_advise_address);
        publishTimeView = itemView.findViewById(R.id.agriculture_advise_publish);
    }

    @Override
    public void bindData(AgricultureAdviseBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (!TextUtils.isEmpty(bean.farmAdvice)) {
            descView.setText(bean.farmAdvice);
        } else {
            descView.setText("");
        }
        if (!TextUtils.isEmpty(bean.publishTime)) {
            // For example, a publishTime of 08:00 is shown as 08:00发布.
            publishTimeView.setText(bean.publishTime + "发布");
        } else {
            publishTimeView.setText("");
        }
        // When the icon shows, the address sits beside it with a 13dp left margin; when the icon
        // is hidden, the address is flush left. Both branches set the margin because holders are
        // reused, and the cast requires the address view's parent to be a RelativeLayout.
        if (bean.isLocationCity) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addressView.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2pxAlt(mContext, 13);
            addressView.setLayoutParams(layoutParams);
            locationView.setVisibility(View.VISIBLE);
        } else {
            locationView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addressView.getLayoutParams();
            layoutParams.leftMargin = 0;
            addressView.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(bean.address)) {
            addressView.setText(bean.address);
        } else {
            addressView.setText("");
        }
    }
}
