/*
 * Connects ADDetailTestActivity's three view fields to views looked up by id under a root view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.module.main.weather.adtest.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class ADDetailTestActivity_ViewBinding implements Unbinder {
  public ADDetailTestActivity target;

  @UiThread
  public ADDetailTestActivity_ViewBinding(ADDetailTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADDetailTestActivity_ViewBinding(ADDetailTestActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type, so a layout change fails at bind time.
    target.adContentFlt = Utils.findRequiredViewAsType(source, R.id.ad_content_flt, "field 'adContentFlt'", FrameLayout.class);
    target.adInfoTv = Utils.findRequiredViewAsType(source, R.id.ad_info_tv, "field 'adInfoTv'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADDetailTestActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContentFlt = null;
    target.adInfoTv = null;
    target.button = null;
  }
}
