/*
 * ButterKnife view binding for ADCollectTestActivity: the constructor looks up the four views by
 * id and stores them in the activity's fields, and unbind clears them again. Each lookup fails
 * with an error naming the field if the view is missing or has the wrong type.
 */
package com.module.main.weather.adtest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.jk.weabxzl.R;

public class ADCollectTestActivity_ViewBinding implements Unbinder {
  public ADCollectTestActivity target;

  @UiThread
  public ADCollectTestActivity_ViewBinding(ADCollectTestActivity target) {
    // With no source view given, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADCollectTestActivity_ViewBinding(ADCollectTestActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.refreshConfigureTv = Utils.findRequiredViewAsType(source, R.id.refresh_configure_tv, "field 'refreshConfigureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADCollectTestActivity target = this.target;
    // Clearing target before the fields are nulled means a second unbind call throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchEt = null;
    target.searchTv = null;
    target.refreshConfigureTv = null;
  }
}
