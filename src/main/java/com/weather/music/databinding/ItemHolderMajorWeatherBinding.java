/*
 * Binds the item_holder_major_weather layout: both inflate overloads pass the new tree to bind,
 * which finds the required ChildRecyclerView and pairs it with the LinearLayout root, or throws
 * when that view is absent.
 */
package com.weather.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.recyclerview.ChildRecyclerView;
import com.pelvivel.jk.weabxzl.R;

public final class ItemHolderMajorWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChildRecyclerView majorChildRecyclerView;

  public ItemHolderMajorWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull ChildRecyclerView majorChildRecyclerView) {
    this.rootView = rootView;
    this.majorChildRecyclerView = majorChildRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderMajorWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderMajorWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_major_weather, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent; the inflate call above only uses parent for layout
      // params, so attaching happens here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderMajorWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.majorChildRecyclerView;
      ChildRecyclerView majorChildRecyclerView = (ChildRecyclerView) rootView.findViewById(id);
      if (majorChildRecyclerView == null) {
        // Leaves the labeled block with id still set, so the exception below names the missing
        // view, with a resource name ending in id/majorChildRecyclerView.
        break missingId;
      }

      return new ItemHolderMajorWeatherBinding((LinearLayout) rootView, majorChildRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
