/*
 * Shows a list of OperationData entries, each as an icon, a title, a subtitle and a button, and
 * reports button taps to one ItemClickListener. The constructor's listener is handed to each view
 * holder as it is created, so changing the adapter's field later only reaches holders made after
 * that. submit swaps the whole list and redraws every row; onBindViewHolder then takes the entry
 * at each position and lets the holder fill its views and wire the button.
 */
package com.daldato.calendar.ui.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldato.calendar.repository.bean.OperationData;
import com.pelvivel.jk.weabxzl.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickListener;
import unnamed.ViewClickBinder;
import unnamed.ImageLoader3;

/**
 * @description: 测算大咖位里适配器
 * @package: com.daldato.calendar.ui.index.adapter
 */
public class CesuanOperatorLocAdapter
        extends RecyclerView.Adapter<CesuanOperatorLocAdapter.CesuanOperatorLocViewHolder> {

    /**
     * Backing list for getItemCount and onBindViewHolder; it is public, so direct edits skip
     * notifyDataSetChanged and the rows won't redraw until something notifies.
     */
    public List<OperationData> operatorLocList = new ArrayList<>();
    public ItemClickListener<OperationData> onItemClickListener;

    public CesuanOperatorLocAdapter(ItemClickListener<OperationData> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return operatorLocList.size();
    }

    /**
     * Replaces the contents, not the list object, so the field keeps its identity; newData must
     * not be null or addAll throws. Every row is then redrawn, with no per-item animation.
     */
    public void submit(List<OperationData> newData) {
        operatorLocList.clear();
        operatorLocList.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CesuanOperatorLocViewHolder holder, int position) {
        OperationData moduleData = operatorLocList.get(position);
        // A null entry is skipped, so a recycled holder at that position keeps showing whatever it
        // last bound.
        if (moduleData != null) {
            holder.bind(moduleData);
        }
    }

    @NonNull
    @Override
    public CesuanOperatorLocViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CesuanOperatorLocViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jrl_cesuan_operator_loc_item, parent, false),onItemClickListener);
    }

    public static class CesuanOperatorLocViewHolder extends RecyclerView.ViewHolder {
        public ItemClickListener<OperationData> onItemClickListener;
        public ImageView              iv_cesuan_icon;
        public TextView               tv_cesuan_title;
        public TextView               tv_cesuan_desc;
        public TextView               tv_cesuan_btn;
        public CesuanOperatorLocViewHolder(@NonNull View itemView,
                ItemClickListener<OperationData> onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            iv_cesuan_icon = itemView.findViewById(R.id.iv_cesuan_icon);
            tv_cesuan_title = itemView.findViewById(R.id.tv_cesuan_title);
            tv_cesuan_desc = itemView.findViewById(R.id.tv_cesuan_desc);
            tv_cesuan_btn = itemView.findViewById(R.id.tv_cesuan_btn);
        }

        public void bind(final OperationData data) {
            ImageLoader3.loadImage(itemView.getContext(), data.getImageUrl(),
                    iv_cesuan_icon);
            tv_cesuan_title.setText(data.getTitle());
            tv_cesuan_desc.setText(data.getSubtitle());
            tv_cesuan_btn.setText(data.getButtonTitle());
            // Only the button is clickable, not the whole row. The position is read when the tap
            // happens, so it follows later moves, and it can be RecyclerView.NO_POSITION (-1)
            // while adapter updates are pending.
            ViewClickBinder.bindClick(tv_cesuan_btn, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(tv_cesuan_btn,data,getAdapterPosition());
                    }
                }
            });
        }
    }
}
