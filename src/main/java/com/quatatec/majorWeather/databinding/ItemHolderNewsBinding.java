/*
 * Binds the item_holder_news layout, which needs no child lookups: its root FrameLayout is exposed
 * both as rootView and as layoutContainer. inflate builds the view and hands its root to bind,
 * which checks it for null and casts it.
 */
package com.quatatec.majorWeather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ItemHolderNewsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  public ItemHolderNewsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; it is attached to the parent
    // afterwards only on request, and this requires a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderNewsBinding bind(@NonNull View rootView) {
    // bind calls no findViewById that would fail on a null root, so this check is the only place a
    // null argument is reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout; both fields then hold the same
    // view.
    FrameLayout layoutContainer = (FrameLayout) rootView;

    return new ItemHolderNewsBinding((FrameLayout) rootView, layoutContainer);
  }
}
