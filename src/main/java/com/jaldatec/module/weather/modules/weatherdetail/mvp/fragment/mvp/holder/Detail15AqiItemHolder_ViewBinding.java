/*
 * Resolves the three views the air quality holder uses by id: the air quality item view, the root
 * FrameLayout and the first-guide RelativeLayout. Each lookup checks the view type and fails if
 * the view is missing.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.ui.view.AirQualityItemView;
import com.pelvivel.jk.weabxzl.R;

public class Detail15AqiItemHolder_ViewBinding implements Unbinder {
  public Detail15AqiItemHolder target;

  @UiThread
  public Detail15AqiItemHolder_ViewBinding(Detail15AqiItemHolder target, View source) {
    this.target = target;

    target.airQualityItemView = Utils.findRequiredViewAsType(source, R.id.view_air_quality, "field 'airQualityItemView'", AirQualityItemView.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'mLayoutRoot'", FrameLayout.class);
    target.firstGuideLayout = Utils.findRequiredViewAsType(source, R.id.rl_first_guide_layout, "field 'firstGuideLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail15AqiItemHolder target = this.target;
    // Throws on a repeated unbind. Otherwise the target reference is dropped first, then each
    // bound field is set to null so the holder no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airQualityItemView = null;
    target.mLayoutRoot = null;
    target.firstGuideLayout = null;
  }
}
