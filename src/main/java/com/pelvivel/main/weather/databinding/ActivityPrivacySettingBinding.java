/*
 * Binds the activity_privacy_setting layout to a fixed set of typed fields: a CommonTitleLayout
 * and three SettingCommonItemView rows under a LinearLayout root. Callers either inflate, which
 * creates the tree and then delegates, or call bind on a tree they already have. bind checks every
 * required child before building an instance, so a constructed binding never holds a null field
 * when it comes from bind. A layout lacking any of those IDs fails at once with a named error.
 */
package com.pelvivel.main.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;
import com.module.main.weather.modules.widget.SettingCommonItemView;
import com.module.main.weather.modules.widget.titles.CommonTitleLayout;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final SettingCommonItemView itemPrivacyGps;

  @NonNull
  public final SettingCommonItemView itemPrivacyLocation;

  @NonNull
  public final SettingCommonItemView itemPrivacyStory;

  public ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitleLayout,
      @NonNull SettingCommonItemView itemPrivacyGps,
      @NonNull SettingCommonItemView itemPrivacyLocation,
      @NonNull SettingCommonItemView itemPrivacyStory) {
    this.rootView = rootView;
    this.commonTitleLayout = commonTitleLayout;
    this.itemPrivacyGps = itemPrivacyGps;
    this.itemPrivacyLocation = itemPrivacyLocation;
    this.itemPrivacyStory = itemPrivacyStory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can produce matching layout params. Attaching happens
    // separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id naming that view. If
    // commonTitleLayout and item_privacy_gps exist but item_privacy_location does not, for
    // example, the error reports item_privacy_location.
    missingId: {
      id = R.id.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.item_privacy_gps;
      SettingCommonItemView itemPrivacyGps = rootView.findViewById(id);
      if (itemPrivacyGps == null) {
        break missingId;
      }

      id = R.id.item_privacy_location;
      SettingCommonItemView itemPrivacyLocation = rootView.findViewById(id);
      if (itemPrivacyLocation == null) {
        break missingId;
      }

      id = R.id.item_privacy_story;
      SettingCommonItemView itemPrivacyStory = rootView.findViewById(id);
      if (itemPrivacyStory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another view type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, commonTitleLayout,
          itemPrivacyGps, itemPrivacyLocation, itemPrivacyStory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException that carries the resource name, not the bare
    // integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
