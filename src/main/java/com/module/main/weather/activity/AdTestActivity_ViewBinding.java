/*
 * Assigns the six AdTestActivity view fields from views found by id, and clears them again in
 * unbind. ButterKnife.bind in the activity finds this class by its name and uses the one-argument
 * constructor.
 */
package com.module.main.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class AdTestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is how a second unbind is detected.
   */
  public AdTestActivity target;

  @UiThread
  public AdTestActivity_ViewBinding(AdTestActivity target) {
    // The window's decor view is used as the search root, so setContentView must have run first or
    // no ids will be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdTestActivity_ViewBinding(AdTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type; the
    // quoted string names the field in that error.
    target.mAdFlashTv = Utils.findRequiredViewAsType(source, R.id.test_ad_flash, "field 'mAdFlashTv'", TextView.class);
    target.mAdInsertTv = Utils.findRequiredViewAsType(source, R.id.test_ad_insert, "field 'mAdInsertTv'", TextView.class);
    target.mAdVideoTv = Utils.findRequiredViewAsType(source, R.id.test_ad_video, "field 'mAdVideoTv'", TextView.class);
    target.mYywInsertTv = Utils.findRequiredViewAsType(source, R.id.test_yyw_insert, "field 'mYywInsertTv'", TextView.class);
    target.mMidasCustom = Utils.findRequiredViewAsType(source, R.id.test_midas_custom, "field 'mMidasCustom'", Button.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTestActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdFlashTv = null;
    target.mAdInsertTv = null;
    target.mAdVideoTv = null;
    target.mYywInsertTv = null;
    target.mMidasCustom = null;
    target.mAdContainer = null;
  }
}
