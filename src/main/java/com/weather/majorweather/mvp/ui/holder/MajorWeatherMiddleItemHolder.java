/*
 * Fallback row that the adapter uses for view types it does not match. It keeps the type it was
 * created with and, on each bind, picks what to place in the container from that type.
 */
package com.weather.majorweather.mvp.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.service.agriculture.bean.AgricultureIndexBean;
import com.weather.majorweather.helper.ItemViewHelper;
import com.quatatec.majorWeather.databinding.MajorItemHolderRadiusBinding;

import java.util.List;

public class MajorWeatherMiddleItemHolder extends CommItemHolder<CommItemBean> {

    public final MajorItemHolderRadiusBinding bindView;
    /**
     * View type the adapter created this holder for; it does not change on rebind.
     */
    public final int mViewType;

    public MajorWeatherMiddleItemHolder(@NonNull MajorItemHolderRadiusBinding itemView, int viewType) {
        super(itemView.getRoot());
        bindView = itemView;
        mViewType = viewType;
    }

    @Override
    public void bindData(CommItemBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null) {
            return;
        }
        View view = null;
        // Type 3 with an AgricultureIndexBean gets the agriculture view. Types 4 to 7, and type 3
        // with any other bean, leave view as null. Every other type gets an empty View.
        switch (mViewType) {

            case 3: {
                if (data instanceof AgricultureIndexBean) {
                    view = ItemViewHelper.Companion.get().provideAgricultureView(mContext);
                }
                break;
            }
            case 4:
            case 6:
            case 7:
            case 5:{

                break;
            }
            default:
                view = new View(mContext);
                break;
        }

        // The container is cleared on every bind, so earlier content never stays.
        bindView.layoutContainer.removeAllViews();
        bindView.layoutContainer.addView(view);
    }
}
