/*
 * Binds the calendar screen layout, rooted at a ConstraintLayout, to typed fields: the grid, the
 * month labels, the back image, the top bars, a frame and the week-day row. inflate builds the
 * view tree and hands it to bind. bind looks up nine children by id in a fixed order. The first
 * child it cannot find ends the lookups and raises a NullPointerException that carries that id's
 * resource name.
 */
package com.example.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ActivityCalendarLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. Every other field is a view found by id
   * within it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView lastMonth;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final RelativeLayout rlyLeftAndRight;

  @NonNull
  public final RelativeLayout rlyTop;

  /**
   * Not the same object as rootView. rootView is a ConstraintLayout, and a match of another class
   * here would fail the cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout weekDays;

  public ActivityCalendarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gridView, @NonNull ImageView imBack, @NonNull TextView lastMonth,
      @NonNull TextView nextMonth, @NonNull RelativeLayout rlyLeftAndRight,
      @NonNull RelativeLayout rlyTop, @NonNull FrameLayout root, @NonNull TextView tvTitle,
      @NonNull LinearLayout weekDays) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imBack = imBack;
    this.lastMonth = lastMonth;
    this.nextMonth = nextMonth;
    this.rlyLeftAndRight = rlyLeftAndRight;
    this.rlyTop = rlyTop;
    this.root = root;
    this.tvTitle = tvTitle;
    this.weekDays = weekDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // bind requires. Attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.activity_calendar_layout, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was looked up last.
    int id;
    // Any failed lookup breaks out of this block straight to the throw. Because id is set before
    // each lookup, if gridView and imBack are found but lastMonth is not, id still holds
    // R.id.lastMonth when the block is left.
    missingId: {
      id = R.id.gridView;
      GridView gridView = rootView.findViewById(R.id.gridView);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.imBack;
      ImageView imBack = rootView.findViewById(R.id.imBack);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.lastMonth;
      TextView lastMonth = rootView.findViewById(R.id.lastMonth);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      TextView nextMonth = rootView.findViewById(R.id.nextMonth);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.rlyLeftAndRight;
      RelativeLayout rlyLeftAndRight = rootView.findViewById(R.id.rlyLeftAndRight);
      if (rlyLeftAndRight == null) {
        break missingId;
      }

      id = R.id.rlyTop;
      RelativeLayout rlyTop = rootView.findViewById(R.id.rlyTop);
      if (rlyTop == null) {
        break missingId;
      }

      id = R.id.root;
      FrameLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.week_days;
      LinearLayout weekDays = rootView.findViewById(R.id.week_days);
      if (weekDays == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new ActivityCalendarLayoutBinding((ConstraintLayout) rootView, gridView, imBack,
          lastMonth, nextMonth, rlyLeftAndRight, rlyTop, root, tvTitle, weekDays);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
