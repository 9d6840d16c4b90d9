/*
 * Wraps an inflated hour_wendu_item layout so callers reach its image view and two text views
 * through fields instead of repeated lookups. Either inflate variant builds the view tree and
 * passes it to bind, which finds each required child, throws on the first absent one, and only
 * then creates the holder whose getRoot returns the LinearLayout root.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

/**
 * View Binding 类，用于 hour_wendu_item.xml 布局
 */
public final class HourWenduItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivWeather;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvWendu;

    /**
     * Stores the views as given without checking them; the NonNull annotations are not enforced at
     * runtime, so only instances built through bind are sure to hold real children of rootView.
     */
    public HourWenduItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView ivWeather,
                                 @NonNull TextView tvHour,
                                 @NonNull TextView tvWendu) {
        this.rootView = rootView;
        this.ivWeather = ivWeather;
        this.tvHour = tvHour;
        this.tvWendu = tvWendu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HourWenduItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to create LayoutParams from, so the
        // root's layout_ attributes are not applied and a caller adding the view later must supply
        // its params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HourWenduItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // False is passed so the inflater only uses parent to build LayoutParams; the addView
        // below does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.hour_wendu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HourWenduItemBinding bind(@NonNull View rootView) {
        // 按顺序查找，遇到第一个缺失的 View 即报错
        ImageView ivWeather = rootView.findViewById(R.id.iv_weather);
        if (ivWeather == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_weather);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        TextView tvHour = rootView.findViewById(R.id.tv_hour);
        if (tvHour == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_hour);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        TextView tvWendu = rootView.findViewById(R.id.tv_wendu);
        if (tvWendu == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_wendu);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // The cast runs after all lookups, so a root that is not a LinearLayout fails with
        // ClassCastException only once every child has been found.
        return new HourWenduItemBinding((LinearLayout) rootView, ivWeather, tvHour, tvWendu);
    }
}
