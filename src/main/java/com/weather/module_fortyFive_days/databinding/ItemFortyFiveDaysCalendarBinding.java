/*
 * Holds typed references to one calendar-grid page's views, the root frame and its recycler view,
 * found once in bind.
 */
package com.weather.module_fortyFive_days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

/** Binding for item_forty_five_days_calendar: one page of the 45-day calendar's grid. */
public final class ItemFortyFiveDaysCalendarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  private ItemFortyFiveDaysCalendarBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView calendarRecyclerView) {
    this.rootView = rootView;
    this.calendarRecyclerView = calendarRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFortyFiveDaysCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFortyFiveDaysCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching, when asked, is done by hand below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_forty_five_days_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFortyFiveDaysCalendarBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, else the cast throws ClassCastException; the recycler view
    // is looked up by id beneath it.
    return new ItemFortyFiveDaysCalendarBinding((FrameLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.calendar_recycler_view));
  }
}
