/*
 * Binds the dialog_permission layout: a RelativeLayout root holding an ImageView icon and five
 * TextViews (message, no, ppppTips, title, yes), all exposed as final fields. inflate creates the
 * tree and passes its root to bind, which finds the six children by id in a fixed order and either
 * builds the holder or throws, naming the first id it could not find. The single-argument inflate
 * is the case with no parent and no attaching.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView ppppTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  /**
   * Takes the views as bind found them; the constructor checks nothing, so a direct caller must
   * pass the matching views.
   */
  public DialogPermissionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogIcon,
      @NonNull TextView message, @NonNull TextView no, @NonNull TextView ppppTips,
      @NonNull TextView title, @NonNull TextView yes) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.message = message;
    this.no = no;
    this.ppppTips = ppppTips;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a given parent only shapes layout params; attaching
    // is done by the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // Lookups run dialog_icon, message, no, pppp_tips, title, yes; with message and pppp_tips both
    // absent, only message is reported, because the block is left at the first gap.
    missingId: {
      id = R.id.dialog_icon;
      ImageView dialogIcon = rootView.findViewById(id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.pppp_tips;
      TextView ppppTips = rootView.findViewById(id);
      if (ppppTips == null) {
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

      return new DialogPermissionBinding((RelativeLayout) rootView, dialogIcon, message, no,
          ppppTips, title, yes);
    }
    // getResourceName turns the int id into its "package:type/entry" name, so the message shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
