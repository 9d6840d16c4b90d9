/*
 * Wraps the robot_item_holder_ad layout, whose root is an AdRelativeLayoutContainer and is also
 * exposed as commAdContainer. bind performs no id lookups; it only checks for null and casts the
 * root.
 */
package com.example.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelvivel.jk.weabxzl.R;

public final class RobotItemHolderAdBinding implements ViewBinding {
  @NonNull
  public final AdRelativeLayoutContainer rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final AdRelativeLayoutContainer commAdContainer;

  public RobotItemHolderAdBinding(@NonNull AdRelativeLayoutContainer rootView,
      @NonNull AdRelativeLayoutContainer commAdContainer) {
    this.rootView = rootView;
    this.commAdContainer = commAdContainer;
  }

  @Override
  @NonNull
  public AdRelativeLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static RobotItemHolderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobotItemHolderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.robot_item_holder_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobotItemHolderAdBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView, since no lookup would fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AdRelativeLayoutContainer.
    AdRelativeLayoutContainer commAdContainer = (AdRelativeLayoutContainer) rootView;

    return new RobotItemHolderAdBinding((AdRelativeLayoutContainer) rootView, commAdContainer);
  }
}
