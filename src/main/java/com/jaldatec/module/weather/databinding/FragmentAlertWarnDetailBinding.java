/*
 * Binds the alert-warning detail layout to typed view references. inflate loads
 * R.layout.fragment_alert_warn_detail, optionally adds it to a parent, and hands the root to bind.
 * bind finds sixteen required child views by id and passes them, with the root, to the
 * constructor. Callers then reach each view through the public final fields and getRoot without
 * further lookups. If any required id is absent from the inflated tree, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.modules.widget.ExpandableTextView;
import com.pelvivel.jk.weabxzl.R;

/**
 * Holds one reference per required view. All fields are final and set once by the constructor, so
 * a binding never changes after bind returns.
 */
public final class FragmentAlertWarnDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView alertWarnOverdueIc;

  @NonNull
  public final TextView alertWarnOverdueTv;

  /**
   * Assigning the lookup result to this custom widget type casts it, so a view of another class
   * under this id raises ClassCastException in bind.
   */
  @NonNull
  public final ExpandableTextView etvAlertWarnDetailContent;

  @NonNull
  public final RecyclerView gradeRecyclerview;

  @NonNull
  public final RecyclerView guideRecyclerview;

  @NonNull
  public final ImageView imageShadow;

  @NonNull
  public final ImageView ivAlertWarnIcon;

  @NonNull
  public final RelativeLayout llAlertWarnDetailLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAlertWarnDetailSource;

  @NonNull
  public final TextView tvAlertWarnDetailTitle;

  @NonNull
  public final TextView tvAlertWarnReleaseTime;

  /**
   * Stores the given views as they are, with no null or type checks; bind is the path that
   * validates them before calling this.
   */
  public FragmentAlertWarnDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView alertWarnOverdueIc, @NonNull TextView alertWarnOverdueTv,
      @NonNull ExpandableTextView etvAlertWarnDetailContent, @NonNull RecyclerView gradeRecyclerview,
      @NonNull RecyclerView guideRecyclerview, @NonNull ImageView imageShadow,
      @NonNull ImageView ivAlertWarnIcon, @NonNull RelativeLayout llAlertWarnDetailLayout,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llGrade,
      @NonNull LinearLayout llGuide, @NonNull LinearLayout llOverdue,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAlertWarnDetailSource,
      @NonNull TextView tvAlertWarnDetailTitle, @NonNull TextView tvAlertWarnReleaseTime) {
    this.rootView = rootView;
    this.alertWarnOverdueIc = alertWarnOverdueIc;
    this.alertWarnOverdueTv = alertWarnOverdueTv;
    this.etvAlertWarnDetailContent = etvAlertWarnDetailContent;
    this.gradeRecyclerview = gradeRecyclerview;
    this.guideRecyclerview = guideRecyclerview;
    this.imageShadow = imageShadow;
    this.ivAlertWarnIcon = ivAlertWarnIcon;
    this.llAlertWarnDetailLayout = llAlertWarnDetailLayout;
    this.llContent = llContent;
    this.llGrade = llGrade;
    this.llGuide = llGuide;
    this.llOverdue = llOverdue;
    this.scrollView = scrollView;
    this.tvAlertWarnDetailSource = tvAlertWarnDetailSource;
    this.tvAlertWarnDetailTitle = tvAlertWarnDetailTitle;
    this.tvAlertWarnReleaseTime = tvAlertWarnReleaseTime;
  }

  /**
   * Returns the same FrameLayout that bind received. The narrower return type lets callers use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root gets no layout params from a container
   * and stays detached.
   */
  @NonNull
  public static FragmentAlertWarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertWarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // matching layout params; the attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_alert_warn_detail, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates the tree under rootView in the fixed order of the fields. The first missing id stops
   * the search, so later ids are never checked and only one missing view is reported per call.
   */
  @NonNull
  public static FragmentAlertWarnDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, a missing scroll view leaves id equal to R.id.scroll_view for the message below.
      id = R.id.alert_warn_overdue_ic;
      ImageView alertWarnOverdueIc = rootView.findViewById(id);
      if (alertWarnOverdueIc == null) {
        break missingId;
      }

      id = R.id.alert_warn_overdue_tv;
      TextView alertWarnOverdueTv = rootView.findViewById(id);
      if (alertWarnOverdueTv == null) {
        break missingId;
      }

      id = R.id.etv_alert_warn_detail_content;
      ExpandableTextView etvAlertWarnDetailContent = rootView.findViewById(id);
      if (etvAlertWarnDetailContent == null) {
        break missingId;
      }

      id = R.id.grade_recyclerview;
      RecyclerView gradeRecyclerview = rootView.findViewById(id);
      if (gradeRecyclerview == null) {
        break missingId;
      }

      id = R.id.guide_recyclerview;
      RecyclerView guideRecyclerview = rootView.findViewById(id);
      if (guideRecyclerview == null) {
        break missingId;
      }

      id = R.id.image_shadow;
      ImageView imageShadow = rootView.findViewById(id);
      if (imageShadow == null) {
        break missingId;
      }

      id = R.id.iv_alert_warn_icon;
      ImageView ivAlertWarnIcon = rootView.findViewById(id);
      if (ivAlertWarnIcon == null) {
        break missingId;
      }

      id = R.id.ll_alert_warn_detail_layout;
      RelativeLayout llAlertWarnDetailLayout = rootView.findViewById(id);
      if (llAlertWarnDetailLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = rootView.findViewById(id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      LinearLayout llOverdue = rootView.findViewById(id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_alert_warn_detail_source;
      TextView tvAlertWarnDetailSource = rootView.findViewById(id);
      if (tvAlertWarnDetailSource == null) {
        break missingId;
      }

      id = R.id.tv_alert_warn_detail_title;
      TextView tvAlertWarnDetailTitle = rootView.findViewById(id);
      if (tvAlertWarnDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_alert_warn_release_time;
      TextView tvAlertWarnReleaseTime = rootView.findViewById(id);
      if (tvAlertWarnReleaseTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentAlertWarnDetailBinding((FrameLayout) rootView, alertWarnOverdueIc,
          alertWarnOverdueTv, etvAlertWarnDetailContent, gradeRecyclerview, guideRecyclerview,
          imageShadow, ivAlertWarnIcon, llAlertWarnDetailLayout, llContent, llGrade, llGuide,
          llOverdue, scrollView, tvAlertWarnDetailSource, tvAlertWarnDetailTitle,
          tvAlertWarnReleaseTime);
    }
    // Converts the failing numeric id to its resource name, of the form package:type/entry, so the
    // exception names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
