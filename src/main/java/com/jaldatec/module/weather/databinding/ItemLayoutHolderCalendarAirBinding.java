/*
 * Wraps the tree from R.layout.item_layout_holder_calendar_air, whose RelativeLayout root is
 * exposed both as rootView and as rlItemContainer. inflate builds the tree, and bind wraps it
 * without searching for children.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ItemLayoutHolderCalendarAirBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItemContainer;

  public ItemLayoutHolderCalendarAirBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemContainer) {
    this.rootView = rootView;
    this.rlItemContainer = rlItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHolderCalendarAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHolderCalendarAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_holder_calendar_air, parent, false);
    // With attachToParent true, addView is called on parent, so parent must then be non-null; with
    // false, the caller attaches the root later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHolderCalendarAirBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails this cast with ClassCastException before any
    // binding is made.
    RelativeLayout rlItemContainer = (RelativeLayout) rootView;

    return new ItemLayoutHolderCalendarAirBinding((RelativeLayout) rootView, rlItemContainer);
  }
}
