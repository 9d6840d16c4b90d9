/*
 * Connects NewAirQualityFragment to its inflated layout. The constructor finds each required view
 * by id, casts it to the field's type and stores it on the fragment, then wires the back button to
 * the fragment's onViewClicked. unbind reverses all of this and may run only once, after the views
 * are no longer used.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.widget.recyclerview.ParentRecyclerView;
import com.jaldatec.module.weather.main.view.MarqueeTextView;
import com.jaldatec.module.weather.modules.widget.FloatAdLayout;
import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quatatec.statusview.StatusView;

public class NewAirQualityFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public NewAirQualityFragment target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  public View backView;

  @UiThread
  public NewAirQualityFragment_ViewBinding(final NewAirQualityFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type,
    // quoting the field name in the message. A layout edit that drops one of these ids therefore
    // fails at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.air_quality_recycler_view, "field 'mRecyclerView'", ParentRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'toolBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mImageBack' and method 'onViewClicked'");
    target.mImageBack = Utils.castView(view, R.id.back, "field 'mImageBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mStatusView'", StatusView.class);
    target.airQualityRootView = Utils.findRequiredViewAsType(source, R.id.air_quality_root_view, "field 'airQualityRootView'", LinearLayout.class);
    target.weatherPlaceholderLlyt = Utils.findRequiredViewAsType(source, R.id.weather_placeholder_llyt, "field 'weatherPlaceholderLlyt'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    target.mFloatLlyt = Utils.findRequiredViewAsType(source, R.id.floating_right_llyt, "field 'mFloatLlyt'", FloatAdLayout.class);
    target.mClassicsHeader = Utils.findRequiredViewAsType(source, R.id.air_ClassicsHeader, "field 'mClassicsHeader'", ClassicsHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAirQualityFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.toolBar = null;
    target.mImageBack = null;
    target.mSmartRefreshLayout = null;
    target.mStatusView = null;
    target.airQualityRootView = null;
    target.weatherPlaceholderLlyt = null;
    target.mRootView = null;
    target.mFloatLlyt = null;
    target.mClassicsHeader = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the old view
    // cannot keep it alive.
    backView.setOnClickListener(null);
    backView = null;
  }
}
