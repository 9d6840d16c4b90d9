/*
 * Binds three views of WeatherDetailsFragment: the constructor looks each one up in the inflated
 * source and assigns it to the fragment field. unbind clears those fields, and it may be called
 * only once.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.widget.recyclerview.ParentRecyclerView;
import com.jaldatec.module.weather.modules.widget.FloatAdLayout;
import com.pelvivel.jk.weabxzl.R;

public class WeatherDetailsFragment_ViewBinding implements Unbinder {
    public WeatherDetailsFragment target;

    @UiThread
    public WeatherDetailsFragment_ViewBinding(WeatherDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing or the view has a different
        // type, so a layout change surfaces here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.weather_detail_recycler_view, "field 'recyclerView'", ParentRecyclerView.class);
        target.mLayoutRootView = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'mLayoutRootView'", FrameLayout.class);
        target.mFloatLlyt = Utils.findRequiredViewAsType(source, R.id.floating_right_llyt, "field 'mFloatLlyt'", FloatAdLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherDetailsFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mLayoutRootView = null;
        target.mFloatLlyt = null;

    }
}
