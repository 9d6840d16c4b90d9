/*
 * Adapter for the medical recommendation list, holding text-only items (type 6), items with an
 * image (type 4) and ad cards in one list of CommItemBean. addAdapterList appends a page of items
 * and, when the ad switch is on, inserts ad cards among the new items. replaceAdapterList swaps
 * the whole list without inserting ads. When an ad card is closed, every ad card is removed from
 * the list and the list is redrawn.
 */
package com.module.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.config.AdConfigService;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.module.health.holder.HealthMedicalItemAdHolder;
import com.module.health.holder.HealthMedicalItemHolder;
import com.module.health.holder.HealthMedicalItemNoImgHolder;
import com.module.health.mdl.MedicalRecommendDataBean;
import com.quatatec.health.databinding.ViewMedicalItemAdLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MedicalItemAdapter extends RecyclerView.Adapter<CommItemHolder> {
    public Context mContext;
    public final Lifecycle mLifecycle;
    public List<CommItemBean> recommendDataList;

    public MedicalItemAdapter(Context mContext, Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
        this.mContext = mContext;
        recommendDataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return recommendDataList == null ? 0 : recommendDataList.size();
    }

    //用来获取总数据源的某个位置下面的是哪种(哪个)item
    @Override
    public int getItemViewType(int position) {
        // A negative position gives type 0. A null item uses its position as its type.
        if (position < 0) {
            return 0;
        }
        if (null != recommendDataList && recommendDataList.size() > 0) {
            CommItemBean itemBean = recommendDataList.get(position);
            if (null == itemBean) return position;
            return itemBean.getViewType();
        }
        return position;
    }

    @NonNull
    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommItemHolder holder = null;

        if (viewType == 6) {
            // Inflated with no parent, so the layout's root layout_ attributes are not applied.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.healthy_medical_item_no_img_layout, null);
            holder = new HealthMedicalItemNoImgHolder(itemView);
        } else if (viewType == 4) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.healthy_medical_item_layout, null);
            holder = new HealthMedicalItemHolder(itemView);
        } else if (viewType == CommItemADBean.TYPE_AD_FIRST) {
            ViewMedicalItemAdLayoutBinding viewMedicalItemAdLayoutBinding = ViewMedicalItemAdLayoutBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.view_medical_item_ad_layout, null));
            HealthMedicalItemAdHolder viewHolder = new HealthMedicalItemAdHolder(viewMedicalItemAdLayoutBinding, mLifecycle);
            holder = viewHolder;
            // Closing an ad removes all ad cards. The removal is posted to the item view, so the
            // list is not changed and redrawn while the close callback is still running.
            viewHolder.setOnAdCloseListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    viewHolder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            showNoAdList();
                        }
                    });
                    return null;
                }
            });
        }
        return holder;
    }

    /**
     * Left empty because binding is done in the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // The super call leads to the empty two-argument overload, so all binding happens on the
        // next line.
        super.onBindViewHolder(holder, position, payloads);

        if (null == recommendDataList || recommendDataList.isEmpty()) return;
        holder.bindData(recommendDataList.get(position), payloads);
    }


    //追加数据
    public void addAdapterList(List<MedicalRecommendDataBean> listData) {
        if (recommendDataList != null && listData != null) {
            assembleAdList(listData);
            notifyDataSetChanged();
        }
    }

    //替换数据
    public void replaceAdapterList(List<MedicalRecommendDataBean> listData) {
        if (recommendDataList != null && listData != null) {
            recommendDataList.clear();
            recommendDataList.addAll(listData);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the adapter, so the RecyclerView keeps showing the old rows until a later
     * notify call.
     */
    public void clearDataList() {
        if (recommendDataList != null) {
            recommendDataList.clear();
        }
    }

    public int adPosition = 2;

    /**
     * 判断広告是否开载
     *
     * @return 开关 true-开 false-关
     */
    public boolean isAdOpen() {
        // The ad slot counts as open only when isOpenAd returns 0 for this key.
        return ARouter.getInstance().navigation(AdConfigService.class).isOpenAd("jike_health_knowledge_card1") == 0;
    }


    public MedicalRecommendDataBean replaceData;
    //根据每三个没一个广告,插入到数据中
    public void assembleAdList(List<MedicalRecommendDataBean> listData) {
        // start is the index of the first new item. Each insert index is counted in the list as it
        // grows, so a step of 4 covers three items plus the ad just added.
        int start = recommendDataList.size();
        recommendDataList.addAll(listData);
        if (!isAdOpen()) {
            return;
        }
        if (listData.size() > 1) {
            start = start + 1;
            recommendDataList.add(start, new CommItemADBean("jike_health_knowledge_card1", CommItemADBean.TYPE_AD_FIRST));
        }
        if (listData.size() > 4) {
            start = start + 4;
            recommendDataList.add(start, new CommItemADBean("jike_health_knowledge_card1", CommItemADBean.TYPE_AD_FIRST));
        }
        if (listData.size() > 7) {
            start = start + 4;
            recommendDataList.add(start, new CommItemADBean("jike_health_knowledge_card1", CommItemADBean.TYPE_AD_FIRST));
        }
    }

    public Map<Integer, MedicalRecommendDataBean> replaceMap = new HashMap<>();
    public CommItemADBean tempAdBean;

    /**
     * 显示无广告列表数据
     */
    public void showNoAdList() {
        // Walking from the end keeps the indices of entries not yet visited stable as ads are
        // removed.
        for (int i = recommendDataList.size() - 1; i >= 0; i--) {
            CommItemBean listBean = recommendDataList.get(i);
            if (listBean instanceof CommItemADBean) {
                recommendDataList.remove(i);
            }
        }
        notifyDataSetChanged();
    }
}
