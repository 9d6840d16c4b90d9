/*
 * Binds DebugActivity's switch and routes four clickable views to its onViewClicked through
 * debouncing listeners. Each clickable view is kept in a field only so unbind can detach its
 * listener later. The one-argument constructor uses the window's decor view as the lookup root.
 */
package com.module.main.weather.adtest.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class DebugActivity_ViewBinding implements Unbinder {
  public DebugActivity target;

  /**
   * Held so unbind can remove this view's listener.
   */
  public View ivBackView;
  public View adTestAllView;
  public View adRefreshView;
  public View changeApiView;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    // Throws if switch_compat is missing or is not a SwitchCompat.
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'switchCompat'", SwitchCompat.class);
    View view;
    // All four ids funnel into the same onViewClicked, which branches on the view id; the quoted
    // text names the method in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores further clicks until it resets, on top of the fast-click
    // check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_test_all_tv, "method 'onViewClicked'");
    adTestAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_refresh_tv, "method 'onViewClicked'");
    adRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_api_tv, "method 'onViewClicked'");
    changeApiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCompat = null;

    // Listeners are detached before the fields are cleared, since the views may outlive this
    // binding and would otherwise still call back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    adTestAllView.setOnClickListener(null);
    adTestAllView = null;
    adRefreshView.setOnClickListener(null);
    adRefreshView = null;
    changeApiView.setOnClickListener(null);
    changeApiView = null;
  }
}
