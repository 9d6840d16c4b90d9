/*
 * Displays OperationData entries as an icon with a title and forwards taps on a whole row to an
 * ItemClickListener. It follows the same flow as CesuanOperatorLocAdapter: submit replaces the
 * list contents and redraws everything, onCreateViewHolder inflates a row and passes the
 * constructor's listener into the holder, and onBindViewHolder hands each non-null entry to the
 * holder's bind.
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
 * @description: 运营位的适配器
 * @package: com.daldato.calendar.ui.index.adapter
 */
public class OperatorLocationAdapter
        extends RecyclerView.Adapter<OperatorLocationAdapter.OperatorLocationViewHolder> {

    /**
     * Public backing list; edits made directly to it are not announced to the RecyclerView.
     */
    public List<OperationData> operatorLocationList = new ArrayList<>();
    public ItemClickListener<OperationData> onItemClickListener;

    public OperatorLocationAdapter(ItemClickListener<OperationData> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return operatorLocationList.size();
    }

    /**
     * Clears and refills the same list object, then redraws all rows; newData must not be null or
     * addAll throws.
     */
    public void submit(List<OperationData> newData) {
        operatorLocationList.clear();
        operatorLocationList.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OperatorLocationViewHolder holder, int position) {
        OperationData moduleData = operatorLocationList.get(position);
        // Null entries are skipped, leaving a recycled holder with its previous content.
        if (moduleData != null) {
            holder.bind(moduleData);
        }
    }

    @NonNull
    @Override
    public OperatorLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout params resolve.
        return new OperatorLocationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jrl_operator_loc_item, parent, false), onItemClickListener);
    }

    public static class OperatorLocationViewHolder extends RecyclerView.ViewHolder {
        public ItemClickListener<OperationData> onItemClickListener;

        public ImageView iv_operator_loc_icon;
        public TextView  tv_operator_loc_title;

        public OperatorLocationViewHolder(@NonNull View itemView,
                                          ItemClickListener<OperationData> onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            iv_operator_loc_icon = itemView.findViewById(R.id.iv_operator_loc_icon);
            tv_operator_loc_title = itemView.findViewById(R.id.tv_operator_loc_title);
        }

        public void bind(final OperationData data) {
            ImageLoader3.loadImage(itemView.getContext(), data.getImageUrl(), iv_operator_loc_icon);
            tv_operator_loc_title.setText(data.getTitle());
            // The click is bound on itemView, so a tap anywhere in the row fires. The position is
            // taken at tap time and may be RecyclerView.NO_POSITION (-1) while updates are
            // pending.
            ViewClickBinder.bindClick(itemView, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, data, getAdapterPosition());
                    }
                }
            });
        }
    }
}
