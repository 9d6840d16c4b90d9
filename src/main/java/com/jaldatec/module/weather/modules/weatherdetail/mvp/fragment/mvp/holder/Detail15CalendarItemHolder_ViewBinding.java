/*
 * Finds the calendar layout, the HomeCalendarView and the text link ad FrameLayout in the calendar
 * row by id and stores them in the holder. Each lookup fails if the view is missing or has another
 * type.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldatec.module.weather.main.view.HomeCalendarView;
import com.pelvivel.jk.weabxzl.R;

public class Detail15CalendarItemHolder_ViewBinding implements Unbinder {
  public Detail15CalendarItemHolder target;

  @UiThread
  public Detail15CalendarItemHolder_ViewBinding(Detail15CalendarItemHolder target, View source) {
    this.target = target;

    target.mCalendarLlyt = Utils.findRequiredViewAsType(source, R.id.layout_calendar, "field 'mCalendarLlyt'", LinearLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'mCalendarView'", HomeCalendarView.class);
    target.flTextlineAd = Utils.findRequiredViewAsType(source, R.id.fl_textline_ad, "field 'flTextlineAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail15CalendarItemHolder target = this.target;
    // Only one unbind is allowed: after it, target is null and a second call throws before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarLlyt = null;
    target.mCalendarView = null;
    target.flTextlineAd = null;
  }
}
