/*
 * Binds the view_ask layout's child views to typed fields. inflate inflates the layout without
 * attaching it, adds it to the parent when asked and hands the root to bind. bind looks up each of
 * the fifteen children by id under that root in a fixed order, and the first one not found ends
 * the lookup with a NullPointerException naming its resource. Only when all are found does it call
 * the private constructor, so a binding never holds a null view and its fields never change after
 * construction.
 */
package com.quatatec.askanswer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

/**
 * Typed handle on the view_ask layout (today's health question), as the ViewBinding build step
 * makes it. The root is the view the layout was bound from (the question view itself, when the
 * layout is inflated into it); every child is required.
 */
public final class ViewAskBinding implements ViewBinding {
  /**
   * Not looked up by id and not checked; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * Found with findViewById, which also matches the view it is called on, so this can be the root
   * itself when the root carries root_ask_view.
   */
  @NonNull
  public final LinearLayout rootAskView;

  @NonNull
  public final TextView tvAskName;

  @NonNull
  public final LinearLayout hlyNoAskLl;

  @NonNull
  public final TextView hlyAskYes;

  @NonNull
  public final TextView hlyAskNo;

  @NonNull
  public final LinearLayout noAskAnswerLl;

  @NonNull
  public final TextView hlyTvIntegral01;

  @NonNull
  public final TextView hlyTvAnswerUsers;

  @NonNull
  public final LinearLayout hlyAskResult;

  @NonNull
  public final TextView tvAskName02;

  @NonNull
  public final ImageView hlyIvAskIsOk;

  @NonNull
  public final TextView tvAskResult;

  @NonNull
  public final TextView hlyTvIntegral02;

  @NonNull
  public final TextView tvAnswerResult;

  @NonNull
  public final TextView hlyTvAnswerExplain;

  /**
   * Private: bind is the only way in, and it passes only views it has already checked to be
   * non-null.
   */
  private ViewAskBinding(@NonNull View rootView, @NonNull LinearLayout rootAskView, @NonNull TextView tvAskName, @NonNull LinearLayout hlyNoAskLl, @NonNull TextView hlyAskYes, @NonNull TextView hlyAskNo, @NonNull LinearLayout noAskAnswerLl, @NonNull TextView hlyTvIntegral01, @NonNull TextView hlyTvAnswerUsers, @NonNull LinearLayout hlyAskResult, @NonNull TextView tvAskName02, @NonNull ImageView hlyIvAskIsOk, @NonNull TextView tvAskResult, @NonNull TextView hlyTvIntegral02, @NonNull TextView tvAnswerResult, @NonNull TextView hlyTvAnswerExplain) {
    this.rootView = rootView;
    this.rootAskView = rootAskView;
    this.tvAskName = tvAskName;
    this.hlyNoAskLl = hlyNoAskLl;
    this.hlyAskYes = hlyAskYes;
    this.hlyAskNo = hlyAskNo;
    this.noAskAnswerLl = noAskAnswerLl;
    this.hlyTvIntegral01 = hlyTvIntegral01;
    this.hlyTvAnswerUsers = hlyTvAnswerUsers;
    this.hlyAskResult = hlyAskResult;
    this.tvAskName02 = tvAskName02;
    this.hlyIvAskIsOk = hlyIvAskIsOk;
    this.tvAskResult = tvAskResult;
    this.hlyTvIntegral02 = hlyTvIntegral02;
    this.tvAnswerResult = tvAnswerResult;
    this.hlyTvAnswerExplain = hlyTvAnswerExplain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the layout's own root rather than the
    // parent; the parent, if any, still supplies layout params. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAskBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it still names the view that was missing.
    int id;
    // Labelled block: each break skips the return below and lands on the code that builds the
    // error message.
    missingId: {
      id = R.id.root_ask_view;
      LinearLayout rootAskView = rootView.findViewById(id);
      if (rootAskView == null) {
        break missingId;
      }

      id = R.id.tv_ask_name;
      TextView tvAskName = rootView.findViewById(id);
      if (tvAskName == null) {
        break missingId;
      }

      id = R.id.hly_no_ask_ll;
      LinearLayout hlyNoAskLl = rootView.findViewById(id);
      if (hlyNoAskLl == null) {
        break missingId;
      }

      id = R.id.hly_ask_yes;
      TextView hlyAskYes = rootView.findViewById(id);
      if (hlyAskYes == null) {
        break missingId;
      }

      id = R.id.hly_ask_no;
      TextView hlyAskNo = rootView.findViewById(id);
      if (hlyAskNo == null) {
        break missingId;
      }

      id = R.id.no_ask_answer_ll;
      LinearLayout noAskAnswerLl = rootView.findViewById(id);
      if (noAskAnswerLl == null) {
        break missingId;
      }

      id = R.id.hly_tv_integral01;
      TextView hlyTvIntegral01 = rootView.findViewById(id);
      if (hlyTvIntegral01 == null) {
        break missingId;
      }

      id = R.id.hly_tv_answer_users;
      TextView hlyTvAnswerUsers = rootView.findViewById(id);
      if (hlyTvAnswerUsers == null) {
        break missingId;
      }

      id = R.id.hly_ask_result;
      LinearLayout hlyAskResult = rootView.findViewById(id);
      if (hlyAskResult == null) {
        break missingId;
      }

      id = R.id.tv_ask_name02;
      TextView tvAskName02 = rootView.findViewById(id);
      if (tvAskName02 == null) {
        break missingId;
      }

      id = R.id.hly_iv_ask_is_ok;
      ImageView hlyIvAskIsOk = rootView.findViewById(id);
      if (hlyIvAskIsOk == null) {
        break missingId;
      }

      id = R.id.tv_ask_result;
      TextView tvAskResult = rootView.findViewById(id);
      if (tvAskResult == null) {
        break missingId;
      }

      id = R.id.hly_tv_integral02;
      TextView hlyTvIntegral02 = rootView.findViewById(id);
      if (hlyTvIntegral02 == null) {
        break missingId;
      }

      id = R.id.tv_answer_result;
      TextView tvAnswerResult = rootView.findViewById(id);
      if (tvAnswerResult == null) {
        break missingId;
      }

      id = R.id.hly_tv_answer_explain;
      TextView hlyTvAnswerExplain = rootView.findViewById(id);
      if (hlyTvAnswerExplain == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ViewAskBinding(rootView, rootAskView, tvAskName, hlyNoAskLl, hlyAskYes, hlyAskNo, noAskAnswerLl, hlyTvIntegral01, hlyTvAnswerUsers, hlyAskResult, tvAskName02, hlyIvAskIsOk, tvAskResult, hlyTvIntegral02, tvAnswerResult, hlyTvAnswerExplain);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_ask_name is
    // reported by a name ending in id/tv_ask_name. An id unknown to the resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind; callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
