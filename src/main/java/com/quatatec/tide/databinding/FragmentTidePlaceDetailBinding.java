/*
 * Binds the views of the place-level tide detail layout, R.layout.fragment_tide_place_detail, to
 * final fields: a chart view, a horizontal scroll view, five text views named zero through fourth,
 * a reminder group and refresh and time labels. inflate builds the layout and passes its root to
 * bind. bind resolves all twelve children by id and either builds the binding or throws, naming
 * the first id it could not find. The same child ids also occur in TideViewHolderLayoutBinding.
 * Each bind searches only under the root it is given, so the two layouts do not collide.
 */
package com.quatatec.tide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;
import com.module.tide.wight.TideIndexHorizontalScrollView;
import com.module.tide.wight.TideSingleLineChartView;

public final class FragmentTidePlaceDetailBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so this layout's root element must be
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TideSingleLineChartView chartview;

  @NonNull
  public final TideIndexHorizontalScrollView scrollView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textZero;

  @NonNull
  public final LinearLayout tideRemindLl;

  @NonNull
  public final TextView tideTvRefreshTime;

  @NonNull
  public final TextView tideTvRemind;

  @NonNull
  public final TextView tideTvTime;

  /**
   * Takes views that are already resolved; bind passes only views it has checked against null.
   */
  public FragmentTidePlaceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TideSingleLineChartView chartview,
      @NonNull TideIndexHorizontalScrollView scrollView, @NonNull TextView textFirst,
      @NonNull TextView textFourth, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textViewName, @NonNull TextView textZero,
      @NonNull LinearLayout tideRemindLl, @NonNull TextView tideTvRefreshTime,
      @NonNull TextView tideTvRemind, @NonNull TextView tideTvTime) {
    this.rootView = rootView;
    this.chartview = chartview;
    this.scrollView = scrollView;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textViewName = textViewName;
    this.textZero = textZero;
    this.tideRemindLl = tideRemindLl;
    this.tideTvRefreshTime = tideTvRefreshTime;
    this.tideTvRemind = tideTvRemind;
    this.tideTvTime = tideTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTidePlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching lets the root take its layout params from that
   * parent. The explicit addView then attaches it, which fails if attachToParent is true and
   * parent is null.
   */
  @NonNull
  public static FragmentTidePlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tide_place_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTidePlaceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id at the view that was not
    // found. The order is by field name, not by number: text_fourth is checked before text_second.
    // If both of those were missing, the exception would name text_fourth.
    missingId: {
      id = R.id.chartview;
      TideSingleLineChartView chartview = rootView.findViewById(id);
      if (chartview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      TideIndexHorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = rootView.findViewById(id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_zero;
      TextView textZero = rootView.findViewById(id);
      if (textZero == null) {
        break missingId;
      }

      id = R.id.tide_remind_ll;
      LinearLayout tideRemindLl = rootView.findViewById(id);
      if (tideRemindLl == null) {
        break missingId;
      }

      id = R.id.tide_tv_refresh_time;
      TextView tideTvRefreshTime = rootView.findViewById(id);
      if (tideTvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tide_tv_remind;
      TextView tideTvRemind = rootView.findViewById(id);
      if (tideTvRemind == null) {
        break missingId;
      }

      id = R.id.tide_tv_time;
      TextView tideTvTime = rootView.findViewById(id);
      if (tideTvTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast is the last point that can fail.
      return new FragmentTidePlaceDetailBinding((ConstraintLayout) rootView, chartview, scrollView,
          textFirst, textFourth, textSecond, textThird, textViewName, textZero, tideRemindLl,
          tideTvRefreshTime, tideTvRemind, tideTvTime);
    }
    // The resource name, not the integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
