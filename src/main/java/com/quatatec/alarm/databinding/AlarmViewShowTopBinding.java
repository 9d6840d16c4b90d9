/*
 * Binds the alarm_view_show_top layout: a NestedScrollView root holding a TextClock date, a
 * custom-font clock, a stop button, an ad container and text views. inflate builds the tree
 * detached, optionally adds it to a parent, and hands it to bind. bind looks up seven ids in order
 * and builds the binding only when all of them are found; otherwise it throws with the resource
 * name of the first missing id.
 */
package com.quatatec.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.comm.xn.libary.font.XNFontTextClockView;
import com.pelvivel.jk.weabxzl.R;

public final class AlarmViewShowTopBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextClock alarmShowDate;

  @NonNull
  public final TextView alarmShowFive;

  @NonNull
  public final Button alarmShowStop;

  /**
   * The view under alarm_show_time must be an XNFontTextClockView or a subclass; any other type
   * fails with ClassCastException when bind assigns the result of findViewById.
   */
  @NonNull
  public final XNFontTextClockView alarmShowTime;

  @NonNull
  public final AdRelativeLayoutContainer flyAd;

  /**
   * R.id.llyout is also used in the activity_alarm layout; findViewById searches only this root's
   * tree, so the two do not clash.
   */
  @NonNull
  public final LinearLayout llyout;

  @NonNull
  public final TextView textAlarm;

  public AlarmViewShowTopBinding(@NonNull NestedScrollView rootView,
      @NonNull TextClock alarmShowDate, @NonNull TextView alarmShowFive,
      @NonNull Button alarmShowStop, @NonNull XNFontTextClockView alarmShowTime,
      @NonNull AdRelativeLayoutContainer flyAd, @NonNull LinearLayout llyout,
      @NonNull TextView textAlarm) {
    this.rootView = rootView;
    this.alarmShowDate = alarmShowDate;
    this.alarmShowFive = alarmShowFive;
    this.alarmShowStop = alarmShowStop;
    this.alarmShowTime = alarmShowTime;
    this.flyAd = flyAd;
    this.llyout = llyout;
    this.textAlarm = textAlarm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmViewShowTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmViewShowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.alarm_view_show_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmViewShowTopBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id still naming that view, so the first absent id
    // in this order is the one reported.
    missingId: {
      id = R.id.alarm_show_date;
      TextClock alarmShowDate = rootView.findViewById(id);
      if (alarmShowDate == null) {
        break missingId;
      }

      id = R.id.alarm_show_five;
      TextView alarmShowFive = rootView.findViewById(id);
      if (alarmShowFive == null) {
        break missingId;
      }

      id = R.id.alarm_show_stop;
      Button alarmShowStop = rootView.findViewById(id);
      if (alarmShowStop == null) {
        break missingId;
      }

      id = R.id.alarm_show_time;
      XNFontTextClockView alarmShowTime = rootView.findViewById(id);
      if (alarmShowTime == null) {
        break missingId;
      }

      id = R.id.flyAd;
      AdRelativeLayoutContainer flyAd = rootView.findViewById(id);
      if (flyAd == null) {
        break missingId;
      }

      id = R.id.llyout;
      LinearLayout llyout = rootView.findViewById(id);
      if (llyout == null) {
        break missingId;
      }

      id = R.id.textAlarm;
      TextView textAlarm = rootView.findViewById(id);
      if (textAlarm == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView root, otherwise ClassCastException.
      return new AlarmViewShowTopBinding((NestedScrollView) rootView, alarmShowDate, alarmShowFive,
          alarmShowStop, alarmShowTime, flyAd, llyout, textAlarm);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
