/*
 * Looks up the holder's ad container by id and assigns it to mRootView, failing if the view is
 * missing or of another type. unbind clears that field once.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldatec.module.weather.ad.view.AdRelativeLayoutContainer;
import com.pelvivel.jk.weabxzl.R;

public class Detail15AdItemHolder_ViewBinding implements Unbinder {
  public Detail15AdItemHolder target;

  @UiThread
  public Detail15AdItemHolder_ViewBinding(Detail15AdItemHolder target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_ad_item_root, "field 'mRootView'", AdRelativeLayoutContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail15AdItemHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
