/*
 * Gives typed access to the views of the layout resource zx_layout_item_home. Either inflate
 * overload inflates that layout and hands the resulting root to bind. bind looks up each required
 * child by id and wraps the included top section in its own JkLayoutItemHomeTopBinding. It then
 * passes every view to the constructor in a single call. The instance holds only final references:
 * callers read views from its fields and use getRoot for the view that goes into the hierarchy. A
 * missing id makes bind throw, so the layout file and this class have to name the same ids.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldatec.module.weather.ad.view.AdContainer;
import com.jaldatec.module.weather.comm.CommDayView;
import com.jaldatec.module.weather.main.view.Hour24ItemView;
import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.pelvivel.jk.weabxzl.R;

/**
 * Holds one final reference per required view of the inflated layout, plus the root. Nothing
 * changes after construction, so binding a different inflated tree means calling bind again and
 * getting a new instance.
 */
public final class ZxLayoutItemHomeBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind also passes it as layoutHomeRoot, so both fields point
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdContainer adTextChainContainer;

  @NonNull
  public final AdContainer adTopBannerContainer;

  @NonNull
  public final TextView homeItemCenterline;

  @NonNull
  public final ConstraintLayout homeItemClyt;

  @NonNull
  public final CommDayView homeItemDaycommview;

  @NonNull
  public final LinearLayout homeItemDayrlyt;

  @NonNull
  public final FontTextView homeItemDu;

  @NonNull
  public final FrameLayout homeItemLeftBottomAd;

  @NonNull
  public final TextView homeItemRainhint;

  @NonNull
  public final RelativeLayout homeItemRainhintLy;

  @NonNull
  public final FrameLayout homeItemRightbottomOperateLlyt;

  @NonNull
  public final TextView homeItemSkycondesc;

  @NonNull
  public final TextView homeItemSpeeddesc;

  @NonNull
  public final TextView homeItemSpeedvalue;

  @NonNull
  public final FontTextView homeItemTemper;

  @NonNull
  public final CommDayView homeItemTomcommview;

  @NonNull
  public final LottieAnimationView homeItemVoice;

  /**
   * A nested binding rather than a view. bind locates the included layout's root by
   * home_top_include and builds this object from it, so the top section's children are reached
   * through its fields.
   */
  @NonNull
  public final JkLayoutItemHomeTopBinding homeTopInclude;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LottieAnimationView imvTips;

  @NonNull
  public final Hour24ItemView itemHomeHour24view;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutHomeRoot;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final FrameLayout layoutNewsContainer;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopPressure;

  @NonNull
  public final FrameLayout layoutViewRobot;

  @NonNull
  public final LinearLayout llyTop;

  @NonNull
  public final LinearLayout llybottom;

  @NonNull
  public final TextView textDirectionWind;

  @NonNull
  public final TextView textPublishTime;

  @NonNull
  public final TextView textTopHumidity;

  @NonNull
  public final TextView textTopPressure;

  @NonNull
  public final TextView textTopTemp;

  @NonNull
  public final TextView textTopWindLevel;

  @NonNull
  public final LottieAnimationView viewLottie;

  @NonNull
  public final FrameLayout voiceFl;

  /**
   * Stores each argument unchanged and does no lookup or null check. The non-null promise on the
   * fields rests on bind, which rejects any missing view before it calls this constructor.
   */
  public ZxLayoutItemHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainer adTextChainContainer, @NonNull AdContainer adTopBannerContainer,
      @NonNull TextView homeItemCenterline, @NonNull ConstraintLayout homeItemClyt,
      @NonNull CommDayView homeItemDaycommview, @NonNull LinearLayout homeItemDayrlyt,
      @NonNull FontTextView homeItemDu, @NonNull FrameLayout homeItemLeftBottomAd,
      @NonNull TextView homeItemRainhint, @NonNull RelativeLayout homeItemRainhintLy,
      @NonNull FrameLayout homeItemRightbottomOperateLlyt, @NonNull TextView homeItemSkycondesc,
      @NonNull TextView homeItemSpeeddesc, @NonNull TextView homeItemSpeedvalue,
      @NonNull FontTextView homeItemTemper, @NonNull CommDayView homeItemTomcommview,
      @NonNull LottieAnimationView homeItemVoice, @NonNull JkLayoutItemHomeTopBinding homeTopInclude,
      @NonNull ImageView imgBackground, @NonNull LottieAnimationView imvTips,
      @NonNull Hour24ItemView itemHomeHour24view, @NonNull ConstraintLayout layoutHomeRoot,
      @NonNull LinearLayout layoutMiddle, @NonNull FrameLayout layoutNewsContainer,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayout layoutTopPressure,
      @NonNull FrameLayout layoutViewRobot, @NonNull LinearLayout llyTop,
      @NonNull LinearLayout llybottom, @NonNull TextView textDirectionWind,
      @NonNull TextView textPublishTime, @NonNull TextView textTopHumidity,
      @NonNull TextView textTopPressure, @NonNull TextView textTopTemp,
      @NonNull TextView textTopWindLevel, @NonNull LottieAnimationView viewLottie,
      @NonNull FrameLayout voiceFl) {
    this.rootView = rootView;
    this.adTextChainContainer = adTextChainContainer;
    this.adTopBannerContainer = adTopBannerContainer;
    this.homeItemCenterline = homeItemCenterline;
    this.homeItemClyt = homeItemClyt;
    this.homeItemDaycommview = homeItemDaycommview;
    this.homeItemDayrlyt = homeItemDayrlyt;
    this.homeItemDu = homeItemDu;
    this.homeItemLeftBottomAd = homeItemLeftBottomAd;
    this.homeItemRainhint = homeItemRainhint;
    this.homeItemRainhintLy = homeItemRainhintLy;
    this.homeItemRightbottomOperateLlyt = homeItemRightbottomOperateLlyt;
    this.homeItemSkycondesc = homeItemSkycondesc;
    this.homeItemSpeeddesc = homeItemSpeeddesc;
    this.homeItemSpeedvalue = homeItemSpeedvalue;
    this.homeItemTemper = homeItemTemper;
    this.homeItemTomcommview = homeItemTomcommview;
    this.homeItemVoice = homeItemVoice;
    this.homeTopInclude = homeTopInclude;
    this.imgBackground = imgBackground;
    this.imvTips = imvTips;
    this.itemHomeHour24view = itemHomeHour24view;
    this.layoutHomeRoot = layoutHomeRoot;
    this.layoutMiddle = layoutMiddle;
    this.layoutNewsContainer = layoutNewsContainer;
    this.layoutTop = layoutTop;
    this.layoutTopPressure = layoutTopPressure;
    this.layoutViewRobot = layoutViewRobot;
    this.llyTop = llyTop;
    this.llybottom = llybottom;
    this.textDirectionWind = textDirectionWind;
    this.textPublishTime = textPublishTime;
    this.textTopHumidity = textTopHumidity;
    this.textTopPressure = textTopPressure;
    this.textTopTemp = textTopTemp;
    this.textTopWindLevel = textTopWindLevel;
    this.viewLottie = viewLottie;
    this.voiceFl = voiceFl;
  }

  /**
   * Returns the view given to bind; after inflate with attachToParent true, this is the child
   * already added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the view is returned detached.
   */
  @NonNull
  public static ZxLayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call always passes attachToRoot false, so it returns the layout's own root rather
   * than the parent, while a non-null parent still shapes the layout params. Attaching happens
   * afterwards through addView, only when attachToParent is true, and bind then runs on the root
   * either way.
   */
  @NonNull
  public static ZxLayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zx_layout_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only within root, so whether the root was attached has no effect on which
    // views are found.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains every required id. The root must also be a
   * ConstraintLayout: it is cast for rootView and layoutHomeRoot, and any other type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ZxLayoutItemHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is set before every lookup, so at a break it still holds the id that failed. For example,
    // if home_item_du is absent, the first six lookups succeed, the seventh breaks, and the
    // message names home_item_du.
    missingId: {
      id = R.id.ad_text_chain_container;
      // findViewById checks the view itself and then its descendants. If an id appears more than
      // once in the tree, only one of those views gets bound.
      AdContainer adTextChainContainer = rootView.findViewById(id);
      if (adTextChainContainer == null) {
        break missingId;
      }

      id = R.id.ad_top_banner_container;
      AdContainer adTopBannerContainer = rootView.findViewById(id);
      if (adTopBannerContainer == null) {
        break missingId;
      }

      id = R.id.home_item_centerline;
      TextView homeItemCenterline = rootView.findViewById(id);
      if (homeItemCenterline == null) {
        break missingId;
      }

      id = R.id.home_item_clyt;
      ConstraintLayout homeItemClyt = rootView.findViewById(id);
      if (homeItemClyt == null) {
        break missingId;
      }

      id = R.id.home_item_daycommview;
      CommDayView homeItemDaycommview = rootView.findViewById(id);
      if (homeItemDaycommview == null) {
        break missingId;
      }

      id = R.id.home_item_dayrlyt;
      LinearLayout homeItemDayrlyt = rootView.findViewById(id);
      if (homeItemDayrlyt == null) {
        break missingId;
      }

      id = R.id.home_item_du;
      FontTextView homeItemDu = rootView.findViewById(id);
      if (homeItemDu == null) {
        break missingId;
      }

      id = R.id.home_item_left_bottom_ad;
      FrameLayout homeItemLeftBottomAd = rootView.findViewById(id);
      if (homeItemLeftBottomAd == null) {
        break missingId;
      }

      id = R.id.home_item_rainhint;
      TextView homeItemRainhint = rootView.findViewById(id);
      if (homeItemRainhint == null) {
        break missingId;
      }

      id = R.id.home_item_rainhint_ly;
      RelativeLayout homeItemRainhintLy = rootView.findViewById(id);
      if (homeItemRainhintLy == null) {
        break missingId;
      }

      id = R.id.home_item_rightbottom_operate_llyt;
      FrameLayout homeItemRightbottomOperateLlyt = rootView.findViewById(id);
      if (homeItemRightbottomOperateLlyt == null) {
        break missingId;
      }

      id = R.id.home_item_skycondesc;
      TextView homeItemSkycondesc = rootView.findViewById(id);
      if (homeItemSkycondesc == null) {
        break missingId;
      }

      id = R.id.home_item_speeddesc;
      TextView homeItemSpeeddesc = rootView.findViewById(id);
      if (homeItemSpeeddesc == null) {
        break missingId;
      }

      id = R.id.home_item_speedvalue;
      TextView homeItemSpeedvalue = rootView.findViewById(id);
      if (homeItemSpeedvalue == null) {
        break missingId;
      }

      id = R.id.home_item_temper;
      FontTextView homeItemTemper = rootView.findViewById(id);
      if (homeItemTemper == null) {
        break missingId;
      }

      id = R.id.home_item_tomcommview;
      CommDayView homeItemTomcommview = rootView.findViewById(id);
      if (homeItemTomcommview == null) {
        break missingId;
      }

      id = R.id.home_item_voice;
      LottieAnimationView homeItemVoice = rootView.findViewById(id);
      if (homeItemVoice == null) {
        break missingId;
      }

      id = R.id.home_top_include;
      // Kept as a plain View because the included section is represented by its own binding class
      // rather than by one widget type.
      View homeTopInclude = rootView.findViewById(id);
      if (homeTopInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and only on the included root, so the
      // top section's children are resolved within that subtree.
      JkLayoutItemHomeTopBinding binding_homeTopInclude = JkLayoutItemHomeTopBinding.bind(homeTopInclude);

      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imvTips;
      LottieAnimationView imvTips = rootView.findViewById(id);
      if (imvTips == null) {
        break missingId;
      }

      id = R.id.item_home_hour24view;
      Hour24ItemView itemHomeHour24view = rootView.findViewById(id);
      if (itemHomeHour24view == null) {
        break missingId;
      }

      // No lookup takes place and id is left unchanged: the root itself is this ConstraintLayout,
      // so this step can never take the missing-view break.
      ConstraintLayout layoutHomeRoot = (ConstraintLayout) rootView;

      id = R.id.layout_middle;
      LinearLayout layoutMiddle = rootView.findViewById(id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layoutNewsContainer;
      FrameLayout layoutNewsContainer = rootView.findViewById(id);
      if (layoutNewsContainer == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_top_pressure;
      LinearLayout layoutTopPressure = rootView.findViewById(id);
      if (layoutTopPressure == null) {
        break missingId;
      }

      id = R.id.layout_view_robot;
      FrameLayout layoutViewRobot = rootView.findViewById(id);
      if (layoutViewRobot == null) {
        break missingId;
      }

      id = R.id.llyTop;
      LinearLayout llyTop = rootView.findViewById(id);
      if (llyTop == null) {
        break missingId;
      }

      id = R.id.llybottom;
      LinearLayout llybottom = rootView.findViewById(id);
      if (llybottom == null) {
        break missingId;
      }

      id = R.id.text_direction_wind;
      TextView textDirectionWind = rootView.findViewById(id);
      if (textDirectionWind == null) {
        break missingId;
      }

      id = R.id.text_publish_time;
      TextView textPublishTime = rootView.findViewById(id);
      if (textPublishTime == null) {
        break missingId;
      }

      id = R.id.text_top_humidity;
      TextView textTopHumidity = rootView.findViewById(id);
      if (textTopHumidity == null) {
        break missingId;
      }

      id = R.id.text_top_pressure;
      TextView textTopPressure = rootView.findViewById(id);
      if (textTopPressure == null) {
        break missingId;
      }

      id = R.id.text_top_temp;
      TextView textTopTemp = rootView.findViewById(id);
      if (textTopTemp == null) {
        break missingId;
      }

      id = R.id.text_top_wind_level;
      TextView textTopWindLevel = rootView.findViewById(id);
      if (textTopWindLevel == null) {
        break missingId;
      }

      id = R.id.view_lottie;
      LottieAnimationView viewLottie = rootView.findViewById(id);
      if (viewLottie == null) {
        break missingId;
      }

      id = R.id.voice_fl;
      FrameLayout voiceFl = rootView.findViewById(id);
      if (voiceFl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order. Many neighbours share a type, such as the TextViews, so a swap would
      // still compile but would bind the wrong view to a field.
      return new ZxLayoutItemHomeBinding((ConstraintLayout) rootView, adTextChainContainer,
          adTopBannerContainer, homeItemCenterline, homeItemClyt, homeItemDaycommview,
          homeItemDayrlyt, homeItemDu, homeItemLeftBottomAd, homeItemRainhint, homeItemRainhintLy,
          homeItemRightbottomOperateLlyt, homeItemSkycondesc, homeItemSpeeddesc, homeItemSpeedvalue,
          homeItemTemper, homeItemTomcommview, homeItemVoice, binding_homeTopInclude, imgBackground,
          imvTips, itemHomeHour24view, layoutHomeRoot, layoutMiddle, layoutNewsContainer,
          layoutTop, layoutTopPressure, layoutViewRobot, llyTop, llybottom, textDirectionWind,
          textPublishTime, textTopHumidity, textTopPressure, textTopTemp, textTopWindLevel,
          viewLottie, voiceFl);
    }
    // Reached only through a break, when id holds the failing lookup's id. getResourceName turns
    // that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here reports the absent view at binding time rather than leaving a null field to
    // fail on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
