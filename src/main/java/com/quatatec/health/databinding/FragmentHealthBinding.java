/*
 * Binds the fragment_health layout to typed fields, so callers reach its refresh layout, recycler
 * view, status view, images and containers without repeated lookups. Both inflate overloads end in
 * bind. It resolves ten children by ID in a fixed order and reuses the root for
 * fragmentHealthLayout. It then either returns a complete binding or throws with the name of the
 * first missing view.
 */
package com.quatatec.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.empty.JkStatusView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHealthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * This is the same object as rootView: bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final RelativeLayout fragmentHealthLayout;

  @NonNull
  public final RelativeLayout fragmentHealthTitle;

  @NonNull
  public final ParentRecyclerView healthRecyclerview;

  @NonNull
  public final JkStatusView healthStatus;

  @NonNull
  public final ImageView healthTopImg;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final FrameLayout layoutMusicContainer;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View viewBottom;

  /**
   * Takes every value as given, with no null or consistency checks. To match what bind produces, a
   * direct caller would have to pass the root for both rootView and fragmentHealthLayout.
   */
  public FragmentHealthBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull RelativeLayout fragmentHealthLayout, @NonNull RelativeLayout fragmentHealthTitle,
      @NonNull ParentRecyclerView healthRecyclerview, @NonNull JkStatusView healthStatus,
      @NonNull ImageView healthTopImg, @NonNull ImageView ivScrollTop,
      @NonNull FrameLayout layoutMusicContainer, @NonNull LinearLayout llOut,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.fragmentHealthLayout = fragmentHealthLayout;
    this.fragmentHealthTitle = fragmentHealthTitle;
    this.healthRecyclerview = healthRecyclerview;
    this.healthStatus = healthStatus;
    this.healthTopImg = healthTopImg;
    this.ivScrollTop = ivScrollTop;
    this.layoutMusicContainer = layoutMusicContainer;
    this.llOut = llOut;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its layout_ attributes get no
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's LayoutParams. Adding
    // to the parent is a separate step below.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so id holds the failing ID whenever
      // the block is left. For example, if bottom_view is found but fragment_health_title is
      // absent, id names fragment_health_title and the eight later lookups never run.
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Because the root doubles as fragmentHealthLayout, it needs no lookup or null check. The
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout fragmentHealthLayout = (RelativeLayout) rootView;

      id = R.id.fragment_health_title;
      RelativeLayout fragmentHealthTitle = rootView.findViewById(id);
      if (fragmentHealthTitle == null) {
        break missingId;
      }

      id = R.id.health_recyclerview;
      ParentRecyclerView healthRecyclerview = rootView.findViewById(id);
      if (healthRecyclerview == null) {
        break missingId;
      }

      id = R.id.health_status;
      JkStatusView healthStatus = rootView.findViewById(id);
      if (healthStatus == null) {
        break missingId;
      }

      id = R.id.health_top_img;
      ImageView healthTopImg = rootView.findViewById(id);
      if (healthTopImg == null) {
        break missingId;
      }

      id = R.id.iv_scroll_top;
      ImageView ivScrollTop = rootView.findViewById(id);
      if (ivScrollTop == null) {
        break missingId;
      }

      id = R.id.layout_music_container;
      FrameLayout layoutMusicContainer = rootView.findViewById(id);
      if (layoutMusicContainer == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = rootView.findViewById(id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // This line runs only after all ten lookups return non-null views, so every field of the
      // returned binding is set.
      return new FragmentHealthBinding((RelativeLayout) rootView, bottomView, fragmentHealthLayout,
          fragmentHealthTitle, healthRecyclerview, healthStatus, healthTopImg, ivScrollTop,
          layoutMusicContainer, llOut, smartRefreshLayout, viewBottom);
    }
    // getResourceName gives the full package:type/entry form, which pins down the exact missing
    // ID. It throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
