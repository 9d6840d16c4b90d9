/*
 * Shows one medical recommendation card with a top image, sized to half the screen width less a
 * margin. The constructor fixes the image frame size and builds one Glide RequestOptions. Every
 * bind then reuses those options. bindData fills title, source and image, shows or hides the video
 * badge, and opens the bean URL in the web page activity on click.
 */
package com.module.health.holder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.module.health.mdl.MedicalRecommendDataBean;
import com.quatatec.health.databinding.HealthyMedicalItemLayoutBinding;

import java.util.List;

import unnamed.RoundCornerTransform;
import unnamed.RouterHelper;
import unnamed.ImageLoadUtils;
import unnamed.DensityUtils;
import unnamed.ClickUtils2;

public class HealthMedicalItemHolder extends CommItemHolder<MedicalRecommendDataBean> {

    public HealthyMedicalItemLayoutBinding itemBinding;

    public RequestOptions requestOptions;

    public HealthMedicalItemHolder(@NonNull View itemView) {
        super(itemView);

        itemBinding = HealthyMedicalItemLayoutBinding.bind(itemView);

        // Worked example: on a 1080 px wide screen where 30 dp comes to 90 px, imgWidth is (1080 -
        // 90) / 2 = 495 and imgHeight is (int)(495 * 0.56647396) = 280.
        int deviceWidth = DensityUtils.getScreenWidth(mContext);
        int margin = DensityUtils.dp2px(mContext, 30.0f);
        int imgWidth = (deviceWidth - margin) / 2;
        int imgHeight = (int) (imgWidth * 0.56647396f);

        ViewGroup.LayoutParams layoutParams = itemBinding.hmCslTop.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        itemBinding.hmCslTop.setLayoutParams(layoutParams);

        // The corner radius is 8 dp, and only the first two of the four corner flags are enabled.
        RoundCornerTransform transform = new RoundCornerTransform(mContext, DensityUtils.dp2px(mContext, 8.0f));
        transform.setRoundCorners(true, true, false, false);

        // The same drawable covers three cases: while loading, when the URL is null, and when the
        // load fails. CenterCrop runs before the corner transform, so the rounding applies to the
        // cropped image.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.common_bg_empty_top_corner_8)
                .fallback(R.drawable.common_bg_empty_top_corner_8)
                .error(R.drawable.common_bg_empty_top_corner_8)
                .transform(new CenterCrop(), transform);
    }

    @Override
    public void bindData(MedicalRecommendDataBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);

        if (bean == null) {
            return;
        }

        itemBinding.hmTvName.setText(bean.getTitle());

        // 8视频
        if (bean.getCtype() == 8) {
            // The else branch is needed because holders are recycled. Without it, a badge left
            // over from a type 8 item would still show on a later item.
            itemBinding.hmIvVideoBtn.setVisibility(View.VISIBLE);
        } else {
            itemBinding.hmIvVideoBtn.setVisibility(View.GONE);
        }

        itemBinding.hmTvSource.setText(bean.getSource());

        ImageLoadUtils.loadImage(mContext, itemBinding.hmIvTop, bean.getSummary_url(), requestOptions);

        // The fast-click guard drops repeated taps. The URL is extended with "&actionbar=hide",
        // which assumes the bean URL already carries a query string.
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
