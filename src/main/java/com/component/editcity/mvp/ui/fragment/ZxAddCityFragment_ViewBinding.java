/*
 * Binds and releases the four view fields of ZxAddCityFragment. The constructor looks up each view
 * by id in the inflated layout and casts it to the field's type. unbind sets the same fields back
 * to null, so the fragment keeps no views once its view is gone.
 */
package com.component.editcity.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.common_sdk.widget.ShadowLayout;
import com.comm.common_sdk.widget.smarttablayout.SmartTabLayout;
import com.pelvivel.jk.weabxzl.R;

public class ZxAddCityFragment_ViewBinding implements Unbinder {
  public ZxAddCityFragment target;

  @UiThread
  public ZxAddCityFragment_ViewBinding(ZxAddCityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and it
    // names the field in the error message.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.add_city_tablayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.addCityViewPager = Utils.findRequiredViewAsType(source, R.id.add_city_viewpager, "field 'addCityViewPager'", ViewPager.class);
    target.bottomAdFl = Utils.findRequiredViewAsType(source, R.id.bottom_ad_fl, "field 'bottomAdFl'", FrameLayout.class);
    target.bottomAdSl = Utils.findRequiredViewAsType(source, R.id.bottom_ad_sl, "field 'bottomAdSl'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxAddCityFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.addCityViewPager = null;
    target.bottomAdFl = null;
    target.bottomAdSl = null;
  }
}
