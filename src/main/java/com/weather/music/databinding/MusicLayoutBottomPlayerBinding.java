/*
 * Binds the bottom music player layout to typed view fields. `inflate` builds the tree from
 * `music_layout_bottom_player`, attaches it to the parent only if asked, then passes the root to
 * `bind`. `bind` looks up each child by id and builds the holder with those views. It stops at the
 * first id it cannot find and throws a `NullPointerException` naming that resource. `getRoot`
 * returns the root `ConstraintLayout`.
 */
package com.weather.music.databinding;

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
import com.weather.music.widget.MusicCircleProgressBar;

public final class MusicLayoutBottomPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBgPlaying;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView imageMusicButton;

  @NonNull
  public final ImageView imageMusicCover;

  /**
   * Refers to the same object as `rootView`, because `bind` casts the root itself instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout layoutMusicContainer;

  @NonNull
  public final LinearLayout layoutMusicDuration;

  @NonNull
  public final MusicCircleProgressBar musicCircleProgressBar;

  @NonNull
  public final TextView textMusicCurrentTime;

  @NonNull
  public final TextView textMusicName;

  @NonNull
  public final TextView textMusicTotalTime;

  @NonNull
  public final ConstraintLayout viewMusicControl;

  public MusicLayoutBottomPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBgPlaying, @NonNull ImageView iconClose,
      @NonNull ImageView imageMusicButton, @NonNull ImageView imageMusicCover,
      @NonNull ConstraintLayout layoutMusicContainer,
      @NonNull LinearLayout layoutMusicDuration,
      @NonNull MusicCircleProgressBar musicCircleProgressBar,
      @NonNull TextView textMusicCurrentTime, @NonNull TextView textMusicName,
      @NonNull TextView textMusicTotalTime, @NonNull ConstraintLayout viewMusicControl) {
    this.rootView = rootView;
    this.iconBgPlaying = iconBgPlaying;
    this.iconClose = iconClose;
    this.imageMusicButton = imageMusicButton;
    this.imageMusicCover = imageMusicCover;
    this.layoutMusicContainer = layoutMusicContainer;
    this.layoutMusicDuration = layoutMusicDuration;
    this.musicCircleProgressBar = musicCircleProgressBar;
    this.textMusicCurrentTime = textMusicCurrentTime;
    this.textMusicName = textMusicName;
    this.textMusicTotalTime = textMusicTotalTime;
    this.viewMusicControl = viewMusicControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicLayoutBottomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached and the caller must add
    // it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicLayoutBottomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that attaching is decided only by the explicit
    // `addView` below.
    View root = inflater.inflate(R.layout.music_layout_bottom_player, parent, false);
    // When `attachToParent` is true the parent must be non-null, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicLayoutBottomPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any `break` leaves this block before the constructor call and falls through to the error
    // path, with `id` still holding the id that failed.
    missingId: {
      id = R.id.icon_bg_playing;
      ImageView iconBgPlaying = rootView.findViewById(id);
      if (iconBgPlaying == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.image_music_button;
      ImageView imageMusicButton = rootView.findViewById(id);
      if (imageMusicButton == null) {
        break missingId;
      }

      id = R.id.image_music_cover;
      ImageView imageMusicCover = rootView.findViewById(id);
      if (imageMusicCover == null) {
        break missingId;
      }

      // The root must itself be a `ConstraintLayout`, or this cast throws `ClassCastException`
      // before any later lookup.
      ConstraintLayout layoutMusicContainer = (ConstraintLayout) rootView;

      id = R.id.layout_music_duration;
      LinearLayout layoutMusicDuration = rootView.findViewById(id);
      if (layoutMusicDuration == null) {
        break missingId;
      }

      id = R.id.music_circle_ProgressBar;
      MusicCircleProgressBar musicCircleProgressBar = rootView.findViewById(id);
      if (musicCircleProgressBar == null) {
        break missingId;
      }

      id = R.id.text_music_current_time;
      TextView textMusicCurrentTime = rootView.findViewById(id);
      if (textMusicCurrentTime == null) {
        break missingId;
      }

      id = R.id.text_music_name;
      TextView textMusicName = rootView.findViewById(id);
      if (textMusicName == null) {
        break missingId;
      }

      id = R.id.text_music_total_time;
      TextView textMusicTotalTime = rootView.findViewById(id);
      if (textMusicTotalTime == null) {
        break missingId;
      }

      id = R.id.view_music_control;
      ConstraintLayout viewMusicControl = rootView.findViewById(id);
      if (viewMusicControl == null) {
        break missingId;
      }

      return new MusicLayoutBottomPlayerBinding((ConstraintLayout) rootView, iconBgPlaying,
          iconClose, imageMusicButton, imageMusicCover, layoutMusicContainer, layoutMusicDuration,
          musicCircleProgressBar, textMusicCurrentTime, textMusicName, textMusicTotalTime,
          viewMusicControl);
    }
    // Turns the failing numeric id into its full resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
