/*
 * Assigns the hourly item view, the row's root LinearLayout and the ad container to the 24-hour
 * holder by id. Each lookup checks the view type and fails if the view is absent.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.jaldatec.module.weather.main.view.Hour24ItemView;
import com.pelvivel.jk.weabxzl.R;

public class Detail15Hour24ItemHolder_ViewBinding implements Unbinder {
  public Detail15Hour24ItemHolder target;

  @UiThread
  public Detail15Hour24ItemHolder_ViewBinding(Detail15Hour24ItemHolder target, View source) {
    this.target = target;

    target.detailItemView = Utils.findRequiredViewAsType(source, R.id.days_15_detail_hour24view, "field 'detailItemView'", Hour24ItemView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.days_15_detail_hour24_root, "field 'rootView'", LinearLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'mAdContainer'", AdRelativeLayoutContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail15Hour24ItemHolder target = this.target;
    // A second unbind throws. Otherwise the target is dropped first and all three view fields are
    // set to null so the holder stops referencing them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailItemView = null;
    target.rootView = null;
    target.mAdContainer = null;
  }
}
