/*
 * Feeds the health screen's RecyclerView from a list of CommItemBean. It picks a holder for each
 * item view type from 1 to 5 and uses an empty placeholder for any other type. The adapter keeps
 * its own copy of the items and passes the TaskListener2 callback to grade holders at bind time.
 * It also remembers the medical holder, so recommended medical items can be forwarded to it after
 * the list is built.
 */
package com.module.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.module.health.holder.HealthGradeHolder;
import com.module.health.holder.HealthMusicHolder;
import com.module.health.holder.HealthTopHolder;
import com.module.health.holder.HealthyAskHolder;
import com.module.health.holder.HealthyMedicalHolder;
import com.module.health.mdl.MedicalRecommendDataBean;
import com.quatatec.health.databinding.ViewHealthMusicBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.TaskListener2;

public class HealthAdapter extends CommAdapter {
    public List<CommItemBean> mList = new ArrayList<>();
    public Context mContext;
    public TaskListener2 mCallback;
    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show up here.
     */
    public HealthAdapter(Context context,List<CommItemBean> list, Lifecycle lifecycle) {
        super(lifecycle);
        this.mContext = context;
        mList.addAll(list);
    }


    @Override
    public int getItemCount() {
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    /**
     * The type comes from the item itself. A negative position gives 0, and a null item falls back
     * to its position number as the type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 0) return 0;

        if (null != mList && mList.size() > 0) {
            CommItemBean itemBean = mList.get(position);
            if (null == itemBean) return position;
            return itemBean.getViewType();
        }
        return position;
    }

    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommItemHolder holder = null;
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_health_top, parent, false);
            holder = new HealthTopHolder(mContext, itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_health_grade, parent, false);
            holder = new HealthGradeHolder(mContext, itemView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_health_ask, parent, false);
            holder = new HealthyAskHolder(itemView);
        } else if (viewType == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_health_medical, parent, false);
            // The medical holder receives the adapter's lifecycle and is also stored in
            // medicalHolder, so addMedicalRecommendData can reach it.
            HealthyMedicalHolder healthyMedicalHolder = new HealthyMedicalHolder(itemView, mLifecycle);
            holder = healthyMedicalHolder;
            medicalHolder = healthyMedicalHolder;
        } else if (viewType == 5) {
            ViewHealthMusicBinding itemViewBinding = ViewHealthMusicBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            holder = new HealthMusicHolder(itemViewBinding);
        } else {
            return new CommItemHolder(new View(parent.getContext()));
        }
        return holder;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        if (mList.isEmpty()) return;

        CommItemBean itemData = mList.get(position);
        if (holder instanceof HealthGradeHolder) {
            ((HealthGradeHolder) holder).setFragmentCallback(mCallback);
        }
        holder.bindData(itemData, payloads);
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setData(List<CommItemBean> listData) {
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(listData);
        notifyDataSetChanged();
    }

    public void setFragmentCallback(TaskListener2 mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Holds the last medical holder created. It stays null until a type 4 item has been laid out,
     * and until then addMedicalRecommendData drops its data.
     */
    public HealthyMedicalHolder medicalHolder;

    public void addMedicalRecommendData(List<MedicalRecommendDataBean> listData) {
        if (medicalHolder != null) {
            medicalHolder.addMedicalRecommendData(listData);
        }
    }
}
