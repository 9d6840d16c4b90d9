/*
 * Inflates or wraps the view_health_grade layout and exposes its LinearLayout root and the
 * FrameLayout healthEnergy child. Both inflate overloads pass the view tree to bind, which looks
 * up the one child by ID and returns the binding, or throws with that ID's resource name when the
 * child is absent.
 */
package com.quatatec.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ViewHealthGradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout healthEnergy;

  /**
   * Stores both views unchecked. The presence check exists only in bind.
   */
  public ViewHealthGradeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout healthEnergy) {
    this.rootView = rootView;
    this.healthEnergy = healthEnergy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and its layout_ attributes get no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens just below when requested, and it throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_health_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthGradeBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.health_energy;
      FrameLayout healthEnergy = rootView.findViewById(id);
      if (healthEnergy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewHealthGradeBinding((LinearLayout) rootView, healthEnergy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
