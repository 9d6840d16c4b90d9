/*
 * Binds the jk_layout_item_detail15_calendar layout. inflate turns it into a view tree under an
 * optional parent, and bind resolves the four required children by id so callers get non-null
 * typed fields. Lookups run in field order and stop at the first miss, which is reported by
 * resource name in a NullPointerException. Nothing is cached, so each bind call searches the tree
 * again.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.main.view.HomeCalendarView;
import com.pelvivel.jk.weabxzl.R;

public final class JkLayoutItemDetail15CalendarBinding implements ViewBinding {
  /**
   * The inflated top-level view. getRoot returns it, and bind obtains it by casting whatever view
   * it is given.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTextlineAd;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final HomeCalendarView viewCalendar;

  @NonNull
  public final TextView viewTipsCalendar;

  public JkLayoutItemDetail15CalendarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTextlineAd, @NonNull LinearLayout layoutCalendar,
      @NonNull HomeCalendarView viewCalendar, @NonNull TextView viewTipsCalendar) {
    this.rootView = rootView;
    this.flTextlineAd = flTextlineAd;
    this.layoutCalendar = layoutCalendar;
    this.viewCalendar = viewCalendar;
    this.viewTipsCalendar = viewTipsCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JkLayoutItemDetail15CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JkLayoutItemDetail15CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by hand
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.jk_layout_item_detail15_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JkLayoutItemDetail15CalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so with both fl_textline_ad and view_calendar missing, the
      // exception names fl_textline_ad.
      id = R.id.fl_textline_ad;
      FrameLayout flTextlineAd = rootView.findViewById(id);
      if (flTextlineAd == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      LinearLayout layoutCalendar = rootView.findViewById(id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.view_calendar;
      HomeCalendarView viewCalendar = rootView.findViewById(id);
      if (viewCalendar == null) {
        break missingId;
      }

      id = R.id.view_tips_calendar;
      TextView viewTipsCalendar = rootView.findViewById(id);
      if (viewTipsCalendar == null) {
        break missingId;
      }

      return new JkLayoutItemDetail15CalendarBinding((FrameLayout) rootView, flTextlineAd,
          layoutCalendar, viewCalendar, viewTipsCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
