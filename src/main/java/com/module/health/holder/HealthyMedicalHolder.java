/*
 * Shows the medical recommendation section as a two-column grid backed by MedicalItemAdapter.
 * Items are not set through bindData. They arrive through addMedicalRecommendData and
 * clearMedicalRecommendDataList, and through the tvMdlGo button. That button asks
 * MedicalRecommendManager for more items and appends them to the adapter. The lifecycle passed to
 * the constructor goes only to the adapter.
 */
package com.module.health.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.comm.common_res.holder.CommItemHolder;
import com.comm.common_sdk.glide.GridDecoration;
import com.component.statistic.plus.NPStatisticHelper;
import com.pelvivel.jk.weabxzl.R;
import com.module.health.adapter.MedicalItemAdapter;
import com.module.health.bean.HealthyMedicalHolderBean;
import com.module.health.mdl.MedicalRecommendDataBean;
import com.quatatec.health.databinding.ViewHealthMedicalBinding;

import java.util.List;

import unnamed.MedicalRecommendManager;
import unnamed.DensityUtils;

/**
 * 健康界面-医疗推荐模块 item。
 */
public class HealthyMedicalHolder extends CommItemHolder<HealthyMedicalHolderBean> {

    public ViewHealthMedicalBinding binding;
    public MedicalItemAdapter medicalItemAdapter;


    public HealthyMedicalHolder(@NonNull View itemView, Lifecycle lifecycle) {
        super(itemView);

        binding = ViewHealthMedicalBinding.bind(itemView);
        // The lambda reads medicalItemAdapter when the click happens, and the adapter is assigned
        // further down this constructor. Each result is appended, never replacing earlier items,
        // and hasNextPage is not checked.
        binding.tvMdlGo.setOnClickListener(v -> {
            MedicalRecommendManager.getInstance().requestRecommend(mContext, (medicalRecommendDataBeans, hasNextPage) -> {
                medicalItemAdapter.addAdapterList(medicalRecommendDataBeans);
            });
        });
        // This show event is logged once per holder creation, not once per bind.
        NPStatisticHelper.showEvent("info_show");

        binding.mdlRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The decoration is added after the two-column layout manager is set, to match its column
        // rule.
        addDecoration();

        medicalItemAdapter = new MedicalItemAdapter(mContext, lifecycle);
        binding.mdlRlv.setAdapter(medicalItemAdapter);
    }

    private void addDecoration() {
        // The decoration is transparent and 10 dp wide, so it adds spacing without a visible line.
        int color = mContext.getResources().getColor(R.color.public_color_transparent);
        int width = DensityUtils.dp2px(mContext, 10.0f);
        GridDecoration decoration = new GridDecoration(mContext, width, color) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] sides = new boolean[]{false, false, false, false};
                // The column comes from position % 2 and matches the grid's two spans. For
                // example, position 5 gives 1 and takes the second-column flags, 0 and 3.
                switch (position % 2) {
                    case 0: // 第一列
                        sides[2] = true;
                        sides[3] = true;
                        break;
                    case 1: // 第二列
                        sides[0] = true;
                        sides[3] = true;
                        break;
                }

                return sides;
            }
        };

        binding.mdlRlv.addItemDecoration(decoration);
    }

    /**
     * The null check covers calls made before the adapter exists. New items are appended to the
     * existing ones.
     */
    public void addMedicalRecommendData(List<MedicalRecommendDataBean> recommendDataBeanList) {
        if (medicalItemAdapter != null) {
            medicalItemAdapter.addAdapterList(recommendDataBeanList);
        }
    }

    /**
     * The list is emptied so that fresh data can be added afterwards.
     */
    public void clearMedicalRecommendDataList() {
        if (medicalItemAdapter != null) {
            medicalItemAdapter.clearDataList();
        }
    }

    /**
     * Binding does not touch the grid. Its items change only through the methods above and the
     * button.
     */
    @Override
    public void bindData(HealthyMedicalHolderBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
    }
}
