/*
 * Wraps the home-top item layout so callers reach its thirty-one named child views through typed
 * final fields instead of repeated lookups. Control enters through either inflate overload, which
 * builds the view tree from R.layout.jk_layout_item_home_top and hands the root to bind. bind can
 * also be called directly on a tree that was inflated elsewhere. bind walks the ids in a fixed
 * order and stops at the first one that is absent; otherwise it passes every found view, plus the
 * root, into the constructor. No state is shared between instances, and each binding holds only
 * references into one view tree.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.widget.marquee.MarqueeTextView;
import com.comm.xn.libary.font.XNFontTextView;
import com.jaldatec.module.weather.comm.CommTipsView;
import com.jaldatec.module.weather.modules.widget.FixViewFlipper;
import com.pelvivel.jk.weabxzl.R;

/**
 * Every field is final and assigned once by the constructor, and getRoot returns the same root
 * that was passed in, so the references stay tied to one inflated tree for the binding's lifetime.
 * A new tree needs a new bind call.
 */
public final class JkLayoutItemHomeTopBinding implements ViewBinding {

    /**
     * The view that bind received, cast to RelativeLayout. bind throws ClassCastException if the
     * layout's top element is some other type, but only after all child lookups have succeeded.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Barrier homeItemBarrier1;

    @NonNull
    public final Barrier homeItemBarrier2;

    @NonNull
    public final Space homeItemTopEmptyConnectorSpace;

    @NonNull
    public final Space homeItemTopEmptyDescSpace;

    @NonNull
    public final Space homeItemTopEmptyDuSpace;

    @NonNull
    public final Space homeItemTopEmptyEndVoiceSpace;

    @NonNull
    public final Space homeItemTopEmptyJiantouSpace;

    @NonNull
    public final Space homeItemTopEmptyParentSpace;

    @NonNull
    public final Space homeItemTopEmptySkycondescSpace;

    @NonNull
    public final Space homeItemTopEmptyTempdescSpace;

    @NonNull
    public final Space homeItemTopEmptyVoiceSpace;

    @NonNull
    public final XNFontTextView homeItemTopMaxtempDesc;

    @NonNull
    public final MarqueeTextView homeItemTopMaxtempTips;

    @NonNull
    public final MotionLayout homeItemTopMotionLayout;

    /**
     * Declared as plain View, so bind does no cast for this id and the layout may use any view
     * class here without breaking the lookup.
     */
    @NonNull
    public final View homeItemTopRealtimeLlyt;

    @NonNull
    public final XNFontTextView homeItemTopRealtimeSkycon;

    @NonNull
    public final XNFontTextView homeItemTopRealtimeTemp;

    @NonNull
    public final XNFontTextView homeItemTopRealtimeTempDu;

    @NonNull
    public final ImageView homeItemTopSkyconDescJiantou;

    @NonNull
    public final Space homeItemTopSkyconDescSpace;

    @NonNull
    public final XNFontTextView homeItemTopTempConnector;

    @NonNull
    public final XNFontTextView homeItemTopTempDesc;

    @NonNull
    public final MarqueeTextView homeItemTopTempTips;

    /**
     * Also a plain View, so the lookup for this id likewise accepts any view class.
     */
    @NonNull
    public final View homeItemTopVoiceBg;

    @NonNull
    public final ImageView homeItemTopVoiceIcon;

    @NonNull
    public final LottieAnimationView homeItemTopVoiceLottie;

    @NonNull
    public final MarqueeTextView homeItemTopVoiceTips;

    @NonNull
    public final CommTipsView homeItemTyphoonview;

    @NonNull
    public final FixViewFlipper homeItemViewflipper;

    @NonNull
    public final RelativeLayout homeItemWarningrlyt;

    @NonNull
    public final TextView homeItemWarningtips;

    public JkLayoutItemHomeTopBinding(@NonNull RelativeLayout rootView,
                                       @NonNull Barrier homeItemBarrier1, @NonNull Barrier homeItemBarrier2,
                                       @NonNull Space homeItemTopEmptyConnectorSpace, @NonNull Space homeItemTopEmptyDescSpace,
                                       @NonNull Space homeItemTopEmptyDuSpace, @NonNull Space homeItemTopEmptyEndVoiceSpace,
                                       @NonNull Space homeItemTopEmptyJiantouSpace, @NonNull Space homeItemTopEmptyParentSpace,
                                       @NonNull Space homeItemTopEmptySkycondescSpace, @NonNull Space homeItemTopEmptyTempdescSpace,
                                       @NonNull Space homeItemTopEmptyVoiceSpace, @NonNull XNFontTextView homeItemTopMaxtempDesc,
                                       @NonNull MarqueeTextView homeItemTopMaxtempTips, @NonNull MotionLayout homeItemTopMotionLayout,
                                       @NonNull View homeItemTopRealtimeLlyt, @NonNull XNFontTextView homeItemTopRealtimeSkycon,
                                       @NonNull XNFontTextView homeItemTopRealtimeTemp, @NonNull XNFontTextView homeItemTopRealtimeTempDu,
                                       @NonNull ImageView homeItemTopSkyconDescJiantou, @NonNull Space homeItemTopSkyconDescSpace,
                                       @NonNull XNFontTextView homeItemTopTempConnector, @NonNull XNFontTextView homeItemTopTempDesc,
                                       @NonNull MarqueeTextView homeItemTopTempTips, @NonNull View homeItemTopVoiceBg,
                                       @NonNull ImageView homeItemTopVoiceIcon, @NonNull LottieAnimationView homeItemTopVoiceLottie,
                                       @NonNull MarqueeTextView homeItemTopVoiceTips, @NonNull CommTipsView homeItemTyphoonview,
                                       @NonNull FixViewFlipper homeItemViewflipper, @NonNull RelativeLayout homeItemWarningrlyt,
                                       @NonNull TextView homeItemWarningtips) {
        this.rootView = rootView;
        this.homeItemBarrier1 = homeItemBarrier1;
        this.homeItemBarrier2 = homeItemBarrier2;
        this.homeItemTopEmptyConnectorSpace = homeItemTopEmptyConnectorSpace;
        this.homeItemTopEmptyDescSpace = homeItemTopEmptyDescSpace;
        this.homeItemTopEmptyDuSpace = homeItemTopEmptyDuSpace;
        this.homeItemTopEmptyEndVoiceSpace = homeItemTopEmptyEndVoiceSpace;
        this.homeItemTopEmptyJiantouSpace = homeItemTopEmptyJiantouSpace;
        this.homeItemTopEmptyParentSpace = homeItemTopEmptyParentSpace;
        this.homeItemTopEmptySkycondescSpace = homeItemTopEmptySkycondescSpace;
        this.homeItemTopEmptyTempdescSpace = homeItemTopEmptyTempdescSpace;
        this.homeItemTopEmptyVoiceSpace = homeItemTopEmptyVoiceSpace;
        this.homeItemTopMaxtempDesc = homeItemTopMaxtempDesc;
        this.homeItemTopMaxtempTips = homeItemTopMaxtempTips;
        this.homeItemTopMotionLayout = homeItemTopMotionLayout;
        this.homeItemTopRealtimeLlyt = homeItemTopRealtimeLlyt;
        this.homeItemTopRealtimeSkycon = homeItemTopRealtimeSkycon;
        this.homeItemTopRealtimeTemp = homeItemTopRealtimeTemp;
        this.homeItemTopRealtimeTempDu = homeItemTopRealtimeTempDu;
        this.homeItemTopSkyconDescJiantou = homeItemTopSkyconDescJiantou;
        this.homeItemTopSkyconDescSpace = homeItemTopSkyconDescSpace;
        this.homeItemTopTempConnector = homeItemTopTempConnector;
        this.homeItemTopTempDesc = homeItemTopTempDesc;
        this.homeItemTopTempTips = homeItemTopTempTips;
        this.homeItemTopVoiceBg = homeItemTopVoiceBg;
        this.homeItemTopVoiceIcon = homeItemTopVoiceIcon;
        this.homeItemTopVoiceLottie = homeItemTopVoiceLottie;
        this.homeItemTopVoiceTips = homeItemTopVoiceTips;
        this.homeItemTyphoonview = homeItemTyphoonview;
        this.homeItemViewflipper = homeItemViewflipper;
        this.homeItemWarningrlyt = homeItemWarningrlyt;
        this.homeItemWarningtips = homeItemWarningtips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same instance that bind received, typed narrowly so callers can use
        // RelativeLayout methods without a cast.
        return rootView;
    }

    @NonNull
    public static JkLayoutItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach. Without a parent, the root's
        // layout_ attributes from the XML are dropped, because there is no container to build
        // LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JkLayoutItemHomeTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Always inflates with attachToRoot false, so parent, when present, only supplies
        // LayoutParams. Attaching is done separately below so that root is the inflated view
        // itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.jk_layout_item_home_top, parent, false);
        // Precondition: attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups search only within root, so having already added it to the parent does not
        // change which views are found.
        return bind(root);
    }

    /**
     * Requires rootView to be a RelativeLayout whose subtree holds all thirty-one ids. Each
     * findViewById searches rootView and its descendants, so a duplicated id resolves to the first
     * view the depth-first search reaches.
     */
    @NonNull
    public static JkLayoutItemHomeTopBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is declared outside the labeled block so the
        // failure path after the block can still read it.
        int id;
        // Labeled block used as a single exit for failure. Any break jumps past the return to the
        // throw, so only a fully successful run reaches the constructor.
        missingId:
        {
            // Assigning id before each findViewById is what lets the error name the right view.
            // For example, if home_item_barrier2 is absent, id was set to its constant just before
            // the null check, the break exits, and the message names barrier2. Lookups run in this
            // fixed order, so when several ids are missing only the first in this sequence is
            // reported.
            id = R.id.home_item_barrier1;
            // The cast happens before the null check, so a view with this id but of another class
            // throws ClassCastException rather than the missing-view NullPointerException.
            Barrier homeItemBarrier1 = (Barrier) rootView.findViewById(id);
            if (homeItemBarrier1 == null) {
                break missingId;
            }

            id = R.id.home_item_barrier2;
            Barrier homeItemBarrier2 = (Barrier) rootView.findViewById(id);
            if (homeItemBarrier2 == null) {
                break missingId;
            }

            id = R.id.home_item_top_empty_connector_space;
            Space homeItemTopEmptyConnectorSpace = (Space) rootView.findViewById(id);
            if (homeItemTopEmptyConnectorSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_empty_desc_space;
            Space homeItemTopEmptyDescSpace = (Space) rootView.findViewById(id);
            if (homeItemTopEmptyDescSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_empty_du_space;
            Space homeItemTopEmptyDuSpace = (Space) rootView.findViewById(id);
            if (homeItemTopEmptyDuSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_empty_end_voice_space;
            Space homeItemTopEmptyEndVoiceSpace = (Space) rootView.findViewById(id);
            if (homeItemTopEmptyEndVoiceSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_empty_jiantou_space;
            Space homeItemTopEmptyJiantouSpace = (Space) rootView.findViewById(id);
            if (homeItemTopEmptyJiantouSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_empty_parent_space;
            Space homeItemTopEmptyParentSpace = (Space) rootView.findViewById(id);
            if (homeItemTopEmptyParentSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_empty_skycondesc_space;
            Space homeItemTopEmptySkycondescSpace = (Space) rootView.findViewById(id);
            if (homeItemTopEmptySkycondescSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_empty_tempdesc_space;
            Space homeItemTopEmptyTempdescSpace = (Space) rootView.findViewById(id);
            if (homeItemTopEmptyTempdescSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_empty_voice_space;
            Space homeItemTopEmptyVoiceSpace = (Space) rootView.findViewById(id);
            if (homeItemTopEmptyVoiceSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_maxtemp_desc;
            XNFontTextView homeItemTopMaxtempDesc = (XNFontTextView) rootView.findViewById(id);
            if (homeItemTopMaxtempDesc == null) {
                break missingId;
            }

            id = R.id.home_item_top_maxtemp_tips;
            MarqueeTextView homeItemTopMaxtempTips = (MarqueeTextView) rootView.findViewById(id);
            if (homeItemTopMaxtempTips == null) {
                break missingId;
            }

            id = R.id.home_item_top_motionLayout;
            MotionLayout homeItemTopMotionLayout = (MotionLayout) rootView.findViewById(id);
            if (homeItemTopMotionLayout == null) {
                break missingId;
            }

            id = R.id.home_item_top_realtime_llyt;
            View homeItemTopRealtimeLlyt = rootView.findViewById(id);
            if (homeItemTopRealtimeLlyt == null) {
                break missingId;
            }

            id = R.id.home_item_top_realtime_skycon;
            XNFontTextView homeItemTopRealtimeSkycon = (XNFontTextView) rootView.findViewById(id);
            if (homeItemTopRealtimeSkycon == null) {
                break missingId;
            }

            id = R.id.home_item_top_realtime_temp;
            XNFontTextView homeItemTopRealtimeTemp = (XNFontTextView) rootView.findViewById(id);
            if (homeItemTopRealtimeTemp == null) {
                break missingId;
            }

            id = R.id.home_item_top_realtime_temp_du;
            XNFontTextView homeItemTopRealtimeTempDu = (XNFontTextView) rootView.findViewById(id);
            if (homeItemTopRealtimeTempDu == null) {
                break missingId;
            }

            id = R.id.home_item_top_skycon_desc_jiantou;
            ImageView homeItemTopSkyconDescJiantou = (ImageView) rootView.findViewById(id);
            if (homeItemTopSkyconDescJiantou == null) {
                break missingId;
            }

            id = R.id.home_item_top_skycon_desc_space;
            Space homeItemTopSkyconDescSpace = (Space) rootView.findViewById(id);
            if (homeItemTopSkyconDescSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_temp_connector;
            XNFontTextView homeItemTopTempConnector = (XNFontTextView) rootView.findViewById(id);
            if (homeItemTopTempConnector == null) {
                break missingId;
            }

            id = R.id.home_item_top_temp_desc;
            XNFontTextView homeItemTopTempDesc = (XNFontTextView) rootView.findViewById(id);
            if (homeItemTopTempDesc == null) {
                break missingId;
            }

            id = R.id.home_item_top_temp_tips;
            MarqueeTextView homeItemTopTempTips = (MarqueeTextView) rootView.findViewById(id);
            if (homeItemTopTempTips == null) {
                break missingId;
            }

            id = R.id.home_item_top_voice_bg;
            View homeItemTopVoiceBg = rootView.findViewById(id);
            if (homeItemTopVoiceBg == null) {
                break missingId;
            }

            id = R.id.home_item_top_voice_icon;
            ImageView homeItemTopVoiceIcon = (ImageView) rootView.findViewById(id);
            if (homeItemTopVoiceIcon == null) {
                break missingId;
            }

            id = R.id.home_item_top_voice_lottie;
            LottieAnimationView homeItemTopVoiceLottie = (LottieAnimationView) rootView.findViewById(id);
            if (homeItemTopVoiceLottie == null) {
                break missingId;
            }

            id = R.id.home_item_top_voice_tips;
            MarqueeTextView homeItemTopVoiceTips = (MarqueeTextView) rootView.findViewById(id);
            if (homeItemTopVoiceTips == null) {
                break missingId;
            }

            id = R.id.home_item_typhoonview;
            CommTipsView homeItemTyphoonview = (CommTipsView) rootView.findViewById(id);
            if (homeItemTyphoonview == null) {
                break missingId;
            }

            id = R.id.home_item_viewflipper;
            FixViewFlipper homeItemViewflipper = (FixViewFlipper) rootView.findViewById(id);
            if (homeItemViewflipper == null) {
                break missingId;
            }

            id = R.id.home_item_warningrlyt;
            RelativeLayout homeItemWarningrlyt = (RelativeLayout) rootView.findViewById(id);
            if (homeItemWarningrlyt == null) {
                break missingId;
            }

            id = R.id.home_item_warningtips;
            TextView homeItemWarningtips = (TextView) rootView.findViewById(id);
            if (homeItemWarningtips == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups returned non-null. The argument order must
            // match the constructor's parameter order exactly. Because many neighbours share a
            // type (ten Space, six XNFontTextView), a swapped pair would still compile and
            // silently bind the wrong views.
            return new JkLayoutItemHomeTopBinding((RelativeLayout) rootView, homeItemBarrier1,
                    homeItemBarrier2, homeItemTopEmptyConnectorSpace, homeItemTopEmptyDescSpace,
                    homeItemTopEmptyDuSpace, homeItemTopEmptyEndVoiceSpace, homeItemTopEmptyJiantouSpace,
                    homeItemTopEmptyParentSpace, homeItemTopEmptySkycondescSpace,
                    homeItemTopEmptyTempdescSpace, homeItemTopEmptyVoiceSpace, homeItemTopMaxtempDesc,
                    homeItemTopMaxtempTips, homeItemTopMotionLayout, homeItemTopRealtimeLlyt,
                    homeItemTopRealtimeSkycon, homeItemTopRealtimeTemp, homeItemTopRealtimeTempDu,
                    homeItemTopSkyconDescJiantou, homeItemTopSkyconDescSpace, homeItemTopTempConnector,
                    homeItemTopTempDesc, homeItemTopTempTips, homeItemTopVoiceBg, homeItemTopVoiceIcon,
                    homeItemTopVoiceLottie, homeItemTopVoiceTips, homeItemTyphoonview,
                    homeItemViewflipper, homeItemWarningrlyt, homeItemWarningtips);
        }
        // Turns the numeric id of the failed lookup into its package:type/name resource string so
        // the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object. A
        // layout edit that removes or renames any of these ids fails here, at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
