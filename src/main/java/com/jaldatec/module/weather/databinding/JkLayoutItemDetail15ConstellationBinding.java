/*
 * Wraps the jk_layout_item_detail15_constellation layout, whose FrameLayout root holds a single
 * required ConstellationView. inflate builds the tree and hands it to bind, which resolves that
 * one child and either returns a binding or throws if the child is absent.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.main.view.ConstellationView;
import com.pelvivel.jk.weabxzl.R;

public final class JkLayoutItemDetail15ConstellationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstellationView viewConstellation;

  public JkLayoutItemDetail15ConstellationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstellationView viewConstellation) {
    this.rootView = rootView;
    this.viewConstellation = viewConstellation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JkLayoutItemDetail15ConstellationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so attaching is impossible and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JkLayoutItemDetail15ConstellationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jk_layout_item_detail15_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JkLayoutItemDetail15ConstellationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.view_constellation;
      // Searches the root and all of its descendants, and the first view with this id wins.
      ConstellationView viewConstellation = rootView.findViewById(id);
      if (viewConstellation == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing child is reported ahead
      // of a root of the wrong type.
      return new JkLayoutItemDetail15ConstellationBinding((FrameLayout) rootView,
          viewConstellation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
