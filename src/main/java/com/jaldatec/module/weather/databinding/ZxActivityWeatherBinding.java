/*
 * Turns the main weather screen layout, R.layout.zx_activity_weather, into typed fields, one of
 * which is a nested binding. inflate builds the tree and can attach it to a parent. bind checks
 * each required child in a fixed order and constructs the object only after all of them are found,
 * and getRoot returns the outer FrameLayout. The child with ID zx_weather_main is not stored as a
 * plain view; it is passed to ZxWeatherMainViewBinding.bind, so that nested binding is created
 * inside this bind call.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldatec.module.weather.modules.widget.PushAdFrameLayout;
import com.pelvivel.jk.weabxzl.R;

public final class ZxActivityWeatherBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final Button btnClick;

    public final FrameLayout frameAdHomeBottom;

    public final FrameLayout jadAdContainer;

    /**
     * bind fills this from the root itself, so it is the same FrameLayout object as rootView.
     */
    public final FrameLayout layoutRoot;

    public final FrameLayout mainWeatherMask;

    public final FrameLayout weatherBottomLlyt;

    public final FrameLayout weatherContainer;

    public final LinearLayout weatherLocationLlyt;

    public final LottieAnimationView weatherLocationLottieView;

    public final PushAdFrameLayout zxActivityTopFloatLayout;

    /**
     * A nested binding over the zx_weather_main view rather than a View; reach that view's
     * children through this object.
     */
    public final ZxWeatherMainViewBinding zxWeatherMain;

    /**
     * Stores its arguments without checks; several share the FrameLayout type, so swapping two of
     * them still compiles but puts views in the wrong fields.
     */
    public ZxActivityWeatherBinding(FrameLayout rootView, Button btnClick,
            FrameLayout frameAdHomeBottom, FrameLayout jadAdContainer, FrameLayout layoutRoot,
            FrameLayout mainWeatherMask, FrameLayout weatherBottomLlyt,
            FrameLayout weatherContainer, LinearLayout weatherLocationLlyt,
            LottieAnimationView weatherLocationLottieView,
            PushAdFrameLayout zxActivityTopFloatLayout, ZxWeatherMainViewBinding zxWeatherMain) {
        this.rootView = rootView;
        this.btnClick = btnClick;
        this.frameAdHomeBottom = frameAdHomeBottom;
        this.jadAdContainer = jadAdContainer;
        this.layoutRoot = layoutRoot;
        this.mainWeatherMask = mainWeatherMask;
        this.weatherBottomLlyt = weatherBottomLlyt;
        this.weatherContainer = weatherContainer;
        this.weatherLocationLlyt = weatherLocationLlyt;
        this.weatherLocationLottieView = weatherLocationLottieView;
        this.zxActivityTopFloatLayout = zxActivityTopFloatLayout;
        this.zxWeatherMain = zxWeatherMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZxActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so the root stays detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZxActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach forced to false gives the root layout params for
        // that parent; the explicit addView below then does the attaching.
        View root = inflater.inflate(R.layout.zx_activity_weather, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZxActivityWeatherBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so breaking out of this labeled block leaves it
        // holding the ID of the first missing child. For example, if weather_container is absent,
        // the five checks before it have passed, and no later view is searched.
        missingId: {
            id = R.id.btnClick;
            Button btnClick = rootView.findViewById(id);
            if (btnClick == null) {
                break missingId;
            }

            id = R.id.frame_ad_home_bottom;
            FrameLayout frameAdHomeBottom = rootView.findViewById(id);
            if (frameAdHomeBottom == null) {
                break missingId;
            }

            id = R.id.jad_ad_container;
            FrameLayout jadAdContainer = rootView.findViewById(id);
            if (jadAdContainer == null) {
                break missingId;
            }

            // Taken by casting the root, not by lookup; a root that is not a FrameLayout throws
            // ClassCastException here, after the first three children have already been found.
            FrameLayout layoutRoot = (FrameLayout) rootView;

            id = R.id.main_weather_mask;
            FrameLayout mainWeatherMask = rootView.findViewById(id);
            if (mainWeatherMask == null) {
                break missingId;
            }

            id = R.id.weather_bottom_llyt;
            FrameLayout weatherBottomLlyt = rootView.findViewById(id);
            if (weatherBottomLlyt == null) {
                break missingId;
            }

            id = R.id.weather_container;
            FrameLayout weatherContainer = rootView.findViewById(id);
            if (weatherContainer == null) {
                break missingId;
            }

            id = R.id.weather_location_llyt;
            LinearLayout weatherLocationLlyt = rootView.findViewById(id);
            if (weatherLocationLlyt == null) {
                break missingId;
            }

            id = R.id.weather_location_lottie_view;
            LottieAnimationView weatherLocationLottieView = rootView.findViewById(id);
            if (weatherLocationLottieView == null) {
                break missingId;
            }

            id = R.id.zx_activity_top_float_layout;
            PushAdFrameLayout zxActivityTopFloatLayout = rootView.findViewById(id);
            if (zxActivityTopFloatLayout == null) {
                break missingId;
            }

            id = R.id.zx_weather_main;
            // Looked up as a plain View, since it is only used as the root handed to the nested
            // bind below.
            View zxWeatherMain = rootView.findViewById(id);
            if (zxWeatherMain == null) {
                break missingId;
            }
            // Nothing here catches an exception from the nested bind, so it leaves this method
            // directly, without the missing-view message built below.
            ZxWeatherMainViewBinding binding_zxWeatherMain = ZxWeatherMainViewBinding.bind(zxWeatherMain);

            return new ZxActivityWeatherBinding((FrameLayout) rootView, btnClick, frameAdHomeBottom,
                    jadAdContainer, layoutRoot, mainWeatherMask, weatherBottomLlyt, weatherContainer,
                    weatherLocationLlyt, weatherLocationLottieView, zxActivityTopFloatLayout,
                    binding_zxWeatherMain);
        }
        // The message names the resource, for example the entry for weather_location_lottie_view
        // if that lookup was the one that broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
