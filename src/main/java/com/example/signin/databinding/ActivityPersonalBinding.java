/*
 * Binds the views of layout activity_personal to final fields of one object, with a RelativeLayout
 * as the root. The inflate overloads create the tree and delegate to bind. bind checks fourteen
 * descendant views by id in a fixed order and throws for the first one missing. layoutRoot is
 * never looked up, because it is the root itself, so both root fields always refer to the same
 * view.
 */
package com.example.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.xn.libary.font.XNFontTextView;
import com.pelvivel.jk.weabxzl.R;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the cast in bind rather than from a lookup, so it
   * needs no null check and cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ImageView userInfoAvatar;

  @NonNull
  public final RelativeLayout userInfoAvatarlyt;

  @NonNull
  public final ImageView userInfoBack;

  @NonNull
  public final RelativeLayout userInfoBindrlyt;

  @NonNull
  public final TextView userInfoBindwx;

  @NonNull
  public final RelativeLayout userInfoBindwxRlyt;

  @NonNull
  public final RelativeLayout userInfoDetailrlyt;

  @NonNull
  public final TextView userInfoLogoffDesc;

  @NonNull
  public final RelativeLayout userInfoLogoffRlyt;

  @NonNull
  public final TextView userInfoLogout;

  @NonNull
  public final RelativeLayout userInfoNicklyt;

  @NonNull
  public final TextView userInfoNickname;

  @NonNull
  public final XNFontTextView userInfoTitle;

  @NonNull
  public final RelativeLayout userInfoTitlerlyt;

  /**
   * Takes the root and fifteen views in the order bind passes them. Several parameters share a
   * type, so swapping two of them would still compile: keep the argument order in bind matched to
   * this list.
   */
  public ActivityPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull ImageView userInfoAvatar,
      @NonNull RelativeLayout userInfoAvatarlyt, @NonNull ImageView userInfoBack,
      @NonNull RelativeLayout userInfoBindrlyt, @NonNull TextView userInfoBindwx,
      @NonNull RelativeLayout userInfoBindwxRlyt, @NonNull RelativeLayout userInfoDetailrlyt,
      @NonNull TextView userInfoLogoffDesc, @NonNull RelativeLayout userInfoLogoffRlyt,
      @NonNull TextView userInfoLogout, @NonNull RelativeLayout userInfoNicklyt,
      @NonNull TextView userInfoNickname, @NonNull XNFontTextView userInfoTitle,
      @NonNull RelativeLayout userInfoTitlerlyt) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.userInfoAvatar = userInfoAvatar;
    this.userInfoAvatarlyt = userInfoAvatarlyt;
    this.userInfoBack = userInfoBack;
    this.userInfoBindrlyt = userInfoBindrlyt;
    this.userInfoBindwx = userInfoBindwx;
    this.userInfoBindwxRlyt = userInfoBindwxRlyt;
    this.userInfoDetailrlyt = userInfoDetailrlyt;
    this.userInfoLogoffDesc = userInfoLogoffDesc;
    this.userInfoLogoffRlyt = userInfoLogoffRlyt;
    this.userInfoLogout = userInfoLogout;
    this.userInfoNicklyt = userInfoNicklyt;
    this.userInfoNickname = userInfoNickname;
    this.userInfoTitle = userInfoTitle;
    this.userInfoTitlerlyt = userInfoTitlerlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the root and gives it layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root, which bind casts to
    // RelativeLayout. Passing the parent still lets it resolve that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every absent view breaks out of this block with id still set to the failed lookup, so the
    // code after the block always knows which view to name.
    missingId: {
      // The cast comes before any lookup, so a layout whose root is not a RelativeLayout fails
      // with ClassCastException before any child is checked.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.user_info_avatar;
      ImageView userInfoAvatar = rootView.findViewById(id);
      if (userInfoAvatar == null) {
        break missingId;
      }

      id = R.id.user_info_avatarlyt;
      RelativeLayout userInfoAvatarlyt = rootView.findViewById(id);
      if (userInfoAvatarlyt == null) {
        break missingId;
      }

      id = R.id.user_info_back;
      ImageView userInfoBack = rootView.findViewById(id);
      if (userInfoBack == null) {
        break missingId;
      }

      id = R.id.user_info_bindrlyt;
      RelativeLayout userInfoBindrlyt = rootView.findViewById(id);
      if (userInfoBindrlyt == null) {
        break missingId;
      }

      id = R.id.user_info_bindwx;
      TextView userInfoBindwx = rootView.findViewById(id);
      if (userInfoBindwx == null) {
        break missingId;
      }

      id = R.id.user_info_bindwx_rlyt;
      RelativeLayout userInfoBindwxRlyt = rootView.findViewById(id);
      if (userInfoBindwxRlyt == null) {
        break missingId;
      }

      id = R.id.user_info_detailrlyt;
      RelativeLayout userInfoDetailrlyt = rootView.findViewById(id);
      if (userInfoDetailrlyt == null) {
        break missingId;
      }

      id = R.id.user_info_logoff_desc;
      TextView userInfoLogoffDesc = rootView.findViewById(id);
      if (userInfoLogoffDesc == null) {
        break missingId;
      }

      id = R.id.user_info_logoff_rlyt;
      RelativeLayout userInfoLogoffRlyt = rootView.findViewById(id);
      if (userInfoLogoffRlyt == null) {
        break missingId;
      }

      id = R.id.user_info_logout;
      TextView userInfoLogout = rootView.findViewById(id);
      if (userInfoLogout == null) {
        break missingId;
      }

      id = R.id.user_info_nicklyt;
      RelativeLayout userInfoNicklyt = rootView.findViewById(id);
      if (userInfoNicklyt == null) {
        break missingId;
      }

      id = R.id.user_info_nickname;
      TextView userInfoNickname = rootView.findViewById(id);
      if (userInfoNickname == null) {
        break missingId;
      }

      id = R.id.user_info_title;
      // The implicit cast requires the view with id user_info_title to be an XNFontTextView. A
      // plain TextView with that id throws ClassCastException.
      XNFontTextView userInfoTitle = rootView.findViewById(id);
      if (userInfoTitle == null) {
        break missingId;
      }

      id = R.id.user_info_titlerlyt;
      RelativeLayout userInfoTitlerlyt = rootView.findViewById(id);
      if (userInfoTitlerlyt == null) {
        break missingId;
      }

      return new ActivityPersonalBinding((RelativeLayout) rootView, layoutRoot, userInfoAvatar,
          userInfoAvatarlyt, userInfoBack, userInfoBindrlyt, userInfoBindwx, userInfoBindwxRlyt,
          userInfoDetailrlyt, userInfoLogoffDesc, userInfoLogoffRlyt, userInfoLogout,
          userInfoNicklyt, userInfoNickname, userInfoTitle, userInfoTitlerlyt);
    }
    // Only reached by a break. For example, if every view up to user_info_logoff_rlyt was found
    // but user_info_logout is absent, the message names user_info_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
