/*
 * Holds the views of layout dialog_personal_logout: a RelativeLayout root, the plain View driview,
 * two Button views and two text views. bind finds each by id in order and throws with the resource
 * name of the first one missing. Both inflate overloads end in bind.
 */
package com.example.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class DialogPersonalLogoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View driview;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  /**
   * Stores the references as given. Non-null values are ensured only when the instance comes from
   * bind.
   */
  public DialogPersonalLogoutBinding(@NonNull RelativeLayout rootView, @NonNull View driview,
      @NonNull Button no, @NonNull TextView textTips, @NonNull TextView title,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.driview = driview;
    this.no = no;
    this.textTips = textTips;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-resolved layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_personal_logout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.driview;
      // Accepts a view of any class, since only its presence is checked.
      View driview = rootView.findViewById(id);
      if (driview == null) {
        break missingId;
      }

      id = R.id.no;
      // The view with id no must be a Button here, or the implicit cast throws ClassCastException.
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = rootView.findViewById(id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new DialogPersonalLogoutBinding((RelativeLayout) rootView, driview, no, textTips,
          title, yes);
    }
    // Only reached through a break, so id holds the first absent view's id. The resource name it
    // yields is included in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
