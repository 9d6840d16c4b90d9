/*
 * Binds the no_more_data_item layout, whose RelativeLayout and TextView are found through the
 * parent they are inflated into. Unlike the other bindings here, there is no attachToParent
 * choice: inflate always adds the layout's content to the parent and binds against that parent. As
 * a result, rootView is the caller's container rather than a view of this layout.
 */
package com.quatatec.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class NoMoreDataItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout rlWeather15dayExpandCollapse;

  @NonNull
  public final TextView tv15dayWeather;

  public NoMoreDataItemBinding(@NonNull View rootView,
      @NonNull RelativeLayout rlWeather15dayExpandCollapse, @NonNull TextView tv15dayWeather) {
    this.rootView = rootView;
    this.rlWeather15dayExpandCollapse = rlWeather15dayExpandCollapse;
    this.tv15dayWeather = tv15dayWeather;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMoreDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the inflate call below adds the content into parent, and bind then
    // searches parent. With null there would be no container to hold or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.no_more_data_item, parent);
    // bind is handed parent, not the inflated content, so getRoot returns the caller's container.
    // Both ids are searched across all of parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static NoMoreDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rl_weather_15day_expand_collapse is looked up first, so if both ids are absent the
      // exception names it.
      id = R.id.rl_weather_15day_expand_collapse;
      RelativeLayout rlWeather15dayExpandCollapse = (RelativeLayout) rootView.findViewById(id);
      if (rlWeather15dayExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tv_15day_weather;
      TextView tv15dayWeather = (TextView) rootView.findViewById(id);
      if (tv15dayWeather == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type is accepted as the
      // root.
      return new NoMoreDataItemBinding(rootView, rlWeather15dayExpandCollapse, tv15dayWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
