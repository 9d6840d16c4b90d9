/*
 * Binds the child views of a SettingCommonItemView into its public fields and clears them again.
 * The constructor looks up every field by id in the source view. unbind nulls them all once and
 * rejects a second call.
 */
package com.module.main.weather.modules.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingCommonItemView_ViewBinding implements Unbinder {
    public SettingCommonItemView target;

    @UiThread
    public SettingCommonItemView_ViewBinding(SettingCommonItemView target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public SettingCommonItemView_ViewBinding(SettingCommonItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tvItemText'", TextView.class);
        target.ivWeatherAlertRed = Utils.findRequiredViewAsType(source, R.id.iv_remind_red, "field 'ivWeatherAlertRed'", ImageView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.arrowLl = Utils.findRequiredViewAsType(source, R.id.arrow_ll, "field 'arrowLl'", LinearLayout.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingCommonItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that a repeated unbind hits the check
        // above.
        this.target = null;

        target.tvItemText = null;
        target.ivWeatherAlertRed = null;
        target.ivRightArrow = null;
        target.tvRightText = null;
        target.arrowLl = null;
        target.switchButton = null;
    }
}
