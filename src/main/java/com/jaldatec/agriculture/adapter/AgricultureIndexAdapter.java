/*
 * Feeds a list of FarmWorkTip entries to a RecyclerView, with one AgricultureIndexItemHolder per
 * tip inflated from view_agriculture_index_item. setData replaces the whole list and redraws every
 * row. The isTab flag is pushed into each holder at bind time, just before the tip and any
 * payloads are bound.
 */
package com.jaldatec.agriculture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.agriculture.holder.AgricultureIndexItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.service.agriculture.bean.FarmWorkTip;

import java.util.ArrayList;
import java.util.List;

public class AgricultureIndexAdapter extends RecyclerView.Adapter<AgricultureIndexItemHolder> {
    public Context mContext;
    public List<FarmWorkTip> mList = new ArrayList<>();
    public boolean isTab = false;

    public AgricultureIndexAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list. The
     * list must be non-null, because ArrayList.addAll throws on null.
     */
    public void setData(List<FarmWorkTip> list) {
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already on screen keep the old flag until they are bound again.
     */
    public void setTab(boolean isTab) {
        this.isTab = isTab;
    }

    @Override
    public void onBindViewHolder(@NonNull AgricultureIndexItemHolder viewHolder, int i) {

    }

    @NonNull
    @Override
    public AgricultureIndexItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_agriculture_index_item, viewGroup, false);
        AgricultureIndexItemHolder holder = new AgricultureIndexItemHolder(view);
        return holder;
    }

    /**
     * Real binding happens here, because the super call only reaches the empty two-argument
     * overload. An empty list skips binding.
     */
    @Override
    public void onBindViewHolder(@NonNull AgricultureIndexItemHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (mList.isEmpty()) {
            return;
        }
        FarmWorkTip bean = mList.get(position);
        holder.setTab(isTab);
        holder.bindData(bean, payloads);
    }
}
