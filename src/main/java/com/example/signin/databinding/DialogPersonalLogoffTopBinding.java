/*
 * Holds the views of layout dialog_personal_logoff_top: a RelativeLayout root, two Button views, a
 * text view and an XNFontTextView. The inflate overloads create the tree and call bind. bind finds
 * the four children by id and throws, naming the first one absent.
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

import com.comm.xn.libary.font.XNFontTextView;
import com.pelvivel.jk.weabxzl.R;

public final class DialogPersonalLogoffTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final XNFontTextView title;

  @NonNull
  public final Button yes;

  /**
   * Keeps the given references unchecked, so instances built outside bind carry no guarantee that
   * the views exist.
   */
  public DialogPersonalLogoffTopBinding(@NonNull RelativeLayout rootView, @NonNull Button no,
      @NonNull TextView textTips, @NonNull XNFontTextView title, @NonNull Button yes) {
    this.rootView = rootView;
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
  public static DialogPersonalLogoffTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are left for the caller to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalLogoffTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind needs, while parent still
    // resolves its layout parameters.
    View root = inflater.inflate(R.layout.dialog_personal_logoff_top, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalLogoffTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.no;
      // The ids no, text_tips, title and yes also appear in the other logoff and logout bindings.
      // findViewById searches only below this root, so the shared ids do not mix up views from
      // different dialogs.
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
      // The view with id title must be an XNFontTextView in this layout, or the implicit cast
      // throws ClassCastException.
      XNFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new DialogPersonalLogoffTopBinding((RelativeLayout) rootView, no, textTips, title,
          yes);
    }
    // id holds the failed lookup. If no and text_tips were found but title is absent, title is the
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
