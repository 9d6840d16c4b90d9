/*
 * Looks up the ConstellationView by id and assigns it to the holder, failing if it is missing or
 * of another type.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldatec.module.weather.main.view.ConstellationView;
import com.pelvivel.jk.weabxzl.R;

public class Detail15ConstellationItemHolder_ViewBinding implements Unbinder {
  public Detail15ConstellationItemHolder target;

  @UiThread
  public Detail15ConstellationItemHolder_ViewBinding(Detail15ConstellationItemHolder target,
      View source) {
    this.target = target;

    target.constellationView = Utils.findRequiredViewAsType(source, R.id.view_constellation, "field 'constellationView'", ConstellationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail15ConstellationItemHolder target = this.target;
    // Rejects a second unbind. The first one drops the target and then nulls constellationView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constellationView = null;
  }
}
