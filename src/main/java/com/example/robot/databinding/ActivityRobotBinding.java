/*
 * Binds the activity_robot layout: a RelativeLayout root and a HomeRotoItemView child. inflate
 * builds the tree and passes it to bind; bind finds homeRoto by id and throws with that id's
 * resource name when it is absent.
 */
package com.example.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;
import com.weather.robot.mvp.ui.item.HomeRotoItemView;

public final class ActivityRobotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HomeRotoItemView homeRoto;

  /**
   * Refers to the same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  public ActivityRobotBinding(@NonNull RelativeLayout rootView, @NonNull HomeRotoItemView homeRoto,
      @NonNull RelativeLayout layoutRoot) {
    this.rootView = rootView;
    this.homeRoto = homeRoto;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.homeRoto;
      // findViewById's result is cast to HomeRotoItemView here, so a view of another type under
      // this id throws ClassCastException rather than reporting a missing view.
      HomeRotoItemView homeRoto = rootView.findViewById(id);
      if (homeRoto == null) {
        break missingId;
      }

      // The root needs no lookup, so no id is set for it; a root that is not a RelativeLayout
      // fails this cast.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      return new ActivityRobotBinding((RelativeLayout) rootView, homeRoto, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
