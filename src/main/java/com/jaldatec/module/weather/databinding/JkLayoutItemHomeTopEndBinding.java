/*
 * Gives typed access to the thirteen child views of the jk_layout_item_home_top_end layout, whose
 * root is a FrameLayout. The inflate overloads build the tree and pass its root to bind. bind
 * looks the ids up in a fixed order, throws on the first missing one, and otherwise hands all
 * views to the constructor. Several ids are the same R.id constants used by
 * JkLayoutItemHomeTopBinding but are typed differently here, so the two bindings cannot stand in
 * for each other on the same tree.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.comm.xn.libary.font.XNFontTextView;
import com.jaldatec.module.weather.comm.CommTipsView;
import com.pelvivel.jk.weabxzl.R;

/**
 * Fields are final and set once, and getRoot returns the exact FrameLayout given to bind, so one
 * instance always refers to a single view tree.
 */
public final class JkLayoutItemHomeTopEndBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as View, while JkLayoutItemHomeTopBinding binds this same id as a Space. bind does no
     * cast here, so any view class works.
     */
    @NonNull
    public final View homeItemTopEmptyEndVoiceSpace;

    @NonNull
    public final MotionLayout homeItemTopMotionLayout;

    @NonNull
    public final XNFontTextView homeItemTopRealtimeSkycon;

    @NonNull
    public final XNFontTextView homeItemTopRealtimeTemp;

    @NonNull
    public final XNFontTextView homeItemTopRealtimeTempDu;

    @NonNull
    public final XNFontTextView homeItemTopSkyconDesc;

    @NonNull
    public final ImageView homeItemTopSkyconDescJiantou;

    @NonNull
    public final Space homeItemTopSkyconDescSpace;

    @NonNull
    public final View homeItemTopVoiceBg;

    @NonNull
    public final ImageView homeItemTopVoiceIcon;

    /**
     * Plain XNFontTextView here, while JkLayoutItemHomeTopBinding reads the same id as a
     * MarqueeTextView.
     */
    @NonNull
    public final XNFontTextView homeItemTopVoiceTips;

    @NonNull
    public final CommTipsView homeItemTyphoonview;

    /**
     * Shares its id and name with a RelativeLayout field in JkLayoutItemHomeTopBinding, but is a
     * CommTipsView in this layout, so code written against one binding's type will not fit the
     * other.
     */
    @NonNull
    public final CommTipsView homeItemWarningrlyt;

    /**
     * Stores the references unchecked; only bind guarantees that none of them is null.
     */
    public JkLayoutItemHomeTopEndBinding(@NonNull FrameLayout rootView,
                                          @NonNull View homeItemTopEmptyEndVoiceSpace,
                                          @NonNull MotionLayout homeItemTopMotionLayout,
                                          @NonNull XNFontTextView homeItemTopRealtimeSkycon,
                                          @NonNull XNFontTextView homeItemTopRealtimeTemp,
                                          @NonNull XNFontTextView homeItemTopRealtimeTempDu,
                                          @NonNull XNFontTextView homeItemTopSkyconDesc,
                                          @NonNull ImageView homeItemTopSkyconDescJiantou,
                                          @NonNull Space homeItemTopSkyconDescSpace, @NonNull View homeItemTopVoiceBg,
                                          @NonNull ImageView homeItemTopVoiceIcon,
                                          @NonNull XNFontTextView homeItemTopVoiceTips,
                                          @NonNull CommTipsView homeItemTyphoonview,
                                          @NonNull CommTipsView homeItemWarningrlyt) {
        this.rootView = rootView;
        this.homeItemTopEmptyEndVoiceSpace = homeItemTopEmptyEndVoiceSpace;
        this.homeItemTopMotionLayout = homeItemTopMotionLayout;
        this.homeItemTopRealtimeSkycon = homeItemTopRealtimeSkycon;
        this.homeItemTopRealtimeTemp = homeItemTopRealtimeTemp;
        this.homeItemTopRealtimeTempDu = homeItemTopRealtimeTempDu;
        this.homeItemTopSkyconDesc = homeItemTopSkyconDesc;
        this.homeItemTopSkyconDescJiantou = homeItemTopSkyconDescJiantou;
        this.homeItemTopSkyconDescSpace = homeItemTopSkyconDescSpace;
        this.homeItemTopVoiceBg = homeItemTopVoiceBg;
        this.homeItemTopVoiceIcon = homeItemTopVoiceIcon;
        this.homeItemTopVoiceTips = homeItemTopVoiceTips;
        this.homeItemTyphoonview = homeItemTyphoonview;
        this.homeItemWarningrlyt = homeItemWarningrlyt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JkLayoutItemHomeTopEndBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped, because there is no container
        // to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JkLayoutItemHomeTopEndBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so root is always the inflated FrameLayout rather than
        // parent. parent only shapes the LayoutParams.
        View root = inflater.inflate(R.layout.jk_layout_item_home_top_end, parent, false);
        // Needs a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JkLayoutItemHomeTopEndBinding bind(@NonNull View rootView) {
        // id sits outside the labeled block so the throw after it can name whichever lookup
        // failed.
        int id;
        // A break skips the return and falls through to the throw. Order matters: with several ids
        // missing, the first one below is reported, so home_item_top_empty_end_voice_space is
        // named before home_item_top_motionLayout.
        missingId:
        {
            id = R.id.home_item_top_empty_end_voice_space;
            View homeItemTopEmptyEndVoiceSpace = rootView.findViewById(id);
            if (homeItemTopEmptyEndVoiceSpace == null) {
                break missingId;
            }

            id = R.id.home_item_top_motionLayout;
            // Casts come before the null checks, so a wrong-typed view raises ClassCastException
            // instead of the missing-id error.
            MotionLayout homeItemTopMotionLayout = (MotionLayout) rootView.findViewById(id);
            if (homeItemTopMotionLayout == null) {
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

            id = R.id.home_item_top_skycon_desc;
            XNFontTextView homeItemTopSkyconDesc = (XNFontTextView) rootView.findViewById(id);
            if (homeItemTopSkyconDesc == null) {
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

            id = R.id.home_item_top_voice_tips;
            XNFontTextView homeItemTopVoiceTips = (XNFontTextView) rootView.findViewById(id);
            if (homeItemTopVoiceTips == null) {
                break missingId;
            }

            id = R.id.home_item_typhoonview;
            CommTipsView homeItemTyphoonview = (CommTipsView) rootView.findViewById(id);
            if (homeItemTyphoonview == null) {
                break missingId;
            }

            id = R.id.home_item_warningrlyt;
            CommTipsView homeItemWarningrlyt = (CommTipsView) rootView.findViewById(id);
            if (homeItemWarningrlyt == null) {
                break missingId;
            }

            // Reached only with all thirteen views found. The arguments must follow the
            // constructor's order, and the FrameLayout cast throws ClassCastException if bind was
            // given a root of another class.
            return new JkLayoutItemHomeTopEndBinding((FrameLayout) rootView,
                    homeItemTopEmptyEndVoiceSpace, homeItemTopMotionLayout, homeItemTopRealtimeSkycon,
                    homeItemTopRealtimeTemp, homeItemTopRealtimeTempDu, homeItemTopSkyconDesc,
                    homeItemTopSkyconDescJiantou, homeItemTopSkyconDescSpace, homeItemTopVoiceBg,
                    homeItemTopVoiceIcon, homeItemTopVoiceTips, homeItemTyphoonview, homeItemWarningrlyt);
        }
        // Resolves the failing id to its resource name so the exception text identifies the view.
        // Throwing instead of returning null ensures no partly bound object escapes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
