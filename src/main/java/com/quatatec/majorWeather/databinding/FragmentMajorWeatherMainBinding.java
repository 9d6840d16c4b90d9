/*
 * Holds typed references to the views of the fragment_major_weather_main layout, so callers read
 * fields instead of searching the view tree. Either inflate overload builds the tree and passes
 * its root to bind. bind finds each required child by ID, stops at the first one that is missing,
 * and passes all of them to the constructor. The root FrameLayout is also exposed as
 * layoutContainer. A missing child ends binding with a NullPointerException that names the child's
 * resource ID.
 */
package com.quatatec.majorWeather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.empty.JkStatusView;
import com.comm.widget.marquee.MarqueeTextView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weather.majorweather.widget.CustomTabView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Once bind returns,
 * every field is non-null.
 */
public final class FragmentMajorWeatherMainBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; it is the same object as layoutContainer.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final JkStatusView jkStatusView;

  /**
   * This is not a separate child: bind sets it to the root cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutContainerFloatAd;

  @NonNull
  public final CustomTabView layoutFloatTab;

  @NonNull
  public final ConstraintLayout layoutStatusTop;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final SmartRefreshLayout majorWeatherRefreshLayout;

  @NonNull
  public final ParentRecyclerView parentRecyclerView;

  @NonNull
  public final MarqueeTextView textCityName;

  @NonNull
  public final View textCityTitleRlyt;

  @NonNull
  public final TextView textUpdateTime;

  /**
   * Stores the given views without checking them; only bind ensures that none are null.
   */
  public FragmentMajorWeatherMainBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomView, @NonNull ImageView imageLocation, @NonNull JkStatusView jkStatusView,
      @NonNull FrameLayout layoutContainer, @NonNull FrameLayout layoutContainerFloatAd,
      @NonNull CustomTabView layoutFloatTab, @NonNull ConstraintLayout layoutStatusTop,
      @NonNull ConstraintLayout layoutTop, @NonNull SmartRefreshLayout majorWeatherRefreshLayout,
      @NonNull ParentRecyclerView parentRecyclerView, @NonNull MarqueeTextView textCityName,
      @NonNull View textCityTitleRlyt, @NonNull TextView textUpdateTime) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imageLocation = imageLocation;
    this.jkStatusView = jkStatusView;
    this.layoutContainer = layoutContainer;
    this.layoutContainerFloatAd = layoutContainerFloatAd;
    this.layoutFloatTab = layoutFloatTab;
    this.layoutStatusTop = layoutStatusTop;
    this.layoutTop = layoutTop;
    this.majorWeatherRefreshLayout = majorWeatherRefreshLayout;
    this.parentRecyclerView = parentRecyclerView;
    this.textCityName = textCityName;
    this.textCityTitleRlyt = textCityTitleRlyt;
    this.textUpdateTime = textUpdateTime;
  }

  /**
   * Returns the narrower FrameLayout type instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater creates no layout params for the root until the caller adds it
   * to a container.
   */
  @NonNull
  public static FragmentMajorWeatherMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMajorWeatherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_major_weather_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajorWeatherMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break leaves this block with id set to the child that failed, skips the return and falls
    // through to the throw.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image_location;
      // Each cast is unchecked against the ID, so a view of another type under that ID throws
      // ClassCastException rather than the missing-view error.
      ImageView imageLocation = (ImageView) rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.jkStatusView;
      JkStatusView jkStatusView = (JkStatusView) rootView.findViewById(id);
      if (jkStatusView == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the container; if the root is not a
      // FrameLayout, the cast throws ClassCastException.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      id = R.id.layout_container_float_ad;
      FrameLayout layoutContainerFloatAd = (FrameLayout) rootView.findViewById(id);
      if (layoutContainerFloatAd == null) {
        break missingId;
      }

      id = R.id.layoutFloatTab;
      CustomTabView layoutFloatTab = (CustomTabView) rootView.findViewById(id);
      if (layoutFloatTab == null) {
        break missingId;
      }

      id = R.id.layout_status_top;
      ConstraintLayout layoutStatusTop = (ConstraintLayout) rootView.findViewById(id);
      if (layoutStatusTop == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.major_weather_refresh_layout;
      SmartRefreshLayout majorWeatherRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (majorWeatherRefreshLayout == null) {
        break missingId;
      }

      id = R.id.parentRecyclerView;
      ParentRecyclerView parentRecyclerView = (ParentRecyclerView) rootView.findViewById(id);
      if (parentRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_city_name;
      MarqueeTextView textCityName = (MarqueeTextView) rootView.findViewById(id);
      if (textCityName == null) {
        break missingId;
      }

      id = R.id.text_city_title_rlyt;
      View textCityTitleRlyt = rootView.findViewById(id);
      if (textCityTitleRlyt == null) {
        break missingId;
      }

      id = R.id.text_update_time;
      TextView textUpdateTime = (TextView) rootView.findViewById(id);
      if (textUpdateTime == null) {
        break missingId;
      }

      // Reached only when all twelve looked-up children were found.
      return new FragmentMajorWeatherMainBinding((FrameLayout) rootView, bottomView, imageLocation,
          jkStatusView, layoutContainer, layoutContainerFloatAd, layoutFloatTab, layoutStatusTop,
          layoutTop, majorWeatherRefreshLayout, parentRecyclerView, textCityName,
          textCityTitleRlyt, textUpdateTime);
    }
    // Converts the numeric ID into its package:type/name form, so the message names the child that
    // failed, for example one ending in id/text_update_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
