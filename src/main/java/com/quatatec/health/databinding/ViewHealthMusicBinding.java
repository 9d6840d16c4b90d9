/*
 * Wraps the view_health_music layout, whose ConstraintLayout root holds a RecyclerView and two
 * TextViews, and exposes them as public fields. The inflate overloads build the tree and pass it
 * to bind. bind resolves the children by id and either returns the binding or throws with the name
 * of the first missing id. The root is exposed twice: as rootView and as layoutMusicContainer.
 */
package com.quatatec.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ViewHealthMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMusicContainer;

  @NonNull
  public final RecyclerView layoutRecyclerViewMusic;

  @NonNull
  public final TextView textMusicDesc;

  @NonNull
  public final TextView tvMusicTitle;

  public ViewHealthMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMusicContainer,
      @NonNull RecyclerView layoutRecyclerViewMusic, @NonNull TextView textMusicDesc,
      @NonNull TextView tvMusicTitle) {
    this.rootView = rootView;
    this.layoutMusicContainer = layoutMusicContainer;
    this.layoutRecyclerViewMusic = layoutRecyclerViewMusic;
    this.textMusicDesc = textMusicDesc;
    this.tvMusicTitle = tvMusicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_health_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // layoutMusicContainer is not looked up by id; it is the root itself, so both fields refer
      // to the same object, and id stays unset until the first lookup below.
      ConstraintLayout layoutMusicContainer = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are absent, the earliest one here is the
      // one named in the exception.
      id = R.id.layout_recyclerView_music;
      RecyclerView layoutRecyclerViewMusic = (RecyclerView) rootView.findViewById(id);
      if (layoutRecyclerViewMusic == null) {
        break missingId;
      }

      id = R.id.text_music_desc;
      TextView textMusicDesc = (TextView) rootView.findViewById(id);
      if (textMusicDesc == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = (TextView) rootView.findViewById(id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      return new ViewHealthMusicBinding((ConstraintLayout) rootView, layoutMusicContainer,
          layoutRecyclerViewMusic, textMusicDesc, tvMusicTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
