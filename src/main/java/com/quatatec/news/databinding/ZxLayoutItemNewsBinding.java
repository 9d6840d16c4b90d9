/*
 * Gives typed access to the zx_layout_item_news layout, whose root is an
 * AdRelativeLayoutContainer. It holds a JkStatusView, a NoScrollMagicIndicator, a LinearLayout and
 * two FrameLayouts, an ImageView, two plain views and a CustomerViewPager2. Inflation always goes
 * through bind, which resolves nine children by id and reuses the root for relRootNews. The
 * binding holds no state beyond these final references, so one instance matches one inflated view
 * tree.
 */
package com.quatatec.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.comm.widget.customer.NoScrollMagicIndicator;
import com.comm.widget.empty.JkStatusView;
import com.pelvivel.jk.weabxzl.R;
import com.module.news.widget.viewpager2.CustomerViewPager2;

public final class ZxLayoutItemNewsBinding implements ViewBinding {
  @NonNull
  public final AdRelativeLayoutContainer rootView;

  @NonNull
  public final JkStatusView commLoadingStatusview;

  @NonNull
  public final NoScrollMagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout magicIndicator11;

  @NonNull
  public final FrameLayout magicIndicatorFlyt;

  @NonNull
  public final ImageView moreTbIv;

  /**
   * Refers to the same object as rootView; bind assigns it from a cast of the root instead of an
   * id lookup.
   */
  @NonNull
  public final AdRelativeLayoutContainer relRootNews;

  @NonNull
  public final FrameLayout tabMoreRl;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View weatherNewsTabLine;

  @NonNull
  public final CustomerViewPager2 weatherNewsViewpager;

  public ZxLayoutItemNewsBinding(@NonNull AdRelativeLayoutContainer rootView,
      @NonNull JkStatusView commLoadingStatusview, @NonNull NoScrollMagicIndicator magicIndicator,
      @NonNull LinearLayout magicIndicator11, @NonNull FrameLayout magicIndicatorFlyt,
      @NonNull ImageView moreTbIv, @NonNull AdRelativeLayoutContainer relRootNews,
      @NonNull FrameLayout tabMoreRl, @NonNull View viewShadow, @NonNull View weatherNewsTabLine,
      @NonNull CustomerViewPager2 weatherNewsViewpager) {
    this.rootView = rootView;
    this.commLoadingStatusview = commLoadingStatusview;
    this.magicIndicator = magicIndicator;
    this.magicIndicator11 = magicIndicator11;
    this.magicIndicatorFlyt = magicIndicatorFlyt;
    this.moreTbIv = moreTbIv;
    this.relRootNews = relRootNews;
    this.tabMoreRl = tabMoreRl;
    this.viewShadow = viewShadow;
    this.weatherNewsTabLine = weatherNewsTabLine;
    this.weatherNewsViewpager = weatherNewsViewpager;
  }

  @Override
  @NonNull
  public AdRelativeLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxLayoutItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against a container and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxLayoutItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attaching left to the step below, so the
    // returned root is always the layout's own root. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.zx_layout_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxLayoutItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, and a failed lookup breaks out with that id still held, so
    // the exception names the first absent child in this order. For example, if only
    // weather_news_viewpager is absent, all eight earlier lookups succeed and the message names
    // weather_news_viewpager.
    missingId: {
      id = R.id.comm_loading_statusview;
      JkStatusView commLoadingStatusview = (JkStatusView) rootView.findViewById(id);
      if (commLoadingStatusview == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      NoScrollMagicIndicator magicIndicator = (NoScrollMagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator_11;
      LinearLayout magicIndicator11 = (LinearLayout) rootView.findViewById(id);
      if (magicIndicator11 == null) {
        break missingId;
      }

      id = R.id.magic_indicator_flyt;
      FrameLayout magicIndicatorFlyt = (FrameLayout) rootView.findViewById(id);
      if (magicIndicatorFlyt == null) {
        break missingId;
      }

      id = R.id.more_tb_iv;
      ImageView moreTbIv = (ImageView) rootView.findViewById(id);
      if (moreTbIv == null) {
        break missingId;
      }

      // This cast sits between lookups but does not update id. If the root is not an
      // AdRelativeLayoutContainer, the failure surfaces as ClassCastException, not through the
      // missing-id message.
      AdRelativeLayoutContainer relRootNews = (AdRelativeLayoutContainer) rootView;

      id = R.id.tab_more_rl;
      FrameLayout tabMoreRl = (FrameLayout) rootView.findViewById(id);
      if (tabMoreRl == null) {
        break missingId;
      }

      // view_shadow and weather_news_tab_line are kept as plain View, so any view class under
      // these ids is accepted without a cast.
      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.weather_news_tab_line;
      View weatherNewsTabLine = rootView.findViewById(id);
      if (weatherNewsTabLine == null) {
        break missingId;
      }

      id = R.id.weather_news_viewpager;
      CustomerViewPager2 weatherNewsViewpager = (CustomerViewPager2) rootView.findViewById(id);
      if (weatherNewsViewpager == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. The cast is the same as for
      // relRootNews, so both fields hold one object.
      return new ZxLayoutItemNewsBinding((AdRelativeLayoutContainer) rootView,
          commLoadingStatusview, magicIndicator, magicIndicator11, magicIndicatorFlyt, moreTbIv,
          relRootNews, tabMoreRl, viewShadow, weatherNewsTabLine, weatherNewsViewpager);
    }
    // Reached only through a break, when id holds the first child that was not found.
    // getResourceName turns it into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
