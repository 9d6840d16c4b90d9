/*
 * Gives typed access to the views of the activity_typhoon_detail layout: a LinearLayout root and
 * thirty child views, among them image and text views, nested layouts, an AMap MapView and several
 * custom widgets. inflate builds the tree from the layout, attaches it to a parent only when
 * asked, and passes it to bind. bind looks up every child by id in a fixed order and either
 * returns a binding whose fields are all non-null or throws on the first id it cannot find, so a
 * caller never gets a partly filled binding. All fields are final and set once by the constructor.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.comm.common_sdk.widget.ShadowLayout;
import com.jaldatec.module.weather.main.view.MarqueeTextView;
import com.jaldatec.module.weather.modules.widget.FixViewFlipper;
import com.jaldatec.module.weather.modules.widget.MinWaterSeekView1;
import com.pelvivel.jk.weabxzl.R;

public final class ActivityTyphoonDetailBinding implements ViewBinding {

  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so the layout's top element must be one or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconLeftVoice;

  @NonNull
  public final ImageView iconRightArrow;

  @NonNull
  public final ImageView ivJiangshuidengji;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSeekbarStatus;

  @NonNull
  public final ImageView ivWaterDetailBack;

  /**
   * The only child held as a plain View: bind does no cast for it, so the layout may declare any
   * view type under landscape_line.
   */
  @NonNull
  public final View landscapeLine;

  @NonNull
  public final ShadowLayout llTop;

  @NonNull
  public final TextView locationAddressTv;

  /**
   * The binding only holds this reference and forwards no lifecycle calls to the map view;
   * whatever the map needs in that respect is up to the code that owns the binding.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final FixViewFlipper middleNewsFlipper;

  @NonNull
  public final MinWaterSeekView1 minWaterSeekView;

  @NonNull
  public final TextView mineLocation;

  @NonNull
  public final ImageView minusIv;

  @NonNull
  public final TextView mostTyphoonLevel;

  @NonNull
  public final ShadowLayout newsTipsRl;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final LinearLayout rainLevelTips;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final LinearLayout scaleWeather;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final TextView tvTyphoonShare;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final RelativeLayout typhoonBottomView;

  @NonNull
  public final ImageView typhoonExpand;

  @NonNull
  public final TextView typhoonLocation;

  @NonNull
  public final TextView typhoonPublishTv;

  @NonNull
  public final TextView typhoonStrong;

  @NonNull
  public final TextView windDirection;

  /**
   * Takes thirty-one views by position, and many share a type, so two swapped ImageView or
   * TextView arguments still compile and silently bind the wrong views. bind is the path that
   * fills them from lookups; nothing here checks that directly passed views belong to rootView's
   * tree.
   */
  public ActivityTyphoonDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconLeftVoice, @NonNull ImageView iconRightArrow,
      @NonNull ImageView ivJiangshuidengji, @NonNull ImageView ivLocation,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivSeekbarStatus,
      @NonNull ImageView ivWaterDetailBack, @NonNull View landscapeLine,
      @NonNull ShadowLayout llTop, @NonNull TextView locationAddressTv, @NonNull MapView map,
      @NonNull FixViewFlipper middleNewsFlipper, @NonNull MinWaterSeekView1 minWaterSeekView,
      @NonNull TextView mineLocation, @NonNull ImageView minusIv,
      @NonNull TextView mostTyphoonLevel, @NonNull ShadowLayout newsTipsRl,
      @NonNull ImageView plusIv, @NonNull LinearLayout rainLevelTips,
      @NonNull RelativeLayout rlPlay, @NonNull LinearLayout scaleWeather,
      @NonNull MarqueeTextView tvTitle, @NonNull TextView tvTyphoonShare,
      @NonNull TextView tvUpdate, @NonNull RelativeLayout typhoonBottomView,
      @NonNull ImageView typhoonExpand, @NonNull TextView typhoonLocation,
      @NonNull TextView typhoonPublishTv, @NonNull TextView typhoonStrong,
      @NonNull TextView windDirection) {
    this.rootView = rootView;
    this.iconLeftVoice = iconLeftVoice;
    this.iconRightArrow = iconRightArrow;
    this.ivJiangshuidengji = ivJiangshuidengji;
    this.ivLocation = ivLocation;
    this.ivRefresh = ivRefresh;
    this.ivSeekbarStatus = ivSeekbarStatus;
    this.ivWaterDetailBack = ivWaterDetailBack;
    this.landscapeLine = landscapeLine;
    this.llTop = llTop;
    this.locationAddressTv = locationAddressTv;
    this.map = map;
    this.middleNewsFlipper = middleNewsFlipper;
    this.minWaterSeekView = minWaterSeekView;
    this.mineLocation = mineLocation;
    this.minusIv = minusIv;
    this.mostTyphoonLevel = mostTyphoonLevel;
    this.newsTipsRl = newsTipsRl;
    this.plusIv = plusIv;
    this.rainLevelTips = rainLevelTips;
    this.rlPlay = rlPlay;
    this.scaleWeather = scaleWeather;
    this.tvTitle = tvTitle;
    this.tvTyphoonShare = tvTyphoonShare;
    this.tvUpdate = tvUpdate;
    this.typhoonBottomView = typhoonBottomView;
    this.typhoonExpand = typhoonExpand;
    this.typhoonLocation = typhoonLocation;
    this.typhoonPublishTv = typhoonPublishTv;
    this.typhoonStrong = typhoonStrong;
    this.windDirection = windDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTyphoonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into LayoutParams
    // until the view is later added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTyphoonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root here. Attaching is done on
    // the next lines rather than by the inflater, because inflating with true would return the
    // parent, and bind would then cast that parent to LinearLayout and search it instead of the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_typhoon_detail, parent, false);
    // Passing true requires a non-null parent; addView puts the root after any children the parent
    // already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTyphoonDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break id names the step that failed. For
    // example, if both icon_left_voice and map are absent, the block leaves at the very first step
    // and only icon_left_voice is reported. Adding a view means adding a step here, a field, a
    // constructor parameter and an argument in the final call, all in matching order.
    missingId: {
      id = R.id.icon_left_voice;
      ImageView iconLeftVoice = (ImageView) rootView.findViewById(id);
      if (iconLeftVoice == null) {
        break missingId;
      }

      id = R.id.icon_right_arrow;
      ImageView iconRightArrow = (ImageView) rootView.findViewById(id);
      if (iconRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_jiangshuidengji;
      ImageView ivJiangshuidengji = (ImageView) rootView.findViewById(id);
      if (ivJiangshuidengji == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_seekbar_status;
      ImageView ivSeekbarStatus = (ImageView) rootView.findViewById(id);
      if (ivSeekbarStatus == null) {
        break missingId;
      }

      id = R.id.iv_water_detail_back;
      ImageView ivWaterDetailBack = (ImageView) rootView.findViewById(id);
      if (ivWaterDetailBack == null) {
        break missingId;
      }

      id = R.id.landscape_line;
      // findViewById checks rootView itself and then its descendants depth first, returning the
      // first match, so if an id occurs twice in the tree the earlier one in traversal order is
      // bound.
      View landscapeLine = rootView.findViewById(id);
      if (landscapeLine == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ShadowLayout llTop = (ShadowLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.location_address_tv;
      TextView locationAddressTv = (TextView) rootView.findViewById(id);
      if (locationAddressTv == null) {
        break missingId;
      }

      id = R.id.map;
      // MapView comes from the AMap SDK; if the layout declares a different class under map, this
      // cast throws ClassCastException before the null check is reached.
      MapView map = (MapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.middle_news_flipper;
      FixViewFlipper middleNewsFlipper = (FixViewFlipper) rootView.findViewById(id);
      if (middleNewsFlipper == null) {
        break missingId;
      }

      id = R.id.min_water_seek_view;
      MinWaterSeekView1 minWaterSeekView = (MinWaterSeekView1) rootView.findViewById(id);
      if (minWaterSeekView == null) {
        break missingId;
      }

      id = R.id.mine_location;
      TextView mineLocation = (TextView) rootView.findViewById(id);
      if (mineLocation == null) {
        break missingId;
      }

      id = R.id.minus_iv;
      ImageView minusIv = (ImageView) rootView.findViewById(id);
      if (minusIv == null) {
        break missingId;
      }

      id = R.id.most_typhoon_level;
      TextView mostTyphoonLevel = (TextView) rootView.findViewById(id);
      if (mostTyphoonLevel == null) {
        break missingId;
      }

      id = R.id.news_tips_rl;
      ShadowLayout newsTipsRl = (ShadowLayout) rootView.findViewById(id);
      if (newsTipsRl == null) {
        break missingId;
      }

      id = R.id.plus_iv;
      ImageView plusIv = (ImageView) rootView.findViewById(id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.rain_level_tips;
      LinearLayout rainLevelTips = (LinearLayout) rootView.findViewById(id);
      if (rainLevelTips == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = (RelativeLayout) rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.scale_weather;
      LinearLayout scaleWeather = (LinearLayout) rootView.findViewById(id);
      if (scaleWeather == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The same holds for each custom widget type (MarqueeTextView, FixViewFlipper,
      // MinWaterSeekView1, ShadowLayout): the element in the layout must be that class or a
      // subclass of it.
      MarqueeTextView tvTitle = (MarqueeTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_typhoon_share;
      TextView tvTyphoonShare = (TextView) rootView.findViewById(id);
      if (tvTyphoonShare == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.typhoon_bottom_view;
      RelativeLayout typhoonBottomView = (RelativeLayout) rootView.findViewById(id);
      if (typhoonBottomView == null) {
        break missingId;
      }

      id = R.id.typhoon_expand;
      ImageView typhoonExpand = (ImageView) rootView.findViewById(id);
      if (typhoonExpand == null) {
        break missingId;
      }

      id = R.id.typhoon_location;
      TextView typhoonLocation = (TextView) rootView.findViewById(id);
      if (typhoonLocation == null) {
        break missingId;
      }

      id = R.id.typhoon_publish_tv;
      TextView typhoonPublishTv = (TextView) rootView.findViewById(id);
      if (typhoonPublishTv == null) {
        break missingId;
      }

      id = R.id.typhoon_strong;
      TextView typhoonStrong = (TextView) rootView.findViewById(id);
      if (typhoonStrong == null) {
        break missingId;
      }

      id = R.id.wind_direction;
      TextView windDirection = (TextView) rootView.findViewById(id);
      if (windDirection == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null views, which keeps the @NonNull
      // promise on every field; the arguments follow the constructor's parameter order exactly.
      return new ActivityTyphoonDetailBinding((LinearLayout) rootView, iconLeftVoice,
          iconRightArrow, ivJiangshuidengji, ivLocation, ivRefresh, ivSeekbarStatus,
          ivWaterDetailBack, landscapeLine, llTop, locationAddressTv, map, middleNewsFlipper,
          minWaterSeekView, mineLocation, minusIv, mostTyphoonLevel, newsTipsRl, plusIv,
          rainLevelTips, rlPlay, scaleWeather, tvTitle, tvTyphoonShare, tvUpdate, typhoonBottomView,
          typhoonExpand, typhoonLocation, typhoonPublishTv, typhoonStrong, windDirection);
    }
    // getResourceName turns the numeric id back into its full resource name, so a failure at the
    // last step yields a message ending in id/wind_direction rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
