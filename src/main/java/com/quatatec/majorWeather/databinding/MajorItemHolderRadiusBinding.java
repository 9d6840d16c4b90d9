/*
 * Binds the major_item_holder_radius layout, which has a FrameLayout root and one required
 * FrameLayout child, fragmentContainer. The root itself is also exposed as layoutContainer.
 * inflate builds the view tree and hands its root to bind. bind looks up fragmentContainer by ID
 * and throws a NullPointerException with its resource name if it is absent.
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

public final class MajorItemHolderRadiusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout layoutContainer;

  public MajorItemHolderRadiusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajorItemHolderRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajorItemHolderRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than the parent; any
    // attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.major_item_holder_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajorItemHolderRadiusBinding bind(@NonNull View rootView) {
    int id;
    // On break, control skips the return and reaches the throw with id equal to
    // R.id.fragmentContainer.
    missingId: {
      id = R.id.fragmentContainer;
      // A view of another type under this ID throws ClassCastException rather than the
      // missing-view error.
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No lookup is made because the root serves as the container; a root that is not a
      // FrameLayout fails this cast.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      return new MajorItemHolderRadiusBinding((FrameLayout) rootView, fragmentContainer,
          layoutContainer);
    }
    // Builds the message from the full resource name, such as one ending in id/fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
