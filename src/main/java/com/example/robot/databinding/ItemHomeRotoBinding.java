/*
 * Binds the item_home_roto layout: a LinearLayout root holding a ViewFlipper, a Lottie animation
 * view and an ImageView. Callers inflate it or pass an existing tree to bind, which looks up the
 * three children in order and throws a NullPointerException naming the first absent id, so a
 * binding it returns never holds a null child.
 */
package com.example.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.jk.weabxzl.R;

public final class ItemHomeRotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewFlipper adapterFli;

  @NonNull
  public final LottieAnimationView lotiiewRobot;

  @NonNull
  public final ImageView robotImg;

  public ItemHomeRotoBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper adapterFli,
      @NonNull LottieAnimationView lotiiewRobot, @NonNull ImageView robotImg) {
    this.rootView = rootView;
    this.adapterFli = adapterFli;
    this.lotiiewRobot = lotiiewRobot;
    this.robotImg = robotImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_roto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // This block is left only through a break, and each break follows an assignment to id, so id
    // is always set when the message is built.
    missingId: {
      id = R.id.adapterFli;
      ViewFlipper adapterFli = rootView.findViewById(id);
      if (adapterFli == null) {
        break missingId;
      }

      id = R.id.lotiiewRobot;
      LottieAnimationView lotiiewRobot = rootView.findViewById(id);
      if (lotiiewRobot == null) {
        break missingId;
      }

      id = R.id.robotImg;
      ImageView robotImg = rootView.findViewById(id);
      if (robotImg == null) {
        break missingId;
      }

      // The cast of the root assumes the layout's top element is a LinearLayout.
      return new ItemHomeRotoBinding((LinearLayout) rootView, adapterFli, lotiiewRobot, robotImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
