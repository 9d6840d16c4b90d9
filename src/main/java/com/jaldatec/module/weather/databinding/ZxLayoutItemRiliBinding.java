/*
 * Ties the zx_layout_item_rili layout to typed fields for a custom tips view, a font text view,
 * two linear layouts and two text views. Either inflate overload creates the tree from that layout
 * and passes its root to bind. bind finds each child by id in a fixed order and builds the binding
 * only when all six are present. The root RelativeLayout is kept both as rootView and as
 * livingItemRootview, so the two fields are one object. Any absent child ends binding with a
 * NullPointerException that names its id.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.comm.CommTipsView;
import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.pelvivel.jk.weabxzl.R;

public final class ZxLayoutItemRiliBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommTipsView homeItemAirview;

  @NonNull
  public final FontTextView jkrlData;

  @NonNull
  public final LinearLayout jkrlJq;

  @NonNull
  public final TextView jkrlJqTx;

  @NonNull
  public final RelativeLayout livingItemRootview;

  @NonNull
  public final LinearLayout llyRl;

  @NonNull
  public final TextView rlYear;

  public ZxLayoutItemRiliBinding(@NonNull RelativeLayout rootView,
      @NonNull CommTipsView homeItemAirview, @NonNull FontTextView jkrlData,
      @NonNull LinearLayout jkrlJq, @NonNull TextView jkrlJqTx,
      @NonNull RelativeLayout livingItemRootview, @NonNull LinearLayout llyRl,
      @NonNull TextView rlYear) {
    this.rootView = rootView;
    this.homeItemAirview = homeItemAirview;
    this.jkrlData = jkrlData;
    this.jkrlJq = jkrlJq;
    this.jkrlJqTx = jkrlJqTx;
    this.livingItemRootview = livingItemRootview;
    this.llyRl = llyRl;
    this.rlYear = rlYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxLayoutItemRiliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxLayoutItemRiliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from the parent without adding it. The addView step adds it only on request, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.zx_layout_item_rili, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxLayoutItemRiliBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so a break leaves the id of the view that was not
    // found. If jkrl_jq_tx were absent, home_item_airview, jkrl_data and jkrl_jq would already
    // have matched, and the message would carry jkrl_jq_tx's resource name.
    missingId: {
      id = R.id.home_item_airview;
      CommTipsView homeItemAirview = rootView.findViewById(id);
      if (homeItemAirview == null) {
        break missingId;
      }

      id = R.id.jkrl_data;
      FontTextView jkrlData = rootView.findViewById(id);
      if (jkrlData == null) {
        break missingId;
      }

      id = R.id.jkrl_jq;
      LinearLayout jkrlJq = rootView.findViewById(id);
      if (jkrlJq == null) {
        break missingId;
      }

      id = R.id.jkrl_jq_tx;
      TextView jkrlJqTx = rootView.findViewById(id);
      if (jkrlJqTx == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout livingItemRootview = (RelativeLayout) rootView;

      id = R.id.llyRl;
      LinearLayout llyRl = rootView.findViewById(id);
      if (llyRl == null) {
        break missingId;
      }

      id = R.id.rl_year;
      TextView rlYear = rootView.findViewById(id);
      if (rlYear == null) {
        break missingId;
      }

      return new ZxLayoutItemRiliBinding((RelativeLayout) rootView, homeItemAirview, jkrlData,
          jkrlJq, jkrlJqTx, livingItemRootview, llyRl, rlYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
