/*
 * Binds the robot_defalut layout, whose root is a FrameLayout containing a LinearLayout, a
 * RobotMinWaterLayout and two TextViews. Both inflate methods route through bind, which resolves
 * each child by id in a fixed order and throws a NullPointerException with the resource name of
 * the first id it does not find.
 */
package com.example.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;
import com.weather.robot.widget.RobotMinWaterLayout;

public final class RobotDefalutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llyTop;

  /**
   * Bound from the mwl_view id, not an id matching the field name.
   */
  @NonNull
  public final RobotMinWaterLayout mwlView;

  @NonNull
  public final TextView txtOnlyTitle;

  @NonNull
  public final TextView txtTitle;

  public RobotDefalutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llyTop,
      @NonNull RobotMinWaterLayout mwlView, @NonNull TextView txtOnlyTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.llyTop = llyTop;
    this.mwlView = mwlView;
    this.txtOnlyTitle = txtOnlyTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RobotDefalutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobotDefalutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout params; attachment is left to the addView step,
    // which needs parent non-null.
    View root = inflater.inflate(R.layout.robot_defalut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobotDefalutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so the message after the block names the failing id;
    // with several absent, the earliest in llyTop, mwl_view, txtOnlyTitle, txtTitle order wins.
    missingId: {
      id = R.id.llyTop;
      LinearLayout llyTop = rootView.findViewById(id);
      if (llyTop == null) {
        break missingId;
      }

      id = R.id.mwl_view;
      RobotMinWaterLayout mwlView = rootView.findViewById(id);
      if (mwlView == null) {
        break missingId;
      }

      id = R.id.txtOnlyTitle;
      TextView txtOnlyTitle = rootView.findViewById(id);
      if (txtOnlyTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new RobotDefalutBinding((FrameLayout) rootView, llyTop, mwlView, txtOnlyTitle,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
