/*
 * Wraps the music_item_holder_news layout: inflate builds the tree and defers to bind, which
 * requires a ChildRecyclerView with id majorChildRecyclerView and keeps it with the LinearLayout
 * root; if that view is missing, bind throws a NullPointerException naming it.
 */
package com.weather.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.recyclerview.ChildRecyclerView;
import com.pelvivel.jk.weabxzl.R;

public final class ItemHolderNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChildRecyclerView majorChildRecyclerView;

  public ItemHolderNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ChildRecyclerView majorChildRecyclerView) {
    this.rootView = rootView;
    this.majorChildRecyclerView = majorChildRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone root that is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent supplies layout params while the
    // addView below decides attachment.
    View root = inflater.inflate(R.layout.music_item_holder_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.majorChildRecyclerView;
      ChildRecyclerView majorChildRecyclerView = (ChildRecyclerView) rootView.findViewById(id);
      if (majorChildRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type fails here with
      // ClassCastException even though the child was found.
      return new ItemHolderNewsBinding((LinearLayout) rootView, majorChildRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
