/*
 * Binds R.layout.tide_dialog_place_item_layout, a FrameLayout root holding a single tv_tide_place
 * text view. The binding is built either through inflate, which creates the layout, or through
 * bind on an existing view.
 */
package com.quatatec.tide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class TideDialogPlaceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTidePlace;

  public TideDialogPlaceItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTidePlace) {
    this.rootView = rootView;
    this.tvTidePlace = tvTidePlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TideDialogPlaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only supplies layout params to the root. With true it
   * must be non-null, since the root is then added to it with addView.
   */
  @NonNull
  public static TideDialogPlaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tide_dialog_place_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child, a missing-view failure always names tv_tide_place. A root that is not
   * a FrameLayout fails at the cast instead, after the lookup succeeds.
   */
  @NonNull
  public static TideDialogPlaceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tide_place;
      TextView tvTidePlace = rootView.findViewById(id);
      if (tvTidePlace == null) {
        break missingId;
      }

      return new TideDialogPlaceItemLayoutBinding((FrameLayout) rootView, tvTidePlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
