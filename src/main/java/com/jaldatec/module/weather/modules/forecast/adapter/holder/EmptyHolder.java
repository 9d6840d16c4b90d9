/*
 * Placeholder row holder that only binds its item view through ThirdViewUtil and adds no fields or
 * behavior of its own.
 */
package com.jaldatec.module.weather.modules.forecast.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ThirdViewUtil;

public class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(@NonNull View itemView) {
        super(itemView);
        ThirdViewUtil.bindTarget(this, itemView);
    }
}
