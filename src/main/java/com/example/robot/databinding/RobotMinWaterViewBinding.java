/*
 * Wraps the views of layout robot_min_water_view in one object of final, typed fields. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up the rain-line
 * view and seven text views by id and stops at the first one that is absent, reporting it by
 * resource name. When all are found, it hands them to the constructor.
 */
package com.example.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;
import com.weather.robot.widget.RobotRainLineView;

public final class RobotMinWaterViewBinding implements ViewBinding {
  /**
   * The root of the tree. bind casts the view it receives to FrameLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RobotRainLineView hourView;

  @NonNull
  public final TextView tvRainBig;

  @NonNull
  public final TextView tvRainMiddle;

  @NonNull
  public final TextView tvRainSmall;

  @NonNull
  public final TextView tvRainStorm;

  @NonNull
  public final TextView tvTimeNow;

  @NonNull
  public final TextView tvTimeThree;

  @NonNull
  public final TextView tvTimeTwo;

  /**
   * Stores the references as given without checking them, because the annotations do no check at
   * run time. bind is the path that guarantees each view was found.
   */
  public RobotMinWaterViewBinding(@NonNull FrameLayout rootView,
      @NonNull RobotRainLineView hourView, @NonNull TextView tvRainBig,
      @NonNull TextView tvRainMiddle, @NonNull TextView tvRainSmall, @NonNull TextView tvRainStorm,
      @NonNull TextView tvTimeNow, @NonNull TextView tvTimeThree, @NonNull TextView tvTimeTwo) {
    this.rootView = rootView;
    this.hourView = hourView;
    this.tvRainBig = tvRainBig;
    this.tvRainMiddle = tvRainMiddle;
    this.tvRainSmall = tvRainSmall;
    this.tvRainStorm = tvRainStorm;
    this.tvTimeNow = tvTimeNow;
    this.tvTimeThree = tvTimeThree;
    this.tvTimeTwo = tvTimeTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RobotMinWaterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters resolved against a container. A caller
    // adding the root somewhere later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobotMinWaterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still shapes the root's
    // layout parameters. The returned view then stays the layout root rather than the parent, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.robot_min_water_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobotMinWaterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out to the lines after this block. The lookup order decides which id
    // is named: with tv_rain_big and tvTimeTwo both absent, the message names tv_rain_big.
    missingId: {
      id = R.id.hour_view;
      // findViewById searches the root and its descendants, and the assignment casts the result. A
      // view with this id but another type therefore throws ClassCastException instead of being
      // reported as missing.
      RobotRainLineView hourView = rootView.findViewById(id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.tv_rain_big;
      TextView tvRainBig = rootView.findViewById(id);
      if (tvRainBig == null) {
        break missingId;
      }

      id = R.id.tv_rain_middle;
      TextView tvRainMiddle = rootView.findViewById(id);
      if (tvRainMiddle == null) {
        break missingId;
      }

      id = R.id.tv_rain_small;
      TextView tvRainSmall = rootView.findViewById(id);
      if (tvRainSmall == null) {
        break missingId;
      }

      id = R.id.tv_rain_storm;
      TextView tvRainStorm = rootView.findViewById(id);
      if (tvRainStorm == null) {
        break missingId;
      }

      id = R.id.tvTimeNow;
      TextView tvTimeNow = rootView.findViewById(id);
      if (tvTimeNow == null) {
        break missingId;
      }

      id = R.id.tvTimeThree;
      TextView tvTimeThree = rootView.findViewById(id);
      if (tvTimeThree == null) {
        break missingId;
      }

      id = R.id.tvTimeTwo;
      TextView tvTimeTwo = rootView.findViewById(id);
      if (tvTimeTwo == null) {
        break missingId;
      }

      return new RobotMinWaterViewBinding((FrameLayout) rootView, hourView, tvRainBig, tvRainMiddle,
          tvRainSmall, tvRainStorm, tvTimeNow, tvTimeThree, tvTimeTwo);
    }
    // Reached only through a break, so id holds the first absent view's id, turned here into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
