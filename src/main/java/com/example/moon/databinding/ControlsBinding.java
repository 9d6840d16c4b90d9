/*
 * Binds a control-panel layout, rooted at a RelativeLayout, to two spinners, a checkbox, two seek
 * bars and their text labels. inflate creates the view tree and passes it to bind. bind first
 * takes the root as controlPanel, then looks up eight children by id in a fixed order. It stops at
 * the first child that is missing and throws a NullPointerException with that child's resource
 * name.
 */
package com.example.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ControlsBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. The other fields are views found by id within it, apart
   * from controlPanel.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout controlPanel;

  @NonNull
  public final Spinner gravity;

  @NonNull
  public final TextView gravityLabel;

  @NonNull
  public final Spinner orientation;

  @NonNull
  public final TextView peekText;

  @NonNull
  public final TextView radiusText;

  @NonNull
  public final CheckBox rotate;

  @NonNull
  public final SeekBar seekPeek;

  @NonNull
  public final SeekBar seekRadius;

  public ControlsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout controlPanel,
      @NonNull Spinner gravity, @NonNull TextView gravityLabel, @NonNull Spinner orientation,
      @NonNull TextView peekText, @NonNull TextView radiusText, @NonNull CheckBox rotate,
      @NonNull SeekBar seekPeek, @NonNull SeekBar seekRadius) {
    this.rootView = rootView;
    this.controlPanel = controlPanel;
    this.gravity = gravity;
    this.gravityLabel = gravityLabel;
    this.orientation = orientation;
    this.peekText = peekText;
    this.radiusText = radiusText;
    this.rotate = rotate;
    this.seekPeek = seekPeek;
    this.seekRadius = seekRadius;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root rather than the parent. That root is what
    // bind must receive.
    View root = inflater.inflate(R.layout.controls, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was looked up last.
    int id;
    // Each null lookup breaks out to the throw below, carrying the id set just before it. For
    // example, if all views down to seek_peek are found but seek_radius is not, the message names
    // seek_radius.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is checked.
      RelativeLayout controlPanel = (RelativeLayout) rootView;

      id = R.id.gravity;
      Spinner gravity = rootView.findViewById(R.id.gravity);
      if (gravity == null) {
        break missingId;
      }

      id = R.id.gravity_label;
      TextView gravityLabel = rootView.findViewById(R.id.gravity_label);
      if (gravityLabel == null) {
        break missingId;
      }

      id = R.id.orientation;
      Spinner orientation = rootView.findViewById(R.id.orientation);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.peek_text;
      TextView peekText = rootView.findViewById(R.id.peek_text);
      if (peekText == null) {
        break missingId;
      }

      id = R.id.radius_text;
      TextView radiusText = rootView.findViewById(R.id.radius_text);
      if (radiusText == null) {
        break missingId;
      }

      id = R.id.rotate;
      CheckBox rotate = rootView.findViewById(R.id.rotate);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.seek_peek;
      SeekBar seekPeek = rootView.findViewById(R.id.seek_peek);
      if (seekPeek == null) {
        break missingId;
      }

      id = R.id.seek_radius;
      SeekBar seekRadius = rootView.findViewById(R.id.seek_radius);
      if (seekRadius == null) {
        break missingId;
      }

      // Reached only once all eight lookups have returned views.
      return new ControlsBinding((RelativeLayout) rootView, controlPanel, gravity, gravityLabel,
          orientation, peekText, radiusText, rotate, seekPeek, seekRadius);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
