/*
 * Binds the views of a HomeMainFragment layout to the fragment's fields and routes clicks on five
 * of them to the fragment's single onViewClicked handler. The constructor does every lookup
 * against the given source view and keeps the five clickable views in its own fields. unbind later
 * uses those references to null the fragment's view fields and detach the click listeners. The
 * constructor must run before unbind, and unbind may run only once per instance.
 */
package com.jaldatec.module.weather.main.fragment.mvp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.widget.marqueeview.HomeMarqueeView;
import com.comm.widget.marqueeview.MarqueeView;
import com.jaldatec.module.weather.modules.widget.PushAdFrameLayout;
import com.jaldatec.module.weather.modules.widget.viewpager2.CustomerViewPager2;
import com.jaldatec.module.weather.tips.TipsTextView;
import com.pelvivel.jk.weabxzl.R;

public class HomeMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It stays set until unbind, which uses null here to detect a
   * second unbind.
   */
  public HomeMainFragment target;

  /**
   * This and the next four View fields hold the clickable views. They let unbind remove listeners
   * without looking the views up again. Each is assigned exactly once in the constructor.
   */
  public View moreView;

  public View shareView;

  public View cityView;

  public View weatherTopView;

  public View statusView;

  /**
   * Runs on the UI thread. Each required lookup throws if the id is absent from source or the view
   * has the wrong type. Later fields then stay unassigned, so the fragment is left partly bound.
   */
  @UiThread
  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    // Temporary that holds each clickable view between lookup, cast and listener registration.
    View view;
    target.mWeatherContainer = Utils.findRequiredViewAsType(source, R.id.weather_container, "field 'mWeatherContainer'", FrameLayout.class);
    target.mTopFloatFlyt = Utils.findRequiredViewAsType(source, R.id.zx_activity_top_float_layout, "field 'mTopFloatFlyt'", PushAdFrameLayout.class);
    target.mMaskFlyt = Utils.findRequiredViewAsType(source, R.id.main_weather_mask, "field 'mMaskFlyt'", FrameLayout.class);
    target.placeholderLlyt = Utils.findRequiredViewAsType(source, R.id.weather_placeholder_llyt, "field 'placeholderLlyt'", LinearLayout.class);
    // Looked up without a type check, so the field only needs to accept a plain View.
    target.mainViewRlyt = Utils.findRequiredView(source, R.id.weather_mainview, "field 'mainViewRlyt'");
    target.locationLottieView = Utils.findRequiredViewAsType(source, R.id.weather_location_lottie_view, "field 'locationLottieView'", LottieAnimationView.class);
    target.mBottomLlyt = Utils.findRequiredViewAsType(source, R.id.weather_bottom_llyt, "field 'mBottomLlyt'", FrameLayout.class);
    target.frameAdHomeBottom = Utils.findRequiredViewAsType(source, R.id.frame_ad_home_bottom, "field 'frameAdHomeBottom'", FrameLayout.class);
    // Lookup and cast are split for clickable views because the uncast View is also stored and
    // given a listener. The description string names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.weather_main_more, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.weather_main_more, "field 'moreIv'", ImageView.class);
    moreView = view;
    // The debouncing listener ignores a click that arrives in quick succession after another. This
    // keeps a double tap from opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_main_city, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.weather_main_city, "field 'cityTv'", HomeMarqueeView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_main_newstitle_top, "field 'weatherTop' and method 'onViewClicked'");
    target.weatherTop = Utils.castView(view, R.id.weather_main_newstitle_top, "field 'weatherTop'", TextView.class);
    weatherTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.location_icon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'location_icon'", ImageView.class);
    target.pointLlyt = Utils.findRequiredViewAsType(source, R.id.weather_main_point_llyt, "field 'pointLlyt'", LinearLayout.class);
    target.adOperationLayout = Utils.findRequiredViewAsType(source, R.id.weather_top_operation, "field 'adOperationLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.weather_main_share, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = Utils.castView(view, R.id.weather_main_share, "field 'shareIv'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleRlyt = Utils.findRequiredViewAsType(source, R.id.weather_main_title_rlyt, "field 'titleRlyt'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.weather_main_viewpager, "field 'viewPager'", CustomerViewPager2.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.weather_main_line, "field 'lineView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weather_main_status, "field 'statusTv' and method 'onViewClicked'");
    target.statusTv = Utils.castView(view, R.id.weather_main_status, "field 'statusTv'", TipsTextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.newsTitleRlyt = Utils.findRequiredViewAsType(source, R.id.weather_main_newsrlyt, "field 'newsTitleRlyt'", LinearLayout.class);
    target.newsBackTv = Utils.findRequiredViewAsType(source, R.id.weather_main_newsback, "field 'newsBackTv'", TextView.class);
    target.newsTitleTv = Utils.findRequiredViewAsType(source, R.id.weather_main_newstitle, "field 'newsTitleTv'", MarqueeView.class);
    target.newsTitleTvShort = Utils.findRequiredViewAsType(source, R.id.weather_main_newstitle_short, "field 'newsTitleTvShort'", TextView.class);
    target.newsTitleWeatherTv = Utils.findRequiredViewAsType(source, R.id.weather_main_newsweather_skycon, "field 'newsTitleWeatherTv'", TextView.class);
    target.weatherMainNewsSkyTemperature = Utils.findRequiredViewAsType(source, R.id.weather_main_news_sky_temperature, "field 'weatherMainNewsSkyTemperature'", TextView.class);
    target.newsTitleWeatherIv = Utils.findRequiredViewAsType(source, R.id.weather_main_newsweather_iv, "field 'newsTitleWeatherIv'", ImageView.class);
    target.frameMarquee = Utils.findRequiredViewAsType(source, R.id.frame_marquee, "field 'frameMarquee'", FrameLayout.class);
    target.newsLocationIcon = Utils.findRequiredViewAsType(source, R.id.news_location_icon, "field 'newsLocationIcon'", ImageView.class);
    target.jadContainer = Utils.findRequiredViewAsType(source, R.id.jad_ad_container, "field 'jadContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainFragment target = this.target;
    // A second unbind fails fast instead of silently working on an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding no longer keeps the fragment reachable.
    this.target = null;

    target.mWeatherContainer = null;
    target.mTopFloatFlyt = null;
    target.mMaskFlyt = null;
    target.placeholderLlyt = null;
    target.mainViewRlyt = null;
    target.locationLottieView = null;
    target.mBottomLlyt = null;
    target.frameAdHomeBottom = null;
    target.moreIv = null;
    target.cityTv = null;
    target.weatherTop = null;
    target.location_icon = null;
    target.pointLlyt = null;
    target.adOperationLayout = null;
    target.shareIv = null;
    target.titleRlyt = null;
    target.viewPager = null;
    target.lineView = null;
    target.statusTv = null;
    target.newsTitleRlyt = null;
    target.newsBackTv = null;
    target.newsTitleTv = null;
    target.newsTitleTvShort = null;
    target.newsTitleWeatherTv = null;
    target.weatherMainNewsSkyTemperature = null;
    target.newsTitleWeatherIv = null;
    target.frameMarquee = null;
    target.newsLocationIcon = null;
    target.jadContainer = null;

    // The constructor either assigned all five click views or threw, so these references are
    // non-null on a first unbind. Removing the listeners drops their captured reference to the
    // fragment.
    moreView.setOnClickListener(null);
    moreView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    weatherTopView.setOnClickListener(null);
    weatherTopView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
