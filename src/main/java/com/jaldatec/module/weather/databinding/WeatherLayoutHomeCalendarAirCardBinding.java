/*
 * Binds the calendar and air quality card: a LinearLayout root whose thirty-one child views become
 * public final fields. Among them are an ad container, the layouts layoutOnlyCalendar,
 * layoutOnlyAir and layoutBothShow, and two sets of calendar and air text views. Callers either
 * inflate the card through one of the inflate overloads or pass an existing root to bind, and both
 * paths end in bind. It looks up every child by id in a fixed order and either returns a binding
 * holding all of them or throws on the first one absent, so bind never returns a binding with only
 * some views found.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.radius.RadiusTextView;
import com.jaldatec.module.weather.ad.view.AdRelativeLayoutContainer;
import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.jaldatec.module.weather.modules.widget.RadiusConstraintLayout;
import com.pelvivel.jk.weabxzl.R;

public final class WeatherLayoutHomeCalendarAirCardBinding implements ViewBinding {
  /**
   * The card's top view, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as AdRelativeLayoutContainer, so the view under ad_container must be that class or a
   * subclass. Otherwise bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AdRelativeLayoutContainer adContainer;

  @NonNull
  public final ConstraintLayout commCalendarClyt;

  @NonNull
  public final FontTextView commCalendarDateNongli;

  /**
   * commCalendarJi and commCalendarYi are RadiusTextView while their Content partners are plain
   * TextView, and bind casts each to its own declared type.
   */
  @NonNull
  public final RadiusTextView commCalendarJi;

  @NonNull
  public final TextView commCalendarJiContent;

  @NonNull
  public final ImageView commCalendarJiantou;

  @NonNull
  public final RadiusTextView commCalendarYi;

  @NonNull
  public final TextView commCalendarYiContent;

  /**
   * homeCalendarSolarTermLayout and onlyCalendarSolarTermLayout each pair with a text view of
   * their own, and all four are looked up separately.
   */
  @NonNull
  public final LinearLayout homeCalendarSolarTermLayout;

  @NonNull
  public final TextView homeCalendarSolarTermText;

  @NonNull
  public final ImageView imageBgCalendar;

  @NonNull
  public final ImageView imageOnlyCalendarBg;

  /**
   * This field and layoutAirQuality in WeatherDetailAirQualityBinding share the id name
   * layout_air_quality. They are separate layouts with different types: ConstraintLayout here and
   * LinearLayout there.
   */
  @NonNull
  public final ConstraintLayout layoutAirQuality;

  @NonNull
  public final LinearLayout layoutBothShow;

  /**
   * The only RadiusConstraintLayout here; the other containers are plain ConstraintLayout or
   * LinearLayout.
   */
  @NonNull
  public final RadiusConstraintLayout layoutCalendarOperate;

  /**
   * Like layoutOnlyCalendar and layoutBothShow, this layout is required by bind, so all three must
   * be present in the card together.
   */
  @NonNull
  public final ConstraintLayout layoutOnlyAir;

  @NonNull
  public final ConstraintLayout layoutOnlyCalendar;

  @NonNull
  public final LinearLayout onlyCalendarSolarTermLayout;

  @NonNull
  public final TextView onlyCalendarSolarTermText;

  /**
   * textAirAqiValue and textOnlyAirAqiValue come from separate ids, text_air_aqi_value and
   * text_only_air_aqi_value. They are distinct views, so a value set on one does not appear on the
   * other.
   */
  @NonNull
  public final RadiusTextView textAirAqiValue;

  @NonNull
  public final TextView textAirQuality;

  @NonNull
  public final TextView textAirQualityDesc;

  @NonNull
  public final RadiusTextView textOnlyAirAqiValue;

  @NonNull
  public final TextView textOnlyAirQuality;

  @NonNull
  public final TextView textOnlyAirQualityDesc;

  /**
   * textOnlyCalendarDateNongli and commCalendarDateNongli are both FontTextView, bound from
   * text_only_calendar_date_nongli and comm_calendar_date_nongli respectively.
   */
  @NonNull
  public final FontTextView textOnlyCalendarDateNongli;

  @NonNull
  public final RadiusTextView textOnlyCalendarJi;

  @NonNull
  public final TextView textOnlyCalendarJiContent;

  @NonNull
  public final RadiusTextView textOnlyCalendarYi;

  @NonNull
  public final TextView textOnlyCalendarYiContent;

  /**
   * A Space draws nothing, yet bind still requires it, so removing it from the layout breaks
   * binding.
   */
  @NonNull
  public final Space viewDivider;

  public WeatherLayoutHomeCalendarAirCardBinding(@NonNull LinearLayout rootView,
      @NonNull AdRelativeLayoutContainer adContainer,
      @NonNull ConstraintLayout commCalendarClyt,
      @NonNull FontTextView commCalendarDateNongli, @NonNull RadiusTextView commCalendarJi,
      @NonNull TextView commCalendarJiContent, @NonNull ImageView commCalendarJiantou,
      @NonNull RadiusTextView commCalendarYi, @NonNull TextView commCalendarYiContent,
      @NonNull LinearLayout homeCalendarSolarTermLayout,
      @NonNull TextView homeCalendarSolarTermText, @NonNull ImageView imageBgCalendar,
      @NonNull ImageView imageOnlyCalendarBg, @NonNull ConstraintLayout layoutAirQuality,
      @NonNull LinearLayout layoutBothShow, @NonNull RadiusConstraintLayout layoutCalendarOperate,
      @NonNull ConstraintLayout layoutOnlyAir, @NonNull ConstraintLayout layoutOnlyCalendar,
      @NonNull LinearLayout onlyCalendarSolarTermLayout,
      @NonNull TextView onlyCalendarSolarTermText, @NonNull RadiusTextView textAirAqiValue,
      @NonNull TextView textAirQuality, @NonNull TextView textAirQualityDesc,
      @NonNull RadiusTextView textOnlyAirAqiValue, @NonNull TextView textOnlyAirQuality,
      @NonNull TextView textOnlyAirQualityDesc,
      @NonNull FontTextView textOnlyCalendarDateNongli, @NonNull RadiusTextView textOnlyCalendarJi,
      @NonNull TextView textOnlyCalendarJiContent, @NonNull RadiusTextView textOnlyCalendarYi,
      @NonNull TextView textOnlyCalendarYiContent, @NonNull Space viewDivider) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.commCalendarClyt = commCalendarClyt;
    this.commCalendarDateNongli = commCalendarDateNongli;
    this.commCalendarJi = commCalendarJi;
    this.commCalendarJiContent = commCalendarJiContent;
    this.commCalendarJiantou = commCalendarJiantou;
    this.commCalendarYi = commCalendarYi;
    this.commCalendarYiContent = commCalendarYiContent;
    this.homeCalendarSolarTermLayout = homeCalendarSolarTermLayout;
    this.homeCalendarSolarTermText = homeCalendarSolarTermText;
    this.imageBgCalendar = imageBgCalendar;
    this.imageOnlyCalendarBg = imageOnlyCalendarBg;
    this.layoutAirQuality = layoutAirQuality;
    this.layoutBothShow = layoutBothShow;
    this.layoutCalendarOperate = layoutCalendarOperate;
    this.layoutOnlyAir = layoutOnlyAir;
    this.layoutOnlyCalendar = layoutOnlyCalendar;
    this.onlyCalendarSolarTermLayout = onlyCalendarSolarTermLayout;
    this.onlyCalendarSolarTermText = onlyCalendarSolarTermText;
    this.textAirAqiValue = textAirAqiValue;
    this.textAirQuality = textAirQuality;
    this.textAirQualityDesc = textAirQualityDesc;
    this.textOnlyAirAqiValue = textOnlyAirAqiValue;
    this.textOnlyAirQuality = textOnlyAirQuality;
    this.textOnlyAirQualityDesc = textOnlyAirQualityDesc;
    this.textOnlyCalendarDateNongli = textOnlyCalendarDateNongli;
    this.textOnlyCalendarJi = textOnlyCalendarJi;
    this.textOnlyCalendarJiContent = textOnlyCalendarJiContent;
    this.textOnlyCalendarYi = textOnlyCalendarYi;
    this.textOnlyCalendarYiContent = textOnlyCalendarYiContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, narrowed from View to LinearLayout by this
    // override.
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters until the
   * card is added to a container.
   */
  @NonNull
  public static WeatherLayoutHomeCalendarAirCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so this overload never attaches the card anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLayoutHomeCalendarAirCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attachToRoot true inflate would return the
    // parent, and bind must receive the card's own LinearLayout root.
    View root = inflater.inflate(R.layout.weather_layout_home_calendar_air_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind receives the card root whether or not it was attached, so both inflate paths apply the
    // same lookups and the same failure rules.
    return bind(root);
  }

  @NonNull
  public static WeatherLayoutHomeCalendarAirCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each break leaves this labeled block and lands on the throw, with id still set to the lookup
    // that failed. Reaching the return means all thirty-one views were found.
    missingId: {
      // Lookups run in field order and stop at the first miss. If ad_container and view_divider
      // were both absent, only ad_container is reported, since nothing after it is tried.
      id = R.id.ad_container;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // inside the card.
      AdRelativeLayoutContainer adContainer = (AdRelativeLayoutContainer) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.comm_calendar_clyt;
      ConstraintLayout commCalendarClyt = (ConstraintLayout) rootView.findViewById(id);
      if (commCalendarClyt == null) {
        break missingId;
      }

      id = R.id.comm_calendar_date_nongli;
      FontTextView commCalendarDateNongli = (FontTextView) rootView.findViewById(id);
      if (commCalendarDateNongli == null) {
        break missingId;
      }

      id = R.id.comm_calendar_ji;
      RadiusTextView commCalendarJi = (RadiusTextView) rootView.findViewById(id);
      if (commCalendarJi == null) {
        break missingId;
      }

      id = R.id.comm_calendar_ji_content;
      TextView commCalendarJiContent = (TextView) rootView.findViewById(id);
      if (commCalendarJiContent == null) {
        break missingId;
      }

      id = R.id.comm_calendar_jiantou;
      ImageView commCalendarJiantou = (ImageView) rootView.findViewById(id);
      if (commCalendarJiantou == null) {
        break missingId;
      }

      id = R.id.comm_calendar_yi;
      RadiusTextView commCalendarYi = (RadiusTextView) rootView.findViewById(id);
      if (commCalendarYi == null) {
        break missingId;
      }

      id = R.id.comm_calendar_yi_content;
      TextView commCalendarYiContent = (TextView) rootView.findViewById(id);
      if (commCalendarYiContent == null) {
        break missingId;
      }

      id = R.id.home_calendar_solar_term_layout;
      LinearLayout homeCalendarSolarTermLayout = (LinearLayout) rootView.findViewById(id);
      if (homeCalendarSolarTermLayout == null) {
        break missingId;
      }

      id = R.id.home_calendar_solar_term_text;
      TextView homeCalendarSolarTermText = (TextView) rootView.findViewById(id);
      if (homeCalendarSolarTermText == null) {
        break missingId;
      }

      id = R.id.image_bg_calendar;
      ImageView imageBgCalendar = (ImageView) rootView.findViewById(id);
      if (imageBgCalendar == null) {
        break missingId;
      }

      id = R.id.image_only_calendar_bg;
      ImageView imageOnlyCalendarBg = (ImageView) rootView.findViewById(id);
      if (imageOnlyCalendarBg == null) {
        break missingId;
      }

      id = R.id.layout_air_quality;
      ConstraintLayout layoutAirQuality = (ConstraintLayout) rootView.findViewById(id);
      if (layoutAirQuality == null) {
        break missingId;
      }

      id = R.id.layout_both_show;
      LinearLayout layoutBothShow = (LinearLayout) rootView.findViewById(id);
      if (layoutBothShow == null) {
        break missingId;
      }

      id = R.id.layout_calendar_operate;
      RadiusConstraintLayout layoutCalendarOperate = (RadiusConstraintLayout) rootView.findViewById(id);
      if (layoutCalendarOperate == null) {
        break missingId;
      }

      id = R.id.layout_only_air;
      ConstraintLayout layoutOnlyAir = (ConstraintLayout) rootView.findViewById(id);
      if (layoutOnlyAir == null) {
        break missingId;
      }

      id = R.id.layout_only_calendar;
      ConstraintLayout layoutOnlyCalendar = (ConstraintLayout) rootView.findViewById(id);
      if (layoutOnlyCalendar == null) {
        break missingId;
      }

      id = R.id.only_calendar_solar_term_layout;
      LinearLayout onlyCalendarSolarTermLayout = (LinearLayout) rootView.findViewById(id);
      if (onlyCalendarSolarTermLayout == null) {
        break missingId;
      }

      id = R.id.only_calendar_solar_term_text;
      TextView onlyCalendarSolarTermText = (TextView) rootView.findViewById(id);
      if (onlyCalendarSolarTermText == null) {
        break missingId;
      }

      id = R.id.text_air_aqi_value;
      RadiusTextView textAirAqiValue = (RadiusTextView) rootView.findViewById(id);
      if (textAirAqiValue == null) {
        break missingId;
      }

      id = R.id.text_air_quality;
      TextView textAirQuality = (TextView) rootView.findViewById(id);
      if (textAirQuality == null) {
        break missingId;
      }

      id = R.id.text_air_quality_desc;
      TextView textAirQualityDesc = (TextView) rootView.findViewById(id);
      if (textAirQualityDesc == null) {
        break missingId;
      }

      id = R.id.text_only_air_aqi_value;
      RadiusTextView textOnlyAirAqiValue = (RadiusTextView) rootView.findViewById(id);
      if (textOnlyAirAqiValue == null) {
        break missingId;
      }

      id = R.id.text_only_air_quality;
      TextView textOnlyAirQuality = (TextView) rootView.findViewById(id);
      if (textOnlyAirQuality == null) {
        break missingId;
      }

      id = R.id.text_only_air_quality_desc;
      TextView textOnlyAirQualityDesc = (TextView) rootView.findViewById(id);
      if (textOnlyAirQualityDesc == null) {
        break missingId;
      }

      id = R.id.text_only_calendar_date_nongli;
      FontTextView textOnlyCalendarDateNongli = (FontTextView) rootView.findViewById(id);
      if (textOnlyCalendarDateNongli == null) {
        break missingId;
      }

      id = R.id.text_only_calendar_ji;
      RadiusTextView textOnlyCalendarJi = (RadiusTextView) rootView.findViewById(id);
      if (textOnlyCalendarJi == null) {
        break missingId;
      }

      id = R.id.text_only_calendar_ji_content;
      TextView textOnlyCalendarJiContent = (TextView) rootView.findViewById(id);
      if (textOnlyCalendarJiContent == null) {
        break missingId;
      }

      id = R.id.text_only_calendar_yi;
      RadiusTextView textOnlyCalendarYi = (RadiusTextView) rootView.findViewById(id);
      if (textOnlyCalendarYi == null) {
        break missingId;
      }

      // This id is spelled with a double underscore that the field name does not carry, so
      // searching the layout for the field name will not find it.
      id = R.id.text_only__calendar_yi_content;
      TextView textOnlyCalendarYiContent = (TextView) rootView.findViewById(id);
      if (textOnlyCalendarYiContent == null) {
        break missingId;
      }

      // view_divider is checked last, so it is reported only when every other view was found.
      id = R.id.view_divider;
      Space viewDivider = (Space) rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException, not as a missing view.
      return new WeatherLayoutHomeCalendarAirCardBinding((LinearLayout) rootView, adContainer,
          commCalendarClyt, commCalendarDateNongli, commCalendarJi, commCalendarJiContent,
          commCalendarJiantou, commCalendarYi, commCalendarYiContent,
          homeCalendarSolarTermLayout, homeCalendarSolarTermText, imageBgCalendar,
          imageOnlyCalendarBg, layoutAirQuality, layoutBothShow, layoutCalendarOperate,
          layoutOnlyAir, layoutOnlyCalendar, onlyCalendarSolarTermLayout,
          onlyCalendarSolarTermText, textAirAqiValue, textAirQuality, textAirQualityDesc,
          textOnlyAirAqiValue, textOnlyAirQuality, textOnlyAirQualityDesc,
          textOnlyCalendarDateNongli, textOnlyCalendarJi, textOnlyCalendarJiContent,
          textOnlyCalendarYi, textOnlyCalendarYiContent, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so callers that want to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
