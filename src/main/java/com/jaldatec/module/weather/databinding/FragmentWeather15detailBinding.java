/*
 * Binds the 15detail layout. inflate loads R.layout.fragment_weather_15detail and optionally adds
 * it to a parent. bind resolves eleven child views by id and reuses the root itself for
 * weatherDetailRootview instead of looking it up. The ConstraintLayout root is therefore stored
 * twice, as rootView and as weatherDetailRootview. The children include a SmartRefreshLayout, a
 * MagicIndicator and a ViewPager2, all held as final references. A missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.comm.widget.customer.CustomerFrameLayout;
import com.jaldatec.module.weather.modules.widget.MyMarqueeTextView;
import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatatec.statusview.StatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentWeather15detailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final CustomerFrameLayout layoutParentIndicator;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textUpdateTime;

  @NonNull
  public final MyMarqueeTextView tvTitle;

  @NonNull
  public final StatusView viewStatus;

  /**
   * Held as a plain View, so any view class under R.id.weather_detail_bg passes bind; callers that
   * need a subtype must cast it.
   */
  @NonNull
  public final View weatherDetailBg;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout weatherDetailRootview;

  @NonNull
  public final MagicIndicator weatherDetailSmarttablayout;

  @NonNull
  public final View weatherDetailTopTitle;

  @NonNull
  public final ViewPager2 weatherDetailViewpager;

  /**
   * Stores the arguments unchecked. bind passes the same root object for both rootView and
   * weatherDetailRootview.
   */
  public FragmentWeather15detailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull CustomerFrameLayout layoutParentIndicator,
      @NonNull LinearLayout llOut, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView textUpdateTime, @NonNull MyMarqueeTextView tvTitle,
      @NonNull StatusView viewStatus, @NonNull View weatherDetailBg,
      @NonNull ConstraintLayout weatherDetailRootview,
      @NonNull MagicIndicator weatherDetailSmarttablayout, @NonNull View weatherDetailTopTitle,
      @NonNull ViewPager2 weatherDetailViewpager) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutParentIndicator = layoutParentIndicator;
    this.llOut = llOut;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textUpdateTime = textUpdateTime;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
    this.weatherDetailBg = weatherDetailBg;
    this.weatherDetailRootview = weatherDetailRootview;
    this.weatherDetailSmarttablayout = weatherDetailSmarttablayout;
    this.weatherDetailTopTitle = weatherDetailTopTitle;
    this.weatherDetailViewpager = weatherDetailViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeather15detailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeather15detailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params because attachToRoot is false. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weather_15detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeather15detailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The lookup order decides which missing view is reported when several are absent: the
    // earliest in this sequence wins.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layout_parent_indicator;
      CustomerFrameLayout layoutParentIndicator = rootView.findViewById(id);
      if (layoutParentIndicator == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = rootView.findViewById(id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_update_time;
      TextView textUpdateTime = rootView.findViewById(id);
      if (textUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyMarqueeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      StatusView viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.weather_detail_bg;
      View weatherDetailBg = rootView.findViewById(id);
      if (weatherDetailBg == null) {
        break missingId;
      }

      // No findViewById and no id update happen here; the root is reused directly. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, before the remaining three
      // lookups run.
      ConstraintLayout weatherDetailRootview = (ConstraintLayout) rootView;

      id = R.id.weather_detail_smarttablayout;
      MagicIndicator weatherDetailSmarttablayout = rootView.findViewById(id);
      if (weatherDetailSmarttablayout == null) {
        break missingId;
      }

      id = R.id.weather_detail_top_title;
      View weatherDetailTopTitle = rootView.findViewById(id);
      if (weatherDetailTopTitle == null) {
        break missingId;
      }

      id = R.id.weather_detail_viewpager;
      ViewPager2 weatherDetailViewpager = rootView.findViewById(id);
      if (weatherDetailViewpager == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as weatherDetailRootview. This cast repeats
      // the earlier one, so it cannot fail if execution gets here.
      return new FragmentWeather15detailBinding((ConstraintLayout) rootView, imageBack,
          layoutParentIndicator, llOut, smartRefreshLayout, textUpdateTime, tvTitle, viewStatus,
          weatherDetailBg, weatherDetailRootview, weatherDetailSmarttablayout,
          weatherDetailTopTitle, weatherDetailViewpager);
    }
    // id names the failing lookup. The reused root never sets id, so it is never the view
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
