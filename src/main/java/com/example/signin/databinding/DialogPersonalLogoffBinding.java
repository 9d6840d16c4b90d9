/*
 * Holds the views of layout dialog_personal_logoff: a RelativeLayout root, the plain View driview
 * and four text views. bind fetches each by id, throwing with the resource name of the first one
 * absent. The inflate overloads reach bind after creating the tree.
 */
package com.example.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class DialogPersonalLogoffBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class with id driview passes bind.
   */
  @NonNull
  public final View driview;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  /**
   * Stores the six references unchecked. Only bind ensures none is null.
   */
  public DialogPersonalLogoffBinding(@NonNull RelativeLayout rootView, @NonNull View driview,
      @NonNull TextView no, @NonNull TextView textTips, @NonNull TextView title,
      @NonNull TextView yes) {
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
  public static DialogPersonalLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving placement and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root that bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_personal_logoff, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalLogoffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.driview;
      View driview = rootView.findViewById(id);
      if (driview == null) {
        break missingId;
      }

      id = R.id.no;
      // The view with id no must be a TextView or a subclass here, or the implicit cast throws
      // ClassCastException.
      TextView no = rootView.findViewById(id);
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
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new DialogPersonalLogoffBinding((RelativeLayout) rootView, driview, no, textTips,
          title, yes);
    }
    // Reached only via a break, so id names the first view that findViewById could not find below
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
