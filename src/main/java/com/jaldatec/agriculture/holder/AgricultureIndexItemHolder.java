/*
 * Shows one farm-work warning row. bindData writes a bold, coloured "type + warning: description"
 * line and a level icon into views found once in the constructor. A tap on the row opens the alert
 * detail page through ARouter, passing the current city's area code and the tip id. setTab must
 * run before bindData, because bindData reads isTab to pick the background and whether the arrow
 * shows. The click handler reads isTab again when tapped, to set the source page.
 */
package com.jaldatec.agriculture.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.common_res.helper.WeatherDataHelper;
import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.service.agriculture.bean.FarmWorkTip;

import java.util.List;

import unnamed.ClickUtils2;
import unnamed.PrecipitationBackgroundUtils;

public class AgricultureIndexItemHolder extends CommItemHolder<FarmWorkTip> {
    public ImageView img;
    public TextView descView;
    public Context mContext;
    public ImageView gotoImg;
    public View view;
    public boolean isTab = false;

    public AgricultureIndexItemHolder(@NonNull View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        img = itemView.findViewById(R.id.agriculture_index_item_icon);

        descView = itemView.findViewById(R.id.agriculture_index_item_desc);

        gotoImg = itemView.findViewById(R.id.agriculture_index_item_goto);

        view = itemView.findViewById(R.id.agriculture_index_item_view);
    }

    public void setTab(boolean tab) {
        isTab = tab;
    }

    @Override
    public void bindData(FarmWorkTip bean, List<Object> payloads) {
        super.bindData(bean, payloads);

        // A null bean or an empty type returns before any view is touched, so the row keeps
        // whatever an earlier bind put in it, click listener included.
        if (bean == null || TextUtils.isEmpty(bean.type)) {
            return;
        }

        if (isTab) {
            view.setBackgroundResource(R.drawable.agriculture_warn_bg_4dffffff);
            gotoImg.setVisibility(View.GONE);
        } else {
            view.setBackgroundResource(R.drawable.agriculture_warn_bg);
            gotoImg.setVisibility(View.VISIBLE);
        }

        String warnMsg = bean.type + "预警";

        String str = warnMsg + "：" + bean.description;

        SpannableStringBuilder styledText = new SpannableStringBuilder(str);

        // The span ends at warnMsg.length() + 1 so that the full-width colon joins the bold,
        // coloured prefix: a two-character type makes a four-character warnMsg and a span covering
        // the first five characters.
        styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_C9000000)),
            0, warnMsg.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, warnMsg.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        descView.setText(styledText);

        img.setImageResource(PrecipitationBackgroundUtils.getLevelIcon(bean.level));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils2.isFastClick()) {
                    return;
                }

                // The area code is read at tap time, so it follows the city selected then, not the
                // one selected when the row was bound.
                WeatherDataHelper helper = WeatherDataHelper.Companion.get();
                String currentCityAreaCode = helper.getCurrentSelectCityInfo().getAreaCode();
                String id = bean.id;

                ARouter.getInstance().build("/app/AlertWarnDetailActivity")
                    .withString("areaCode", currentCityAreaCode)
                    .withString("currentAlertId", id)
                    .withString("sourcePageId", isTab ? "meteorology_page" : "agriculture_page")
                    .withInt("from", 2)
                    .navigation();
            }
        });
    }
}
