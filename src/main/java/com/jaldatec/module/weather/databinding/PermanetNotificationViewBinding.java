/*
 * Binds the permanet_notification_view layout, a LinearLayout root with seven children: five
 * TextViews and two ImageViews. inflate creates the view tree and bind resolves each child by id
 * in a fixed order. The binding is built only if all seven lookups succeed, so every public field
 * is non-null once it exists. Code holding the binding reaches these views through the fields,
 * with no further lookups.
 */
package com.jaldatec.module.weather.databinding;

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

public final class PermanetNotificationViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView notifyAirquality;

  @NonNull
  public final ImageView notifyAirqualityIv;

  @NonNull
  public final TextView notifyCity;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView notifySkycon;

  @NonNull
  public final TextView notifyTemperature;

  @NonNull
  public final TextView tvPubTime;

  /**
   * Parameters follow the order in which bind looks the views up. The constructor itself does no
   * checks.
   */
  public PermanetNotificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notifyAirquality, @NonNull ImageView notifyAirqualityIv,
      @NonNull TextView notifyCity, @NonNull ImageView notifyIcon,
      @NonNull TextView notifySkycon, @NonNull TextView notifyTemperature,
      @NonNull TextView tvPubTime) {
    this.rootView = rootView;
    this.notifyAirquality = notifyAirquality;
    this.notifyAirqualityIv = notifyAirqualityIv;
    this.notifyCity = notifyCity;
    this.notifyIcon = notifyIcon;
    this.notifySkycon = notifySkycon;
    this.notifyTemperature = notifyTemperature;
    this.tvPubTime = tvPubTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermanetNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermanetNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.permanet_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermanetNotificationViewBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id on the view that was not found.
      id = R.id.notify_airquality;
      TextView notifyAirquality = rootView.findViewById(id);
      if (notifyAirquality == null) {
        break missingId;
      }

      id = R.id.notify_airquality_iv;
      ImageView notifyAirqualityIv = rootView.findViewById(id);
      if (notifyAirqualityIv == null) {
        break missingId;
      }

      id = R.id.notify_city;
      TextView notifyCity = rootView.findViewById(id);
      if (notifyCity == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      ImageView notifyIcon = rootView.findViewById(id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.notify_skycon;
      TextView notifySkycon = rootView.findViewById(id);
      if (notifySkycon == null) {
        break missingId;
      }

      id = R.id.notify_temperature;
      TextView notifyTemperature = rootView.findViewById(id);
      if (notifyTemperature == null) {
        break missingId;
      }

      id = R.id.tvPubTime;
      TextView tvPubTime = rootView.findViewById(id);
      if (tvPubTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind receives another kind
      // of view.
      return new PermanetNotificationViewBinding((LinearLayout) rootView, notifyAirquality,
          notifyAirqualityIv, notifyCity, notifyIcon, notifySkycon, notifyTemperature, tvPubTime);
    }
    // Every missing view ends up here. For example, a layout lacking notify_city makes
    // getResourceName return that id's full resource name, which becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
