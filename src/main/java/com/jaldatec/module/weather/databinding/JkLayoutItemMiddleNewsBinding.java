/*
 * Inflates or wraps the middle-news item layout and gathers its root frame, its ad container and
 * its flipper into final fields, so callers reach them without lookups. inflate always inflates
 * detached and attaches afterwards when asked. Both paths end in bind, which resolves each
 * required child by ID and fails with the resource name of the first one absent.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelvivel.jk.weabxzl.R;

/**
 * Holds typed references to the views of layout jk_layout_item_middle_news: the row of news that
 * flip by.
 */
public final class JkLayoutItemMiddleNewsBinding implements ViewBinding {
  /**
   * The same object as flMiddleNewsRootLayout, because bind casts the one root view into both
   * fields.
   */
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final FrameLayout flMiddleNewsRootLayout;
  @NonNull
  public final AdRelativeLayoutContainer rlNewsItemRoot;
  @NonNull
  public final ViewFlipper middleNewsFlipper;

  public JkLayoutItemMiddleNewsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMiddleNewsRootLayout, @NonNull AdRelativeLayoutContainer rlNewsItemRoot,
      @NonNull ViewFlipper middleNewsFlipper) {
    this.rootView = rootView;
    this.flMiddleNewsRootLayout = flMiddleNewsRootLayout;
    this.rlNewsItemRoot = rlNewsItemRoot;
    this.middleNewsFlipper = middleNewsFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JkLayoutItemMiddleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView makes the returned root the layout's
    // own root rather than the parent. With attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.jk_layout_item_middle_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JkLayoutItemMiddleNewsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the ID just
    // searched, so the message below names that view.
    missingId: {
      // The cast is unchecked, so a root that isn't a FrameLayout throws ClassCastException here,
      // before any lookup.
      FrameLayout flMiddleNewsRootLayout = (FrameLayout) rootView;
      id = R.id.rl_news_item_root;
      AdRelativeLayoutContainer rlNewsItemRoot = rootView.findViewById(id);
      if (rlNewsItemRoot == null) {
        break missingId;
      }
      id = R.id.middle_news_flipper;
      ViewFlipper middleNewsFlipper = rootView.findViewById(id);
      if (middleNewsFlipper == null) {
        break missingId;
      }
      return new JkLayoutItemMiddleNewsBinding((FrameLayout) rootView, flMiddleNewsRootLayout,
          rlNewsItemRoot, middleNewsFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
