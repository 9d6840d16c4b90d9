/*
 * Binds the alarm_top_popup_window layout, whose FrameLayout root holds one CommonFlowLayout with
 * id custom. If that view is absent, bind throws with the id's resource name.
 */
package com.quatatec.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.flow.CommonFlowLayout;
import com.pelvivel.jk.weabxzl.R;

public final class AlarmTopPopupWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonFlowLayout custom;

  public AlarmTopPopupWindowBinding(@NonNull FrameLayout rootView,
      @NonNull CommonFlowLayout custom) {
    this.rootView = rootView;
    this.custom = custom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmTopPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTopPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_top_popup_window, parent, false);
    // Adding here rather than in inflate keeps the layout-param handling the same for both paths;
    // a null parent with true fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmTopPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure here names id custom.
    missingId: {
      id = R.id.custom;
      CommonFlowLayout custom = rootView.findViewById(id);
      if (custom == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast to succeed.
      return new AlarmTopPopupWindowBinding((FrameLayout) rootView, custom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
