/*
 * Binds the zx_news_fragment layout: an AdFrameLayoutContainer root around a StatusView, a
 * SmartRefreshLayout, a ChildRecyclerView, and several RelativeLayout, ImageView and TextView
 * children. The two inflate overloads and bind form one path: inflate produces a detached root,
 * and bind resolves ten children by id before constructing the binding. layoutContainer and
 * rootView end up as the same object. Every field is final, so the binding reflects the view tree
 * as found at bind time, and views added or replaced later are not picked up.
 */
package com.quatatec.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.common_sdk.widget.AdFrameLayoutContainer;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatatec.statusview.StatusView;

public final class ZxNewsFragmentBinding implements ViewBinding {
  @NonNull
  public final AdFrameLayoutContainer rootView;

  /**
   * Typed as StatusView here, while ZxLayoutItemNewsBinding casts a view under the same
   * comm_loading_statusview id to JkStatusView. The id name alone does not fix the view class;
   * each layout's own content does.
   */
  @NonNull
  public final StatusView commLoadingStatusview;

  /**
   * Not a child: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final AdFrameLayoutContainer layoutContainer;

  @NonNull
  public final ImageView newsRecommendsRefresh;

  @NonNull
  public final TextView newsRecommendsRefreshTips;

  @NonNull
  public final RelativeLayout newsRecommendsRefreshTipsLlyt;

  @NonNull
  public final ChildRecyclerView newsRecyclerview;

  @NonNull
  public final RelativeLayout rlInfoStreamLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout srlClassicsCenter;

  @NonNull
  public final ImageView srlClassicsIcon;

  @NonNull
  public final TextView srlClassicsTitle;

  public ZxNewsFragmentBinding(@NonNull AdFrameLayoutContainer rootView,
      @NonNull StatusView commLoadingStatusview,
      @NonNull AdFrameLayoutContainer layoutContainer, @NonNull ImageView newsRecommendsRefresh,
      @NonNull TextView newsRecommendsRefreshTips,
      @NonNull RelativeLayout newsRecommendsRefreshTipsLlyt,
      @NonNull ChildRecyclerView newsRecyclerview, @NonNull RelativeLayout rlInfoStreamLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout srlClassicsCenter,
      @NonNull ImageView srlClassicsIcon, @NonNull TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.commLoadingStatusview = commLoadingStatusview;
    this.layoutContainer = layoutContainer;
    this.newsRecommendsRefresh = newsRecommendsRefresh;
    this.newsRecommendsRefreshTips = newsRecommendsRefreshTips;
    this.newsRecommendsRefreshTipsLlyt = newsRecommendsRefreshTipsLlyt;
    this.newsRecyclerview = newsRecyclerview;
    this.rlInfoStreamLayout = rlInfoStreamLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsIcon = srlClassicsIcon;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public AdFrameLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the returned root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only shapes layout params. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.zx_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxNewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, with id updated before each, so the exception always names the
    // earliest absent child. For example, if both news_recyclerview and srl_classics_title are
    // absent, the message names news_recyclerview because it is checked first.
    missingId: {
      id = R.id.comm_loading_statusview;
      StatusView commLoadingStatusview = (StatusView) rootView.findViewById(id);
      if (commLoadingStatusview == null) {
        break missingId;
      }

      // Taken from the root without touching id. A root of another type throws ClassCastException
      // here rather than the missing-view exception.
      AdFrameLayoutContainer layoutContainer = (AdFrameLayoutContainer) rootView;

      id = R.id.news_recommends_refresh;
      ImageView newsRecommendsRefresh = (ImageView) rootView.findViewById(id);
      if (newsRecommendsRefresh == null) {
        break missingId;
      }

      id = R.id.news_recommends_refresh_tips;
      TextView newsRecommendsRefreshTips = (TextView) rootView.findViewById(id);
      if (newsRecommendsRefreshTips == null) {
        break missingId;
      }

      id = R.id.news_recommends_refresh_tips_llyt;
      RelativeLayout newsRecommendsRefreshTipsLlyt = (RelativeLayout) rootView.findViewById(id);
      if (newsRecommendsRefreshTipsLlyt == null) {
        break missingId;
      }

      id = R.id.news_recyclerview;
      ChildRecyclerView newsRecyclerview = (ChildRecyclerView) rootView.findViewById(id);
      if (newsRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_info_stream_layout;
      RelativeLayout rlInfoStreamLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlInfoStreamLayout == null) {
        break missingId;
      }

      // The SmartRefreshLayout is found by id like any other child, so it must sit somewhere under
      // the root.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The three srl_classics ids are looked up last; a missing one is only reported once all
      // seven earlier lookups have succeeded.
      id = R.id.srl_classics_center;
      RelativeLayout srlClassicsCenter = (RelativeLayout) rootView.findViewById(id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_icon;
      ImageView srlClassicsIcon = (ImageView) rootView.findViewById(id);
      if (srlClassicsIcon == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = (TextView) rootView.findViewById(id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object as layoutContainer, so either
      // field may be used for the container.
      return new ZxNewsFragmentBinding((AdFrameLayoutContainer) rootView, commLoadingStatusview,
          layoutContainer, newsRecommendsRefresh, newsRecommendsRefreshTips,
          newsRecommendsRefreshTipsLlyt, newsRecyclerview, rlInfoStreamLayout, smartRefreshLayout,
          srlClassicsCenter, srlClassicsIcon, srlClassicsTitle);
    }
    // Only reached by a break, with id holding the first child not found. getResourceName turns it
    // into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
