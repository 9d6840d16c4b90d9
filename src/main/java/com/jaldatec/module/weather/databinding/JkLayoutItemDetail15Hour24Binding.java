/*
 * Exposes the views of the jk_layout_item_detail15_hour24 layout, whose root is a LinearLayout
 * holding an AdRelativeLayoutContainer, an Hour24ItemView and a title TextView. Callers inflate it
 * through either inflate overload, which defers to bind. bind checks the children in a fixed order
 * and either fills every field or throws with the first missing id.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.jaldatec.module.weather.main.view.Hour24ItemView;
import com.pelvivel.jk.weabxzl.R;

public final class JkLayoutItemDetail15Hour24Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdRelativeLayoutContainer adContainer;

  /**
   * Refers to the same LinearLayout as rootView, since bind takes it from the root by cast instead
   * of by id.
   */
  @NonNull
  public final LinearLayout days15DetailHour24Root;

  @NonNull
  public final Hour24ItemView days15DetailHour24view;

  @NonNull
  public final TextView tvFifteenTitle;

  public JkLayoutItemDetail15Hour24Binding(@NonNull LinearLayout rootView,
      @NonNull AdRelativeLayoutContainer adContainer,
      @NonNull LinearLayout days15DetailHour24Root,
      @NonNull Hour24ItemView days15DetailHour24view, @NonNull TextView tvFifteenTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.days15DetailHour24Root = days15DetailHour24Root;
    this.days15DetailHour24view = days15DetailHour24view;
    this.tvFifteenTitle = tvFifteenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JkLayoutItemDetail15Hour24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JkLayoutItemDetail15Hour24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jk_layout_item_detail15_hour24, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JkLayoutItemDetail15Hour24Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.adContainer;
      AdRelativeLayoutContainer adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // This cast sits after the adContainer check, so a root that is not a LinearLayout is only
      // detected once adContainer has been found. If adContainer is missing, the missing-id error
      // is thrown first.
      LinearLayout days15DetailHour24Root = (LinearLayout) rootView;

      id = R.id.days_15_detail_hour24view;
      Hour24ItemView days15DetailHour24view = rootView.findViewById(id);
      if (days15DetailHour24view == null) {
        break missingId;
      }

      id = R.id.tv_fifteen_title;
      TextView tvFifteenTitle = rootView.findViewById(id);
      if (tvFifteenTitle == null) {
        break missingId;
      }

      return new JkLayoutItemDetail15Hour24Binding((LinearLayout) rootView, adContainer,
          days15DetailHour24Root, days15DetailHour24view, tvFifteenTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
