/*
 * Binds the fragment_hot_news layout's views to typed fields. inflate inflates the layout
 * unattached, optionally adds it to the parent and calls bind. bind looks up nine children by id
 * in a fixed order and stops at the first missing one with a NullPointerException naming its
 * resource. A successful bind yields final fields that are all non-null.
 */
package com.quatatec.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.comm.widget.empty.JkStatusView;
import com.module.news.widget.tablayout2.SmartTabLayout2;
import com.module.news.widget.viewpager2.CustomerViewPager2;
import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the fragment_hot_news layout; relRootNews is the root itself.
 */
public final class FragmentHotNewsBinding implements ViewBinding {
  /**
   * Exposed as a public field as well as through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout fragmentHotnewsSmartlayout;

  @NonNull
  public final JkStatusView commLoadingStatusview;

  @NonNull
  public final FrameLayout relRootNews;

  @NonNull
  public final View shapeView;

  @NonNull
  public final LinearLayout tabMoreRl;

  @NonNull
  public final View topBgView;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View weatherNewsEmpty;

  @NonNull
  public final SmartTabLayout2 weatherNewsTablayout;

  @NonNull
  public final CustomerViewPager2 weatherNewsViewpager;

  /**
   * Public, so it can be called directly; only bind checks the views for null.
   */
  public FragmentHotNewsBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout fragmentHotnewsSmartlayout, @NonNull JkStatusView commLoadingStatusview, @NonNull FrameLayout relRootNews, @NonNull View shapeView, @NonNull LinearLayout tabMoreRl, @NonNull View topBgView, @NonNull View viewShadow, @NonNull View weatherNewsEmpty, @NonNull SmartTabLayout2 weatherNewsTablayout, @NonNull CustomerViewPager2 weatherNewsViewpager) {
    this.rootView = rootView;
    this.fragmentHotnewsSmartlayout = fragmentHotnewsSmartlayout;
    this.commLoadingStatusview = commLoadingStatusview;
    this.relRootNews = relRootNews;
    this.shapeView = shapeView;
    this.tabMoreRl = tabMoreRl;
    this.topBgView = topBgView;
    this.viewShadow = viewShadow;
    this.weatherNewsEmpty = weatherNewsEmpty;
    this.weatherNewsTablayout = weatherNewsTablayout;
    this.weatherNewsViewpager = weatherNewsViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_hot_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotNewsBinding bind(@NonNull View rootView) {
    // Keeps the id under test so the error after the block can name it.
    int id;
    // A break from this labelled block skips the return and goes to the error code.
    missingId: {
      id = R.id.fragment_hotnews_smartlayout;
      SmartRefreshLayout fragmentHotnewsSmartlayout = rootView.findViewById(id);
      if (fragmentHotnewsSmartlayout == null) {
        break missingId;
      }
      id = R.id.comm_loading_statusview;
      JkStatusView commLoadingStatusview = rootView.findViewById(id);
      if (commLoadingStatusview == null) {
        break missingId;
      }
      // Not looked up by id: the root is cast, and a root that is not a FrameLayout throws
      // ClassCastException here, before the remaining lookups.
      FrameLayout relRootNews = (FrameLayout) rootView;
      id = R.id.shape_view;
      View shapeView = rootView.findViewById(id);
      if (shapeView == null) {
        break missingId;
      }
      id = R.id.tab_more_rl;
      LinearLayout tabMoreRl = rootView.findViewById(id);
      if (tabMoreRl == null) {
        break missingId;
      }
      id = R.id.top_bg_view;
      View topBgView = rootView.findViewById(id);
      if (topBgView == null) {
        break missingId;
      }
      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }
      id = R.id.weather_news_empty;
      View weatherNewsEmpty = rootView.findViewById(id);
      if (weatherNewsEmpty == null) {
        break missingId;
      }
      id = R.id.weather_news_tablayout;
      SmartTabLayout2 weatherNewsTablayout = rootView.findViewById(id);
      if (weatherNewsTablayout == null) {
        break missingId;
      }
      id = R.id.weather_news_viewpager;
      CustomerViewPager2 weatherNewsViewpager = rootView.findViewById(id);
      if (weatherNewsViewpager == null) {
        break missingId;
      }
      // Reached only after all nine lookups have succeeded.
      return new FragmentHotNewsBinding((FrameLayout) rootView, fragmentHotnewsSmartlayout, commLoadingStatusview, relRootNews, shapeView, tabMoreRl, topBgView, viewShadow, weatherNewsEmpty, weatherNewsTablayout, weatherNewsViewpager);
    }
    // The name has package:type/entry form; an id unknown to the resources makes this throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
