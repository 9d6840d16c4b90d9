/*
 * Holds the views of layout anim_view. The private constructor looks each one up by id under the
 * root. inflate merges the layout into the given parent and binds with that parent as root, so
 * getRoot returns the caller's parent. The fields come in two matching sets, the unsuffixed ones
 * and the Second ones, each a container with its background, gyroscope animation and top
 * animation, plus firstBgView.
 */
package com.quatatec.anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.anim.view.GyroscopeLottieView;

/**
 * The views of layout anim_view, merged into the weather view: the first background and two sets
 * (background, gyroscope animation, top animation) that take turns when the weather changes.
 */
public final class AnimViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView firstBgView;

  /**
   * Container of the first set; lottieContainerSecond holds the matching second set.
   */
  @NonNull
  public final FrameLayout lottieContainer;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final GyroscopeLottieView gyroLottieView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout lottieContainerSecond;

  @NonNull
  public final ImageView bgViewSecond;

  @NonNull
  public final GyroscopeLottieView gyroLottieViewSecond;

  @NonNull
  public final LottieAnimationView lottieViewSecond;

  private AnimViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.firstBgView = rootView.findViewById(R.id.first_bg_view);
    this.lottieContainer = rootView.findViewById(R.id.lottie_container);
    this.bgView = rootView.findViewById(R.id.bg_view);
    this.gyroLottieView = rootView.findViewById(R.id.gyro_lottie_view);
    this.lottieView = rootView.findViewById(R.id.lottie_view);
    this.lottieContainerSecond = rootView.findViewById(R.id.lottie_container_second);
    this.bgViewSecond = rootView.findViewById(R.id.bg_view_second);
    this.gyroLottieViewSecond = rootView.findViewById(R.id.gyro_lottie_view_second);
    this.lottieViewSecond = rootView.findViewById(R.id.lottie_view_second);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Merges the layout into parent, which becomes the root. */
  @NonNull
  public static AnimViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout's views to that parent; the returned view is not
    // needed.
    inflater.inflate(R.layout.anim_view, parent);
    // The parent itself is the root the views are searched under.
    return new AnimViewBinding(parent);
  }
}
