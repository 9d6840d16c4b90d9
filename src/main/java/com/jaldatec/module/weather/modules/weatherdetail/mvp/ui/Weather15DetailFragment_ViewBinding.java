/*
 * Connects Weather15DetailFragment's view fields to the views inside source and wires the back
 * image to the fragment's onViewClicked. The constructor looks up each id and assigns it, throwing
 * with the field's name if a view is missing or has the wrong type. unbind reverses all of it and
 * may run only once per binding.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.widget.customer.CustomerFrameLayout;
import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatatec.statusview.StatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Weather15DetailFragment_ViewBinding implements Unbinder {
  public Weather15DetailFragment target;

  /**
   * Held so unbind can remove the click listener set on the back image.
   */
  public View imageBackView;

  @UiThread
  public Weather15DetailFragment_ViewBinding(final Weather15DetailFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once as a plain View so the same object fills mImageBack after the cast and is
    // kept in imageBackView.
    View view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onViewClicked'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    imageBackView = view;
    // Debounced, so a quick repeat tap is dropped instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.weather_detail_viewpager, "field 'viewPager'",
            ViewPager2.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.weather_detail_rootview, "field 'rootView'",
            ConstraintLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.weather_detail_smarttablayout, "field 'magicIndicator'",
            MagicIndicator.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mStatusView'", StatusView.class);
    target.mLayoutParentIndicator = Utils.findRequiredViewAsType(source, R.id.layout_parent_indicator, "field 'mLayoutParentIndicator'", CustomerFrameLayout.class);
    // These two fields take plain View, so no type check is made.
    target.mTopTitle = Utils.findRequiredView(source, R.id.weather_detail_top_title, "field 'mTopTitle'");
    target.detailBg = Utils.findRequiredView(source, R.id.weather_detail_bg, "field 'detailBg'");
    target.mTextUpdateTime = Utils.findRequiredViewAsType(source, R.id.text_update_time, "field 'mTextUpdateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Weather15DetailFragment target = this.target;
    // A second call finds target already null and throws; target is cleared before the fields, so
    // this holds even if a later line fails.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.mImageBack = null;
    target.viewPager = null;
    target.llOut = null;
    target.rootView = null;
    target.magicIndicator = null;
    target.mSmartRefreshLayout = null;
    target.mStatusView = null;
    target.mLayoutParentIndicator = null;
    target.mTopTitle = null;
    target.detailBg = null;
    target.mTextUpdateTime = null;

    // Removes the back listener so the view no longer reaches the fragment through the anonymous
    // class.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
