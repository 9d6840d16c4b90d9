/*
 * Binds the fragment_life_index_detail layout: a LinearLayout root holding five TextViews, two
 * ImageViews, a MarqueeTextView and a nested LinearLayout. The inflate overloads build the tree
 * and delegate to bind. bind resolves the nine children by id in a fixed order, and each child is
 * null-checked before it is cast into a field. It creates the binding only when all nine are
 * found, and otherwise throws with the resource name of the first absent id. Callers read the
 * public final fields and place the tree with getRoot.
 */
package com.quatatec.lifeindex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.marquee.MarqueeTextView;
import com.pelvivel.jk.weabxzl.R;

public final class FragmentLifeIndexDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView liTvName;

  @NonNull
  public final TextView liTvRemind;

  @NonNull
  public final TextView liTvWeather;

  @NonNull
  public final ImageView lifeIvLeft;

  @NonNull
  public final ImageView lifeIvRight;

  @NonNull
  public final TextView lifeTvBaike;

  @NonNull
  public final TextView lifeTvBaikeRemind;

  @NonNull
  public final MarqueeTextView lifeTvLocation;

  @NonNull
  public final LinearLayout remindLl;

  /**
   * Assigns the references without checks; only bind guarantees they are non-null and come from
   * the same tree, so direct callers must ensure that themselves.
   */
  public FragmentLifeIndexDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liTvName, @NonNull TextView liTvRemind, @NonNull TextView liTvWeather,
      @NonNull ImageView lifeIvLeft, @NonNull ImageView lifeIvRight,
      @NonNull TextView lifeTvBaike, @NonNull TextView lifeTvBaikeRemind,
      @NonNull MarqueeTextView lifeTvLocation, @NonNull LinearLayout remindLl) {
    this.rootView = rootView;
    this.liTvName = liTvName;
    this.liTvRemind = liTvRemind;
    this.liTvWeather = liTvWeather;
    this.lifeIvLeft = lifeIvLeft;
    this.lifeIvRight = lifeIvRight;
    this.lifeTvBaike = lifeTvBaike;
    this.lifeTvBaikeRemind = lifeTvBaikeRemind;
    this.lifeTvLocation = lifeTvLocation;
    this.remindLl = remindLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root, and the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done with addView, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_life_index_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeIndexDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup and keeps its value on a break; if li_tv_weather and
    // remind_ll are both absent, the break at li_tv_weather reports that id.
    missingId: {
      id = R.id.li_tv_name;
      TextView liTvName = (TextView) rootView.findViewById(id);
      if (liTvName == null) {
        break missingId;
      }

      id = R.id.li_tv_remind;
      TextView liTvRemind = (TextView) rootView.findViewById(id);
      if (liTvRemind == null) {
        break missingId;
      }

      id = R.id.li_tv_weather;
      TextView liTvWeather = (TextView) rootView.findViewById(id);
      if (liTvWeather == null) {
        break missingId;
      }

      id = R.id.life_iv_left;
      ImageView lifeIvLeft = (ImageView) rootView.findViewById(id);
      if (lifeIvLeft == null) {
        break missingId;
      }

      id = R.id.life_iv_right;
      ImageView lifeIvRight = (ImageView) rootView.findViewById(id);
      if (lifeIvRight == null) {
        break missingId;
      }

      id = R.id.life_tv_baike;
      TextView lifeTvBaike = (TextView) rootView.findViewById(id);
      if (lifeTvBaike == null) {
        break missingId;
      }

      id = R.id.life_tv_baike_remind;
      TextView lifeTvBaikeRemind = (TextView) rootView.findViewById(id);
      if (lifeTvBaikeRemind == null) {
        break missingId;
      }

      id = R.id.life_tv_location;
      // The cast requires this id to belong to a MarqueeTextView; a plain TextView here throws
      // ClassCastException instead of the missing-view message.
      MarqueeTextView lifeTvLocation = (MarqueeTextView) rootView.findViewById(id);
      if (lifeTvLocation == null) {
        break missingId;
      }

      id = R.id.remind_ll;
      // remind_ll is a child LinearLayout found by id, separate from the root LinearLayout.
      LinearLayout remindLl = (LinearLayout) rootView.findViewById(id);
      if (remindLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails; by this point all nine children are
      // non-null.
      return new FragmentLifeIndexDetailBinding((LinearLayout) rootView, liTvName, liTvRemind,
          liTvWeather, lifeIvLeft, lifeIvRight, lifeTvBaike, lifeTvBaikeRemind, lifeTvLocation,
          remindLl);
    }
    // getResourceName turns the failing integer id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
