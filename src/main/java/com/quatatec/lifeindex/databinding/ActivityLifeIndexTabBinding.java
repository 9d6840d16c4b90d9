/*
 * Binds the activity_life_index_tab layout: a LinearLayout root with a title bar, a status view,
 * an indicator and a ParentRecyclerView. The inflate overloads build the layout and delegate to
 * bind. bind looks up the four children by id in a fixed order and builds the object only when all
 * are present. Otherwise it throws naming the first absent id. layoutContainer is taken from the
 * root rather than by id.
 */
package com.quatatec.lifeindex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.empty.JkStatusView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import com.pelvivel.jk.weabxzl.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLifeIndexTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final JkStatusView jkStatusView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final MagicIndicator lifeIndicator;

  @NonNull
  public final ParentRecyclerView parentRecyclerView;

  public ActivityLifeIndexTabBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitleLayout, @NonNull JkStatusView jkStatusView,
      @NonNull LinearLayout layoutContainer, @NonNull MagicIndicator lifeIndicator,
      @NonNull ParentRecyclerView parentRecyclerView) {
    this.rootView = rootView;
    this.commonTitleLayout = commonTitleLayout;
    this.jkStatusView = jkStatusView;
    this.layoutContainer = layoutContainer;
    this.lifeIndicator = lifeIndicator;
    this.parentRecyclerView = parentRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeIndexTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeIndexTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is a separate addView call, so
    // attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_life_index_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeIndexTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if commonTitleLayout and life_indicator are both absent, the
      // exception names commonTitleLayout.
      id = R.id.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = (CommonTitleLayout) rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.jkStatusView;
      JkStatusView jkStatusView = (JkStatusView) rootView.findViewById(id);
      if (jkStatusView == null) {
        break missingId;
      }

      // The root is reused as layoutContainer, so that field and rootView are the same
      // LinearLayout; this step leaves id unchanged and cannot fail the null check.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.life_indicator;
      MagicIndicator lifeIndicator = (MagicIndicator) rootView.findViewById(id);
      if (lifeIndicator == null) {
        break missingId;
      }

      id = R.id.parentRecyclerView;
      // The cast requires the view with this id to be a ParentRecyclerView; a plain RecyclerView
      // there would throw ClassCastException instead of the missing-view message.
      ParentRecyclerView parentRecyclerView = (ParentRecyclerView) rootView.findViewById(id);
      if (parentRecyclerView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new ActivityLifeIndexTabBinding((LinearLayout) rootView, commonTitleLayout,
          jkStatusView, layoutContainer, lifeIndicator, parentRecyclerView);
    }
    // The resource name of the failing id is looked up so the message shows a readable name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
