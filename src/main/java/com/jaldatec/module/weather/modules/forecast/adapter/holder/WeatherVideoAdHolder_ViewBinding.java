/*
 * Looks up the holder's required views by id and assigns them to its fields, then clears them
 * again on unbind.
 */
package com.jaldatec.module.weather.modules.forecast.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class WeatherVideoAdHolder_ViewBinding implements Unbinder {
    public WeatherVideoAdHolder target;

    @UiThread
    public WeatherVideoAdHolder_ViewBinding(WeatherVideoAdHolder target, View source) {
        this.target = target;

        // The findRequiredView variants fail with the given field description when the id is
        // missing from the layout.
        target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
        target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherVideoAdHolder target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameContainer = null;
        target.view_cover = null;
    }
}
