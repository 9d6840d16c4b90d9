/*
 * Routes DebugApiSetActivity's four environment buttons to its onViewClicked through debouncing
 * listeners and detaches them in unbind. Each button is kept in a field only for that cleanup. The
 * one-argument constructor looks views up under the window's decor view.
 */
package com.module.main.weather.adtest.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class DebugApiSetActivity_ViewBinding implements Unbinder {
  public DebugApiSetActivity target;

  /**
   * Held so unbind can remove each button's listener.
   */
  public View devView;
  public View testView;
  public View preView;
  public View releaseView;

  @UiThread
  public DebugApiSetActivity_ViewBinding(DebugApiSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugApiSetActivity_ViewBinding(final DebugApiSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted method name if btn_dev is absent from the layout; the same holds for
    // the other three ids.
    view = Utils.findRequiredView(source, R.id.btn_dev, "method 'onViewClicked'");
    devView = view;
    // Repeated taps before the debounce resets are dropped, so a double tap cannot switch
    // environments twice before finish takes effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test, "method 'onViewClicked'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre, "method 'onViewClicked'");
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    releaseView = view;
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
    DebugApiSetActivity target = this.target;
    // Calling unbind a second time throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is cleared, so a view that lives on cannot call
    // back into the finished activity.
    devView.setOnClickListener(null);
    devView = null;
    testView.setOnClickListener(null);
    testView = null;
    preView.setOnClickListener(null);
    preView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
