/*
 * Drives the agriculture weather page as one RecyclerView of mixed cards. Each CommItemBean in the
 * list reports its own view type, and onCreateBaseViewHolder maps types 1 to 5 to the top, advice,
 * soil, index and news holders, each with a matching layout. Any other type gets a bare View.
 * Binding hands the bean at the position straight to the holder's bindData. The most recently
 * created news holder is kept, so the page can later toggle its title or attach a news request
 * listener through it.
 */
package com.jaldatec.agriculture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.agriculture.holder.AgricultureAdviseHolder;
import com.jaldatec.agriculture.holder.AgricultureIndexHolder;
import com.jaldatec.agriculture.holder.AgricultureNewsHolder;
import com.jaldatec.agriculture.holder.AgricultureSoilHolder;
import com.jaldatec.agriculture.holder.AgricultureTopHolder;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.NewsCallback;

/**
 * 农事天气页适配器.
 */
public class AgricultureWeatherAdapter extends CommAdapter {
    public static final String TAG = "AgricultureWeatherAdapter";
    public Context mContext;
    /**
     * The adapter's own copy; the constructor and setData copy entries in rather than keeping the
     * caller's list.
     */
    public List<CommItemBean> mList = new ArrayList<>();
    public FragmentManager fragmentManager;
    //新闻类
    public AgricultureNewsHolder mNewHolder;

    public AgricultureWeatherAdapter(Context context, List<CommItemBean> list, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(lifecycle);
        mContext = context;
        mList.addAll(list);
        this.fragmentManager = fragmentManager;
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
     * The type comes from the bean itself, so an AgricultureAdviseBean yields 2. A null bean falls
     * back to the position as the type, and a negative position yields 0.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = position;
        if (position < 0) {
            return 0;
        }
        if (mList != null && mList.size() > 0) {
            CommItemBean commItemBean = mList.get(position);
            if (commItemBean == null) {
                return viewType;
            }
            viewType = commItemBean.getViewType();
        }
        return viewType;
    }

    /**
     * Left empty; binding for this adapter is written in onBindBaseViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {

    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder holder, int position,
                                     @NonNull List<Object> payloads) {
        if (mList.isEmpty()) {
            return;
        }
        CommItemBean commItemBean = mList.get(position);
        holder.bindData((CommItemBean) commItemBean, payloads);
    }

    @NonNull
    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommItemHolder holder;
        // These numbers match the beans' getViewType constants: 1 is top, 2 is advise, 3 is soil
        // and 5 is news.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_agriculture_top,
                    parent, false);
            holder = new AgricultureTopHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_agriculture_advise,
                    parent, false);
            holder = new AgricultureAdviseHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_agriculture_soil,
                    parent, false);
            holder = new AgricultureSoilHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_agriculture_index,
                    parent, false);
            holder = new AgricultureIndexHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_agriculture_news,
                    parent, false);
            // Stored before returning so that setShowNewsTitle and setSingleNewsRequestListener
            // can reach it. A later type-5 creation replaces the reference.
            mNewHolder = new AgricultureNewsHolder(view, fragmentManager);
            holder = mNewHolder;
        } else {
            // An unmatched type still returns a holder, backed by an empty placeholder view.
            View view = new View(parent.getContext());
            holder = new CommItemHolder(view);
        }
        return holder;
    }

    /**
     * 设置数据.
     *
     * @param list
     */
    public void setData(List<CommItemBean> list) {
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 是否显示新闻标题.
     *
     * @param isShow
     */
    public void setShowNewsTitle(boolean isShow) {
        // Before any type-5 holder exists, the call is dropped. It therefore has to come after the
        // news card has been created.
        if (mNewHolder != null) {
            mNewHolder.setShowNewsTitle(isShow);
        }
    }

    /**
     * 设置独立新闻请求监听.
     *
     * @param listener
     */
    public void setSingleNewsRequestListener(NewsCallback listener) {
        // Follows the same rule as setShowNewsTitle: the call is ignored until a news holder has
        // been created.
        if (mNewHolder != null) {
            mNewHolder.setSingleNewsRequestListener(listener);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Replaces one card and redraws only that row. The position must be inside the current list,
     * because List.set throws IndexOutOfBoundsException otherwise.
     */
    public void setData(int position, CommItemBean bean) {
        mList.set(position, bean);
        notifyItemChanged(position);
    }
}
