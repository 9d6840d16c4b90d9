/*
 * Binds the item_health_music_cover layout: a FrameLayout root holding a music image, a
 * play-button LinearLayout, a ConstraintLayout container and two text views. inflate creates the
 * view tree and passes it to bind. bind resolves the five children by ID in a fixed order and
 * builds the binding, or throws with the resource name of the first child it cannot find.
 */
package com.quatatec.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ItemHealthMusicCoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageMusic;

  @NonNull
  public final LinearLayout layoutButtonPlay;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView textMusicDesc;

  @NonNull
  public final TextView textMusicNumber;

  /**
   * Stores the arguments without checks. Only bind guarantees that each view comes from the same
   * inflated layout and is non-null.
   */
  public ItemHealthMusicCoverBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageMusic,
      @NonNull LinearLayout layoutButtonPlay, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView textMusicDesc, @NonNull TextView textMusicNumber) {
    this.rootView = rootView;
    this.imageMusic = imageMusic;
    this.layoutButtonPlay = layoutButtonPlay;
    this.layoutContainer = layoutContainer;
    this.textMusicDesc = textMusicDesc;
    this.textMusicNumber = textMusicNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthMusicCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and its layout_ attributes get no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthMusicCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams, since attachToRoot is false. The optional add
    // below throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_health_music_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthMusicCoverBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Each ID is written to id before its lookup, so a break leaves the failing ID behind. For
      // example, if text_music_desc is absent, the message names it and text_music_number is never
      // looked up.
      id = R.id.image_music;
      ImageView imageMusic = rootView.findViewById(id);
      if (imageMusic == null) {
        break missingId;
      }

      id = R.id.layout_button_play;
      LinearLayout layoutButtonPlay = rootView.findViewById(id);
      if (layoutButtonPlay == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.text_music_desc;
      TextView textMusicDesc = rootView.findViewById(id);
      if (textMusicDesc == null) {
        break missingId;
      }

      id = R.id.text_music_number;
      TextView textMusicNumber = rootView.findViewById(id);
      if (textMusicNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout. This line
      // runs only when all five lookups succeeded.
      return new ItemHealthMusicCoverBinding((FrameLayout) rootView, imageMusic, layoutButtonPlay,
          layoutContainer, textMusicDesc, textMusicNumber);
    }
    // getResourceName returns the package:type/entry form, and throws Resources.NotFoundException
    // if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
