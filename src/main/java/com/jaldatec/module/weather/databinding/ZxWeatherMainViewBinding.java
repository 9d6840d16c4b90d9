/*
 * Holds typed references to the twelve views of the weather main view layout, attached under a
 * parent that the caller supplies. inflate adds the layout's contents straight into that parent
 * and then binds the parent, so the parent itself becomes the binding's root. bind searches the
 * given root for each required child by id, in a fixed order. It returns a binding only when every
 * lookup succeeds; otherwise it throws an exception naming the first id not found.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.marqueeview.MarqueeView;
import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.jaldatec.module.weather.modules.widget.viewpager2.CustomerViewPager2;
import com.pelvivel.jk.weabxzl.R;

/**
 * Unlike a binding with its own root element, this binding has no dedicated root view of its own.
 * Its root is whatever view was passed to bind, and every other field is a descendant of that
 * view.
 */
public final class ZxWeatherMainViewBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the caller's parent container, not a view defined
   * by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout frameMarquee;

  @NonNull
  public final ImageView newsLocationIcon;

  @NonNull
  public final FontTextView weatherMainNewsSkyTemperature;

  @NonNull
  public final TextView weatherMainNewsback;

  @NonNull
  public final LinearLayout weatherMainNewsrlyt;

  @NonNull
  public final MarqueeView weatherMainNewstitle;

  @NonNull
  public final TextView weatherMainNewstitleShort;

  @NonNull
  public final ImageView weatherMainNewsweatherIv;

  @NonNull
  public final TextView weatherMainNewsweatherSkycon;

  @NonNull
  public final CustomerViewPager2 weatherMainViewpager;

  /**
   * This is found by id like the others, so it is a separate view from rootView and not the
   * container the layout was inflated into.
   */
  @NonNull
  public final RelativeLayout weatherMainview;

  @NonNull
  public final LinearLayout weatherPlaceholderLlyt;

  public ZxWeatherMainViewBinding(@NonNull View rootView, @NonNull FrameLayout frameMarquee,
      @NonNull ImageView newsLocationIcon, @NonNull FontTextView weatherMainNewsSkyTemperature,
      @NonNull TextView weatherMainNewsback, @NonNull LinearLayout weatherMainNewsrlyt,
      @NonNull MarqueeView weatherMainNewstitle, @NonNull TextView weatherMainNewstitleShort,
      @NonNull ImageView weatherMainNewsweatherIv, @NonNull TextView weatherMainNewsweatherSkycon,
      @NonNull CustomerViewPager2 weatherMainViewpager, @NonNull RelativeLayout weatherMainview,
      @NonNull LinearLayout weatherPlaceholderLlyt) {
    this.rootView = rootView;
    this.frameMarquee = frameMarquee;
    this.newsLocationIcon = newsLocationIcon;
    this.weatherMainNewsSkyTemperature = weatherMainNewsSkyTemperature;
    this.weatherMainNewsback = weatherMainNewsback;
    this.weatherMainNewsrlyt = weatherMainNewsrlyt;
    this.weatherMainNewstitle = weatherMainNewstitle;
    this.weatherMainNewstitleShort = weatherMainNewstitleShort;
    this.weatherMainNewsweatherIv = weatherMainNewsweatherIv;
    this.weatherMainNewsweatherSkycon = weatherMainNewsweatherSkycon;
    this.weatherMainViewpager = weatherMainViewpager;
    this.weatherMainview = weatherMainview;
    this.weatherPlaceholderLlyt = weatherPlaceholderLlyt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout can only be used by being added into an existing container, so this method takes a
   * required parent and offers no attach flag.
   */
  @NonNull
  public static ZxWeatherMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null from Java code is rejected here with a
    // plain exception. Without this check, it would fail later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When the two-argument inflate gets a non-null root, it attaches the inflated content to that
    // root. So after this call, the layout's views are children of parent.
    inflater.inflate(R.layout.zx_weather_main_view, parent);
    // The parent is bound rather than the value returned by inflate. This means the lookups run
    // over the parent's subtree and rootView becomes the parent.
    return bind(parent);
  }

  @NonNull
  public static ZxWeatherMainViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The mechanism is the same as the fragment binding's: id is written before every lookup, so
    // breaking out leaves it set to the first of the twelve views that was absent.
    missingId: {
      id = R.id.frame_marquee;
      FrameLayout frameMarquee = rootView.findViewById(id);
      if (frameMarquee == null) {
        break missingId;
      }

      id = R.id.news_location_icon;
      ImageView newsLocationIcon = rootView.findViewById(id);
      if (newsLocationIcon == null) {
        break missingId;
      }

      id = R.id.weather_main_news_sky_temperature;
      FontTextView weatherMainNewsSkyTemperature = rootView.findViewById(id);
      if (weatherMainNewsSkyTemperature == null) {
        break missingId;
      }

      id = R.id.weather_main_newsback;
      TextView weatherMainNewsback = rootView.findViewById(id);
      if (weatherMainNewsback == null) {
        break missingId;
      }

      id = R.id.weather_main_newsrlyt;
      LinearLayout weatherMainNewsrlyt = rootView.findViewById(id);
      if (weatherMainNewsrlyt == null) {
        break missingId;
      }

      id = R.id.weather_main_newstitle;
      MarqueeView weatherMainNewstitle = rootView.findViewById(id);
      if (weatherMainNewstitle == null) {
        break missingId;
      }

      id = R.id.weather_main_newstitle_short;
      TextView weatherMainNewstitleShort = rootView.findViewById(id);
      if (weatherMainNewstitleShort == null) {
        break missingId;
      }

      id = R.id.weather_main_newsweather_iv;
      ImageView weatherMainNewsweatherIv = rootView.findViewById(id);
      if (weatherMainNewsweatherIv == null) {
        break missingId;
      }

      id = R.id.weather_main_newsweather_skycon;
      TextView weatherMainNewsweatherSkycon = rootView.findViewById(id);
      if (weatherMainNewsweatherSkycon == null) {
        break missingId;
      }

      id = R.id.weather_main_viewpager;
      CustomerViewPager2 weatherMainViewpager = rootView.findViewById(id);
      if (weatherMainViewpager == null) {
        break missingId;
      }

      id = R.id.weather_mainview;
      RelativeLayout weatherMainview = rootView.findViewById(id);
      if (weatherMainview == null) {
        break missingId;
      }

      id = R.id.weather_placeholder_llyt;
      LinearLayout weatherPlaceholderLlyt = rootView.findViewById(id);
      if (weatherPlaceholderLlyt == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned non-null views. rootView is passed
      // through unchanged as the binding's root.
      return new ZxWeatherMainViewBinding(rootView, frameMarquee, newsLocationIcon,
          weatherMainNewsSkyTemperature, weatherMainNewsback, weatherMainNewsrlyt,
          weatherMainNewstitle, weatherMainNewstitleShort, weatherMainNewsweatherIv,
          weatherMainNewsweatherSkycon, weatherMainViewpager, weatherMainview,
          weatherPlaceholderLlyt);
    }
    // This resolves the failing id to its resource name for the message. It needs the root's
    // resources because the id belongs to the layout's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
