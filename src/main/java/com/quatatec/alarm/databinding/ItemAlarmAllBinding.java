/*
 * Inflates R.layout.item_alarm_all and holds typed references to its LinearLayout root and three
 * child views: a TextView, an XNFontTextView and a SwitchButton. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and builds the instance only when all
 * three are found; otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package com.quatatec.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.comm.xn.libary.font.XNFontTextView;
import com.pelvivel.jk.weabxzl.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ItemAlarmAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemAlarmAllRepeat;

  @NonNull
  public final XNFontTextView itemAlarmAllTime;

  @NonNull
  public final SwitchButton switchButton;

  public ItemAlarmAllBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAlarmAllRepeat,
      @NonNull XNFontTextView itemAlarmAllTime, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.itemAlarmAllRepeat = itemAlarmAllRepeat;
    this.itemAlarmAllTime = itemAlarmAllTime;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching, but parent still supplies the root's layout
    // params when given; attaching happens just below through addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_alarm_all_repeat;
      TextView itemAlarmAllRepeat = rootView.findViewById(id);
      if (itemAlarmAllRepeat == null) {
        break missingId;
      }

      id = R.id.item_alarm_all_time;
      XNFontTextView itemAlarmAllTime = rootView.findViewById(id);
      if (itemAlarmAllTime == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // Only reached once all three lookups returned views; the cast also requires the bound view
      // to be a LinearLayout, or a ClassCastException is thrown here.
      return new ItemAlarmAllBinding((LinearLayout) rootView, itemAlarmAllRepeat, itemAlarmAllTime,
          switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
