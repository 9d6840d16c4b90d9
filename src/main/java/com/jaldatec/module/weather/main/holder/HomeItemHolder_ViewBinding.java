/*
 * Wires the views of a HomeItemHolder to its fields and later releases them, following the
 * ButterKnife Unbinder contract. The constructor looks up each view by resource id inside the
 * source view and stores it in the matching holder field; unbind reverses this by nulling the same
 * fields. Both methods must list the same fields in step, so adding a binding means adding a
 * lookup and a matching null assignment. The holder reference in target is the only state the
 * binding keeps between the two calls.
 */
package com.jaldatec.module.weather.main.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldatec.module.weather.ad.view.AdContainer;
import com.jaldatec.module.weather.comm.CommTipsView;
import com.jaldatec.module.weather.main.view.Hour24ItemView;
import com.pelvivel.jk.weabxzl.R;

public class HomeItemHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses its nullness to detect a
     * repeated call.
     */
    public HomeItemHolder target;

    /**
     * Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
     * missing from source or the found view is not of the given class. A layout that lacks any of
     * these ids therefore fails here, at bind time, not later when the field is used. The quoted
     * field text serves only in that error message.
     */
    @UiThread
    public HomeItemHolder_ViewBinding(HomeItemHolder target, View source) {
        this.target = target;

        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_home_root, "field 'mLayoutRoot'", ConstraintLayout.class);
        target.jkrl_data = Utils.findRequiredViewAsType(source, R.id.jkrl_data, "field 'jkrl_data'", TextView.class);
        target.rl_year = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rl_year'", TextView.class);
        target.jkrl_jq_tx = Utils.findRequiredViewAsType(source, R.id.jkrl_jq_tx, "field 'jkrl_jq_tx'", TextView.class);
        target.jkrl_jq = Utils.findRequiredViewAsType(source, R.id.jkrl_jq, "field 'jkrl_jq'", LinearLayout.class);
        target.llyRl = Utils.findRequiredViewAsType(source, R.id.llyRl, "field 'llyRl'", LinearLayout.class);
        target.warningRlyt = Utils.findRequiredViewAsType(source, R.id.home_item_warningrlyt, "field 'warningRlyt'", RelativeLayout.class);
        target.warningTipsTv = Utils.findRequiredViewAsType(source, R.id.home_item_warningtips, "field 'warningTipsTv'", TextView.class);
        // airView and typhoonView share the CommTipsView class but use separate ids, so each field
        // receives its own view.
        target.airView = Utils.findRequiredViewAsType(source, R.id.home_item_airview, "field 'airView'", CommTipsView.class);
        target.typhoonView = Utils.findRequiredViewAsType(source, R.id.home_item_typhoonview, "field 'typhoonView'", CommTipsView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.home_item_viewflipper, "field 'viewFlipper'", ViewFlipper.class);
        target.homeItemLeftBottomAd = Utils.findRequiredViewAsType(source, R.id.home_item_left_bottom_ad, "field 'homeItemLeftBottomAd'", FrameLayout.class);
        target.llybottom = Utils.findRequiredViewAsType(source, R.id.llybottom, "field 'llybottom'", LinearLayout.class);
        // Both ad slots are checked against AdContainer, so a plain layout placed under either id
        // is rejected at bind time.
        target.textChainContainer = Utils.findRequiredViewAsType(source, R.id.ad_text_chain_container, "field 'textChainContainer'", AdContainer.class);
        target.topBannerContainer = Utils.findRequiredViewAsType(source, R.id.ad_top_banner_container, "field 'topBannerContainer'", AdContainer.class);
        target.mHour24ItemView = Utils.findRequiredViewAsType(source, R.id.item_home_hour24view, "field 'mHour24ItemView'", Hour24ItemView.class);
        target.mLayoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'mLayoutMiddle'", LinearLayout.class);
        target.mTextApparentTemp = Utils.findRequiredViewAsType(source, R.id.text_top_temp, "field 'mTextApparentTemp'", TextView.class);
        target.textTopWindLevel = Utils.findRequiredViewAsType(source, R.id.text_top_wind_level, "field 'textTopWindLevel'", TextView.class);
        target.textDirectionWind = Utils.findRequiredViewAsType(source, R.id.text_direction_wind, "field 'textDirectionWind'", TextView.class);
        target.textTopHumidity = Utils.findRequiredViewAsType(source, R.id.text_top_humidity, "field 'textTopHumidity'", TextView.class);
        target.textTopPressure = Utils.findRequiredViewAsType(source, R.id.text_top_pressure, "field 'textTopPressure'", TextView.class);
        target.layoutNewsContainer = Utils.findRequiredViewAsType(source, R.id.layoutNewsContainer, "field 'layoutNewsContainer'", FrameLayout.class);
        // The view at this id must be a MotionLayout from the constraintlayout library, or the
        // class check fails.
        target.motionLayout = Utils.findRequiredViewAsType(source, R.id.home_item_top_motionLayout, "field 'motionLayout'", MotionLayout.class);
        // findRequiredView returns a plain View with no class check, so any view class under this
        // id is accepted; only its presence is enforced.
        target.realtimeLayout = Utils.findRequiredView(source, R.id.home_item_top_realtime_llyt, "field 'realtimeLayout'");
        target.motionTempTv = Utils.findRequiredViewAsType(source, R.id.home_item_top_realtime_temp, "field 'motionTempTv'", TextView.class);
        target.motionSkyconTv = Utils.findRequiredViewAsType(source, R.id.home_item_top_realtime_skycon, "field 'motionSkyconTv'", TextView.class);
        target.motionTempDescTv = Utils.findRequiredViewAsType(source, R.id.home_item_top_temp_desc, "field 'motionTempDescTv'", TextView.class);
        target.motionMaxTempDescTv = Utils.findRequiredViewAsType(source, R.id.home_item_top_maxtemp_desc, "field 'motionMaxTempDescTv'", TextView.class);
        target.mLayoutRobot = Utils.findRequiredViewAsType(source, R.id.layout_view_robot, "field 'mLayoutRobot'", FrameLayout.class);
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
        target.voiceIv = Utils.findRequiredViewAsType(source, R.id.home_item_top_voice_icon, "field 'voiceIv'", ImageView.class);
        target.voiceLottieView = Utils.findRequiredViewAsType(source, R.id.home_item_top_voice_lottie, "field 'voiceLottieView'", LottieAnimationView.class);
        target.voiceTipsTv = Utils.findRequiredViewAsType(source, R.id.home_item_top_voice_tips, "field 'voiceTipsTv'", TextView.class);
        // Like realtimeLayout, voiceContainer and includeMotion are bound as plain views with no
        // class check.
        target.voiceContainer = Utils.findRequiredView(source, R.id.home_item_top_voice_bg, "field 'voiceContainer'");
        target.includeMotion = Utils.findRequiredView(source, R.id.home_top_include, "field 'includeMotion'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy keeps the holder reachable while this.target is cleared first, which turns
        // any later call into the error below.
        HomeItemHolder target = this.target;
        // Calling unbind twice throws IllegalStateException, so owners must release a binding
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to its views so the view tree can be
        // collected even if the holder lives on. Holder code that reads these fields after unbind
        // gets a NullPointerException.
        target.mLayoutRoot = null;
        target.jkrl_data = null;
        target.rl_year = null;
        target.jkrl_jq_tx = null;
        target.jkrl_jq = null;
        target.llyRl = null;
        target.warningRlyt = null;
        target.warningTipsTv = null;
        target.airView = null;
        target.typhoonView = null;
        target.viewFlipper = null;
        target.homeItemLeftBottomAd = null;
        target.llybottom = null;
        target.textChainContainer = null;
        target.topBannerContainer = null;
        target.mHour24ItemView = null;
        target.mLayoutMiddle = null;
        target.mTextApparentTemp = null;
        target.textTopWindLevel = null;
        target.textDirectionWind = null;
        target.textTopHumidity = null;
        target.textTopPressure = null;
        target.layoutNewsContainer = null;
        target.motionLayout = null;
        target.realtimeLayout = null;
        target.motionTempTv = null;
        target.motionSkyconTv = null;
        target.motionTempDescTv = null;
        target.motionMaxTempDescTv = null;
        target.mLayoutRobot = null;
        target.mLayoutTop = null;
        target.voiceIv = null;
        target.voiceLottieView = null;
        target.voiceTipsTv = null;
        target.voiceContainer = null;
        target.includeMotion = null;
    }
}
