/*
 * Builds rows for the life index list. View type 5 becomes a tab holder and every other type
 * becomes an empty placeholder, and each row binds its item as a CommItemBean. The tab holder is
 * given the adapter's mLifecycle, which comes from the lifecycle handed to the constructor.
 */
package com.module.lifeindex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.module.lifeindex.holder.LifeIndexTabHolder;

import java.util.List;

public class LifeIndexAdapter extends CommAdapter {

    public LifeIndexAdapter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // Skips binding when the list is empty, so get(position) is never called on an empty list.
        if (mList.isEmpty()) {
            return;
        }
        holder.bindData((CommItemBean) mList.get(position), payloads);
    }

    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommItemHolder holder;
        if (viewType == 5) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View customView = layoutInflater.inflate(R.layout.view_life_tab_holder_layout, parent, false);
            holder = new LifeIndexTabHolder(customView, mLifecycle);
        } else {
            // Any type other than 5 still gets a holder, backed by a plain empty View.
            View customView = new View(parent.getContext());
            holder = new CommItemHolder(customView);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs after the base attach handling so the holder can react to becoming visible.
        holder.onAttachedToWindow();
    }
}
