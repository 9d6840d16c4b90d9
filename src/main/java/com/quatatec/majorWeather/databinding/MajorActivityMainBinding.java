/*
 * Binds the major_activity_main layout, which has a LinearLayout root and one required FrameLayout
 * child, layoutContainer. Each inflate overload builds the view tree and passes its root to bind.
 * bind looks up the child by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.quatatec.majorWeather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class MajorActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  public MajorActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajorActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajorActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout's root; adding it to the parent
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.major_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajorActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The break carries control past the return to the throw, with id still holding
    // R.id.layoutContainer for the message.
    missingId: {
      id = R.id.layoutContainer;
      // A view of another type under this ID would throw ClassCastException instead of the
      // missing-view error.
      FrameLayout layoutContainer = (FrameLayout) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Reached only when the child exists; if the root is not a LinearLayout, the cast throws
      // ClassCastException.
      return new MajorActivityMainBinding((LinearLayout) rootView, layoutContainer);
    }
    // The message gives the full resource name, such as one ending in id/layoutContainer, rather
    // than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
