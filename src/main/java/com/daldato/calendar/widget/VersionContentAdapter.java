/*
 * Shows each string of the array as one plain TextView row of a RecyclerView, in array order, with
 * the row count equal to the array's length.
 */
package com.daldato.calendar.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The change notes of the update dialog, one line an item; null notes show no line.
 */
public class VersionContentAdapter extends RecyclerView.Adapter<VersionContentAdapter.Holder> {
    public final String[] contents;

    public VersionContentAdapter(String[] contents) {
        // A null array becomes an empty one, so getItemCount returns 0 and onBindViewHolder is
        // never called.
        this.contents = contents == null ? new String[0] : contents;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Rows are built in code, with no layout file, at full width and with the height of their
        // text.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(contents[position]);
    }

    @Override
    public int getItemCount() {
        return contents.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
