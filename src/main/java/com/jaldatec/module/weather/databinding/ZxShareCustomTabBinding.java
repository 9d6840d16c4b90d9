/*
 * Binds the zx_share_custom_tab layout, whose root is a single TextView, exposing it both as
 * rootView and as zxShareCustomText. inflate builds the view and passes it to bind, which does no
 * id lookups and only casts the root.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ZxShareCustomTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView zxShareCustomText;

  public ZxShareCustomTabBinding(@NonNull TextView rootView, @NonNull TextView zxShareCustomText) {
    this.rootView = rootView;
    this.zxShareCustomText = zxShareCustomText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxShareCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxShareCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zx_share_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxShareCustomTabBinding bind(@NonNull View rootView) {
    // The root is the only view, so a null root is the one failure bind reports itself. A root
    // that is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView zxShareCustomText = (TextView) rootView;

    return new ZxShareCustomTabBinding((TextView) rootView, zxShareCustomText);
  }
}
