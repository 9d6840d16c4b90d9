/*
 * Binds the item_common_setting_layout row, a RelativeLayout root holding a LinearLayout, an
 * ImageView, three TextViews and a SwitchButton from an imported switch library. Both inflate
 * overloads feed the new tree into bind, which finds the six children by ID, stops with a
 * NullPointerException at the first missing one, and otherwise returns a holder of final
 * references.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * View Binding 类，用于 item_common_setting_layout.xml 布局
 */
public final class ItemCommonSettingLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout arrowLl;

    @NonNull
    public final ImageView ivRemindRed;

    /**
     * Typed TextView, so the view at R.id.iv_right_arrow must be a TextView or a subclass of it,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivRightArrow;

    /**
     * Uses the imported SwitchButton type; the view at switch_button must be that class for bind
     * to assign it.
     */
    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TextView tvItemText;

    @NonNull
    public final TextView tvRightText;

    /**
     * Fields are filled from the arguments without checks; only bind guarantees they are non-null
     * children found under rootView.
     */
    public ItemCommonSettingLayoutBinding(@NonNull RelativeLayout rootView,
                                         @NonNull LinearLayout arrowLl,
                                         @NonNull ImageView ivRemindRed,
                                         @NonNull TextView ivRightArrow,
                                         @NonNull SwitchButton switchButton,
                                         @NonNull TextView tvItemText,
                                         @NonNull TextView tvRightText) {
        this.rootView = rootView;
        this.arrowLl = arrowLl;
        this.ivRemindRed = ivRemindRed;
        this.ivRightArrow = ivRightArrow;
        this.switchButton = switchButton;
        this.tvItemText = tvItemText;
        this.tvRightText = tvRightText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the returned root is detached and its layout_ attributes have no
        // parent to produce LayoutParams, so callers adding it must set them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Attach is passed as false so the parent only supplies LayoutParams; the addView below
        // does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_common_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonSettingLayoutBinding bind(@NonNull View rootView) {
        // 按顺序查找，遇到第一个缺失的 View 即报错
        LinearLayout arrowLl = rootView.findViewById(R.id.arrow_ll);
        if (arrowLl == null) {
            String missingId = rootView.getResources().getResourceName(R.id.arrow_ll);
            // For a missing iv_remind_red, say, the text reads "Missing required view with ID: "
            // followed by a resource name ending in :id/iv_remind_red, and no later lookups run.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        ImageView ivRemindRed = rootView.findViewById(R.id.iv_remind_red);
        if (ivRemindRed == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_remind_red);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        TextView ivRightArrow = rootView.findViewById(R.id.iv_right_arrow);
        if (ivRightArrow == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_right_arrow);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        SwitchButton switchButton = rootView.findViewById(R.id.switch_button);
        if (switchButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.switch_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        TextView tvItemText = rootView.findViewById(R.id.tv_item_text);
        if (tvItemText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_item_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        TextView tvRightText = rootView.findViewById(R.id.tv_right_text);
        if (tvRightText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_right_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens after all six lookups, so a root other than a RelativeLayout fails with
        // ClassCastException only once every child was found.
        return new ItemCommonSettingLayoutBinding((RelativeLayout) rootView, arrowLl, ivRemindRed,
                ivRightArrow, switchButton, tvItemText, tvRightText);
    }
}
