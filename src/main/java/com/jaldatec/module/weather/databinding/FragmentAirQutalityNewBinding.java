/*
 * Binds the fragment_air_qutality_new layout: a FrameLayout root and ten views found under it by
 * id, among them a SmartRefreshLayout, a ClassicsHeader, a ParentRecyclerView, a title bar with
 * back ImageView and MarqueeTextView, a StatusView and a FloatAdLayout. inflate creates the tree
 * and passes the root to bind, which runs the ten lookups in a fixed order, casts the root, and
 * either returns the holder or throws naming the first missing id. The root FrameLayout is stored
 * twice, in rootView_ and rootView, and getRoot returns rootView_.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.recyclerview.ParentRecyclerView;
import com.jaldatec.module.weather.main.view.MarqueeTextView;
import com.jaldatec.module.weather.modules.widget.FloatAdLayout;
import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quatatec.statusview.StatusView;

public final class FragmentAirQutalityNewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; when built through bind it holds the same object as the rootView
   * field below.
   */
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final ClassicsHeader airClassicsHeader;

  @NonNull
  public final ParentRecyclerView airQualityRecyclerView;

  @NonNull
  public final LinearLayout airQualityRootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FloatAdLayout floatingRightLlyt;

  /**
   * The same FrameLayout as rootView_, set from the cast root in bind, not from an id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final StatusView viewStatus;

  @NonNull
  public final LinearLayout weatherPlaceholderLlyt;

  /**
   * bind passes the same FrameLayout as first and seventh argument; the constructor does not check
   * that they match.
   */
  public FragmentAirQutalityNewBinding(@NonNull FrameLayout rootView_,
      @NonNull ClassicsHeader airClassicsHeader,
      @NonNull ParentRecyclerView airQualityRecyclerView,
      @NonNull LinearLayout airQualityRootView, @NonNull ImageView back,
      @NonNull FloatAdLayout floatingRightLlyt, @NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ConstraintLayout titleBar,
      @NonNull MarqueeTextView tvTitle, @NonNull StatusView viewStatus,
      @NonNull LinearLayout weatherPlaceholderLlyt) {
    this.rootView_ = rootView_;
    this.airClassicsHeader = airClassicsHeader;
    this.airQualityRecyclerView = airQualityRecyclerView;
    this.airQualityRootView = airQualityRootView;
    this.back = back;
    this.floatingRightLlyt = floatingRightLlyt;
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
    this.weatherPlaceholderLlyt = weatherPlaceholderLlyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAirQutalityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirQutalityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind searches the fragment's own root; with attaching LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_air_qutality_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirQutalityNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // Lookups run air_ClassicsHeader, air_quality_recycler_view, air_quality_root_view, back,
    // floating_right_llyt, smart_refresh_layout, title_bar, tv_title, view_status,
    // weather_placeholder_llyt; for example, if back and title_bar are both missing, only back is
    // reported.
    missingId: {
      id = R.id.air_ClassicsHeader;
      ClassicsHeader airClassicsHeader = rootView.findViewById(id);
      if (airClassicsHeader == null) {
        break missingId;
      }

      id = R.id.air_quality_recycler_view;
      ParentRecyclerView airQualityRecyclerView = rootView.findViewById(id);
      if (airQualityRecyclerView == null) {
        break missingId;
      }

      id = R.id.air_quality_root_view;
      LinearLayout airQualityRootView = rootView.findViewById(id);
      if (airQualityRootView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.floating_right_llyt;
      FloatAdLayout floatingRightLlyt = rootView.findViewById(id);
      if (floatingRightLlyt == null) {
        break missingId;
      }

      // The cast sits between floating_right_llyt and smart_refresh_layout, so a root that is not
      // a FrameLayout throws ClassCastException only once the first five lookups pass.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      StatusView viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.weather_placeholder_llyt;
      LinearLayout weatherPlaceholderLlyt = rootView.findViewById(id);
      if (weatherPlaceholderLlyt == null) {
        break missingId;
      }

      // The root is cast again for rootView_; both casts yield the same object, so the two root
      // fields never differ after bind.
      return new FragmentAirQutalityNewBinding((FrameLayout) rootView, airClassicsHeader,
          airQualityRecyclerView, airQualityRootView, back, floatingRightLlyt, rootFrame,
          smartRefreshLayout, titleBar, tvTitle, viewStatus, weatherPlaceholderLlyt);
    }
    // id is set right before each findViewById, so here it holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
