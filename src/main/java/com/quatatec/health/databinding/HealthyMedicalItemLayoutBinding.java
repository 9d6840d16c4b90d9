/*
 * Binds the healthy_medical_item_layout layout: a LinearLayout root whose views include a
 * ConstraintLayout, two ImageViews and two TextViews. inflate creates the view tree and hands it
 * to bind. bind resolves five children by ID in a fixed order and reuses the root as hmRootLl. It
 * returns the binding, or throws with the first missing ID.
 */
package com.quatatec.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class HealthyMedicalItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout hmCslTop;

  @NonNull
  public final ImageView hmIvTop;

  @NonNull
  public final ImageView hmIvVideoBtn;

  /**
   * This is the same object as rootView: bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout hmRootLl;

  @NonNull
  public final TextView hmTvName;

  @NonNull
  public final TextView hmTvSource;

  /**
   * Stores the arguments unchecked. Unlike bind, it does not ensure that hmRootLl and rootView are
   * the same view.
   */
  public HealthyMedicalItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout hmCslTop, @NonNull ImageView hmIvTop,
      @NonNull ImageView hmIvVideoBtn, @NonNull LinearLayout hmRootLl, @NonNull TextView hmTvName,
      @NonNull TextView hmTvSource) {
    this.rootView = rootView;
    this.hmCslTop = hmCslTop;
    this.hmIvTop = hmIvTop;
    this.hmIvVideoBtn = hmIvVideoBtn;
    this.hmRootLl = hmRootLl;
    this.hmTvName = hmTvName;
    this.hmTvSource = hmTvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthyMedicalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthyMedicalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, since attachToRoot is false. Attaching is done after
    // this line when requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.healthy_medical_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthyMedicalItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves the failing ID behind. For
      // example, if hm_iv_video_btn is missing, the message names it, and hm_tv_name and
      // hm_tv_source are never searched.
      id = R.id.hm_csl_top;
      ConstraintLayout hmCslTop = rootView.findViewById(id);
      if (hmCslTop == null) {
        break missingId;
      }

      id = R.id.hm_iv_top;
      ImageView hmIvTop = rootView.findViewById(id);
      if (hmIvTop == null) {
        break missingId;
      }

      id = R.id.hm_iv_video_btn;
      ImageView hmIvVideoBtn = rootView.findViewById(id);
      if (hmIvVideoBtn == null) {
        break missingId;
      }

      // The root is used directly, with no lookup. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout hmRootLl = (LinearLayout) rootView;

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

      // This line runs only when all five looked-up views passed their null checks.
      return new HealthyMedicalItemLayoutBinding((LinearLayout) rootView, hmCslTop, hmIvTop,
          hmIvVideoBtn, hmRootLl, hmTvName, hmTvSource);
    }
    // The resource name comes in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
