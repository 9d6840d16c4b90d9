/*
 * Connects the five views of a Days16ItemHolder to its fields by resource id and releases them
 * again, following the ButterKnife Unbinder contract. The constructor and unbind must name the
 * same fields, so a new binding needs both a lookup and a matching null assignment.
 */
package com.jaldatec.module.weather.main.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class Days16ItemHolder_ViewBinding implements Unbinder {
    public Days16ItemHolder target;

    @UiThread
    public Days16ItemHolder_ViewBinding(Days16ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is absent from
        // source or the view has another class, so a broken layout fails at bind time.
        target.homeFifteenRoot = Utils.findRequiredViewAsType(source, R.id.ll_home_fifteen_root, "field 'homeFifteenRoot'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.inner_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mLayoutBottomContainer = Utils.findRequiredViewAsType(source, R.id.layout_bottom_container, "field 'mLayoutBottomContainer'", FrameLayout.class);
        target.flTextlineAd = Utils.findRequiredViewAsType(source, R.id.fl_textline_ad, "field 'flTextlineAd'", FrameLayout.class);
        target.tvModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_title, "field 'tvModelTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Days16ItemHolder target = this.target;
        // A second unbind throws, so the owner must call it once; target is cleared before the
        // fields so that this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeFifteenRoot = null;
        target.recyclerView = null;
        target.mLayoutBottomContainer = null;
        target.flTextlineAd = null;
        target.tvModelTitle = null;
    }
}
