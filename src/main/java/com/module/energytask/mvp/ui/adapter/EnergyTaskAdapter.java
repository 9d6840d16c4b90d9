/*
 * RecyclerView adapter for the energy task list, with one EnergyTaskHolder per GradeTaskItemBean.
 * All binding happens in the payload-aware onBindViewHolder, which passes the adapter's current
 * TaskListener2 to the holder before filling it, so clicks reach whichever callback was set last.
 */
package com.module.energytask.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.jk.weabxzl.R;
import com.module.energytask.mvp.ui.holder.EnergyTaskHolder;
import com.service.energytask.entity.GradeTaskItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.TaskListener2;

public class EnergyTaskAdapter extends RecyclerView.Adapter<EnergyTaskHolder> {

    public TaskListener2 mCallback;
    public Context mContext;
    public List<GradeTaskItemBean> mList = new ArrayList<>();

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * shown.
     */
    public EnergyTaskAdapter(Context context, List<GradeTaskItemBean> data) {
        mContext = context;
        mList.addAll(data);
    }

    @Override
    public int getItemCount() {
        return (mList != null && mList.size() > 0) ? mList.size() : 0;
    }

    public void setEnergyTaskCallback(TaskListener2 callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public EnergyTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_energy_task, parent, false);
        return new EnergyTaskHolder(view);
    }

    /**
     * Left empty because the payload overload below does the binding; its super call lands here.
     */
    @Override
    public void onBindViewHolder(@NonNull EnergyTaskHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull EnergyTaskHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Guards against an empty list before indexing by position.
        if (mList.isEmpty()) {
            return;
        }
        GradeTaskItemBean itemBean = mList.get(position);
        // Set at each bind, so a callback changed via setEnergyTaskCallback reaches holders as
        // they are next bound.
        holder.setEnergyTaskCallback(mCallback);
        holder.bindData(itemBean, payloads);
    }
}
