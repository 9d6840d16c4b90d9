/*
 * Binds the views of the activity_weather_main layout to typed, non-null fields. The inflate
 * methods build the view tree and pass its root to bind. bind looks up each required child by id
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The binding only holds references, and getRoot returns the top FrameLayout, which is also
 * exposed as layoutRoot.
 */
package com.pelvivel.main.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivel.jk.weabxzl.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityWeatherMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final PageNavigationView navTab;

  @NonNull
  public final View prohibitUseView;

  @NonNull
  public final RelativeLayout relBottomTab;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final DrawerLayout weatherDrawerLayout;

  @NonNull
  public final FrameLayout weatherLeftdrawer;

  /**
   * Stores the references exactly as given, with no lookups or null checks; bind is the path that
   * verifies every view exists before calling this.
   */
  public ActivityWeatherMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutRoot,
      @NonNull PageNavigationView navTab, @NonNull View prohibitUseView,
      @NonNull RelativeLayout relBottomTab, @NonNull ViewPager2 viewPager,
      @NonNull DrawerLayout weatherDrawerLayout, @NonNull FrameLayout weatherLeftdrawer) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.navTab = navTab;
    this.prohibitUseView = prohibitUseView;
    this.relBottomTab = relBottomTab;
    this.viewPager = viewPager;
    this.weatherDrawerLayout = weatherDrawerLayout;
    this.weatherLeftdrawer = weatherLeftdrawer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so it returns the layout's own root rather
    // than the parent; the manual addView then attaches it. Passing attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, so only a complete
    // set of views reaches the return.
    missingId: {
      // Throws ClassCastException if the layout's root is not a FrameLayout; no id is recorded for
      // this step.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.nav_tab;
      PageNavigationView navTab = rootView.findViewById(id);
      if (navTab == null) {
        break missingId;
      }

      id = R.id.prohibit_use_view;
      View prohibitUseView = rootView.findViewById(id);
      if (prohibitUseView == null) {
        break missingId;
      }

      id = R.id.rel_bottom_tab;
      RelativeLayout relBottomTab = rootView.findViewById(id);
      if (relBottomTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.weather_drawer_layout;
      DrawerLayout weatherDrawerLayout = rootView.findViewById(id);
      if (weatherDrawerLayout == null) {
        break missingId;
      }

      id = R.id.weather_leftdrawer;
      FrameLayout weatherLeftdrawer = rootView.findViewById(id);
      if (weatherLeftdrawer == null) {
        break missingId;
      }

      return new ActivityWeatherMainBinding((FrameLayout) rootView, layoutRoot, navTab,
          prohibitUseView, relBottomTab, viewPager, weatherDrawerLayout, weatherLeftdrawer);
    }
    // id still holds the last id tried, which is the one that was null. For example, if nav_tab is
    // found but prohibit_use_view is not, the message names prohibit_use_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
