/*
 * Binds the item_days15_hour24_botm_view layout, a LinearLayout root with one TextView. inflate
 * builds the tree and bind looks up that single child, throwing a NullPointerException that names
 * its resource if it is missing, before casting the root and returning the holder.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

/**
 * View Binding 类，用于 item_days15_hour24_botm_view.xml 布局
 */
public final class ItemDays15Hour24BotmViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView itemHoursBotmAqi;

    public ItemDays15Hour24BotmViewBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView itemHoursBotmAqi) {
        this.rootView = rootView;
        this.itemHoursBotmAqi = itemHoursBotmAqi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDays15Hour24BotmViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is returned detached and its layout_ attributes are not applied,
        // so the caller supplies LayoutParams when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDays15Hour24BotmViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it after
        // inflating with attach set to false.
        View root = inflater.inflate(R.layout.item_days15_hour24_botm_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDays15Hour24BotmViewBinding bind(@NonNull View rootView) {
        TextView itemHoursBotmAqi = rootView.findViewById(R.id.item_hours_botm_aqi);
        if (itemHoursBotmAqi == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.item_hours_botm_aqi));
        }
        // The root cast comes after the lookup; a root other than a LinearLayout throws
        // ClassCastException here.
        return new ItemDays15Hour24BotmViewBinding((LinearLayout) rootView, itemHoursBotmAqi);
    }
}
