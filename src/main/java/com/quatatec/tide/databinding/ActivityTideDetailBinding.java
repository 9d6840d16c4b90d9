/*
 * Gives typed access to the views of the tide detail screen layout, R.layout.activity_tide_detail,
 * so callers do not have to look them up by hand. An instance comes either from inflate, which
 * builds the layout and hands its root to bind, or from bind called on a view that already holds
 * that layout. bind resolves ten child views by id. It either returns a binding with every field
 * filled or throws, so a returned instance never carries a null field.
 */
package com.quatatec.tide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.comm.widget.empty.JkStatusView;
import com.comm.widget.title.CommonTitleLayout;
import com.pelvivel.jk.weabxzl.R;
import com.module.tide.wight.ExpandableTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class ActivityTideDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to FrameLayout, so a layout with any other
   * root type fails with ClassCastException rather than a missing-id error.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final ExpandableTextView etvTideContent;

  @NonNull
  public final ImageView ivMorePlaces;

  @NonNull
  public final JkStatusView jkStatusView;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final MagicIndicator tideIndicator;

  @NonNull
  public final NestedScrollView tideScrollView;

  @NonNull
  public final ViewPager2 tideViewPager;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final TextView tvTideTitle;

  public ActivityTideDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTitleLayout commonTitleLayout, @NonNull ExpandableTextView etvTideContent,
      @NonNull ImageView ivMorePlaces, @NonNull JkStatusView jkStatusView,
      @NonNull RelativeLayout layoutContainer, @NonNull MagicIndicator tideIndicator,
      @NonNull NestedScrollView tideScrollView, @NonNull ViewPager2 tideViewPager,
      @NonNull TextView tvShadow, @NonNull TextView tvTideTitle) {
    this.rootView = rootView;
    this.commonTitleLayout = commonTitleLayout;
    this.etvTideContent = etvTideContent;
    this.ivMorePlaces = ivMorePlaces;
    this.jkStatusView = jkStatusView;
    this.layoutContainer = layoutContainer;
    this.tideIndicator = tideIndicator;
    this.tideScrollView = tideScrollView;
    this.tideViewPager = tideViewPager;
    this.tvShadow = tvShadow;
    this.tvTideTitle = tvTideTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root's layout_ attributes are not turned into layout
   * params until it is added to a container.
   */
  @NonNull
  public static ActivityTideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; attaching is done afterwards
   * with addView, so passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static ActivityTideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each child in a fixed order and stops at the first
   * one that is not found.
   */
  @NonNull
  public static ActivityTideDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup comes back null and breaks out of this
    // labeled block, id still holds that view's id for the message below. Only the first missing
    // view is reported: if tv_shadow and tv_tide_title were both absent, the exception would name
    // tv_shadow, because it is checked earlier.
    missingId: {
      id = R.id.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.etv_tide_content;
      ExpandableTextView etvTideContent = rootView.findViewById(id);
      if (etvTideContent == null) {
        break missingId;
      }

      id = R.id.iv_more_places;
      ImageView ivMorePlaces = rootView.findViewById(id);
      if (ivMorePlaces == null) {
        break missingId;
      }

      id = R.id.jkStatusView;
      JkStatusView jkStatusView = rootView.findViewById(id);
      if (jkStatusView == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      RelativeLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tide_indicator;
      MagicIndicator tideIndicator = rootView.findViewById(id);
      if (tideIndicator == null) {
        break missingId;
      }

      id = R.id.tide_scrollView;
      NestedScrollView tideScrollView = rootView.findViewById(id);
      if (tideScrollView == null) {
        break missingId;
      }

      id = R.id.tide_viewPager;
      ViewPager2 tideViewPager = rootView.findViewById(id);
      if (tideViewPager == null) {
        break missingId;
      }

      id = R.id.tv_shadow;
      TextView tvShadow = rootView.findViewById(id);
      if (tvShadow == null) {
        break missingId;
      }

      id = R.id.tv_tide_title;
      TextView tvTideTitle = rootView.findViewById(id);
      if (tvTideTitle == null) {
        break missingId;
      }

      return new ActivityTideDetailBinding((FrameLayout) rootView, commonTitleLayout,
          etvTideContent, ivMorePlaces, jkStatusView, layoutContainer, tideIndicator, tideScrollView,
          tideViewPager, tvShadow, tvTideTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
