/*
 * Holds typed references to the views of the view_health_medical layout: a LinearLayout root, one
 * RecyclerView and five TextViews. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order and creates the object only when all six
 * are found. Otherwise it throws an exception that names the first id it could not find. Callers
 * read the public fields directly and use getRoot to place the tree.
 */
package com.quatatec.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ViewHealthMedicalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mdlRlv;

  @NonNull
  public final TextView tvMdlDes;

  @NonNull
  public final TextView tvMdlGo;

  @NonNull
  public final TextView tvMdlGoldCoin;

  @NonNull
  public final TextView tvMdlTitle;

  @NonNull
  public final TextView tvMdlTitleRight;

  /**
   * Stores the references as given without checking them, so any caller other than bind must pass
   * views that come from the same inflated tree.
   */
  public ViewHealthMedicalBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mdlRlv,
      @NonNull TextView tvMdlDes, @NonNull TextView tvMdlGo, @NonNull TextView tvMdlGoldCoin,
      @NonNull TextView tvMdlTitle, @NonNull TextView tvMdlTitleRight) {
    this.rootView = rootView;
    this.mdlRlv = mdlRlv;
    this.tvMdlDes = tvMdlDes;
    this.tvMdlGo = tvMdlGo;
    this.tvMdlGoldCoin = tvMdlGoldCoin;
    this.tvMdlTitle = tvMdlTitle;
    this.tvMdlTitleRight = tvMdlTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout params
    // from, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done below with addView; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_health_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthMedicalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it still holds the failing id; if tv_mdl_des
    // and tv_mdl_go are both absent, the break at tv_mdl_des leaves that id to be reported.
    missingId: {
      id = R.id.mdl_rlv;
      RecyclerView mdlRlv = (RecyclerView) rootView.findViewById(id);
      if (mdlRlv == null) {
        break missingId;
      }

      id = R.id.tv_mdl_des;
      TextView tvMdlDes = (TextView) rootView.findViewById(id);
      if (tvMdlDes == null) {
        break missingId;
      }

      id = R.id.tv_mdl_go;
      TextView tvMdlGo = (TextView) rootView.findViewById(id);
      if (tvMdlGo == null) {
        break missingId;
      }

      id = R.id.tv_mdl_gold_coin;
      TextView tvMdlGoldCoin = (TextView) rootView.findViewById(id);
      if (tvMdlGoldCoin == null) {
        break missingId;
      }

      id = R.id.tv_mdl_title;
      TextView tvMdlTitle = (TextView) rootView.findViewById(id);
      if (tvMdlTitle == null) {
        break missingId;
      }

      id = R.id.tv_mdl_title_right;
      TextView tvMdlTitleRight = (TextView) rootView.findViewById(id);
      if (tvMdlTitleRight == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view message.
      return new ViewHealthMedicalBinding((LinearLayout) rootView, mdlRlv, tvMdlDes, tvMdlGo,
          tvMdlGoldCoin, tvMdlTitle, tvMdlTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
