/*
 * Binds the jk_layout_item_detail15_weather layout, including two nested layouts that get their
 * own binding classes rather than plain views. inflate produces the tree and delegates to bind,
 * which looks up the six required ids under the FrameLayout root in order. For the two nested
 * ones, bind passes the found view to NewWeatherDetailTop2Binding.bind or
 * ItemDetailDays15WeatherDetailsViewBinding.bind and stores the returned binding. A missing id at
 * this level stops the search and throws with that id's resource name.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class JkLayoutItemDetail15WeatherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView ivWeatherBig;

  /**
   * A binding for the nested layout found under layout_weather_top, not a view; the views inside
   * that layout are reached through it.
   */
  @NonNull
  public final NewWeatherDetailTop2Binding layoutWeatherTop;

  @NonNull
  public final LinearLayout viewRanking;

  @NonNull
  public final ImageView viewRankingIcon;

  @NonNull
  public final TextView viewRankingTitle;

  /**
   * Like layoutWeatherTop, this holds the nested binding built from the view under
   * weath_detail_detailsview.
   */
  @NonNull
  public final ItemDetailDays15WeatherDetailsViewBinding weathDetailDetailsview;

  public JkLayoutItemDetail15WeatherBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowRight, @NonNull ImageView ivWeatherBig,
      @NonNull NewWeatherDetailTop2Binding layoutWeatherTop,
      @NonNull LinearLayout viewRanking, @NonNull ImageView viewRankingIcon,
      @NonNull TextView viewRankingTitle,
      @NonNull ItemDetailDays15WeatherDetailsViewBinding weathDetailDetailsview) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.ivWeatherBig = ivWeatherBig;
    this.layoutWeatherTop = layoutWeatherTop;
    this.viewRanking = viewRanking;
    this.viewRankingIcon = viewRankingIcon;
    this.viewRankingTitle = viewRankingTitle;
    this.weathDetailDetailsview = weathDetailDetailsview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JkLayoutItemDetail15WeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JkLayoutItemDetail15WeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jk_layout_item_detail15_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JkLayoutItemDetail15WeatherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.iv_weather_big;
      ImageView ivWeatherBig = rootView.findViewById(id);
      if (ivWeatherBig == null) {
        break missingId;
      }

      id = R.id.layout_weather_top;
      // Typed as a plain View, because only its presence is checked here before it is handed to
      // the nested bind.
      View layoutWeatherTop = rootView.findViewById(id);
      if (layoutWeatherTop == null) {
        break missingId;
      }
      // The nested bind runs before view_ranking and the rest are checked. Its work is therefore
      // done even when a later lookup fails and this binding is never returned.
      NewWeatherDetailTop2Binding binding_layoutWeatherTop = NewWeatherDetailTop2Binding.bind(layoutWeatherTop);

      id = R.id.view_ranking;
      LinearLayout viewRanking = rootView.findViewById(id);
      if (viewRanking == null) {
        break missingId;
      }

      id = R.id.view_ranking_icon;
      ImageView viewRankingIcon = rootView.findViewById(id);
      if (viewRankingIcon == null) {
        break missingId;
      }

      id = R.id.view_ranking_title;
      TextView viewRankingTitle = rootView.findViewById(id);
      if (viewRankingTitle == null) {
        break missingId;
      }

      id = R.id.weath_detail_detailsview;
      View weathDetailDetailsview = rootView.findViewById(id);
      if (weathDetailDetailsview == null) {
        break missingId;
      }
      ItemDetailDays15WeatherDetailsViewBinding binding_weathDetailDetailsview = ItemDetailDays15WeatherDetailsViewBinding.bind(weathDetailDetailsview);

      // rootView is cast only now, so a root that is not a FrameLayout fails only after every
      // lookup and both nested binds have succeeded.
      return new JkLayoutItemDetail15WeatherBinding((FrameLayout) rootView, arrowRight, ivWeatherBig,
          binding_layoutWeatherTop, viewRanking, viewRankingIcon, viewRankingTitle,
          binding_weathDetailDetailsview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
