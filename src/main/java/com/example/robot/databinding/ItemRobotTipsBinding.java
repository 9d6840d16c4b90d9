/*
 * Binds the item_robot_tips layout: a LinearLayout root, a nested LinearLayout and two
 * TextSwitchers. bind takes the root itself as conttoip and finds the other three by id, throwing
 * a NullPointerException with the resource name of the first missing one; the inflate methods
 * build the tree and end in bind.
 */
package com.example.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ItemRobotTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout conttoip;

  @NonNull
  public final LinearLayout llyTips;

  @NonNull
  public final TextSwitcher txtContext;

  @NonNull
  public final TextSwitcher txtRight;

  public ItemRobotTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout conttoip,
      @NonNull LinearLayout llyTips, @NonNull TextSwitcher txtContext,
      @NonNull TextSwitcher txtRight) {
    this.rootView = rootView;
    this.conttoip = conttoip;
    this.llyTips = llyTips;
    this.txtContext = txtContext;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobotTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attaching stays under attachToParent; true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_robot_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any id is set; a root that is not a LinearLayout throws ClassCastException
      // here, and the missing-id path is never reached.
      LinearLayout conttoip = (LinearLayout) rootView;

      id = R.id.llyTips;
      LinearLayout llyTips = rootView.findViewById(id);
      if (llyTips == null) {
        break missingId;
      }

      id = R.id.txtContext;
      // The assignment to TextSwitcher throws ClassCastException if the view under this id has
      // another type.
      TextSwitcher txtContext = rootView.findViewById(id);
      if (txtContext == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextSwitcher txtRight = rootView.findViewById(id);
      if (txtRight == null) {
        break missingId;
      }

      return new ItemRobotTipsBinding((LinearLayout) rootView, conttoip, llyTips, txtContext,
          txtRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
