/*
 * Binds the home weather-video card. Each full bind first sets the card's RecyclerView layout
 * params. It then either hides the video content or shows a rounded thumbnail, a click handler
 * that only records a statistic, and a publisher line. bindData calls showWeatherForecast, which
 * gets its margins from getCustomLayoutParamsNoNews. The Glide options are built once per holder
 * in the one-argument constructor and reused on every bind.
 */
package com.jaldatec.module.weather.main.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.main.bean.item.WeatherVideoItemBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.pelvivel.jk.weabxzl.R;
import com.pelvivel.jk.weabxzl.R2;
import com.jess.arms.utils.DeviceUtils;

import java.util.List;

import unnamed.ClickUtils;
import unnamed.DensityUtils;

public class WeatherVideoItemHolder extends CommItemHolder<WeatherVideoItemBean> {
    @BindView(R2.id.ll_home_weather_forecast_root)
    public LinearLayout homeWeatherForecastRoot;
    @BindView(R2.id.tv_weather_forecast_publish)
    public TextView tvWeatherForecastPublish;
    @BindView(R2.id.iv_weather_forecast_thumb)
    public ImageView ivWeatherForecastThumb;
    @BindView(R2.id.rl_weather_forecast_thumb)
    public RelativeLayout rlWeatherForecastThumb;
    @BindView(R2.id.lay_video_content)
    public LinearLayout layVideoContent;
    /**
     * Built once in the view-only constructor: center-crop, then 4dp rounded corners, with the
     * same color shown while loading, for a null source and on error.
     */
    public RequestOptions requestOptions;

    public WeatherVideoItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(itemView.getContext(), 4.0F)))
                .placeholder(R.color.ddColor)
                .fallback(R.color.ddColor)
                .error(R.color.ddColor);

    }

    /**
     * Only hands the fragment to the superclass; it does not bind views or build requestOptions,
     * which the other constructor does.
     */
    public WeatherVideoItemHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
    }

    private void showWeatherForecast(WeatherVideoBean weatherVideoBean, boolean china) {
        // The bottom margin depends on the news switch: 0dp when it is on, 50dp when it is off.
        // This runs before the null check, so the margins are set even when the content is hidden.
        homeWeatherForecastRoot.setLayoutParams(AppConfigMgr.getSwitchNewsHome()
                ? getCustomLayoutParamsNoNews(homeWeatherForecastRoot, 0)
                : getCustomLayoutParamsNoNews(homeWeatherForecastRoot, 50));
        // A null bean or a non-China location hides only the inner content; the root stays
        // visible, as bindData set it.
        if (weatherVideoBean == null || !china) {
            layVideoContent.setVisibility(View.GONE);
            return;
        }
        layVideoContent.setVisibility(View.VISIBLE);
        Glide.with(ivWeatherForecastThumb.getContext()).load(R.mipmap.zx_weather_forecast_bg).apply(requestOptions).into(ivWeatherForecastThumb);
        // ClickUtils drops fast repeated taps before the click statistic is sent; the listener is
        // replaced on each bind.
        rlWeatherForecastThumb.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            NPStatisticHelper.weatherVideoClick();
        });
        if (!TextUtils.isEmpty(weatherVideoBean.mediaName) && china) {
            // Media name and publish date are joined with no separator, so "A" and "08:00" give
            // "A08:00". An empty name sets empty text, so text from an earlier bind does not
            // remain.
            tvWeatherForecastPublish.setText(weatherVideoBean.mediaName + weatherVideoBean.publishDate);
        } else {
            tvWeatherForecastPublish.setText("");
        }
    }


    public ViewGroup.LayoutParams getCustomLayoutParamsNoNews(ViewGroup view, int bottomMarginDp) {
        RecyclerView.LayoutParams params;
        // The cast assumes the view sits directly in a RecyclerView; any other params type throws
        // ClassCastException. Existing params are changed in place rather than copied.
        RecyclerView.LayoutParams viewLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (viewLayoutParams == null) {
            params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
        } else {
            params = viewLayoutParams;
        }
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        int margin8Dp = (int) mContext.getResources().getDimension(R.dimen.zx_common_margin_8dp);
        // Only the bottom margin uses the argument, converted from dp to pixels; left and right
        // use the 8dp dimension and top is 0.
        int padding = (int) DeviceUtils.dpToPixel(mContext, bottomMarginDp);
        params.setMargins(margin8Dp, 0, margin8Dp, padding);
        return params;
    }

    @Override
    public void bindData(WeatherVideoItemBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (bean == null) return;
        homeWeatherForecastRoot.setVisibility(View.VISIBLE);
        // A non-empty payload list means a partial update, so the full rebind is skipped and only
        // the root's visibility is set.
        if (payloads == null || payloads.isEmpty()) {
            WeatherVideoBean responseEntity = bean.getWeatherForecastResponseEntity();
            showWeatherForecast(responseEntity, bean.isChina());
        }
    }
}
