/*
 * Holds typed references to the entry card's views, looked up once when the binding is made: the
 * two titled columns with their icons and values, the divider, and the sign icon and text.
 */
package com.weather.module_fortyFive_days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

/** Binding for item_fortyfive_days: the 45-day entry card (rain days, temperatures, its sign). */
public final class ItemFortyfiveDaysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final LinearLayout layoutItemDetail;
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final ImageView rightIcon;
  @NonNull
  public final TextView textLeftTitle;
  @NonNull
  public final TextView textRightTitle;
  @NonNull
  public final TextView textLeftContent;
  @NonNull
  public final TextView textRightContent;
  @NonNull
  public final View viewDivider;
  @NonNull
  public final ImageView iconSignVideoAd;
  @NonNull
  public final TextView textSignContent;

  /**
   * Private: instances come only from bind or inflate.
   */
  private ItemFortyfiveDaysBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // layoutItemDetail is the root itself, not a child, so both fields name the same view.
    this.layoutItemDetail = rootView;
    this.leftIcon = rootView.findViewById(R.id.left_icon);
    this.rightIcon = rootView.findViewById(R.id.right_icon);
    this.textLeftTitle = rootView.findViewById(R.id.text_left_title);
    this.textRightTitle = rootView.findViewById(R.id.text_right_title);
    this.textLeftContent = rootView.findViewById(R.id.text_left_content);
    this.textRightContent = rootView.findViewById(R.id.text_right_content);
    this.viewDivider = rootView.findViewById(R.id.view_divider);
    this.iconSignVideoAd = rootView.findViewById(R.id.icon_sign_video_ad);
    this.textSignContent = rootView.findViewById(R.id.text_sign_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFortyfiveDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params; when attachToParent is true the
    // root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_fortyfive_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFortyfiveDaysBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, else the cast throws ClassCastException; the children are
    // looked up in the constructor.
    return new ItemFortyfiveDaysBinding((LinearLayout) rootView);
  }
}
