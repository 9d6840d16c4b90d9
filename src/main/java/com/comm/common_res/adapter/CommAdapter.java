/*
 * Holds a list of any items and routes RecyclerView's create and both bind callbacks into two
 * abstract hooks, so a subclass handles full and partial binds in one method. The view type comes
 * from the item: a CommItemBean supplies its own, anything else is type 0. The Lifecycle is only
 * stored for subclasses.
 */
package com.comm.common_res.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base list adapter of the item pages: keeps the items and the page's lifecycle; subclasses make
 * the holder of a view type and bind an item, with or without payloads.
 */
public abstract class CommAdapter extends RecyclerView.Adapter<CommItemHolder> {
    protected final Lifecycle mLifecycle;
    protected final List<Object> mList = new ArrayList<>();

    public CommAdapter(Lifecycle lifecycle) {
        mLifecycle = lifecycle;
    }

    public abstract CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindBaseViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads);

    /** Replaces every item and redraws the list. */
    public void replace(List<?> list) {
        mList.clear();
        // A null list just clears; the items are copied into the adapter's own list, so later
        // changes to the caller's list do not reach it.
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {
        // A full bind passes an empty payload list, so the hook can treat empty payloads as a
        // request to bind everything.
        onBindBaseViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        onBindBaseViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mList.get(position);
        // E.g. a CommItemADBean made with TYPE_AD_SECOND gives 1002 and a plain CommItemBean gives
        // 0.
        return item instanceof CommItemBean ? ((CommItemBean) item).getViewType() : 0;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
