/*
 * Binds the zx_layout_item_weather_video layout, a LinearLayout root holding an image view, a
 * RelativeLayout, a content LinearLayout and a text view. inflate creates the view tree and passes
 * it to bind, which resolves four children by id. bind uses the root itself for
 * llHomeWeatherForecastRoot, so that field and rootView hold the same LinearLayout. Binding throws
 * a NullPointerException naming the first child id it cannot find.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ZxLayoutItemWeatherVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeatherForecastThumb;

  @NonNull
  public final LinearLayout layVideoContent;

  @NonNull
  public final LinearLayout llHomeWeatherForecastRoot;

  @NonNull
  public final RelativeLayout rlWeatherForecastThumb;

  @NonNull
  public final TextView tvWeatherForecastPublish;

  public ZxLayoutItemWeatherVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeatherForecastThumb, @NonNull LinearLayout layVideoContent,
      @NonNull LinearLayout llHomeWeatherForecastRoot,
      @NonNull RelativeLayout rlWeatherForecastThumb,
      @NonNull TextView tvWeatherForecastPublish) {
    this.rootView = rootView;
    this.ivWeatherForecastThumb = ivWeatherForecastThumb;
    this.layVideoContent = layVideoContent;
    this.llHomeWeatherForecastRoot = llHomeWeatherForecastRoot;
    this.rlWeatherForecastThumb = rlWeatherForecastThumb;
    this.tvWeatherForecastPublish = tvWeatherForecastPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxLayoutItemWeatherVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxLayoutItemWeatherVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the root is added at most once. A true
    // value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zx_layout_item_weather_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxLayoutItemWeatherVideoBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first null lookup, carrying that id out. Lookups run in the
    // order iv_weather_forecast_thumb, lay_video_content, rl_weather_forecast_thumb,
    // tv_weather_forecast_publish, so with two views missing only the earlier one is reported.
    missingId: {
      id = R.id.iv_weather_forecast_thumb;
      ImageView ivWeatherForecastThumb = rootView.findViewById(id);
      if (ivWeatherForecastThumb == null) {
        break missingId;
      }

      id = R.id.lay_video_content;
      LinearLayout layVideoContent = rootView.findViewById(id);
      if (layVideoContent == null) {
        break missingId;
      }

      LinearLayout llHomeWeatherForecastRoot = (LinearLayout) rootView;

      id = R.id.rl_weather_forecast_thumb;
      RelativeLayout rlWeatherForecastThumb = rootView.findViewById(id);
      if (rlWeatherForecastThumb == null) {
        break missingId;
      }

      id = R.id.tv_weather_forecast_publish;
      TextView tvWeatherForecastPublish = rootView.findViewById(id);
      if (tvWeatherForecastPublish == null) {
        break missingId;
      }

      return new ZxLayoutItemWeatherVideoBinding((LinearLayout) rootView, ivWeatherForecastThumb,
          layVideoContent, llHomeWeatherForecastRoot, rlWeatherForecastThumb,
          tvWeatherForecastPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
