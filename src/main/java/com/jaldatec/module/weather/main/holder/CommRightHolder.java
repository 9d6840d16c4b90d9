/*
 * Drives one entry of the rotating weather-warning strip. It wraps a CommTipsView and shows the
 * warning at a given index with its icon and type text. On click, it reports the index to an
 * optional HomeItemHolder callback and opens the warning detail screen with the full list.
 */
package com.jaldatec.module.weather.main.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.comm.CommTipsView;
import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;
import com.jaldatec.module.weather.modules.alertDetail.mvp.ui.AlertWarnDetailActivity;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;

import unnamed.ClickUtils;

//轮播滚动部分
public class CommRightHolder {

    public CommTipsView commRightView = null;
    public HomeItemHolder.HomeItemCallback mItemCallback;

    /**
     * The item view must be a CommTipsView; otherwise the cast throws ClassCastException.
     */
    public CommRightHolder(@NonNull View itemView) {
        commRightView = (CommTipsView) itemView;
    }

    public TextView getTextView() {
        return commRightView.getTextView();
    }

    public void initData(ArrayList<WarnWeatherPushEntity> weatherPushEntities, int index, String cityName) {
        if (weatherPushEntities != null && !weatherPushEntities.isEmpty()) {
            // The index wraps around the list, so with 3 warnings index 4 shows entry 1; a null or
            // empty list changes nothing.
            final int positionIndex = index % weatherPushEntities.size();
            final WarnWeatherPushEntity pushEntity = weatherPushEntities.get(positionIndex);
            if (pushEntity == null) return;

            ImageView imageView = commRightView.getIconView();
            // The bundled warning icon is shown if loading the URL fails.
            Glide.with(MainApp.getContext())
                    .load(pushEntity.getIconSlicesUrl())
                 .error(R.mipmap.warning_white_icon)
                    .into(imageView);


            commRightView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {

                    // Fast repeat taps are dropped so the detail screen opens once.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }

                    if (mItemCallback != null) {
                        mItemCallback.onItemClick(positionIndex);
                    }
                    AlertWarnDetailActivity.launch(commRightView.getContext(),positionIndex,weatherPushEntities,cityName);

                }
            });

            String type = pushEntity.getType();
            // An empty type leaves the earlier description in place.
            if (!TextUtils.isEmpty(type)) {
                if (type.length() >= 3) {
                    commRightView.setDesc(type);
                } else {
                    commRightView.setDesc(type);
                }
            }
        }
    }

    /**
     * Must be set before the item is tapped for the index to be reported; a null callback only
     * skips the report.
     */
    public void setHomeItemCallback(HomeItemHolder.HomeItemCallback callback) {
        mItemCallback = callback;
    }
}
