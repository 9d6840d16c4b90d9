/*
 * Turns the AQI map layout into typed view references. An inflate overload builds the tree from
 * R.layout.zx_activity_aqi_map, and bind then finds each required child by ID. The constructor
 * stores those views in public final fields, and getRoot hands back the outer LinearLayout for the
 * caller to show. If a child is missing, bind stops with a NullPointerException that names it, so
 * an instance built through bind never holds a null field.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.DarkClassicsHeader;

public final class ZxActivityAqiMapBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it with the view it was given, not with a child found under
     * it.
     */
    public final LinearLayout rootView;

    /**
     * bind sets this by casting the root again, so it is the same LinearLayout object as rootView.
     */
    public final LinearLayout aqiMapRootview;

    public final FrameLayout flAqiMapContainer;

    public final FrameLayout flAqiMapHeadLayout;

    public final SmartRefreshLayout fragmentRefreshlayout;

    public final ImageView ivAqiMapBack;

    public final LinearLayout llAqiMapWeatherPlaceholder;

    public final DarkClassicsHeader refreshHeader;

    public final TextView tvAqiMapCityName;

    public ZxActivityAqiMapBinding(LinearLayout rootView, LinearLayout aqiMapRootview,
            FrameLayout flAqiMapContainer, FrameLayout flAqiMapHeadLayout,
            SmartRefreshLayout fragmentRefreshlayout, ImageView ivAqiMapBack,
            LinearLayout llAqiMapWeatherPlaceholder, DarkClassicsHeader refreshHeader,
            TextView tvAqiMapCityName) {
        this.rootView = rootView;
        this.aqiMapRootview = aqiMapRootview;
        this.flAqiMapContainer = flAqiMapContainer;
        this.flAqiMapHeadLayout = flAqiMapHeadLayout;
        this.fragmentRefreshlayout = fragmentRefreshlayout;
        this.ivAqiMapBack = ivAqiMapBack;
        this.llAqiMapWeatherPlaceholder = llAqiMapWeatherPlaceholder;
        this.refreshHeader = refreshHeader;
        this.tvAqiMapCityName = tvAqiMapCityName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZxActivityAqiMapBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZxActivityAqiMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater create layout params
        // suited to that parent without adding the view; attaching happens explicitly below, so
        // both paths reach bind with the same tree.
        View root = inflater.inflate(R.layout.zx_activity_aqi_map, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZxActivityAqiMapBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before searching, so a break out of this labeled block
        // leaves id naming the first missing view in this order. For example, if
        // fl_aqi_map_head_layout is absent, the container check has already passed and id holds
        // the head layout's ID.
        missingId: {
            // This is a cast, not a lookup: the root must itself be a LinearLayout, or a
            // ClassCastException is thrown before any child is checked.
            LinearLayout aqiMapRootview = (LinearLayout) rootView;

            id = R.id.fl_aqi_map_container;
            FrameLayout flAqiMapContainer = rootView.findViewById(id);
            if (flAqiMapContainer == null) {
                break missingId;
            }

            id = R.id.fl_aqi_map_head_layout;
            FrameLayout flAqiMapHeadLayout = rootView.findViewById(id);
            if (flAqiMapHeadLayout == null) {
                break missingId;
            }

            id = R.id.fragment_refreshlayout;
            SmartRefreshLayout fragmentRefreshlayout = rootView.findViewById(id);
            if (fragmentRefreshlayout == null) {
                break missingId;
            }

            id = R.id.iv_aqi_map_back;
            ImageView ivAqiMapBack = rootView.findViewById(id);
            if (ivAqiMapBack == null) {
                break missingId;
            }

            id = R.id.ll_aqi_map_weather_placeholder;
            LinearLayout llAqiMapWeatherPlaceholder = rootView.findViewById(id);
            if (llAqiMapWeatherPlaceholder == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            DarkClassicsHeader refreshHeader = rootView.findViewById(id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.tv_aqi_map_city_name;
            TextView tvAqiMapCityName = rootView.findViewById(id);
            if (tvAqiMapCityName == null) {
                break missingId;
            }

            return new ZxActivityAqiMapBinding((LinearLayout) rootView, aqiMapRootview,
                    flAqiMapContainer, flAqiMapHeadLayout, fragmentRefreshlayout, ivAqiMapBack,
                    llAqiMapWeatherPlaceholder, refreshHeader, tvAqiMapCityName);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
