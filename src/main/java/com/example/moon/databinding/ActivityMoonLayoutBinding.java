/*
 * Binds the moon screen layout, rooted at a ConstraintLayout, to typed fields: images, texts for
 * rise, set, type and exposure, date, week and city labels, and several containers and custom
 * widgets. inflate creates the view tree and passes it to bind. bind looks up twenty-two children
 * by id, one after another, and takes one more field by casting the root itself. The first lookup
 * that returns null ends the chain and raises a NullPointerException naming that id. When every
 * lookup succeeds, the constructor stores all twenty-four references for the caller.
 */
package com.example.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.empty.JkStatusView;
import com.comm.widget.marquee.MarqueeTextView;
import com.pelvivel.jk.weabxzl.R;
import com.weather.moon.phase.view.RoundSpinView;

public final class ActivityMoonLayoutBinding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot. The other views are found by id within it, except
   * constop.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigMoonImage;

  @NonNull
  public final Button btn;

  @NonNull
  public final ConstraintLayout clyTop;

  /**
   * Same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout constop;

  @NonNull
  public final ImageView explain;

  @NonNull
  public final LinearLayout imageBack;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Custom widget classes are matched the same way as platform ones. If a view has the right id
   * but the wrong class, the assignment in bind fails with ClassCastException, not
   * NullPointerException.
   */
  @NonNull
  public final JkStatusView jkStatusView;

  @NonNull
  public final LinearLayout lyContext;

  @NonNull
  public final LinearLayout lyData;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final TextView moonExposure;

  @NonNull
  public final TextView moonType;

  @NonNull
  public final TextView moonrise;

  @NonNull
  public final TextView moonset;

  @NonNull
  public final RelativeLayout rlyTop;

  /**
   * Distinct from rootView. A FrameLayout found by the id root cannot be the ConstraintLayout at
   * the top.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RoundSpinView rounded;

  @NonNull
  public final MarqueeTextView txtCity;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtWeek;

  /**
   * Stores the views without checking them. Only bind ensures each one was found, so a direct
   * caller must supply all twenty-four non-null views itself.
   */
  public ActivityMoonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigMoonImage, @NonNull Button btn, @NonNull ConstraintLayout clyTop,
      @NonNull ConstraintLayout constop, @NonNull ImageView explain,
      @NonNull LinearLayout imageBack, @NonNull ImageView imgDate, @NonNull ImageView imgShare,
      @NonNull ImageView ivLocation, @NonNull JkStatusView jkStatusView,
      @NonNull LinearLayout lyContext, @NonNull LinearLayout lyData, @NonNull LinearLayout lyRight,
      @NonNull TextView moonExposure, @NonNull TextView moonType, @NonNull TextView moonrise,
      @NonNull TextView moonset, @NonNull RelativeLayout rlyTop, @NonNull FrameLayout root,
      @NonNull RoundSpinView rounded, @NonNull MarqueeTextView txtCity, @NonNull TextView txtDate,
      @NonNull TextView txtWeek) {
    this.rootView = rootView;
    this.bigMoonImage = bigMoonImage;
    this.btn = btn;
    this.clyTop = clyTop;
    this.constop = constop;
    this.explain = explain;
    this.imageBack = imageBack;
    this.imgDate = imgDate;
    this.imgShare = imgShare;
    this.ivLocation = ivLocation;
    this.jkStatusView = jkStatusView;
    this.lyContext = lyContext;
    this.lyData = lyData;
    this.lyRight = lyRight;
    this.moonExposure = moonExposure;
    this.moonType = moonType;
    this.moonrise = moonrise;
    this.moonset = moonset;
    this.rlyTop = rlyTop;
    this.root = root;
    this.rounded = rounded;
    this.txtCity = txtCity;
    this.txtDate = txtDate;
    this.txtWeek = txtWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until some container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent, which bind
    // needs. Attaching happens by hand just below.
    View root = inflater.inflate(R.layout.activity_moon_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoonLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was looked up last.
    int id;
    // Each failed lookup breaks out of this block to the throw. id is set before every lookup, so
    // it always names the view being sought when the break happens.
    missingId: {
      id = R.id.bigMoonImage;
      ImageView bigMoonImage = rootView.findViewById(R.id.bigMoonImage);
      if (bigMoonImage == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = rootView.findViewById(R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.clyTop;
      ConstraintLayout clyTop = rootView.findViewById(R.id.clyTop);
      if (clyTop == null) {
        break missingId;
      }

      // The cast comes after three lookups. If the root is not a ConstraintLayout but bigMoonImage
      // is missing, the caller gets the NullPointerException for bigMoonImage, not a
      // ClassCastException.
      ConstraintLayout constop = (ConstraintLayout) rootView;

      id = R.id.explain;
      ImageView explain = rootView.findViewById(R.id.explain);
      if (explain == null) {
        break missingId;
      }

      id = R.id.imageBack;
      LinearLayout imageBack = rootView.findViewById(R.id.imageBack);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgDate;
      ImageView imgDate = rootView.findViewById(R.id.imgDate);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(R.id.imgShare);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(R.id.ivLocation);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.jkStatusView;
      JkStatusView jkStatusView = rootView.findViewById(R.id.jkStatusView);
      if (jkStatusView == null) {
        break missingId;
      }

      id = R.id.lyContext;
      LinearLayout lyContext = rootView.findViewById(R.id.lyContext);
      if (lyContext == null) {
        break missingId;
      }

      id = R.id.lyData;
      LinearLayout lyData = rootView.findViewById(R.id.lyData);
      if (lyData == null) {
        break missingId;
      }

      id = R.id.lyRight;
      LinearLayout lyRight = rootView.findViewById(R.id.lyRight);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.moonExposure;
      TextView moonExposure = rootView.findViewById(R.id.moonExposure);
      if (moonExposure == null) {
        break missingId;
      }

      id = R.id.moonType;
      TextView moonType = rootView.findViewById(R.id.moonType);
      if (moonType == null) {
        break missingId;
      }

      id = R.id.moonrise;
      TextView moonrise = rootView.findViewById(R.id.moonrise);
      if (moonrise == null) {
        break missingId;
      }

      id = R.id.moonset;
      TextView moonset = rootView.findViewById(R.id.moonset);
      if (moonset == null) {
        break missingId;
      }

      id = R.id.rlyTop;
      RelativeLayout rlyTop = rootView.findViewById(R.id.rlyTop);
      if (rlyTop == null) {
        break missingId;
      }

      id = R.id.root;
      FrameLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      id = R.id.rounded;
      RoundSpinView rounded = rootView.findViewById(R.id.rounded);
      if (rounded == null) {
        break missingId;
      }

      id = R.id.txtCity;
      MarqueeTextView txtCity = rootView.findViewById(R.id.txtCity);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(R.id.txtDate);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtWeek;
      TextView txtWeek = rootView.findViewById(R.id.txtWeek);
      if (txtWeek == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null views.
      return new ActivityMoonLayoutBinding((ConstraintLayout) rootView, bigMoonImage, btn, clyTop,
          constop, explain, imageBack, imgDate, imgShare, ivLocation, jkStatusView, lyContext,
          lyData, lyRight, moonExposure, moonType, moonrise, moonset, rlyTop, root, rounded,
          txtCity, txtDate, txtWeek);
    }
    // For example, if txtWeek alone is absent, id still holds R.id.txtWeek, and its full resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
