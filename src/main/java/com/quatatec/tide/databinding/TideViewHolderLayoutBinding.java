/*
 * Binds the views of R.layout.tide_view_holder_layout, a ConstraintLayout whose chart, scroll
 * view, five ordinal text views and reminder ids match those in fragment_tide_place_detail. It
 * adds a trend group plus location, more and title labels. inflate builds the layout, adds it to a
 * parent if asked, and passes the root to bind. bind resolves thirteen children in a fixed order
 * and returns a binding only when every one is present.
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

public final class TideViewHolderLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's root element must be one.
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
  public final TextView textZero;

  @NonNull
  public final LinearLayout tideRemindLl;

  @NonNull
  public final LinearLayout tideTrendLl;

  @NonNull
  public final TextView tideTvLocation;

  @NonNull
  public final TextView tideTvMore;

  @NonNull
  public final TextView tideTvRemind;

  @NonNull
  public final TextView tideTvTitle;

  /**
   * Receives views that bind has already checked against null; the constructor itself does no
   * checking.
   */
  public TideViewHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TideSingleLineChartView chartview,
      @NonNull TideIndexHorizontalScrollView scrollView, @NonNull TextView textFirst,
      @NonNull TextView textFourth, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textZero, @NonNull LinearLayout tideRemindLl,
      @NonNull LinearLayout tideTrendLl, @NonNull TextView tideTvLocation,
      @NonNull TextView tideTvMore, @NonNull TextView tideTvRemind, @NonNull TextView tideTvTitle) {
    this.rootView = rootView;
    this.chartview = chartview;
    this.scrollView = scrollView;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textZero = textZero;
    this.tideRemindLl = tideRemindLl;
    this.tideTrendLl = tideTrendLl;
    this.tideTvLocation = tideTvLocation;
    this.tideTvMore = tideTvMore;
    this.tideTvRemind = tideTvRemind;
    this.tideTvTitle = tideTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root's layout_ attributes stay unapplied until it is
   * placed in a container.
   */
  @NonNull
  public static TideViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params during inflation but is not attached by the inflater. The root
   * is added with addView only when attachToParent is true, and that call needs a non-null parent.
   */
  @NonNull
  public static TideViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tide_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TideViewHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. For example, if tide_trend_ll is missing, id stays at R.id.tide_trend_ll. The four
    // lookups after it are then skipped and control jumps past the return straight to the throw.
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

      id = R.id.tide_trend_ll;
      LinearLayout tideTrendLl = rootView.findViewById(id);
      if (tideTrendLl == null) {
        break missingId;
      }

      id = R.id.tide_tv_location;
      TextView tideTvLocation = rootView.findViewById(id);
      if (tideTvLocation == null) {
        break missingId;
      }

      id = R.id.tide_tv_more;
      TextView tideTvMore = rootView.findViewById(id);
      if (tideTvMore == null) {
        break missingId;
      }

      id = R.id.tide_tv_remind;
      TextView tideTvRemind = rootView.findViewById(id);
      if (tideTvRemind == null) {
        break missingId;
      }

      id = R.id.tide_tv_title;
      TextView tideTvTitle = rootView.findViewById(id);
      if (tideTvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast assumes the layout's root is
      // a ConstraintLayout.
      return new TideViewHolderLayoutBinding((ConstraintLayout) rootView, chartview, scrollView,
          textFirst, textFourth, textSecond, textThird, textZero, tideRemindLl, tideTrendLl,
          tideTvLocation, tideTvMore, tideTvRemind, tideTvTitle);
    }
    // The failed id's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
