/*
 * Gives typed, non-null references to the views of the zx_layout_guide_popupwindow_bottom layout:
 * an arrow image, a shown image, a title text and a close view, all inside a RelativeLayout root.
 * Both inflate methods build the view tree and pass its root to bind. bind resolves each child by
 * id and either returns a fully populated holder or throws naming the first id it could not find.
 * No field can change after construction.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ZxLayoutGuidePopupwindowBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageShow;

  /**
   * Refers to the same object as rootView, because bind passes the root cast to RelativeLayout for
   * both arguments.
   */
  @NonNull
  public final RelativeLayout layoutRootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClose;

  public ZxLayoutGuidePopupwindowBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageArrow, @NonNull ImageView imageShow,
      @NonNull RelativeLayout layoutRootView, @NonNull TextView tvTitle,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageShow = imageShow;
    this.layoutRootView = layoutRootView;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxLayoutGuidePopupwindowBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root have no container to produce
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxLayoutGuidePopupwindowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view below lets a non-null parent supply
    // layout params while attachment stays under the caller's flag; a true flag with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.zx_layout_guide_popupwindow_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxLayoutGuidePopupwindowBottomBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both image_arrow and tv_title are absent the message
      // names image_arrow. findViewById matches the root itself as well as any descendant.
      id = R.id.image_arrow;
      ImageView imageArrow = (ImageView) rootView.findViewById(id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_show;
      ImageView imageShow = (ImageView) rootView.findViewById(id);
      if (imageShow == null) {
        break missingId;
      }

      // This cast, and the one in the constructor call, throws ClassCastException if the layout's
      // top element is not a RelativeLayout; it is reached only after both image lookups succeed.
      RelativeLayout layoutRootView = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = rootView.findViewById(id);
      if (viewClose == null) {
        break missingId;
      }

      return new ZxLayoutGuidePopupwindowBottomBinding((RelativeLayout) rootView, imageArrow,
          imageShow, layoutRootView, tvTitle, viewClose);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
