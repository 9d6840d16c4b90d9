/*
 * Wires a LeftDrawerView to views found under a source view: the constructor looks up each
 * required id, stores it in the target's field (cast to the expected widget type where the field
 * has one), and gives ten of them a click listener that forwards to target.onViewClicked. The
 * listened-to views are also kept in this object's own fields so that unbind can remove their
 * listeners after the target's fields are cleared. unbind works only once per binding, because it
 * nulls target and a second call throws.
 */
package com.component.editcity.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class LeftDrawerView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as the "still bound"
   * check.
   */
  public LeftDrawerView target;

  /**
   * These view fields exist separately from the target's fields because rl_appraise,
   * layout_add_city and left_drawer_back have no target field at all, and unbind needs a reference
   * to each clickable view to detach its listener.
   */
  public View viewLeftDrawerTop;

  public View viewEditTv;

  public View viewDebugTv;

  public View viewAddCityTv;

  public View viewRlFeedback;

  public View viewSettingLayout;

  public View viewTopLocationRoot;

  public View viewRlAppraise;

  public View viewLayoutAddCity;

  public View viewLeftDrawerBack;

  @UiThread
  public LeftDrawerView_ViewBinding(LeftDrawerView target) {
    // With the target as its own source, every id is searched inside the drawer view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public LeftDrawerView_ViewBinding(final LeftDrawerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted description
    // becomes part of that error message, so a layout missing any of these ids fails here during
    // construction.
    view = Utils.findRequiredView(source, R.id.weather_leftdrawer, "field 'leftDrawerTop' and method 'onViewClicked'");
    target.leftDrawerTop = view;
    viewLeftDrawerTop = view;
    // The debouncing listener drops a click that arrives right after one was just handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view, so onViewClicked must tell
        // the views apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_drawer_edit, "field 'editTv' and method 'onViewClicked'");
    // castView throws if the view with this id is not a TextView, so the layout and the field type
    // must agree.
    target.editTv = Utils.castView(view, R.id.left_drawer_edit, "field 'editTv'", TextView.class);
    viewEditTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so it has no matching view field here and unbind only clears the
    // target's reference.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.left_drawer_recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_drawer_debug, "field 'debugTv' and method 'onViewClicked'");
    target.debugTv = Utils.castView(view, R.id.left_drawer_debug, "field 'debugTv'", TextView.class);
    viewDebugTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_drawer_addcity, "field 'addCityTv' and method 'onViewClicked'");
    // The cast is to RelativeLayout, so left_drawer_addcity must be a RelativeLayout in the layout
    // or construction throws.
    target.addCityTv = Utils.castView(view, R.id.left_drawer_addcity, "field 'addCityTv'", RelativeLayout.class);
    viewAddCityTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    viewRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "field 'settingLayout' and method 'onViewClicked'");
    target.settingLayout = Utils.castView(view, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
    viewSettingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'mLayoutAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top_location_root, "field 'topLocationRoot' and method 'onViewClicked'");
    target.topLocationRoot = Utils.castView(view, R.id.rl_top_location_root, "field 'topLocationRoot'", RelativeLayout.class);
    viewTopLocationRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.weatherPlaceholderLeft = Utils.findRequiredViewAsType(source, R.id.weather_placeholder_left, "field 'weatherPlaceholderLeft'", LinearLayout.class);
    // Method-only binding: the view is required and clickable but is never assigned to the target,
    // so viewRlAppraise is the only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_appraise, "method 'onViewClicked'");
    viewRlAppraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_city, "method 'onViewClicked'");
    viewLayoutAddCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_drawer_back, "method 'onViewClicked'");
    viewLeftDrawerBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftDrawerView target = this.target;
    // A second unbind call ends here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the bound views.
    target.leftDrawerTop = null;
    target.editTv = null;
    target.recyclerview = null;
    target.debugTv = null;
    target.addCityTv = null;
    target.rlFeedback = null;
    target.settingLayout = null;
    target.mLayoutAdContainer = null;
    target.topLocationRoot = null;
    target.ivRed = null;
    target.weatherPlaceholderLeft = null;

    // Each listener captures the target, so the listeners are removed as well as the fields;
    // otherwise the views would still hold the drawer through them.
    viewLeftDrawerTop.setOnClickListener(null);
    viewLeftDrawerTop = null;
    viewEditTv.setOnClickListener(null);
    viewEditTv = null;
    viewDebugTv.setOnClickListener(null);
    viewDebugTv = null;
    viewAddCityTv.setOnClickListener(null);
    viewAddCityTv = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;
    viewSettingLayout.setOnClickListener(null);
    viewSettingLayout = null;
    viewTopLocationRoot.setOnClickListener(null);
    viewTopLocationRoot = null;
    viewRlAppraise.setOnClickListener(null);
    viewRlAppraise = null;
    viewLayoutAddCity.setOnClickListener(null);
    viewLayoutAddCity = null;
    viewLeftDrawerBack.setOnClickListener(null);
    viewLeftDrawerBack = null;
  }
}
