/*
 * Shows a text-only medical recommendation card: title, source and summary. Its root frame is
 * resized on each bind to half the screen width less a margin. A tap opens the bean URL in the web
 * page activity, using the same bundle as the image card.
 */
package com.module.health.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.module.health.mdl.MedicalRecommendDataBean;
import com.quatatec.health.databinding.HealthyMedicalItemNoImgLayoutBinding;

import java.util.List;

import unnamed.RouterHelper;
import unnamed.DensityUtils;
import unnamed.ClickUtils2;

public class HealthMedicalItemNoImgHolder extends CommItemHolder<MedicalRecommendDataBean> {

    public HealthyMedicalItemNoImgLayoutBinding itemBinding;

    public HealthMedicalItemNoImgHolder(@NonNull View itemView) {
        super(itemView);

        itemBinding = HealthyMedicalItemNoImgLayoutBinding.bind(itemView);
    }

    @Override
    public void bindData(MedicalRecommendDataBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);

        if (bean == null) {
            return;
        }

        // Worked example: on a 1080 px wide screen where 30 dp comes to 90 px, the width is 495
        // and the height is (int)(495 * 0.8895349) = 440.
        int deviceWidth = DensityUtils.getScreenWidth(mContext);
        int margin = DensityUtils.dp2px(mContext, 30.0f);
        int imgWidth = (deviceWidth - margin) / 2;
        int imgHeight = (int) (imgWidth * 0.8895349f);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemBinding.hmRootLl.getLayoutParams();
        // The resize is skipped when the root has no layout params. The cast requires the root's
        // parent to be a FrameLayout.
        if (layoutParams != null) {
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            itemBinding.hmRootLl.setLayoutParams(layoutParams);
        }

        itemBinding.hmTvName.setText(bean.getTitle());
        itemBinding.hmTvSource.setText(bean.getSource());
        itemBinding.hmTvDes.setText(bean.getAbs());

        // Taps that ClickUtils2 reports as fast are ignored. "&actionbar=hide" is appended with
        // '&', so the URL must already have a query part.
        itemBinding.hmRootLl.setOnClickListener(v -> {
            if (ClickUtils2.isFastClick()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("title", "");
            bundle.putString("url", bean.getUrl() + "&actionbar=hide");
            bundle.putBoolean("isDarkFont", false);
            bundle.putBoolean("isBlueStyle", true);

            RouterHelper.startActivity(mContext, "/webPage/webpagenew/webpageactivity", bundle);
        });
    }
}
