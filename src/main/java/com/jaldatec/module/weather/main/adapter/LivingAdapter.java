/*
 * Builds the life-index grid from a list the caller supplies. replace copies that list, appends
 * one ad item when the list isn't empty and an ad position has been set, then passes the result to
 * the base adapter. Each item's view type chooses between the ad holder and the index-cell holder.
 * The holders bind their own data and hear when they are attached to the window.
 */
package com.jaldatec.module.weather.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.module.weather.databinding.ItemLivingHolderAdBinding;
import com.jaldatec.module.weather.databinding.ZxLayoutItemLivingChildBinding;
import com.jaldatec.module.weather.main.holder.LivingInnerItemAdHolder;
import com.jaldatec.module.weather.main.holder.LivingInnerItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the home page's life-index card: one cell per index and, when the card names an ad
 * position, an ad cell after them.
 */
public class LivingAdapter extends CommAdapter {
    public final boolean isChina;
    /**
     * Must be set before replace to take effect. A null or empty value means no ad cell is added.
     */
    private String mAdPosition;

    public LivingAdapter(boolean isChina, Lifecycle lifecycle) {
        super(lifecycle);
        this.isChina = isChina;
    }

    public void setAdPosition(String adPosition) {
        mAdPosition = adPosition;
    }

    @Override
    public void replace(List<?> list) {
        List<Object> items = new ArrayList<>();
        if (list != null) {
            items.addAll(list);
        }
        // An empty list gets no ad cell, so the card never shows an ad alone. For example, 6
        // indexes plus a position give 7 items.
        if (!items.isEmpty() && !TextUtils.isEmpty(mAdPosition)) {
            items.add(new CommItemADBean(mAdPosition));
        }
        super.replace(items);
    }

    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_AD_FIRST falls through to the index cell.
        if (viewType == CommItemADBean.TYPE_AD_FIRST) {
            return new LivingInnerItemAdHolder(ItemLivingHolderAdBinding.inflate(inflater, parent, false), mLifecycle);
        }
        return new LivingInnerItemHolder(ZxLayoutItemLivingChildBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // Every item is cast to CommItemBean, so each item passed to replace must be one, or the
        // bind throws ClassCastException.
        holder.bindData((CommItemBean) mList.get(position), payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttachedToWindow();
    }
}
