/*
 * Holds the views of music_activity_main: bind looks up the goToMusicDetail Button and then the
 * layout_music_container FrameLayout, stops at the first one missing, and wraps both with the
 * ConstraintLayout root; the inflate overloads only create the tree and delegate to bind.
 */
package com.weather.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class MusicActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button goToMusicDetail;

  @NonNull
  public final FrameLayout layoutMusicContainer;

  public MusicActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goToMusicDetail, @NonNull FrameLayout layoutMusicContainer) {
    this.rootView = rootView;
    this.goToMusicDetail = goToMusicDetail;
    this.layoutMusicContainer = layoutMusicContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so whichever view is absent is the one reported.
      id = R.id.goToMusicDetail;
      Button goToMusicDetail = (Button) rootView.findViewById(id);
      if (goToMusicDetail == null) {
        break missingId;
      }

      // Reached only after the button was found; if the button is missing, this lookup never runs
      // and the error names goToMusicDetail.
      id = R.id.layout_music_container;
      FrameLayout layoutMusicContainer = (FrameLayout) rootView.findViewById(id);
      if (layoutMusicContainer == null) {
        break missingId;
      }

      return new MusicActivityMainBinding((ConstraintLayout) rootView, goToMusicDetail,
          layoutMusicContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking both views reports only goToMusicDetail, because the first failure exits
    // the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
