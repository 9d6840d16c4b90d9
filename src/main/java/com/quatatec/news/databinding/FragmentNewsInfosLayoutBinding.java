/*
 * Binds the video-feed layout's views by id. inflate inflates the layout without attaching it,
 * adds it to the parent if asked, and passes the root to bind. bind looks up each required child
 * in turn and builds the binding from them. If a child is absent, bind throws instead of
 * returning, and the message names the first missing id, so any binding it returns holds every
 * view.
 */
package com.quatatec.news.databinding;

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
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.statusview.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the fragment_news_infos_layout layout, the video feed.
 */
public final class FragmentNewsInfosLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView newsRecommendsRefresh;

  @NonNull
  public final TextView newsRecommendsRefreshTips;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout srlClassicsCenter;

  @NonNull
  public final ImageView srlClassicsIcon;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AdRelativeLayoutContainer videoContainer;

  @NonNull
  public final ChildRecyclerView videoRecyclerView;

  public FragmentNewsInfosLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView newsRecommendsRefresh, @NonNull TextView newsRecommendsRefreshTips, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout srlClassicsCenter, @NonNull ImageView srlClassicsIcon, @NonNull StatusView statusView, @NonNull AdRelativeLayoutContainer videoContainer, @NonNull ChildRecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.newsRecommendsRefresh = newsRecommendsRefresh;
    this.newsRecommendsRefreshTips = newsRecommendsRefreshTips;
    this.smartRefreshLayout = smartRefreshLayout;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsIcon = srlClassicsIcon;
    this.statusView = statusView;
    this.videoContainer = videoContainer;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsInfosLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that the returned View is the layout root itself
    // and not the parent. The parent is still used for the root's layout params, and the root is
    // then added by hand below.
    View root = inflater.inflate(R.layout.fragment_news_infos_layout, parent, false);
    // An attachToParent of true needs a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsInfosLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id holding the first
    // missing view's id. For example, if status_view is absent, the loop breaks with id =
    // R.id.status_view, and the later lookups are never run.
    missingId: {
      id = R.id.news_recommends_refresh;
      ImageView newsRecommendsRefresh = rootView.findViewById(id);
      if (newsRecommendsRefresh == null) {
        break missingId;
      }
      id = R.id.news_recommends_refresh_tips;
      TextView newsRecommendsRefreshTips = rootView.findViewById(id);
      if (newsRecommendsRefreshTips == null) {
        break missingId;
      }
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }
      id = R.id.srl_classics_center;
      RelativeLayout srlClassicsCenter = rootView.findViewById(id);
      if (srlClassicsCenter == null) {
        break missingId;
      }
      id = R.id.srl_classics_icon;
      ImageView srlClassicsIcon = rootView.findViewById(id);
      if (srlClassicsIcon == null) {
        break missingId;
      }
      id = R.id.status_view;
      StatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }
      id = R.id.video_container;
      AdRelativeLayoutContainer videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }
      id = R.id.video_recycler_view;
      ChildRecyclerView videoRecyclerView = rootView.findViewById(id);
      if (videoRecyclerView == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new FragmentNewsInfosLayoutBinding((FrameLayout) rootView, newsRecommendsRefresh, newsRecommendsRefreshTips, smartRefreshLayout, srlClassicsCenter, srlClassicsIcon, statusView, videoContainer, videoRecyclerView);
    }
    // getResourceName turns the failing id back into its "package:type/name" form so the exception
    // message shows the readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
