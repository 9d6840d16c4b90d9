/*
 * Gives typed access to the jk_layout_item_detail15_news layout: a FrameLayout root holding a
 * StatusView, a LinearLayout, a plain View, a SmartTabLayout and a NewsViewPager. inflate creates
 * the tree and passes it to bind. bind resolves five children by id, takes the root itself as
 * relRootNews, and returns a fully populated binding. The first id that fails to resolve ends the
 * search and is reported by name in a NullPointerException.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.common_sdk.widget.smarttablayout.SmartTabLayout;
import com.jaldatec.module.weather.main.view.NewsViewPager;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.statusview.StatusView;

public final class JkLayoutItemDetail15NewsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StatusView commLoadingStatusview;

  @NonNull
  public final LinearLayout lineContainar;

  /**
   * Alias of rootView: bind casts the root into this field, so both hold the same FrameLayout.
   */
  @NonNull
  public final FrameLayout relRootNews;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewShadow;

  @NonNull
  public final SmartTabLayout weatherNewsTablayout;

  @NonNull
  public final NewsViewPager weatherNewsViewpager;

  public JkLayoutItemDetail15NewsBinding(@NonNull FrameLayout rootView,
      @NonNull StatusView commLoadingStatusview, @NonNull LinearLayout lineContainar,
      @NonNull FrameLayout relRootNews, @NonNull View viewShadow,
      @NonNull SmartTabLayout weatherNewsTablayout,
      @NonNull NewsViewPager weatherNewsViewpager) {
    this.rootView = rootView;
    this.commLoadingStatusview = commLoadingStatusview;
    this.lineContainar = lineContainar;
    this.relRootNews = relRootNews;
    this.viewShadow = viewShadow;
    this.weatherNewsTablayout = weatherNewsTablayout;
    this.weatherNewsViewpager = weatherNewsViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JkLayoutItemDetail15NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JkLayoutItemDetail15NewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false still applies the parent's layout
    // params to the root without adding it yet.
    View root = inflater.inflate(R.layout.jk_layout_item_detail15_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JkLayoutItemDetail15NewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.comm_loading_statusview;
      StatusView commLoadingStatusview = rootView.findViewById(id);
      if (commLoadingStatusview == null) {
        break missingId;
      }

      id = R.id.line_containar;
      LinearLayout lineContainar = rootView.findViewById(id);
      if (lineContainar == null) {
        break missingId;
      }

      // The root is cast here, after two lookups, so a wrong root type surfaces only when
      // comm_loading_statusview and line_containar are both present.
      FrameLayout relRootNews = (FrameLayout) rootView;

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.weather_news_tablayout;
      SmartTabLayout weatherNewsTablayout = rootView.findViewById(id);
      if (weatherNewsTablayout == null) {
        break missingId;
      }

      // Checked last. For example, with view_shadow and weather_news_viewpager both missing, the
      // exception names view_shadow.
      id = R.id.weather_news_viewpager;
      NewsViewPager weatherNewsViewpager = rootView.findViewById(id);
      if (weatherNewsViewpager == null) {
        break missingId;
      }

      return new JkLayoutItemDetail15NewsBinding((FrameLayout) rootView, commLoadingStatusview,
          lineContainar, relRootNews, viewShadow, weatherNewsTablayout, weatherNewsViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
