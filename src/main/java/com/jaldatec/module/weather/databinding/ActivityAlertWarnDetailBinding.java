/*
 * Binds the activity_alert_warn_detail layout, a LinearLayout root, to eight typed child fields: a
 * ViewPager, a FrameLayout, two ImageViews, a RelativeLayout, a LinearLayout, a SmartTabLayout and
 * a MarqueeTextView. inflate builds the tree unattached, adds it to the parent on request and
 * hands it to bind, which looks up each child by id in declaration order. A binding exists only
 * when all eight are found; otherwise bind throws a NullPointerException naming the first missing
 * id, so the ids and view types here must stay in step with the layout.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.comm.common_sdk.widget.smarttablayout.SmartTabLayout;
import com.jaldatec.module.weather.main.view.MarqueeTextView;
import com.pelvivel.jk.weabxzl.R;

public final class ActivityAlertWarnDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager alertWarnDetailPager;

  @NonNull
  public final FrameLayout flAlertWarnDetailHeadLayout;

  @NonNull
  public final ImageView ivAlertWarnDetailBack;

  @NonNull
  public final RelativeLayout layoutTab;

  @NonNull
  public final ImageView moreTbIv;

  @NonNull
  public final SmartTabLayout tabAlert;

  @NonNull
  public final LinearLayout tabMoreRl;

  @NonNull
  public final MarqueeTextView tvAlertWarnDetailCityName;

  /**
   * Stores its arguments without any check; only bind ensures they all come from one inflated
   * tree.
   */
  public ActivityAlertWarnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager alertWarnDetailPager, @NonNull FrameLayout flAlertWarnDetailHeadLayout,
      @NonNull ImageView ivAlertWarnDetailBack, @NonNull RelativeLayout layoutTab,
      @NonNull ImageView moreTbIv, @NonNull SmartTabLayout tabAlert,
      @NonNull LinearLayout tabMoreRl, @NonNull MarqueeTextView tvAlertWarnDetailCityName) {
    this.rootView = rootView;
    this.alertWarnDetailPager = alertWarnDetailPager;
    this.flAlertWarnDetailHeadLayout = flAlertWarnDetailHeadLayout;
    this.ivAlertWarnDetailBack = ivAlertWarnDetailBack;
    this.layoutTab = layoutTab;
    this.moreTbIv = moreTbIv;
    this.tabAlert = tabAlert;
    this.tabMoreRl = tabMoreRl;
    this.tvAlertWarnDetailCityName = tvAlertWarnDetailCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertWarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertWarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand afterwards, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_alert_warn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertWarnDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Success returns from inside the block, so the code after it runs only after a break, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.alert_warn_detail_pager;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of the
      // missing-view error.
      ViewPager alertWarnDetailPager = rootView.findViewById(id);
      if (alertWarnDetailPager == null) {
        break missingId;
      }

      id = R.id.fl_alert_warn_detail_head_layout;
      FrameLayout flAlertWarnDetailHeadLayout = rootView.findViewById(id);
      if (flAlertWarnDetailHeadLayout == null) {
        break missingId;
      }

      id = R.id.iv_alert_warn_detail_back;
      ImageView ivAlertWarnDetailBack = rootView.findViewById(id);
      if (ivAlertWarnDetailBack == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      RelativeLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.more_tb_iv;
      ImageView moreTbIv = rootView.findViewById(id);
      if (moreTbIv == null) {
        break missingId;
      }

      id = R.id.tab_alert;
      SmartTabLayout tabAlert = rootView.findViewById(id);
      if (tabAlert == null) {
        break missingId;
      }

      id = R.id.tab_more_rl;
      LinearLayout tabMoreRl = rootView.findViewById(id);
      if (tabMoreRl == null) {
        break missingId;
      }

      id = R.id.tv_alert_warn_detail_city_name;
      MarqueeTextView tvAlertWarnDetailCityName = rootView.findViewById(id);
      if (tvAlertWarnDetailCityName == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a LinearLayout fails
      // here after every lookup has passed.
      return new ActivityAlertWarnDetailBinding((LinearLayout) rootView, alertWarnDetailPager,
          flAlertWarnDetailHeadLayout, ivAlertWarnDetailBack, layoutTab, moreTbIv, tabAlert,
          tabMoreRl, tvAlertWarnDetailCityName);
    }
    // getResourceName turns the int back into package:type/entry form; if tab_alert is absent, for
    // example, the message ends with id/tab_alert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
