/*
 * Wraps a layout whose only bound view is its Hour24ItemView root, exposed under two fields that
 * hold the same instance. inflate builds the view, and bind checks and casts the root without any
 * lookup by id.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.main.view.Hour24ItemView;
import com.pelvivel.jk.weabxzl.R;

public final class ZxLayoutItem24hoursBinding implements ViewBinding {
  @NonNull
  public final Hour24ItemView rootView;

  @NonNull
  public final Hour24ItemView itemHomeHour24view;

  public ZxLayoutItem24hoursBinding(@NonNull Hour24ItemView rootView,
      @NonNull Hour24ItemView itemHomeHour24view) {
    this.rootView = rootView;
    this.itemHomeHour24view = itemHomeHour24view;
  }

  @Override
  @NonNull
  public Hour24ItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxLayoutItem24hoursBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxLayoutItem24hoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zx_layout_item_24hours, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxLayoutItem24hoursBinding bind(@NonNull View rootView) {
    // Guards explicitly, so a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    Hour24ItemView itemHomeHour24view = (Hour24ItemView) rootView;

    return new ZxLayoutItem24hoursBinding((Hour24ItemView) rootView, itemHomeHour24view);
  }
}
