/*
 * Inflates the activity_alarm layout and finds its child views by id, keeping them in final fields
 * so callers don't repeat the lookups. Both inflate variants end in bind, and bind can also be
 * called on a tree that is already inflated. If a required view is absent, bind throws with the
 * resource name of the first missing id, so removing or renaming one of these ids in the layout
 * fails at bind time.
 */
package com.quatatec.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.title.CommonTitleLayout;
import com.pelvivel.jk.weabxzl.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alarmBottomView;

  @NonNull
  public final Button alarmCommit;

  @NonNull
  public final Button alarmDelete;

  @NonNull
  public final TextView alarmRemind;

  @NonNull
  public final CommonTitleLayout alarmTitleView;

  @NonNull
  public final LinearLayout flySelect;

  @NonNull
  public final LinearLayout llyout;

  @NonNull
  public final RelativeLayout repeatTimes;

  @NonNull
  public final TextView ringType;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlyTop;

  @NonNull
  public final SwitchButton switchButton;

  public ActivityAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alarmBottomView, @NonNull Button alarmCommit,
      @NonNull Button alarmDelete, @NonNull TextView alarmRemind,
      @NonNull CommonTitleLayout alarmTitleView, @NonNull LinearLayout flySelect,
      @NonNull LinearLayout llyout, @NonNull RelativeLayout repeatTimes,
      @NonNull TextView ringType, @NonNull RelativeLayout rlyTop,
      @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.alarmBottomView = alarmBottomView;
    this.alarmCommit = alarmCommit;
    this.alarmDelete = alarmDelete;
    this.alarmRemind = alarmRemind;
    this.alarmTitleView = alarmTitleView;
    this.flySelect = flySelect;
    this.llyout = llyout;
    this.repeatTimes = repeatTimes;
    this.ringType = ringType;
    this.rlyTop = rlyTop;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching happens
    // through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it names exactly the view that
    // was not found.
    int id;
    // Each null lookup breaks out of this labeled block; reaching the return means every required
    // view was found. Lookups run in a fixed order, so when several ids are missing only the first
    // one is reported.
    missingId: {
      id = R.id.alarm_bottom_view;
      LinearLayout alarmBottomView = rootView.findViewById(id);
      if (alarmBottomView == null) {
        break missingId;
      }

      id = R.id.alarm_commit;
      Button alarmCommit = rootView.findViewById(id);
      if (alarmCommit == null) {
        break missingId;
      }

      id = R.id.alarm_delete;
      Button alarmDelete = rootView.findViewById(id);
      if (alarmDelete == null) {
        break missingId;
      }

      id = R.id.alarm_remind;
      TextView alarmRemind = rootView.findViewById(id);
      if (alarmRemind == null) {
        break missingId;
      }

      id = R.id.alarm_title_view;
      CommonTitleLayout alarmTitleView = rootView.findViewById(id);
      if (alarmTitleView == null) {
        break missingId;
      }

      id = R.id.flySelect;
      LinearLayout flySelect = rootView.findViewById(id);
      if (flySelect == null) {
        break missingId;
      }

      id = R.id.llyout;
      LinearLayout llyout = rootView.findViewById(id);
      if (llyout == null) {
        break missingId;
      }

      id = R.id.repeatTimes;
      RelativeLayout repeatTimes = rootView.findViewById(id);
      if (repeatTimes == null) {
        break missingId;
      }

      id = R.id.ringType;
      TextView ringType = rootView.findViewById(id);
      if (ringType == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout rlyTop = (RelativeLayout) rootView;

      id = R.id.switchButton;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      return new ActivityAlarmBinding((RelativeLayout) rootView, alarmBottomView, alarmCommit,
          alarmDelete, alarmRemind, alarmTitleView, flySelect, llyout, repeatTimes, ringType, rlyTop,
          switchButton);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
