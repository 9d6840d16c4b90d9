package com.module.main.weather.adtest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the ad-test screens: inflates one item layout per entry, hands each entry to
 * {@link #onBindViewHolder(NViewHolder, Object, int)} and reports taps to its listener.
 */
public abstract class NAdapter<T> extends RecyclerView.Adapter<NAdapter.NViewHolder> {
    private final LayoutInflater inflater;
    private final int layoutId;
    private final OnItemClickListener<T> listener;
    private List<T> data = new ArrayList<>();

    public NAdapter(Context context, int layoutId, OnItemClickListener<T> listener) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    public abstract void onBindViewHolder(NViewHolder holder, T item, int position);

    /** Shows a copy of the given entries, so the caller may keep changing its own list. */
    public void replaceData(List<T> list) {
        data = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NViewHolder holder, int position) {
        final T item = data.get(position);
        onBindViewHolder(holder, item, position);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class NViewHolder extends RecyclerView.ViewHolder {
        public NViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }
}
