/*
 * Binds the constellation item layout: a ConstraintLayout root with an icon, a StarNumberView, two
 * FontTextViews and three text views. Both inflate overloads end in bind, which looks each child
 * up by id in a fixed order. It returns a binding holding the root and all seven children, or
 * throws naming the first id not found.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.main.view.StarNumberView;
import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.pelvivel.jk.weabxzl.R;

public final class ZhixinItemConstellationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final StarNumberView starView;

  @NonNull
  public final FontTextView textDate;

  @NonNull
  public final TextView textLuckyColor;

  @NonNull
  public final FontTextView textLuckyNumber;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTips;

  /**
   * Stores the views without checks; use bind or inflate to get a binding whose views are known to
   * be present.
   */
  public ZhixinItemConstellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull StarNumberView starView,
      @NonNull FontTextView textDate, @NonNull TextView textLuckyColor,
      @NonNull FontTextView textLuckyNumber, @NonNull TextView textName,
      @NonNull TextView textTips) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.starView = starView;
    this.textDate = textDate;
    this.textLuckyColor = textLuckyColor;
    this.textLuckyNumber = textLuckyNumber;
    this.textName = textName;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhixinItemConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhixinItemConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate itself, since with attachToRoot true it would return the
    // parent, and bind needs the item's own root.
    View root = inflater.inflate(R.layout.zhixin_item_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhixinItemConstellationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed check breaks here to the throw. For example, with text_name absent, the first
    // five lookups succeed, the message names text_name, and text_tips is never tried.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = (ImageView) rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.star_view;
      // A custom StarNumberView; the layout must declare this class under star_view or the cast
      // throws ClassCastException.
      StarNumberView starView = (StarNumberView) rootView.findViewById(id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.text_date;
      FontTextView textDate = (FontTextView) rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_lucky_color;
      TextView textLuckyColor = (TextView) rootView.findViewById(id);
      if (textLuckyColor == null) {
        break missingId;
      }

      id = R.id.text_lucky_number;
      FontTextView textLuckyNumber = (FontTextView) rootView.findViewById(id);
      if (textLuckyNumber == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = (TextView) rootView.findViewById(id);
      if (textTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ZhixinItemConstellationBinding((ConstraintLayout) rootView, imageIcon, starView,
          textDate, textLuckyColor, textLuckyNumber, textName, textTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
