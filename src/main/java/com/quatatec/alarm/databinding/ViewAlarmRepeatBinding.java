/*
 * Inflates R.layout.view_alarm_repeat and holds typed references to its FrameLayout root and
 * seventeen child views: seven CheckBoxes paired by weekday name with seven LinearLayouts, plus
 * three TextViews. The inflate overloads end in bind. bind checks the ids in alphabetical field
 * order rather than week order, from friday_box to wednesday_view, and builds the instance only
 * when all seventeen are present. Each box and its row are separate fields, and the class does not
 * link them; callers pair them by name.
 */
package com.quatatec.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to one view tree;
 * a new tree needs a fresh inflate or bind.
 */
public final class ViewAlarmRepeatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox fridayBox;

  @NonNull
  public final LinearLayout fridayView;

  @NonNull
  public final CheckBox mondayBox;

  @NonNull
  public final LinearLayout mondayView;

  @NonNull
  public final CheckBox saturdayBox;

  @NonNull
  public final LinearLayout saturdayView;

  @NonNull
  public final CheckBox sundayBox;

  @NonNull
  public final LinearLayout sundayView;

  @NonNull
  public final CheckBox thursdayBox;

  @NonNull
  public final LinearLayout thursdayView;

  @NonNull
  public final CheckBox tuesdayBox;

  @NonNull
  public final LinearLayout tuesdayView;

  @NonNull
  public final TextView viewAlarmRepeatCancel;

  @NonNull
  public final TextView viewAlarmRepeatConfirm;

  @NonNull
  public final TextView viewAlarmRepeatTitle;

  @NonNull
  public final CheckBox wednesdayBox;

  @NonNull
  public final LinearLayout wednesdayView;

  /**
   * Does no checks of its own; the non-null contract holds because bind calls this only after
   * every lookup succeeded. Direct callers must follow this exact parameter order, which
   * alternates each day's CheckBox and LinearLayout.
   */
  public ViewAlarmRepeatBinding(@NonNull FrameLayout rootView, @NonNull CheckBox fridayBox,
      @NonNull LinearLayout fridayView, @NonNull CheckBox mondayBox,
      @NonNull LinearLayout mondayView, @NonNull CheckBox saturdayBox,
      @NonNull LinearLayout saturdayView, @NonNull CheckBox sundayBox,
      @NonNull LinearLayout sundayView, @NonNull CheckBox thursdayBox,
      @NonNull LinearLayout thursdayView, @NonNull CheckBox tuesdayBox,
      @NonNull LinearLayout tuesdayView, @NonNull TextView viewAlarmRepeatCancel,
      @NonNull TextView viewAlarmRepeatConfirm, @NonNull TextView viewAlarmRepeatTitle,
      @NonNull CheckBox wednesdayBox, @NonNull LinearLayout wednesdayView) {
    this.rootView = rootView;
    this.fridayBox = fridayBox;
    this.fridayView = fridayView;
    this.mondayBox = mondayBox;
    this.mondayView = mondayView;
    this.saturdayBox = saturdayBox;
    this.saturdayView = saturdayView;
    this.sundayBox = sundayBox;
    this.sundayView = sundayView;
    this.thursdayBox = thursdayBox;
    this.thursdayView = thursdayView;
    this.tuesdayBox = tuesdayBox;
    this.tuesdayView = tuesdayView;
    this.viewAlarmRepeatCancel = viewAlarmRepeatCancel;
    this.viewAlarmRepeatConfirm = viewAlarmRepeatConfirm;
    this.viewAlarmRepeatTitle = viewAlarmRepeatTitle;
    this.wednesdayBox = wednesdayBox;
    this.wednesdayView = wednesdayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlarmRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back with no parent and no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlarmRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; it becomes the real parent through
    // addView below, which requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_alarm_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlarmRepeatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its findViewById, so any break leaves id naming the view just
    // missed. For example, a layout without thursday_view passes the first nine lookups and breaks
    // at the tenth, and the tuesday and later views go unchecked.
    missingId: {
      id = R.id.friday_box;
      CheckBox fridayBox = rootView.findViewById(id);
      if (fridayBox == null) {
        break missingId;
      }

      id = R.id.friday_view;
      LinearLayout fridayView = rootView.findViewById(id);
      if (fridayView == null) {
        break missingId;
      }

      id = R.id.monday_box;
      CheckBox mondayBox = rootView.findViewById(id);
      if (mondayBox == null) {
        break missingId;
      }

      id = R.id.monday_view;
      LinearLayout mondayView = rootView.findViewById(id);
      if (mondayView == null) {
        break missingId;
      }

      id = R.id.saturday_box;
      CheckBox saturdayBox = rootView.findViewById(id);
      if (saturdayBox == null) {
        break missingId;
      }

      id = R.id.saturday_view;
      LinearLayout saturdayView = rootView.findViewById(id);
      if (saturdayView == null) {
        break missingId;
      }

      id = R.id.sunday_box;
      CheckBox sundayBox = rootView.findViewById(id);
      if (sundayBox == null) {
        break missingId;
      }

      id = R.id.sunday_view;
      LinearLayout sundayView = rootView.findViewById(id);
      if (sundayView == null) {
        break missingId;
      }

      id = R.id.thursday_box;
      CheckBox thursdayBox = rootView.findViewById(id);
      if (thursdayBox == null) {
        break missingId;
      }

      id = R.id.thursday_view;
      LinearLayout thursdayView = rootView.findViewById(id);
      if (thursdayView == null) {
        break missingId;
      }

      id = R.id.tuesday_box;
      CheckBox tuesdayBox = rootView.findViewById(id);
      if (tuesdayBox == null) {
        break missingId;
      }

      id = R.id.tuesday_view;
      LinearLayout tuesdayView = rootView.findViewById(id);
      if (tuesdayView == null) {
        break missingId;
      }

      id = R.id.view_alarm_repeat_cancel;
      TextView viewAlarmRepeatCancel = rootView.findViewById(id);
      if (viewAlarmRepeatCancel == null) {
        break missingId;
      }

      id = R.id.view_alarm_repeat_confirm;
      TextView viewAlarmRepeatConfirm = rootView.findViewById(id);
      if (viewAlarmRepeatConfirm == null) {
        break missingId;
      }

      id = R.id.view_alarm_repeat_title;
      TextView viewAlarmRepeatTitle = rootView.findViewById(id);
      if (viewAlarmRepeatTitle == null) {
        break missingId;
      }

      id = R.id.wednesday_box;
      CheckBox wednesdayBox = rootView.findViewById(id);
      if (wednesdayBox == null) {
        break missingId;
      }

      id = R.id.wednesday_view;
      LinearLayout wednesdayView = rootView.findViewById(id);
      if (wednesdayView == null) {
        break missingId;
      }

      // Reached only after seventeen non-null lookups; the cast also requires the bound view to be
      // a FrameLayout.
      return new ViewAlarmRepeatBinding((FrameLayout) rootView, fridayBox, fridayView, mondayBox,
          mondayView, saturdayBox, saturdayView, sundayBox, sundayView, thursdayBox, thursdayView,
          tuesdayBox, tuesdayView, viewAlarmRepeatCancel, viewAlarmRepeatConfirm,
          viewAlarmRepeatTitle, wednesdayBox, wednesdayView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Throwing
    // here means bind never returns a binding with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
