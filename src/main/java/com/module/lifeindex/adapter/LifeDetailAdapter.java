/*
 * Builds rows for the life detail list: view types 1, 2 and 3 become weather, remind and news
 * holders, and any other type becomes an empty placeholder view. It keeps the most recently
 * created weather and news holders in fields so the setter methods can forward a title listener, a
 * title visibility flag and a news callback to them. Each setter has no effect until its holder
 * has been created, so a listener set before that row is first laid out is not applied.
 */
package com.module.lifeindex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.module.lifeindex.holder.LifeDetailRemindHolder;
import com.module.lifeindex.holder.LifeDetailWeatherHolder;
import com.module.lifeindex.holder.LifeIndexNewsHolder;

import java.util.List;

import unnamed.LifeTitleChangeListener;
import unnamed.NewsCallback;

public class LifeDetailAdapter extends CommAdapter {

    /**
     * Passed on to each news holder created for view type 3.
     */
    public FragmentManager fragmentManager;
    /**
     * Overwritten whenever a type 1 holder is created, so it refers to the latest one;
     * setLifeTitleChangeListener reaches only this instance.
     */
    public LifeDetailWeatherHolder detailWeatherHolder;
    /**
     * Likewise holds the latest type 3 holder, the target of setShowNewsTitle and
     * setSingleNewsRequestListener.
     */
    public LifeIndexNewsHolder mNewHolder;

    public LifeDetailAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(lifecycle);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // With no data loaded there is nothing to read at this position, so binding is skipped.
        if (mList.isEmpty()) {
            return;
        }
        // Every item is cast to CommItemBean, and the holder takes what it needs from it together
        // with any partial-update payloads.
        holder.bindData((CommItemBean) mList.get(position), payloads);
    }

    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommItemHolder holder;
        if (viewType == 1) {
            LayoutInflater layoutInflatero = LayoutInflater.from(parent.getContext());
            View customView1 = layoutInflatero.inflate(R.layout.view_life_detail_weather_layout, parent, false);

            detailWeatherHolder = new LifeDetailWeatherHolder(customView1);
            holder = detailWeatherHolder;
        } else if (viewType == 2) {
            LayoutInflater layoutInflatero = LayoutInflater.from(parent.getContext());
            View customView2 = layoutInflatero.inflate(R.layout.view_life_detail_remind_layout, parent, false);
            holder = new LifeDetailRemindHolder(customView2);
        } else if (viewType == 3) {
            LayoutInflater layoutInflatero = LayoutInflater.from(parent.getContext());
            View customView3 = layoutInflatero.inflate(R.layout.view_life_detai_news, parent, false);
            mNewHolder = new LifeIndexNewsHolder(customView3, fragmentManager);
            holder = mNewHolder;
        } else {
            // Unknown types get a bare View, so the adapter still returns a holder instead of
            // failing.
            View customView = new View(parent.getContext());
            holder = new CommItemHolder(customView);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Called after the base adapter's attach handling, so the holder can react once its row
        // becomes visible.
        holder.onAttachedToWindow();
    }

    public void setLifeTitleChangeListener(LifeTitleChangeListener titleChangeListener) {
        if (detailWeatherHolder != null) {
            detailWeatherHolder.setLifeTitleChangeListener(titleChangeListener);
        }
    }

    public void setShowNewsTitle(boolean isShow) {
        if (mNewHolder != null) {
            mNewHolder.setShowNewsTitle(isShow);
        }
    }

    public void setSingleNewsRequestListener(NewsCallback singleNewsRequestListener) {
        if (mNewHolder != null) {
            mNewHolder.setSingleNewsRequestListener(singleNewsRequestListener);
        }
    }
}
