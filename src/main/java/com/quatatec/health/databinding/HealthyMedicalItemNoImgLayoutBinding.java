/*
 * Binds the healthy_medical_item_no_img_layout layout: a FrameLayout root and five typed children,
 * three of them TextViews. inflate creates the view tree and passes it to bind. bind finds each
 * child by ID in a fixed order and returns the binding, or throws with the first ID it cannot
 * find.
 */
package com.quatatec.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class HealthyMedicalItemNoImgLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Here hmRootLl is a ConstraintLayout child found by ID. It is separate from the FrameLayout
   * rootView, unlike in HealthyMedicalItemLayoutBinding.
   */
  @NonNull
  public final ConstraintLayout hmRootLl;

  @NonNull
  public final TextView hmTvDes;

  @NonNull
  public final TextView hmTvName;

  @NonNull
  public final TextView hmTvSource;

  @NonNull
  public final LinearLayout layoutTopView;

  /**
   * Assigns the arguments unchecked. Only bind ensures that every view is present.
   */
  public HealthyMedicalItemNoImgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout hmRootLl, @NonNull TextView hmTvDes, @NonNull TextView hmTvName,
      @NonNull TextView hmTvSource, @NonNull LinearLayout layoutTopView) {
    this.rootView = rootView;
    this.hmRootLl = hmRootLl;
    this.hmTvDes = hmTvDes;
    this.hmTvName = hmTvName;
    this.hmTvSource = hmTvSource;
    this.layoutTopView = layoutTopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthyMedicalItemNoImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and gets no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthyMedicalItemNoImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only determines the root's LayoutParams. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.healthy_medical_item_no_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthyMedicalItemNoImgLayoutBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The lookups stop at the first null. For example, if hm_tv_des is missing, the lookup of
      // hm_root_ll has already succeeded, and the three later IDs are never tried.
      id = R.id.hm_root_ll;
      ConstraintLayout hmRootLl = rootView.findViewById(id);
      if (hmRootLl == null) {
        break missingId;
      }

      id = R.id.hm_tv_des;
      TextView hmTvDes = rootView.findViewById(id);
      if (hmTvDes == null) {
        break missingId;
      }

      id = R.id.hm_tv_name;
      TextView hmTvName = rootView.findViewById(id);
      if (hmTvName == null) {
        break missingId;
      }

      id = R.id.hm_tv_source;
      TextView hmTvSource = rootView.findViewById(id);
      if (hmTvSource == null) {
        break missingId;
      }

      id = R.id.layout_top_view;
      LinearLayout layoutTopView = rootView.findViewById(id);
      if (layoutTopView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout. Reaching
      // this line means all five lookups found their views.
      return new HealthyMedicalItemNoImgLayoutBinding((FrameLayout) rootView, hmRootLl, hmTvDes,
          hmTvName, hmTvSource, layoutTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
