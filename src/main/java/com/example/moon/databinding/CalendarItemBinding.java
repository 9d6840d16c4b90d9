/*
 * Binds one calendar cell layout, rooted at a RelativeLayout, to its date text and moon view.
 * inflate creates the cell and passes it to bind. bind looks up the date first and the moon
 * second, and throws a NullPointerException naming whichever of them is missing first.
 */
package com.example.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;
import com.weather.moon.phase.view.CalendarMoonView;

public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final CalendarMoonView moon;

  public CalendarItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull CalendarMoonView moon) {
    this.rootView = rootView;
    this.date = date;
    this.moon = moon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the cell's own root for bind. Adding it to the parent is left to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was looked up last.
    int id;
    // If the date is found but the moon is not, id was last set to R.id.moon, and that name is
    // reported.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.moon;
      CalendarMoonView moon = rootView.findViewById(R.id.moon);
      if (moon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new CalendarItemBinding((RelativeLayout) rootView, date, moon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
