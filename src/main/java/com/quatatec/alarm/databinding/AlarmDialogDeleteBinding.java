/*
 * Binds the alarm_dialog_delete layout by finding the cancle and delete text views, the driview
 * view, the text_tips text and the title by id in bind and keeping them in final fields. inflate
 * always inflates detached, adds the root to the given parent only when asked, and then calls
 * bind.
 */
package com.quatatec.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class AlarmDialogDeleteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView delete;

  /**
   * Typed as plain View, so a widget of any type under id driview satisfies the lookup.
   */
  @NonNull
  public final View driview;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView title;

  public AlarmDialogDeleteBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancle,
      @NonNull TextView delete, @NonNull View driview, @NonNull TextView textTips,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.delete = delete;
    this.driview = driview;
    this.textTips = textTips;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.alarm_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogDeleteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the exception after a break names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.cancle;
      TextView cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.driview;
      View driview = rootView.findViewById(id);
      if (driview == null) {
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

      // The root cast requires a RelativeLayout root; any other root type throws
      // ClassCastException instead.
      return new AlarmDialogDeleteBinding((RelativeLayout) rootView, cancle, delete, driview,
          textTips, title);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
