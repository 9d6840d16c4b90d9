/*
 * Binds the major_view_tab_layout layout, which has a FrameLayout root and one required
 * MagicIndicator child, layoutMagicIndicator. Each inflate overload builds the view tree and
 * passes its root to bind. bind looks up the indicator by ID and throws a NullPointerException
 * with its resource name if it is absent.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MajorViewTabLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MagicIndicator layoutMagicIndicator;

  public MajorViewTabLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator layoutMagicIndicator) {
    this.rootView = rootView;
    this.layoutMagicIndicator = layoutMagicIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajorViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajorViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root; adding it to the parent
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.major_view_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajorViewTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The break skips the return and falls through to the throw, with id still holding
    // R.id.layoutMagicIndicator.
    missingId: {
      id = R.id.layoutMagicIndicator;
      // A view of another type under this ID throws ClassCastException instead of the missing-view
      // error.
      MagicIndicator layoutMagicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (layoutMagicIndicator == null) {
        break missingId;
      }

      // Reached only when the indicator is found; if the root is not a FrameLayout, this cast
      // throws ClassCastException.
      return new MajorViewTabLayoutBinding((FrameLayout) rootView, layoutMagicIndicator);
    }
    // The message uses the full resource name, such as one ending in id/layoutMagicIndicator, so
    // the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
