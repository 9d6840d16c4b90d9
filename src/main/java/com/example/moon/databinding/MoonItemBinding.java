/*
 * Binds the moon_item layout: a RelativeLayout root holding a date TextView, a LinearLayout and an
 * ImageView. inflate creates the views and hands them to bind, which checks each id in turn and
 * throws with the first missing one's resource name.
 */
package com.example.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class MoonItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout lyImage;

  @NonNull
  public final ImageView moon;

  public MoonItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout lyImage, @NonNull ImageView moon) {
    this.rootView = rootView;
    this.date = date;
    this.lyImage = lyImage;
    this.moon = moon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens in the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.moon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the code after the block always reports the id that
    // broke out.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lyImage;
      LinearLayout lyImage = rootView.findViewById(id);
      if (lyImage == null) {
        break missingId;
      }

      id = R.id.moon;
      ImageView moon = rootView.findViewById(id);
      if (moon == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new MoonItemBinding((RelativeLayout) rootView, date, lyImage, moon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
