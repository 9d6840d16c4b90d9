/*
 * Gives typed access to the views of the activity_ranking_share layout: a LinearLayout root and
 * five image views, one of them a RatioImageView. inflate builds the view tree, adds it to a
 * parent only when asked, and hands it to bind. bind looks up each child by id and either returns
 * a fully filled binding or throws naming the first id it could not find. Every field is final and
 * set once by the constructor.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.common_sdk.widget.RatioImageView;
import com.pelvivel.jk.weabxzl.R;

public final class ActivityRankingShareBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPyy;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final RatioImageView ivSharePic;

  @NonNull
  public final ImageView ivWeiXin;

  public ActivityRankingShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPyy, @NonNull ImageView ivQq, @NonNull RatioImageView ivSharePic,
      @NonNull ImageView ivWeiXin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPyy = ivPyy;
    this.ivQq = ivQq;
    this.ivSharePic = ivSharePic;
    this.ivWeiXin = ivWeiXin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand means bind always gets the layout's own
    // root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_ranking_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If iv_qq is absent, id still holds R.id.iv_qq on leaving the block, so that name goes into
    // the exception.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pyy;
      ImageView ivPyy = (ImageView) rootView.findViewById(id);
      if (ivPyy == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = (ImageView) rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_share_pic;
      // findViewById returns a plain View, so a layout element of another type under iv_share_pic
      // fails here with ClassCastException rather than the missing-view exception.
      RatioImageView ivSharePic = (RatioImageView) rootView.findViewById(id);
      if (ivSharePic == null) {
        break missingId;
      }

      id = R.id.iv_wei_xin;
      ImageView ivWeiXin = (ImageView) rootView.findViewById(id);
      if (ivWeiXin == null) {
        break missingId;
      }

      return new ActivityRankingShareBinding((LinearLayout) rootView, ivClose, ivPyy, ivQq,
          ivSharePic, ivWeiXin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
