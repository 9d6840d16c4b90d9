/*
 * Wraps a view tree inflated from R.layout.item_history_today and holds its LinearLayout root, a
 * TextView and a MyWebView as final fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds both children by id and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.history.MyWebView;
import com.pelvivel.jk.weabxzl.R;

public final class ItemHistoryTodayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final MyWebView web;

  public ItemHistoryTodayBinding(@NonNull LinearLayout rootView, @NonNull TextView timeTv,
      @NonNull MyWebView web) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent,
    // while the adding is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTodayBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message below.
    int id;
    missingId: {
      id = R.id.time_tv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when time_tv was found, and the cast throws ClassCastException if this id
      // belongs to a view of another type.
      id = R.id.web;
      MyWebView web = (MyWebView) rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      return new ItemHistoryTodayBinding((LinearLayout) rootView, timeTv, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
