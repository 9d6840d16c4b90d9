/*
 * Wraps the tree from R.layout.item_weather_video_player: a RelativeLayout root plus a like icon,
 * a Lottie animation, a like frame, a JKQSVideoView, five TextViews and a cover view. The inflate
 * overloads build the tree and pass it to bind. bind looks up the children one at a time in a
 * fixed order and returns the binding only when every lookup succeeds. The first missing id stops
 * the search and becomes the NullPointerException message.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.jk.weabxzl.R;

import org.song.videoplayer.JKQSVideoView;

public final class ItemWeatherVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoLike;

  @NonNull
  public final LottieAnimationView ivVideoLikeLottie;

  @NonNull
  public final FrameLayout layLike;

  /**
   * Same object as rootView, because bind casts the root instead of finding a child.
   */
  @NonNull
  public final RelativeLayout llInfoStreamRoot;

  @NonNull
  public final JKQSVideoView qsVideoview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvSeeCount;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View, so the layout can place any view type under R.id.view_cover.
   */
  @NonNull
  public final View viewCover;

  /**
   * Takes the twelve views in field order, and bind passes rootView and llInfoStreamRoot as the
   * same instance.
   */
  public ItemWeatherVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoLike, @NonNull LottieAnimationView ivVideoLikeLottie,
      @NonNull FrameLayout layLike, @NonNull RelativeLayout llInfoStreamRoot,
      @NonNull JKQSVideoView qsVideoview, @NonNull TextView tvDate, @NonNull TextView tvLikeCount,
      @NonNull TextView tvSeeCount, @NonNull TextView tvSource, @NonNull TextView tvTitle,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.ivVideoLike = ivVideoLike;
    this.ivVideoLikeLottie = ivVideoLikeLottie;
    this.layLike = layLike;
    this.llInfoStreamRoot = llInfoStreamRoot;
    this.qsVideoview = qsVideoview;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvSeeCount = tvSeeCount;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; attachToParent true then
    // calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_weather_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherVideoPlayerBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error message below.
    int id;
    missingId: {
      // Lookups follow a fixed order: like icon, Lottie view, like frame, video view, date, like
      // count, see count, source, title, cover. For example, if both tv_date and tv_title are
      // missing, the message names tv_date.
      id = R.id.iv_video_like;
      ImageView ivVideoLike = (ImageView) rootView.findViewById(id);
      if (ivVideoLike == null) {
        break missingId;
      }

      id = R.id.iv_video_like_lottie;
      LottieAnimationView ivVideoLikeLottie = (LottieAnimationView) rootView.findViewById(id);
      if (ivVideoLikeLottie == null) {
        break missingId;
      }

      id = R.id.layLike;
      FrameLayout layLike = (FrameLayout) rootView.findViewById(id);
      if (layLike == null) {
        break missingId;
      }

      // Cast from the root itself, so it needs no id and cannot take the missing-id path.
      RelativeLayout llInfoStreamRoot = (RelativeLayout) rootView;

      id = R.id.qs_videoview;
      // If a found view has a different type, each cast throws ClassCastException instead of the
      // missing-id error.
      JKQSVideoView qsVideoview = (JKQSVideoView) rootView.findViewById(id);
      if (qsVideoview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = (TextView) rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_see_count;
      TextView tvSeeCount = (TextView) rootView.findViewById(id);
      if (tvSeeCount == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = (TextView) rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded, so every field of the new binding is
      // non-null.
      return new ItemWeatherVideoPlayerBinding((RelativeLayout) rootView, ivVideoLike,
          ivVideoLikeLottie, layLike, llInfoStreamRoot, qsVideoview, tvDate, tvLikeCount, tvSeeCount,
          tvSource, tvTitle, viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
