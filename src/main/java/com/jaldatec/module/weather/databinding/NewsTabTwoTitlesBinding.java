/*
 * Binds the news_tab_two_titles layout: a LinearLayout root with two AppCompatTextView children,
 * customText and textSubTitle. Both inflate overloads end in bind. bind finds the two children by
 * id and either returns a binding holding them or throws, naming the first one that is missing.
 */
package com.jaldatec.module.weather.databinding;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTabTwoTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.news_tab_two_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTabTwoTitlesBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that is missing.
    int id;
    missingId: {
      // custom_text is checked before text_sub_title, so if both are absent the exception names
      // custom_text.
      id = R.id.custom_text;
      AppCompatTextView customText = rootView.findViewById(id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      AppCompatTextView textSubTitle = rootView.findViewById(id);
      if (textSubTitle == null) {
        break missingId;
      }

      return new NewsTabTwoTitlesBinding((LinearLayout) rootView, customText, textSubTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
