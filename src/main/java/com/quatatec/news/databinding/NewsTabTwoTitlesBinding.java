/*
 * Binds the news_tab_two_titles layout: a LinearLayout root holding two AppCompatTextView
 * children, custom_text and text_sub_title. Both inflate methods inflate without attaching,
 * optionally add the root to the parent, and then hand off to bind. bind can also be used on a
 * view inflated elsewhere.
 */
package com.quatatec.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class NewsTabTwoTitlesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView customText;

  @NonNull
  public final AppCompatTextView textSubTitle;

  public NewsTabTwoTitlesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView customText, @NonNull AppCompatTextView textSubTitle) {
    this.rootView = rootView;
    this.customText = customText;
    this.textSubTitle = textSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTabTwoTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTabTwoTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.news_tab_two_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTabTwoTitlesBinding bind(@NonNull View rootView) {
    int id;
    // custom_text is checked before text_sub_title, so when both are absent the exception names
    // custom_text.
    missingId: {
      id = R.id.custom_text;
      AppCompatTextView customText = (AppCompatTextView) rootView.findViewById(id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      AppCompatTextView textSubTitle = (AppCompatTextView) rootView.findViewById(id);
      if (textSubTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout without an id lookup; a different root type fails
      // with ClassCastException.
      return new NewsTabTwoTitlesBinding((LinearLayout) rootView, customText, textSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
