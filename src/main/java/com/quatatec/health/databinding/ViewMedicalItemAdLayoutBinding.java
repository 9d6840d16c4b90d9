/*
 * Binds the view_medical_item_ad_layout layout, whose root is an AdRelativeLayoutContainer holding
 * one child view found by id. The inflate overloads build the tree and delegate to bind. bind
 * resolves the child or throws an exception that names its id. The root is exposed both as
 * rootView and as commAdContainer.
 */
package com.quatatec.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelvivel.jk.weabxzl.R;

public final class ViewMedicalItemAdLayoutBinding implements ViewBinding {
  @NonNull
  public final AdRelativeLayoutContainer rootView;

  @NonNull
  public final AdRelativeLayoutContainer commAdContainer;

  @NonNull
  public final View viewDefault;

  public ViewMedicalItemAdLayoutBinding(@NonNull AdRelativeLayoutContainer rootView,
      @NonNull AdRelativeLayoutContainer commAdContainer, @NonNull View viewDefault) {
    this.rootView = rootView;
    this.commAdContainer = commAdContainer;
    this.viewDefault = viewDefault;
  }

  @Override
  @NonNull
  public AdRelativeLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedicalItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedicalItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, the root is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_medical_item_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedicalItemAdLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // commAdContainer is the root cast to its own type rather than a child looked up by id, so
      // it is the same object as rootView, and a different root type throws ClassCastException
      // here.
      AdRelativeLayoutContainer commAdContainer = (AdRelativeLayoutContainer) rootView;

      id = R.id.view_default;
      // This lookup has no cast, so any view type with this id is accepted.
      View viewDefault = rootView.findViewById(id);
      if (viewDefault == null) {
        break missingId;
      }

      return new ViewMedicalItemAdLayoutBinding((AdRelativeLayoutContainer) rootView,
          commAdContainer, viewDefault);
    }
    // Only view_default can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
