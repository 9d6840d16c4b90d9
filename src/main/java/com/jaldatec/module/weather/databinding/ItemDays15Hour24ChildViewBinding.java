/*
 * Binds the item_days15_hour24_child_view layout, whose root is a DashHorizontal24HourScrollView
 * holding two LinearLayouts and an Hour24LineView. The inflate overloads create the tree and pass
 * it to bind, which resolves the three children by ID and throws on the first one absent. No
 * lookup is made for the root's own ID; the root is cast and stored in two fields, so in a binding
 * from bind rootView and days15Hour24Rootview refer to the same object.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.modules.widget.DashHorizontal24HourScrollView;
import com.jaldatec.module.weather.modules.widget.Hour24LineView;
import com.pelvivel.jk.weabxzl.R;

/**
 * View Binding 类，用于 item_days15_hour24_child_view.xml 布局
 */
public final class ItemDays15Hour24ChildViewBinding implements ViewBinding {
    @NonNull
    public final DashHorizontal24HourScrollView rootView;

    @NonNull
    public final LinearLayout days15Hour24BotmHourllyt;

    @NonNull
    public final Hour24LineView days15Hour24Hourlineview;

    @NonNull
    public final LinearLayout days15Hour24Hourllyt;

    /**
     * Set by bind to the same object as rootView, so reading either field gives the one scroll
     * view.
     */
    @NonNull
    public final DashHorizontal24HourScrollView days15Hour24Rootview;

    /**
     * Direct callers may pass different objects for rootView and days15Hour24Rootview; only bind
     * ties them to one instance.
     */
    public ItemDays15Hour24ChildViewBinding(@NonNull DashHorizontal24HourScrollView rootView,
                                            @NonNull LinearLayout days15Hour24BotmHourllyt,
                                            @NonNull Hour24LineView days15Hour24Hourlineview,
                                            @NonNull LinearLayout days15Hour24Hourllyt,
                                            @NonNull DashHorizontal24HourScrollView days15Hour24Rootview) {
        this.rootView = rootView;
        this.days15Hour24BotmHourllyt = days15Hour24BotmHourllyt;
        this.days15Hour24Hourlineview = days15Hour24Hourlineview;
        this.days15Hour24Hourllyt = days15Hour24Hourllyt;
        this.days15Hour24Rootview = days15Hour24Rootview;
    }

    @Override
    @NonNull
    public DashHorizontal24HourScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDays15Hour24ChildViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent returns a detached root whose layout_ attributes are not applied,
        // leaving LayoutParams to the caller that adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDays15Hour24ChildViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Attach is always false here so the parent only supplies LayoutParams; the addView below
        // then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_days15_hour24_child_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDays15Hour24ChildViewBinding bind(@NonNull View rootView) {
        // 按顺序查找，遇到第一个缺失的 View 即报错
        LinearLayout days15Hour24BotmHourllyt = rootView.findViewById(R.id.days15_hour24_botm_hourllyt);
        // If both this layout and the line view were missing, only days15_hour24_botm_hourllyt
        // would appear in the message, since checking ends at the first null.
        if (days15Hour24BotmHourllyt == null) {
            String missingId = rootView.getResources().getResourceName(R.id.days15_hour24_botm_hourllyt);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        Hour24LineView days15Hour24Hourlineview = rootView.findViewById(R.id.days15_hour24_hourlineview);
        if (days15Hour24Hourlineview == null) {
            String missingId = rootView.getResources().getResourceName(R.id.days15_hour24_hourlineview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout days15Hour24Hourllyt = rootView.findViewById(R.id.days15_hour24_hourllyt);
        if (days15Hour24Hourllyt == null) {
            String missingId = rootView.getResources().getResourceName(R.id.days15_hour24_hourllyt);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 根视图本身即 days15_hour24_rootview
        return new ItemDays15Hour24ChildViewBinding((DashHorizontal24HourScrollView) rootView,
                days15Hour24BotmHourllyt, days15Hour24Hourlineview, days15Hour24Hourllyt,
                (DashHorizontal24HourScrollView) rootView);
    }
}
