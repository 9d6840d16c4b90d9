/*
 * Gives typed access to an item layout made of a RelativeLayout root with address, distance, grade
 * and number text views. The inflate methods build zx_layout_item_air_quatlity_aqiposition and
 * hand the root to bind. bind casts the root, then resolves four children in turn, and either
 * returns a holder with every field set or throws NullPointerException naming the first id not
 * found. The holder's references are fixed once built.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.jaldatec.module.weather.modules.widget.RadiusTextView;
import com.pelvivel.jk.weabxzl.R;

public final class ZxLayoutItemAirQuatlityAqipositionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same instance as rootView, taken from the root by cast.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final FontTextView tvDistance;

  /**
   * bind casts to RadiusTextView and FontTextView, so the layout must declare these types or
   * subclasses, or a ClassCastException follows.
   */
  @NonNull
  public final RadiusTextView tvGrade;

  @NonNull
  public final FontTextView tvNumber;

  public ZxLayoutItemAirQuatlityAqipositionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvAddress,
      @NonNull FontTextView tvDistance, @NonNull RadiusTextView tvGrade,
      @NonNull FontTextView tvNumber) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvGrade = tvGrade;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxLayoutItemAirQuatlityAqipositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxLayoutItemAirQuatlityAqipositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zx_layout_item_air_quatlity_aqiposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxLayoutItemAirQuatlityAqipositionBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a wrong root type throws ClassCastException even
      // when every child exists. This differs from the guide bindings, where the root cast follows
      // two lookups.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // Lookups go address, distance, grade, number. If tv_distance and tv_number are both absent,
      // the error names tv_distance.
      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      FontTextView tvDistance = (FontTextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      RadiusTextView tvGrade = (RadiusTextView) rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_number;
      FontTextView tvNumber = (FontTextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ZxLayoutItemAirQuatlityAqipositionBinding((RelativeLayout) rootView, layoutRoot,
          tvAddress, tvDistance, tvGrade, tvNumber);
    }
    // Produces a message such as "Missing required view with ID: " followed by the
    // package:id/tv_grade resource name when the grade view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
