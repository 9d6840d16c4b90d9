/*
 * Binds the zx_main_titleview layout, whose RelativeLayout root holds layout containers, image
 * views, a marquee city view, a marquee news title, a tips status text and a frame for top
 * operations. inflate builds the tree from that layout and hands the root to bind, which fetches
 * thirteen children by id in a fixed order and reuses the root as weatherMainTitleRlyt. bind calls
 * the constructor only when every lookup succeeds, so every field of a built binding is set, and
 * rootView and weatherMainTitleRlyt are the same object. The first absent child stops binding with
 * a NullPointerException that names its id.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.marqueeview.HomeMarqueeView;
import com.jaldatec.module.weather.main.view.MarqueeTextView;
import com.jaldatec.module.weather.tips.TipsTextView;
import com.pelvivel.jk.weabxzl.R;

public final class ZxMainTitleviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lineTitbar;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyTitle;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RelativeLayout rlyTop;

  @NonNull
  public final HomeMarqueeView weatherMainCity;

  @NonNull
  public final TextView weatherMainLine;

  @NonNull
  public final ImageView weatherMainMore;

  @NonNull
  public final MarqueeTextView weatherMainNewstitleTop;

  @NonNull
  public final LinearLayout weatherMainPointLlyt;

  @NonNull
  public final ImageView weatherMainShare;

  @NonNull
  public final TipsTextView weatherMainStatus;

  @NonNull
  public final RelativeLayout weatherMainTitleRlyt;

  @NonNull
  public final FrameLayout weatherTopOperation;

  /**
   * Stores the fifteen views as given, without lookups or checks. bind is the path that ensures
   * they all come from one inflated tree.
   */
  public ZxMainTitleviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lineTitbar, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyTitle, @NonNull ImageView locationIcon,
      @NonNull RelativeLayout rlyTop, @NonNull HomeMarqueeView weatherMainCity,
      @NonNull TextView weatherMainLine, @NonNull ImageView weatherMainMore,
      @NonNull MarqueeTextView weatherMainNewstitleTop,
      @NonNull LinearLayout weatherMainPointLlyt, @NonNull ImageView weatherMainShare,
      @NonNull TipsTextView weatherMainStatus, @NonNull RelativeLayout weatherMainTitleRlyt,
      @NonNull FrameLayout weatherTopOperation) {
    this.rootView = rootView;
    this.lineTitbar = lineTitbar;
    this.llyBottom = llyBottom;
    this.llyTitle = llyTitle;
    this.locationIcon = locationIcon;
    this.rlyTop = rlyTop;
    this.weatherMainCity = weatherMainCity;
    this.weatherMainLine = weatherMainLine;
    this.weatherMainMore = weatherMainMore;
    this.weatherMainNewstitleTop = weatherMainNewstitleTop;
    this.weatherMainPointLlyt = weatherMainPointLlyt;
    this.weatherMainShare = weatherMainShare;
    this.weatherMainStatus = weatherMainStatus;
    this.weatherMainTitleRlyt = weatherMainTitleRlyt;
    this.weatherTopOperation = weatherTopOperation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxMainTitleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the title bar is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxMainTitleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zx_main_titleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxMainTitleviewBinding bind(@NonNull View rootView) {
    int id;
    // id records each id before its lookup, so breaking out leaves the id that failed. If
    // weather_main_share were missing, the eleven lookups before it would have matched, and the
    // message would give weather_main_share's full package:type/entry resource name.
    missingId: {
      id = R.id.line_titbar;
      RelativeLayout lineTitbar = rootView.findViewById(id);
      if (lineTitbar == null) {
        break missingId;
      }

      id = R.id.llyBottom;
      LinearLayout llyBottom = rootView.findViewById(id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.llyTitle;
      LinearLayout llyTitle = rootView.findViewById(id);
      if (llyTitle == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.rlyTop;
      RelativeLayout rlyTop = rootView.findViewById(id);
      if (rlyTop == null) {
        break missingId;
      }

      id = R.id.weather_main_city;
      HomeMarqueeView weatherMainCity = rootView.findViewById(id);
      if (weatherMainCity == null) {
        break missingId;
      }

      id = R.id.weather_main_line;
      TextView weatherMainLine = rootView.findViewById(id);
      if (weatherMainLine == null) {
        break missingId;
      }

      id = R.id.weather_main_more;
      ImageView weatherMainMore = rootView.findViewById(id);
      if (weatherMainMore == null) {
        break missingId;
      }

      id = R.id.weather_main_newstitle_top;
      MarqueeTextView weatherMainNewstitleTop = rootView.findViewById(id);
      if (weatherMainNewstitleTop == null) {
        break missingId;
      }

      id = R.id.weather_main_point_llyt;
      LinearLayout weatherMainPointLlyt = rootView.findViewById(id);
      if (weatherMainPointLlyt == null) {
        break missingId;
      }

      id = R.id.weather_main_share;
      ImageView weatherMainShare = rootView.findViewById(id);
      if (weatherMainShare == null) {
        break missingId;
      }

      id = R.id.weather_main_status;
      TipsTextView weatherMainStatus = rootView.findViewById(id);
      if (weatherMainStatus == null) {
        break missingId;
      }

      // The root stands in as weatherMainTitleRlyt without a lookup. The cast throws
      // ClassCastException when the root view is not a RelativeLayout, before
      // weather_top_operation is checked.
      RelativeLayout weatherMainTitleRlyt = (RelativeLayout) rootView;

      id = R.id.weather_top_operation;
      FrameLayout weatherTopOperation = rootView.findViewById(id);
      if (weatherTopOperation == null) {
        break missingId;
      }

      return new ZxMainTitleviewBinding((RelativeLayout) rootView, lineTitbar, llyBottom, llyTitle,
          locationIcon, rlyTop, weatherMainCity, weatherMainLine, weatherMainMore,
          weatherMainNewstitleTop, weatherMainPointLlyt, weatherMainShare, weatherMainStatus,
          weatherMainTitleRlyt, weatherTopOperation);
    }
    // Reached only through a break, after which id is the missing view's id. getResourceName turns
    // that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
