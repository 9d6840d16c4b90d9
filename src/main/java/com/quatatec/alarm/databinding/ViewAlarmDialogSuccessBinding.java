/*
 * Inflates R.layout.view_alarm_dialog_success and holds typed references to its ConstraintLayout
 * root and seven child views: three TextViews, two ImageViews and two RelativeLayouts. Both
 * inflate overloads funnel into bind. bind resolves the seven ids in a set order and constructs
 * the object only if every lookup succeeds, so a returned binding never has a null field.
 */
package com.quatatec.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.jk.weabxzl.R;

public final class ViewAlarmDialogSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmSuccessConfirm;

  @NonNull
  public final ImageView alarmSuccessImg;

  @NonNull
  public final ImageView alarmSuccessImg1;

  @NonNull
  public final RelativeLayout successContent;

  @NonNull
  public final RelativeLayout successContent1;

  @NonNull
  public final TextView successTip;

  @NonNull
  public final TextView successTitle;

  public ViewAlarmDialogSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmSuccessConfirm, @NonNull ImageView alarmSuccessImg,
      @NonNull ImageView alarmSuccessImg1, @NonNull RelativeLayout successContent,
      @NonNull RelativeLayout successContent1, @NonNull TextView successTip,
      @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.alarmSuccessConfirm = alarmSuccessConfirm;
    this.alarmSuccessImg = alarmSuccessImg;
    this.alarmSuccessImg1 = alarmSuccessImg1;
    this.successContent = successContent;
    this.successContent1 = successContent1;
    this.successTip = successTip;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlarmDialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is unattached and gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlarmDialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView only on request gives one path for both cases;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_alarm_dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlarmDialogSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every failed lookup jumps to the same error path, with id still holding the id just tried;
    // if success_content is absent, the first three lookups pass, the fourth breaks, and the three
    // after it never run.
    missingId: {
      id = R.id.alarm_success_confirm;
      TextView alarmSuccessConfirm = rootView.findViewById(id);
      if (alarmSuccessConfirm == null) {
        break missingId;
      }

      id = R.id.alarm_success_img;
      ImageView alarmSuccessImg = rootView.findViewById(id);
      if (alarmSuccessImg == null) {
        break missingId;
      }

      id = R.id.alarm_success_img1;
      ImageView alarmSuccessImg1 = rootView.findViewById(id);
      if (alarmSuccessImg1 == null) {
        break missingId;
      }

      id = R.id.success_content;
      RelativeLayout successContent = rootView.findViewById(id);
      if (successContent == null) {
        break missingId;
      }

      id = R.id.success_content1;
      RelativeLayout successContent1 = rootView.findViewById(id);
      if (successContent1 == null) {
        break missingId;
      }

      id = R.id.success_tip;
      TextView successTip = rootView.findViewById(id);
      if (successTip == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = rootView.findViewById(id);
      if (successTitle == null) {
        break missingId;
      }

      // All seven lookups have returned views by this point; the root must also be a
      // ConstraintLayout or the cast throws.
      return new ViewAlarmDialogSuccessBinding((ConstraintLayout) rootView, alarmSuccessConfirm,
          alarmSuccessImg, alarmSuccessImg1, successContent, successContent1, successTip,
          successTitle);
    }
    // id is the last value assigned before the break, so only the first missing view is named even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
