/*
 * Binds the major_layout_tab layout, which has a RelativeLayout root and two required children,
 * textTabName and viewBottomTab. The root is also exposed as weathDetailTabLl. inflate builds the
 * view tree and passes its root to bind. bind looks up the two children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.quatatec.majorWeather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class MajorLayoutTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textTabName;

  @NonNull
  public final View viewBottomTab;

  /**
   * This is not a separate child: bind sets it to the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout weathDetailTabLl;

  public MajorLayoutTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView textTabName,
      @NonNull View viewBottomTab, @NonNull RelativeLayout weathDetailTabLl) {
    this.rootView = rootView;
    this.textTabName = textTabName;
    this.viewBottomTab = viewBottomTab;
    this.weathDetailTabLl = weathDetailTabLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajorLayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajorLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root; attaching to the parent happens
    // later and needs a non-null parent.
    View root = inflater.inflate(R.layout.major_layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajorLayoutTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the failing child; for example, if text_tab_name is found but
    // view_bottom_tab is not, the message names view_bottom_tab.
    missingId: {
      id = R.id.text_tab_name;
      // A view of another type under this ID throws ClassCastException rather than the
      // missing-view error.
      TextView textTabName = (TextView) rootView.findViewById(id);
      if (textTabName == null) {
        break missingId;
      }

      id = R.id.view_bottom_tab;
      View viewBottomTab = rootView.findViewById(id);
      if (viewBottomTab == null) {
        break missingId;
      }

      // No lookup is made because the root is this view; a root that is not a RelativeLayout fails
      // the cast with ClassCastException.
      RelativeLayout weathDetailTabLl = (RelativeLayout) rootView;

      return new MajorLayoutTabBinding((RelativeLayout) rootView, textTabName, viewBottomTab,
          weathDetailTabLl);
    }
    // Converts the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
