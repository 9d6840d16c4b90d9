/*
 * Binds the share_image_layout layout: a FrameLayout root with ten children of mixed types. These
 * are three ImageViews, a nested FrameLayout, a RelativeLayout, four TextViews and a FontTextView.
 * Both inflate overloads funnel into bind, which resolves each child by id in a fixed order and
 * builds the binding only when all ten are found. Any absent child stops the lookups at that point
 * and raises a NullPointerException naming it, so a binding that exists has every field set.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.pelvivel.jk.weabxzl.R;

public final class ShareImageLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivShareWeatherBg;

  @NonNull
  public final FrameLayout layoutImageContainer;

  @NonNull
  public final RelativeLayout rlQrcode;

  @NonNull
  public final TextView tvAir;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvShareIdeaText;

  @NonNull
  public final FontTextView tvTemp;

  @NonNull
  public final TextView tvWeatherDetail;

  /**
   * Arguments follow the same order as the lookups in bind. No null checks happen here.
   */
  public ShareImageLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivCode, @NonNull ImageView ivShareWeatherBg,
      @NonNull FrameLayout layoutImageContainer, @NonNull RelativeLayout rlQrcode,
      @NonNull TextView tvAir, @NonNull TextView tvCityName, @NonNull TextView tvShareIdeaText,
      @NonNull FontTextView tvTemp, @NonNull TextView tvWeatherDetail) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivCode = ivCode;
    this.ivShareWeatherBg = ivShareWeatherBg;
    this.layoutImageContainer = layoutImageContainer;
    this.rlQrcode = rlQrcode;
    this.tvAir = tvAir;
    this.tvCityName = tvCityName;
    this.tvShareIdeaText = tvShareIdeaText;
    this.tvTemp = tvTemp;
    this.tvWeatherDetail = tvWeatherDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are created for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false, so bind receives
    // the FrameLayout it expects.
    View root = inflater.inflate(R.layout.share_image_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImageLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that is missing.
    int id;
    // Labeled block: any break skips the return and falls to the error path below, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_share_weather_bg;
      ImageView ivShareWeatherBg = rootView.findViewById(id);
      if (ivShareWeatherBg == null) {
        break missingId;
      }

      // findViewById matches container views too, so layoutImageContainer and rlQrcode are looked
      // up the same way as the leaf views.
      id = R.id.layout_image_container;
      FrameLayout layoutImageContainer = rootView.findViewById(id);
      if (layoutImageContainer == null) {
        break missingId;
      }

      id = R.id.rl_qrcode;
      RelativeLayout rlQrcode = rootView.findViewById(id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.tv_air;
      TextView tvAir = rootView.findViewById(id);
      if (tvAir == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_share_idea_text;
      TextView tvShareIdeaText = rootView.findViewById(id);
      if (tvShareIdeaText == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      FontTextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_detail;
      TextView tvWeatherDetail = rootView.findViewById(id);
      if (tvWeatherDetail == null) {
        break missingId;
      }

      // The root is only cast to FrameLayout here. A root of another type therefore fails with
      // ClassCastException after all ten children were found.
      return new ShareImageLayoutBinding((FrameLayout) rootView, ivAppLogo, ivCode, ivShareWeatherBg,
          layoutImageContainer, rlQrcode, tvAir, tvCityName, tvShareIdeaText, tvTemp,
          tvWeatherDetail);
    }
    // For example, if tv_air and tv_temp are both missing, the lookups stop at tv_air and only its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
