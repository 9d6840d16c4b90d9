/*
 * Binds the push_remind_switch layout, whose whole tree is a single SwitchButton, so the binding
 * only holds that root typed as SwitchButton. inflate builds it and bind wraps it without any
 * child lookups.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class PushRemindSwitchBinding implements ViewBinding {
  @NonNull
  public final SwitchButton rootView;

  public PushRemindSwitchBinding(@NonNull SwitchButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwitchButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PushRemindSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushRemindSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the SwitchButton itself because attachToRoot is false. Attaching to parent is done
    // separately below, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.push_remind_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushRemindSwitchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a SwitchButton.
    return new PushRemindSwitchBinding((SwitchButton) rootView);
  }
}
