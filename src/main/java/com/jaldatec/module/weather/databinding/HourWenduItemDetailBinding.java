/*
 * Binds the hour_wendu_item_detail layout, an image view and four text views under a LinearLayout
 * root. Both inflate overloads end in bind, which looks up the five children by ID in field order,
 * throws a NullPointerException naming the first absent ID, and otherwise returns a holder of
 * final references that are set once and never reassigned.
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
 * View Binding 类，用于 hour_wendu_item_detail.xml 布局
 */
public final class HourWenduItemDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivWeather;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvStastus;

    @NonNull
    public final TextView tvWendu;

    @NonNull
    public final TextView tvYouliang;

    /**
     * Takes views that were already located; direct callers skip the lookups in bind, so nothing
     * here checks that these views belong to the tree under rootView.
     */
    public HourWenduItemDetailBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView ivWeather,
                                      @NonNull TextView tvHour,
                                      @NonNull TextView tvStastus,
                                      @NonNull TextView tvWendu,
                                      @NonNull TextView tvYouliang) {
        this.rootView = rootView;
        this.ivWeather = ivWeather;
        this.tvHour = tvHour;
        this.tvStastus = tvStastus;
        this.tvWendu = tvWendu;
        this.tvYouliang = tvYouliang;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 创建 View Binding 实例
     * 
     * @param inflater LayoutInflater
     * @return HourWenduItemDetailBinding 实例
     */
    @NonNull
    public static HourWenduItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and its XML
        // layout_ attributes are dropped for lack of parent LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 View Binding 实例
     * 
     * @param inflater LayoutInflater
     * @param parent 父 View（可选）
     * @param attachToParent 是否附加到父 View
     * @return HourWenduItemDetailBinding 实例
     */
    @NonNull
    public static HourWenduItemDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // When given, the parent only supplies LayoutParams at this point; attaching happens
        // through addView below, which needs parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.hour_wendu_item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定 View
     * 
     * @param rootView 根 View
     * @return HourWenduItemDetailBinding 实例
     */
    @NonNull
    public static HourWenduItemDetailBinding bind(@NonNull View rootView) {
        // 按顺序查找，遇到第一个缺失的 View 即报错
        ImageView ivWeather = rootView.findViewById(R.id.iv_weather);
        if (ivWeather == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_weather);
            // The message ends with the full resource name in package:type/entry form, for example
            // one ending in :id/iv_weather, which getResourceName resolves from the same ID used
            // for the lookup.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        TextView tvHour = rootView.findViewById(R.id.tv_hour);
        if (tvHour == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_hour);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        TextView tvStastus = rootView.findViewById(R.id.tv_stastus);
        if (tvStastus == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_stastus);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        TextView tvWendu = rootView.findViewById(R.id.tv_wendu);
        if (tvWendu == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_wendu);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        TextView tvYouliang = rootView.findViewById(R.id.tv_youliang);
        if (tvYouliang == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_youliang);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // The root is cast only after all five lookups succeed, so a wrong root type shows up as
        // ClassCastException rather than as a missing-view error.
        return new HourWenduItemDetailBinding((LinearLayout) rootView, ivWeather, tvHour,
                tvStastus, tvWendu, tvYouliang);
    }
}
