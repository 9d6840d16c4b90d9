/*
 * Inflates the activty_alarm_all layout and binds its RecyclerView, the alarm_all_title_add text
 * and the title layout into final fields. Both inflate variants delegate to bind, which throws
 * with the name of the first id it cannot find.
 */
package com.quatatec.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.title.CommonTitleLayout;
import com.pelvivel.jk.weabxzl.R;

public final class ActivtyAlarmAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView alarmAllRecyclerview;

  @NonNull
  public final TextView alarmAllTitleAdd;

  @NonNull
  public final CommonTitleLayout alarmAllTitleView;

  public ActivtyAlarmAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alarmAllRecyclerview, @NonNull TextView alarmAllTitleAdd,
      @NonNull CommonTitleLayout alarmAllTitleView) {
    this.rootView = rootView;
    this.alarmAllRecyclerview = alarmAllRecyclerview;
    this.alarmAllTitleAdd = alarmAllTitleAdd;
    this.alarmAllTitleView = alarmAllTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyAlarmAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyAlarmAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activty_alarm_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyAlarmAllBinding bind(@NonNull View rootView) {
    int id;
    // On each null lookup, control breaks to the throw below with id still set to that lookup, so
    // the message names the missing view; the order of the checks decides which id is reported
    // when several are absent.
    missingId: {
      id = R.id.alarm_all_recyclerview;
      RecyclerView alarmAllRecyclerview = rootView.findViewById(id);
      if (alarmAllRecyclerview == null) {
        break missingId;
      }

      id = R.id.alarm_all_title_add;
      TextView alarmAllTitleAdd = rootView.findViewById(id);
      if (alarmAllTitleAdd == null) {
        break missingId;
      }

      id = R.id.alarm_all_title_view;
      CommonTitleLayout alarmAllTitleView = rootView.findViewById(id);
      if (alarmAllTitleView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed, otherwise
      // ClassCastException.
      return new ActivtyAlarmAllBinding((LinearLayout) rootView, alarmAllRecyclerview,
          alarmAllTitleAdd, alarmAllTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
