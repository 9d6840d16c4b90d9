/*
 * Gives typed access to thirteen views of music_activity_play_main plus its LinearLayout root.
 * bind resolves twelve child views in a fixed order and exits at the first missing one so the
 * exception can name it. It passes the root itself as layoutMusicContainer instead of looking that
 * field up. The inflate overloads create the tree and delegate to bind.
 */
package com.weather.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.title.CommonTitleLayout;
import com.pelvivel.jk.weabxzl.R;

public final class MusicActivityPlayMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView buttonCircle;

  @NonNull
  public final ImageView buttonList;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView buttonPrevious;

  /**
   * bind casts the found view to this shared widget type, so a different view class under this id
   * fails with ClassCastException.
   */
  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageMusicCover;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout layoutMusicContainer;

  @NonNull
  public final SeekBar seekBarPlay;

  @NonNull
  public final TextView textCurrentDuration;

  @NonNull
  public final TextView textMusicTitle;

  @NonNull
  public final TextView textTotalDuration;

  public MusicActivityPlayMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonCircle, @NonNull ImageView buttonList, @NonNull ImageView buttonNext,
      @NonNull ImageView buttonPlay, @NonNull ImageView buttonPrevious,
      @NonNull CommonTitleLayout commonTitleLayout, @NonNull ImageView imageBack,
      @NonNull ImageView imageMusicCover, @NonNull LinearLayout layoutMusicContainer,
      @NonNull SeekBar seekBarPlay, @NonNull TextView textCurrentDuration,
      @NonNull TextView textMusicTitle, @NonNull TextView textTotalDuration) {
    this.rootView = rootView;
    this.buttonCircle = buttonCircle;
    this.buttonList = buttonList;
    this.buttonNext = buttonNext;
    this.buttonPlay = buttonPlay;
    this.buttonPrevious = buttonPrevious;
    this.commonTitleLayout = commonTitleLayout;
    this.imageBack = imageBack;
    this.imageMusicCover = imageMusicCover;
    this.layoutMusicContainer = layoutMusicContainer;
    this.seekBarPlay = seekBarPlay;
    this.textCurrentDuration = textCurrentDuration;
    this.textMusicTitle = textMusicTitle;
    this.textTotalDuration = textTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicActivityPlayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityPlayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching, when requested, needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.music_activity_play_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivityPlayMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and id always holds the one just tried, so a missing
      // button_circle is reported even when later views are also absent.
      id = R.id.button_circle;
      ImageView buttonCircle = (ImageView) rootView.findViewById(id);
      if (buttonCircle == null) {
        break missingId;
      }

      id = R.id.button_list;
      ImageView buttonList = (ImageView) rootView.findViewById(id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageView buttonNext = (ImageView) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_play;
      ImageView buttonPlay = (ImageView) rootView.findViewById(id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_previous;
      ImageView buttonPrevious = (ImageView) rootView.findViewById(id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = (CommonTitleLayout) rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = (ImageView) rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_music_cover;
      ImageView imageMusicCover = (ImageView) rootView.findViewById(id);
      if (imageMusicCover == null) {
        break missingId;
      }

      // The music container is the root layout itself.
      LinearLayout layoutMusicContainer = (LinearLayout) rootView;

      // Lookups resume after the container, which needs none and so can never trigger the
      // missing-view error.
      id = R.id.seek_bar_play;
      SeekBar seekBarPlay = (SeekBar) rootView.findViewById(id);
      if (seekBarPlay == null) {
        break missingId;
      }

      id = R.id.text_current_duration;
      TextView textCurrentDuration = (TextView) rootView.findViewById(id);
      if (textCurrentDuration == null) {
        break missingId;
      }

      id = R.id.text_music_title;
      TextView textMusicTitle = (TextView) rootView.findViewById(id);
      if (textMusicTitle == null) {
        break missingId;
      }

      id = R.id.text_total_duration;
      TextView textTotalDuration = (TextView) rootView.findViewById(id);
      if (textTotalDuration == null) {
        // For example, a layout with every view except text_total_duration reaches this break with
        // id set to R.id.text_total_duration, and the thrown message names that resource.
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many arguments share the
      // ImageView or TextView type, so a swap would compile but bind the wrong views.
      return new MusicActivityPlayMainBinding((LinearLayout) rootView, buttonCircle, buttonList,
          buttonNext, buttonPlay, buttonPrevious, commonTitleLayout, imageBack, imageMusicCover,
          layoutMusicContainer, seekBarPlay, textCurrentDuration, textMusicTitle, textTotalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
