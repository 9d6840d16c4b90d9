/*
 * Holds typed references to the views of the news layout, whose top-level view is a
 * RelativeLayout. Callers either inflate the layout, which passes the new view tree to bind, or
 * call bind on a tree they already have. bind looks up the frame and the title text by id, then
 * either builds the holder or throws an exception that names the first id it could not find.
 */
package com.example.angling.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ViewAnglingsiteNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flyNews;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView tvAnglingNewsTitle;

  public ViewAnglingsiteNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flyNews, @NonNull RelativeLayout layoutContainer,
      @NonNull TextView tvAnglingNewsTitle) {
    this.rootView = rootView;
    this.flyNews = flyNews;
    this.layoutContainer = layoutContainer;
    this.tvAnglingNewsTitle = tvAnglingNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnglingsiteNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnglingsiteNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs. A non-null
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_anglingsite_news, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnglingsiteNewsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.flyNews;
      FrameLayout flyNews = rootView.findViewById(R.id.flyNews);
      if (flyNews == null) {
        break missingId;
      }

      // Cast after the flyNews lookup, so a missing flyNews raises the NullPointerException even
      // when the root has the wrong type.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.tv_angling_news_title;
      TextView tvAnglingNewsTitle = rootView.findViewById(R.id.tv_angling_news_title);
      if (tvAnglingNewsTitle == null) {
        break missingId;
      }

      return new ViewAnglingsiteNewsBinding((RelativeLayout) rootView, flyNews, layoutContainer,
          tvAnglingNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
