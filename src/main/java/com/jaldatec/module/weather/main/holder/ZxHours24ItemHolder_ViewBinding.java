/*
 * View binder for ZxHours24ItemHolder: it finds the Hour24ItemView by id and stores it in the
 * holder, and unbind clears it. The lookup throws if the view is missing or has another type, and
 * a second unbind throws.
 */
package com.jaldatec.module.weather.main.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldatec.module.weather.main.view.Hour24ItemView;
import com.pelvivel.jk.weabxzl.R;

public class ZxHours24ItemHolder_ViewBinding implements Unbinder {
    public ZxHours24ItemHolder target;

    @UiThread
    public ZxHours24ItemHolder_ViewBinding(ZxHours24ItemHolder target, View source) {
        this.target = target;

        target.mHour24ItemView = Utils.findRequiredViewAsType(source, R.id.item_home_hour24view, "field 'mHour24ItemView'", Hour24ItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZxHours24ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail the check above.
        this.target = null;

        target.mHour24ItemView = null;
    }
}
