/*
 * Wraps a view tree inflated from R.layout.item_fifteen_weather_chart and exposes its recycler
 * view, bottom frame, root and nested title binding as final fields. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each required child by id and either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ItemFifteenWeatherChartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView innerRecyclerView;

  @NonNull
  public final FrameLayout layoutBottomContainer;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout llHomeFifteenRoot;

  /**
   * Binding for the included child found by R.id.rel_fifteen_top, built through
   * JkModelTitleTextChainLayoutBinding.bind so that its own children are reachable.
   */
  @NonNull
  public final JkModelTitleTextChainLayoutBinding relFifteenTop;

  public ItemFifteenWeatherChartBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView innerRecyclerView, @NonNull FrameLayout layoutBottomContainer,
      @NonNull RelativeLayout llHomeFifteenRoot,
      @NonNull JkModelTitleTextChainLayoutBinding relFifteenTop) {
    this.rootView = rootView;
    this.innerRecyclerView = innerRecyclerView;
    this.layoutBottomContainer = layoutBottomContainer;
    this.llHomeFifteenRoot = llHomeFifteenRoot;
    this.relFifteenTop = relFifteenTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFifteenWeatherChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, and because no parent is given the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFifteenWeatherChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it, and attaching is left to addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fifteen_weather_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFifteenWeatherChartBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message below.
    int id;
    missingId: {
      // Lookups run in the order inner recycler, bottom container, top title, so if the first two
      // are both missing the exception names inner_recyclerView.
      id = R.id.inner_recyclerView;
      RecyclerView innerRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_bottom_container;
      FrameLayout layoutBottomContainer = (FrameLayout) rootView.findViewById(id);
      if (layoutBottomContainer == null) {
        break missingId;
      }

      RelativeLayout llHomeFifteenRoot = (RelativeLayout) rootView;

      id = R.id.rel_fifteen_top;
      View relFifteenTop = rootView.findViewById(id);
      if (relFifteenTop == null) {
        break missingId;
      }
      JkModelTitleTextChainLayoutBinding binding_relFifteenTop = JkModelTitleTextChainLayoutBinding.bind(relFifteenTop);

      return new ItemFifteenWeatherChartBinding((RelativeLayout) rootView, innerRecyclerView,
          layoutBottomContainer, llHomeFifteenRoot, binding_relFifteenTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
