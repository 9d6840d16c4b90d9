/*
 * Binds music_dialog_music_list: bind resolves a MaxHeightRecyclerview and two TextViews in order
 * and wraps them with the FrameLayout root, throwing a NullPointerException that names the first
 * view not found; the inflate overloads create the tree and delegate to bind.
 */
package com.weather.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;
import com.weather.music.widget.MaxHeightRecyclerview;

public final class MusicDialogMusicListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind casts to this widget class, so the view under recyclerViewMusic must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MaxHeightRecyclerview recyclerViewMusic;

  @NonNull
  public final TextView textListButtonClose;

  @NonNull
  public final TextView textListNumbers;

  public MusicDialogMusicListBinding(@NonNull FrameLayout rootView,
      @NonNull MaxHeightRecyclerview recyclerViewMusic,
      @NonNull TextView textListButtonClose, @NonNull TextView textListNumbers) {
    this.rootView = rootView;
    this.recyclerViewMusic = recyclerViewMusic;
    this.textListButtonClose = textListButtonClose;
    this.textListNumbers = textListNumbers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicDialogMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is never attached to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_dialog_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDialogMusicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if this view is absent the error names it whatever the state of the two
      // TextViews.
      id = R.id.recyclerViewMusic;
      MaxHeightRecyclerview recyclerViewMusic = (MaxHeightRecyclerview) rootView.findViewById(id);
      if (recyclerViewMusic == null) {
        break missingId;
      }

      id = R.id.text_list_button_close;
      TextView textListButtonClose = (TextView) rootView.findViewById(id);
      if (textListButtonClose == null) {
        break missingId;
      }

      id = R.id.text_list_numbers;
      TextView textListNumbers = (TextView) rootView.findViewById(id);
      if (textListNumbers == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other root type fails with
      // ClassCastException after all lookups pass.
      return new MusicDialogMusicListBinding((FrameLayout) rootView, recyclerViewMusic,
          textListButtonClose, textListNumbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
