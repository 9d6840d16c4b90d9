/*
 * Inflates R.layout.view_alarm_times and holds typed references to its FrameLayout root and
 * fourteen child views: six CheckBoxes, six LinearLayouts and two Buttons. The inflate overloads
 * end in bind. bind looks up the fourteen ids in alphabetical order and constructs the object only
 * when every one is found; otherwise it throws a NullPointerException naming the first missing id.
 * Although several field names end in Radio, they are typed as CheckBox, and nothing in this class
 * makes them mutually exclusive.
 */
package com.quatatec.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ViewAlarmTimesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox customDayRadio;

  @NonNull
  public final CheckBox everyDayRadio;

  @NonNull
  public final CheckBox mondayFridayDayRadio;

  @NonNull
  public final CheckBox oneTimesRadio;

  @NonNull
  public final CheckBox restDayRadio;

  @NonNull
  public final LinearLayout viewAlarmEveryDay;

  @NonNull
  public final LinearLayout viewAlarmOneTimes;

  @NonNull
  public final LinearLayout viewAlarmRestDay;

  @NonNull
  public final Button viewAlarmTimesCancel;

  @NonNull
  public final Button viewAlarmTimesConfirm;

  @NonNull
  public final LinearLayout viewAlarmWorkingDay;

  @NonNull
  public final LinearLayout viewCustomDay;

  @NonNull
  public final LinearLayout viewMondayFridayDay;

  @NonNull
  public final CheckBox workingDayRadio;

  /**
   * Performs no validation; the non-null guarantee comes from bind. Direct callers must pass the
   * fourteen views in this parameter order, which groups the CheckBoxes first and then mixes the
   * layouts and Buttons alphabetically.
   */
  public ViewAlarmTimesBinding(@NonNull FrameLayout rootView, @NonNull CheckBox customDayRadio,
      @NonNull CheckBox everyDayRadio, @NonNull CheckBox mondayFridayDayRadio,
      @NonNull CheckBox oneTimesRadio, @NonNull CheckBox restDayRadio,
      @NonNull LinearLayout viewAlarmEveryDay, @NonNull LinearLayout viewAlarmOneTimes,
      @NonNull LinearLayout viewAlarmRestDay, @NonNull Button viewAlarmTimesCancel,
      @NonNull Button viewAlarmTimesConfirm, @NonNull LinearLayout viewAlarmWorkingDay,
      @NonNull LinearLayout viewCustomDay, @NonNull LinearLayout viewMondayFridayDay,
      @NonNull CheckBox workingDayRadio) {
    this.rootView = rootView;
    this.customDayRadio = customDayRadio;
    this.everyDayRadio = everyDayRadio;
    this.mondayFridayDayRadio = mondayFridayDayRadio;
    this.oneTimesRadio = oneTimesRadio;
    this.restDayRadio = restDayRadio;
    this.viewAlarmEveryDay = viewAlarmEveryDay;
    this.viewAlarmOneTimes = viewAlarmOneTimes;
    this.viewAlarmRestDay = viewAlarmRestDay;
    this.viewAlarmTimesCancel = viewAlarmTimesCancel;
    this.viewAlarmTimesConfirm = viewAlarmTimesConfirm;
    this.viewAlarmWorkingDay = viewAlarmWorkingDay;
    this.viewCustomDay = viewCustomDay;
    this.viewMondayFridayDay = viewMondayFridayDay;
    this.workingDayRadio = workingDayRadio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlarmTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlarmTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here, with parent used only to build layout params; attaching
    // is then done through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_alarm_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlarmTimesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in a fixed order and stop at the first failure. If view_alarm_rest_day is
    // absent, the first seven pass, the eighth breaks with id set to it, and the six lookups after
    // it are skipped.
    missingId: {
      id = R.id.custom_day_radio;
      CheckBox customDayRadio = rootView.findViewById(id);
      if (customDayRadio == null) {
        break missingId;
      }

      id = R.id.every_day_radio;
      CheckBox everyDayRadio = rootView.findViewById(id);
      if (everyDayRadio == null) {
        break missingId;
      }

      id = R.id.monday_friday_day_radio;
      CheckBox mondayFridayDayRadio = rootView.findViewById(id);
      if (mondayFridayDayRadio == null) {
        break missingId;
      }

      id = R.id.one_times_radio;
      CheckBox oneTimesRadio = rootView.findViewById(id);
      if (oneTimesRadio == null) {
        break missingId;
      }

      id = R.id.rest_day_radio;
      CheckBox restDayRadio = rootView.findViewById(id);
      if (restDayRadio == null) {
        break missingId;
      }

      id = R.id.view_alarm_every_day;
      LinearLayout viewAlarmEveryDay = rootView.findViewById(id);
      if (viewAlarmEveryDay == null) {
        break missingId;
      }

      id = R.id.view_alarm_one_times;
      LinearLayout viewAlarmOneTimes = rootView.findViewById(id);
      if (viewAlarmOneTimes == null) {
        break missingId;
      }

      id = R.id.view_alarm_rest_day;
      LinearLayout viewAlarmRestDay = rootView.findViewById(id);
      if (viewAlarmRestDay == null) {
        break missingId;
      }

      id = R.id.view_alarm_times_cancel;
      Button viewAlarmTimesCancel = rootView.findViewById(id);
      if (viewAlarmTimesCancel == null) {
        break missingId;
      }

      id = R.id.view_alarm_times_confirm;
      Button viewAlarmTimesConfirm = rootView.findViewById(id);
      if (viewAlarmTimesConfirm == null) {
        break missingId;
      }

      id = R.id.view_alarm_working_day;
      LinearLayout viewAlarmWorkingDay = rootView.findViewById(id);
      if (viewAlarmWorkingDay == null) {
        break missingId;
      }

      id = R.id.view_custom_day;
      LinearLayout viewCustomDay = rootView.findViewById(id);
      if (viewCustomDay == null) {
        break missingId;
      }

      id = R.id.view_monday_friday_day;
      LinearLayout viewMondayFridayDay = rootView.findViewById(id);
      if (viewMondayFridayDay == null) {
        break missingId;
      }

      id = R.id.working_day_radio;
      CheckBox workingDayRadio = rootView.findViewById(id);
      if (workingDayRadio == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast additionally requires the
      // bound view to be a FrameLayout.
      return new ViewAlarmTimesBinding((FrameLayout) rootView, customDayRadio, everyDayRadio,
          mondayFridayDayRadio, oneTimesRadio, restDayRadio, viewAlarmEveryDay, viewAlarmOneTimes,
          viewAlarmRestDay, viewAlarmTimesCancel, viewAlarmTimesConfirm, viewAlarmWorkingDay,
          viewCustomDay, viewMondayFridayDay, workingDayRadio);
    }
    // The message carries the resource name of the first missing id rather than its number, and
    // throwing here keeps bind from ever returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
