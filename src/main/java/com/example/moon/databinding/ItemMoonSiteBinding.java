/*
 * Gives typed access to the item_moon_site layout: its ConstraintLayout root plus eight child
 * views found by id. Both inflate methods end in bind, and bind can also wrap a view inflated
 * elsewhere. bind fails fast with the resource name of the first id it cannot find, so an instance
 * it returns has every field set.
 */
package com.example.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ItemMoonSiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView downTime;

  @NonNull
  public final ImageView imgMoon;

  @NonNull
  public final LinearLayout lyDown;

  @NonNull
  public final LinearLayout lyUp;

  @NonNull
  public final TextView moonType;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView upTime;

  /**
   * Stores the views as given with no checks; only bind verifies them.
   */
  public ItemMoonSiteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView downTime,
      @NonNull ImageView imgMoon, @NonNull LinearLayout lyDown, @NonNull LinearLayout lyUp,
      @NonNull TextView moonType, @NonNull TextView title, @NonNull TextView tvMore,
      @NonNull TextView upTime) {
    this.rootView = rootView;
    this.downTime = downTime;
    this.imgMoon = imgMoon;
    this.lyDown = lyDown;
    this.lyUp = lyUp;
    this.moonType = moonType;
    this.title = title;
    this.tvMore = tvMore;
    this.upTime = upTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoonSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoonSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so parent only supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_moon_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoonSiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before findViewById, so after a break id names the lookup that failed;
    // with several views absent, the first in this order is reported.
    missingId: {
      id = R.id.downTime;
      TextView downTime = rootView.findViewById(id);
      if (downTime == null) {
        break missingId;
      }

      id = R.id.imgMoon;
      ImageView imgMoon = rootView.findViewById(id);
      if (imgMoon == null) {
        break missingId;
      }

      id = R.id.lyDown;
      LinearLayout lyDown = rootView.findViewById(id);
      if (lyDown == null) {
        break missingId;
      }

      id = R.id.lyUp;
      LinearLayout lyUp = rootView.findViewById(id);
      if (lyUp == null) {
        break missingId;
      }

      id = R.id.moonType;
      TextView moonType = rootView.findViewById(id);
      if (moonType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.upTime;
      TextView upTime = rootView.findViewById(id);
      if (upTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-id error.
      return new ItemMoonSiteBinding((ConstraintLayout) rootView, downTime, imgMoon, lyDown, lyUp,
          moonType, title, tvMore, upTime);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
