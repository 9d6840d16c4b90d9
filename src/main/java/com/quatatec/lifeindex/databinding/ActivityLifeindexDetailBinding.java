/*
 * Binds the activity_lifeindex_detail layout: a FrameLayout root holding a title bar, a
 * ParentRecyclerView, a ConstraintLayout top area with an image, a divider view, a status view and
 * a SmartRefreshLayout. The inflate overloads create the tree and delegate to bind. bind looks up
 * the seven children by id in declaration order. It returns a binding only if every lookup
 * succeeds, and otherwise throws with the name of the first absent id.
 */
package com.quatatec.lifeindex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.empty.JkStatusView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLifeindexDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final ParentRecyclerView detailRecyclerView;

  @NonNull
  public final ConstraintLayout flTopBg;

  @NonNull
  public final View ivDrive;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final JkStatusView jkStatusView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public ActivityLifeindexDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTitleLayout commonTitleLayout,
      @NonNull ParentRecyclerView detailRecyclerView, @NonNull ConstraintLayout flTopBg,
      @NonNull View ivDrive, @NonNull ImageView ivTopBg, @NonNull JkStatusView jkStatusView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.commonTitleLayout = commonTitleLayout;
    this.detailRecyclerView = detailRecyclerView;
    this.flTopBg = flTopBg;
    this.ivDrive = ivDrive;
    this.ivTopBg = ivTopBg;
    this.jkStatusView = jkStatusView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeindexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without layout params, and the view is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeindexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lifeindex_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeindexDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id first, so after a break id holds the failing id; with flTopBg and
    // jkStatusView both absent, the break happens at flTopBg and that name is reported.
    missingId: {
      id = R.id.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = (CommonTitleLayout) rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      ParentRecyclerView detailRecyclerView = (ParentRecyclerView) rootView.findViewById(id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.flTopBg;
      // The view with id flTopBg must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout flTopBg = (ConstraintLayout) rootView.findViewById(id);
      if (flTopBg == null) {
        break missingId;
      }

      id = R.id.ivDrive;
      // ivDrive is read as a plain View with no cast, so any widget type under this id passes.
      View ivDrive = rootView.findViewById(id);
      if (ivDrive == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.jkStatusView;
      JkStatusView jkStatusView = (JkStatusView) rootView.findViewById(id);
      if (jkStatusView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The cast requires a SmartRefreshLayout under this id; a wrong type fails with
      // ClassCastException instead of the missing-view message.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; all children have already been checked for null, so the
      // constructor receives no null references.
      return new ActivityLifeindexDetailBinding((FrameLayout) rootView, commonTitleLayout,
          detailRecyclerView, flTopBg, ivDrive, ivTopBg, jkStatusView, smartRefreshLayout);
    }
    // getResourceName converts the integer id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
