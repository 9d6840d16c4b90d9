/*
 * A RecyclerView adapter over its own recommendDataList, showing item rows for view type 4 and ad
 * rows for the two ad types defined on CommItemADBean. Data is replaced as a whole through
 * replaceData, and each item's getViewType decides which holder is built. When an ad holder
 * reports that its ad was closed, the entity is removed in a runnable posted to that item's view
 * and the whole list is redrawn. Rows whose ad closed therefore disappear.
 */
package com.module.lifeindex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.module.lifeindex.holder.LifeIndexTabItemAdHolder;
import com.module.lifeindex.holder.LifeIndexTabItemHolder;
import com.quatatec.lifeindex.databinding.ViewLifeHolderItemAdLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LifeIndextRootAdapter extends RecyclerView.Adapter<CommItemHolder> {

    public Context mContext;
    public final Lifecycle mLifecycle;
    /**
     * The only data source: created empty in the constructor, then cleared and refilled by
     * replaceData and shrunk by showNoAdList.
     */
    public List<CommItemBean> recommendDataList;

    public LifeIndextRootAdapter(Context context, Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
        this.mContext = context;
        recommendDataList = new ArrayList<>();
    }


    @Override
    @NonNull
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommItemHolder itemViewHolder = null;
        if (viewType == 4) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view1 = layoutInflater.inflate(R.layout.life_index_adapter_item_layout, null);
            itemViewHolder = new LifeIndexTabItemHolder(view1);
        } else if (viewType == CommItemADBean.TYPE_AD_FIRST || viewType == CommItemADBean.TYPE_AD_SECOND) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view2 = layoutInflater.inflate(R.layout.view_life_holder_item_ad_layout, null);
            ViewLifeHolderItemAdLayoutBinding binding2 = ViewLifeHolderItemAdLayoutBinding.bind(view2);
            final LifeIndexTabItemAdHolder adHolder = new LifeIndexTabItemAdHolder(binding2, mLifecycle);
            adHolder.setOnAdCloseListener(new Function1<CommItemBean, Unit>() {
                @Override
                public Unit invoke(CommItemBean entity) {
                    // Posting defers the removal and notifyDataSetChanged until the close callback
                    // has returned, rather than changing the list while the holder is still
                    // handling its event.
                    adHolder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            showNoAdList(entity);
                        }
                    });
                    return null;
                }
            });
            itemViewHolder = adHolder;
        }
        return itemViewHolder;
    }

    /**
     * 隐藏无广告的列表数据
     */
    public void showNoAdList(CommItemBean entity) {
        // A null entity leaves the list as it is; otherwise List.remove(Object) drops the first
        // equal element and every row is rebound.
        if (entity != null) {
            recommendDataList.remove(entity);
            notifyDataSetChanged();
        }

    }

    /**
     * Left empty because RecyclerView binds through the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // The base call routes to the empty two-argument overload, so the actual binding is the
        // bindData call that follows.
        super.onBindViewHolder(holder, position, payloads);
        List<CommItemBean> list = recommendDataList;
        if (list != null && !list.isEmpty()) {
            holder.bindData(recommendDataList.get(position), payloads);
        }
    }


    @Override
    public int getItemCount() {
        return null == recommendDataList ? 0 : recommendDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns before any list access, so a negative index never reaches get.
        if (position < 0) {
            return 0;
        }
        if (null != recommendDataList) {
            if (recommendDataList.size() > 0) {
                CommItemBean commItemBean = recommendDataList.get(position);
                if (commItemBean == null) {
                    // A null item falls back to its position as the type; for example, a null at
                    // position 4 yields 4, the item row type.
                    return position;
                }
                return recommendDataList.get(position).getViewType();
            }
        }
        // A null or empty list also falls back to the position.
        return position;
    }

    public void replaceData(List<CommItemBean> data) {
        // Clearing first leaves the list holding exactly the given items; a null argument makes
        // addAll throw after the list has already been cleared.
        recommendDataList.clear();
        recommendDataList.addAll(data);
        notifyDataSetChanged();
    }
}
