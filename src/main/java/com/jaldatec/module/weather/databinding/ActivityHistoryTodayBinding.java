/*
 * Binds the activity_history_today layout, a ConstraintLayout root, to five children: an
 * ImageView, a ViewPager, a plain View, a material TabLayout and a RelativeLayout. inflate builds
 * the tree unattached, attaches it when asked and passes it to bind; bind looks up each child by
 * id and builds the binding only when all five exist, otherwise throwing a NullPointerException
 * with the missing view's resource name.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvivel.jk.weabxzl.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHistoryTodayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ViewPager historyVp;

  @NonNull
  public final View line;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final RelativeLayout titleLayout;

  public ActivityHistoryTodayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ViewPager historyVp, @NonNull View line, @NonNull TabLayout tab,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.historyVp = historyVp;
    this.line = line;
    this.tab = tab;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which bind needs;
    // the parent is attached separately and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.history_vp;
      ViewPager historyVp = rootView.findViewById(id);
      if (historyVp == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so this lookup fails only when no view has the id, whatever its
      // class.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tab;
      // This is the material TabLayout, so the layout must declare that class under the tab id or
      // the assignment throws ClassCastException.
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityHistoryTodayBinding((ConstraintLayout) rootView, back, historyVp, line,
          tab, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
