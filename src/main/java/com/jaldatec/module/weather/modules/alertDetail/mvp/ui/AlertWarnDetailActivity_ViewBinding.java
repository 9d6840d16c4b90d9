/*
 * Connects AlertWarnDetailActivity's annotated view fields to the views of its layout and
 * disconnects them again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id under the given root and assigns the typed view.
 * unbind sets every bound field back to null. Binding needs the layout already inflated, and
 * unbind may run only once.
 */
package com.jaldatec.module.weather.modules.alertDetail.mvp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.common_sdk.widget.smarttablayout.SmartTabLayout;
import com.jaldatec.module.weather.main.view.MarqueeTextView;
import com.pelvivel.jk.weabxzl.R;

public class AlertWarnDetailActivity_ViewBinding implements Unbinder {
  public AlertWarnDetailActivity target;

  @UiThread
  public AlertWarnDetailActivity_ViewBinding(AlertWarnDetailActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertWarnDetailActivity_ViewBinding(AlertWarnDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under the root or the view has a
    // different type. A layout without one of these ids therefore fails at bind time.
    target.ivAlertWarnDetailBack = Utils.findRequiredViewAsType(source, R.id.iv_alert_warn_detail_back, "field 'ivAlertWarnDetailBack'", ImageView.class);
    target.tvAlertWarnDetailCityName = Utils.findRequiredViewAsType(source, R.id.tv_alert_warn_detail_city_name, "field 'tvAlertWarnDetailCityName'", MarqueeTextView.class);
    target.flAlertWarnDetailHeadLayout = Utils.findRequiredViewAsType(source, R.id.fl_alert_warn_detail_head_layout, "field 'flAlertWarnDetailHeadLayout'", FrameLayout.class);
    target.alertWarnDetailPager = Utils.findRequiredViewAsType(source, R.id.alert_warn_detail_pager, "field 'alertWarnDetailPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_alert, "field 'magicIndicator'", SmartTabLayout.class);
    target.tabMoreRl = Utils.findRequiredViewAsType(source, R.id.tab_more_rl, "field 'tabMoreRl'", LinearLayout.class);
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertWarnDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields become null from here on, which is the case the pager check in
    // showTabDialog handles.
    target.ivAlertWarnDetailBack = null;
    target.tvAlertWarnDetailCityName = null;
    target.flAlertWarnDetailHeadLayout = null;
    target.alertWarnDetailPager = null;
    target.magicIndicator = null;
    target.tabMoreRl = null;
    target.mLayoutTab = null;
  }
}
