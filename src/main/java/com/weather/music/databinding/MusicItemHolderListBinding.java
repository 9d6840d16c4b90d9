/*
 * Maps music_item_holder_list onto typed fields: bind resolves six children in a fixed order, an
 * ImageView, a LottieAnimationView, three TextViews and a plain View, and wraps them with the
 * ConstraintLayout root. It stops at the first missing child with a NullPointerException naming
 * it. The inflate overloads only create the tree and pass it to bind.
 */
package com.weather.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.jk.weabxzl.R;

public final class MusicItemHolderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonItemPlay;

  /**
   * bind casts to this Lottie library type, so the view under lottie_item_play must be of that
   * class.
   */
  @NonNull
  public final LottieAnimationView lottieItemPlay;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemNumber;

  @NonNull
  public final TextView textItemTime;

  /**
   * Typed as plain View, so any view class under view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  public MusicItemHolderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonItemPlay, @NonNull LottieAnimationView lottieItemPlay,
      @NonNull TextView textItemName, @NonNull TextView textItemNumber,
      @NonNull TextView textItemTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonItemPlay = buttonItemPlay;
    this.lottieItemPlay = lottieItemPlay;
    this.textItemName = textItemName;
    this.textItemNumber = textItemNumber;
    this.textItemTime = textItemTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemHolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemHolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true; the explicit addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.music_item_holder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemHolderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_item_play;
      ImageView buttonItemPlay = (ImageView) rootView.findViewById(id);
      if (buttonItemPlay == null) {
        break missingId;
      }

      id = R.id.lottie_item_play;
      LottieAnimationView lottieItemPlay = (LottieAnimationView) rootView.findViewById(id);
      if (lottieItemPlay == null) {
        break missingId;
      }

      id = R.id.text_item_name;
      TextView textItemName = (TextView) rootView.findViewById(id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.text_item_number;
      TextView textItemNumber = (TextView) rootView.findViewById(id);
      if (textItemNumber == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      TextView textItemTime = (TextView) rootView.findViewById(id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Unlike the other lookups, this one needs no cast because the field type is View.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        // As at each earlier check, id still holds the id just tried, so a missing view_divider
        // produces a message naming view_divider.
        break missingId;
      }

      // Parameters are positional and three share the TextView type, so name, number and time must
      // stay in this order to reach the right fields.
      return new MusicItemHolderListBinding((ConstraintLayout) rootView, buttonItemPlay,
          lottieItemPlay, textItemName, textItemNumber, textItemTime, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
