/*
 * Binds the view_health_top layout, a RelativeLayout root that contains one FrameLayout, found by
 * id in bind. The inflate overloads inflate the layout and delegate to bind, which throws with the
 * id's resource name if that child is absent.
 */
package com.quatatec.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ViewHealthTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout healthRobot;

  public ViewHealthTopBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout healthRobot) {
    this.rootView = rootView;
    this.healthRobot = healthRobot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root the parent's layout params, while adding it to
    // the parent stays a separate step; passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_health_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only required child, so any failure in bind reports this id.
      id = R.id.health_robot;
      FrameLayout healthRobot = (FrameLayout) rootView.findViewById(id);
      if (healthRobot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewHealthTopBinding((RelativeLayout) rootView, healthRobot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
