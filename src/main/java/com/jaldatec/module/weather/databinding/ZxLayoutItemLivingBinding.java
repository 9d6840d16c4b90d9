/*
 * Binds the layout zx_layout_item_living: its LinearLayout root, which doubles as
 * livingItemRootview, plus a button and a RecyclerView found by id. inflate hands the inflated
 * root to bind. bind throws, naming the first missing id, before any instance exists.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.radius.RadiusTextView;
import com.pelvivel.jk.weabxzl.R;

public final class ZxLayoutItemLivingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadiusTextView buttonReadMore;

  @NonNull
  public final RecyclerView livingItemGridview;

  /**
   * Identical to rootView: bind sets both fields from the same cast root.
   */
  @NonNull
  public final LinearLayout livingItemRootview;

  public ZxLayoutItemLivingBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView buttonReadMore, @NonNull RecyclerView livingItemGridview,
      @NonNull LinearLayout livingItemRootview) {
    this.rootView = rootView;
    this.buttonReadMore = buttonReadMore;
    this.livingItemGridview = livingItemGridview;
    this.livingItemRootview = livingItemRootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxLayoutItemLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The view is added to it afterwards,
   * and only when attachToParent is true.
   */
  @NonNull
  public static ZxLayoutItemLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zx_layout_item_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxLayoutItemLivingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button_read_more;
      RadiusTextView buttonReadMore = rootView.findViewById(id);
      if (buttonReadMore == null) {
        break missingId;
      }

      id = R.id.living_item_gridview;
      RecyclerView livingItemGridview = rootView.findViewById(id);
      if (livingItemGridview == null) {
        break missingId;
      }

      // Taken from the root itself after both lookups succeed. It adds no failure case except a
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout livingItemRootview = (LinearLayout) rootView;

      return new ZxLayoutItemLivingBinding((LinearLayout) rootView, buttonReadMore,
          livingItemGridview, livingItemRootview);
    }
    // If button_read_more is present but living_item_gridview is absent, the second break leaves
    // id at living_item_gridview, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
