/*
 * Binds R.layout.tide_place_select_dialog, a LinearLayout root holding a CommonFlowLayout and an
 * ImageView, so callers reach both children through typed fields. inflate creates the layout and
 * delegates to bind, which throws if either child is absent and otherwise returns a binding
 * holding both.
 */
package com.quatatec.tide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.flow.CommonFlowLayout;
import com.pelvivel.jk.weabxzl.R;

public final class TidePlaceSelectDialogBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so a different root type in the layout fails
   * there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonFlowLayout tideFlowLayout;

  @NonNull
  public final ImageView tideIvClose;

  public TidePlaceSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CommonFlowLayout tideFlowLayout, @NonNull ImageView tideIvClose) {
    this.rootView = rootView;
    this.tideFlowLayout = tideFlowLayout;
    this.tideIvClose = tideIvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TidePlaceSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout params; attaching happens through addView
   * afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static TidePlaceSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tide_place_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TidePlaceSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // tide_flowLayout is checked before tide_iv_close. If both were missing, id would still hold
    // R.id.tide_flowLayout at the break, and that is the name reported.
    missingId: {
      id = R.id.tide_flowLayout;
      CommonFlowLayout tideFlowLayout = rootView.findViewById(id);
      if (tideFlowLayout == null) {
        break missingId;
      }

      id = R.id.tide_iv_close;
      ImageView tideIvClose = rootView.findViewById(id);
      if (tideIvClose == null) {
        break missingId;
      }

      return new TidePlaceSelectDialogBinding((LinearLayout) rootView, tideFlowLayout,
          tideIvClose);
    }
    // The id left by the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
