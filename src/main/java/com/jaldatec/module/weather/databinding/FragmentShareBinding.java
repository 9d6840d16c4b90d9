/*
 * Binds the share layout. inflate loads R.layout.fragment_share and optionally adds it to a
 * parent. bind then finds eight required child views by id and builds the binding around the
 * FrameLayout root. Two of those children are FrameLayouts, one is an image, one is the module's
 * FontTextView and four are TextViews, all reachable afterwards through final fields. A missing id
 * makes bind throw a NullPointerException naming it.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.pelvivel.jk.weabxzl.R;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivWeatherBg;

  @NonNull
  public final FrameLayout layoutShareView;

  @NonNull
  public final FrameLayout llIdea;

  @NonNull
  public final TextView tvAir;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvIdeaText;

  /**
   * Typed as the module's FontTextView, so the view under R.id.tv_temp must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView tvTemp;

  @NonNull
  public final TextView tvWeatherDetail;

  public FragmentShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivWeatherBg,
      @NonNull FrameLayout layoutShareView, @NonNull FrameLayout llIdea, @NonNull TextView tvAir,
      @NonNull TextView tvCityName, @NonNull TextView tvIdeaText, @NonNull FontTextView tvTemp,
      @NonNull TextView tvWeatherDetail) {
    this.rootView = rootView;
    this.ivWeatherBg = ivWeatherBg;
    this.layoutShareView = layoutShareView;
    this.llIdea = llIdea;
    this.tvAir = tvAir;
    this.tvCityName = tvCityName;
    this.tvIdeaText = tvIdeaText;
    this.tvTemp = tvTemp;
    this.tvWeatherDetail = tvWeatherDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The adding happens in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Leaving this block by break is the only way to reach the error path; a successful pass
    // returns from inside it.
    missingId: {
      id = R.id.iv_weather_bg;
      ImageView ivWeatherBg = rootView.findViewById(id);
      if (ivWeatherBg == null) {
        break missingId;
      }

      id = R.id.layout_share_view;
      FrameLayout layoutShareView = rootView.findViewById(id);
      if (layoutShareView == null) {
        break missingId;
      }

      id = R.id.ll_idea;
      FrameLayout llIdea = rootView.findViewById(id);
      if (llIdea == null) {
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

      id = R.id.tv_idea_text;
      TextView tvIdeaText = rootView.findViewById(id);
      if (tvIdeaText == null) {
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

      // The root cast requires the layout's top element to be a FrameLayout. The eight found views
      // are passed in field order.
      return new FragmentShareBinding((FrameLayout) rootView, ivWeatherBg, layoutShareView, llIdea,
          tvAir, tvCityName, tvIdeaText, tvTemp, tvWeatherDetail);
    }
    // At this point id holds the last id tried. For example, it is R.id.tv_air if the first three
    // lookups succeeded and the fourth returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
