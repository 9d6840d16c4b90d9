/*
 * Shows a bottom popup where the user picks which weekdays an alarm repeats on, and writes the
 * choice back into the given AlarmBean. onCreateContentView inflates the popup shell and stores
 * its flow layout, and the constructor's initData then inflates the weekday row into that layout,
 * so the shell must already exist when the constructor runs. Each checkbox carries a lowercase
 * weekday tag, and the same strings are matched by setCheck to pre-tick boxes and collected on
 * confirm. Confirm passes the bean to the AlarmCallback and closes the popup only when at least
 * one day was gathered.
 */
package com.module.alarm.popw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.TextView;

import com.comm.widget.flow.CommonFlowLayout;
import com.pelvivel.jk.weabxzl.R;
import com.service.alarm.bean.AlarmBean;

import razerdp.basepopup.BasePopupWindow;

import unnamed.AlarmCallback;
import unnamed.AnimationBuilders;
import unnamed.Gravity;
import unnamed.ToastUtils2;
import unnamed.TranslationConfig;

public class AlarmTwoPopup extends BasePopupWindow {

    public Context mContext;
    public AlarmCallback mItemListener;
    public CommonFlowLayout flowLayout;

    public CheckBox mondayBox;

    public CheckBox tuesdayBox;

    public CheckBox wednesdayBox;

    public CheckBox thursdayBox;

    public CheckBox fridayBox;

    public CheckBox saturdayBox;

    public CheckBox sundayBox;

    public AlarmBean mAlarmBean;

    /**
     * Fields are assigned before initData because initData reads mContext and setCheck reads
     * mAlarmBean.
     */
    public AlarmTwoPopup(Context context, AlarmCallback mItemListener, AlarmBean mAlarmBean) {
        super(context);
        this.mContext = context;
        this.mAlarmBean = mAlarmBean;
        this.mItemListener = mItemListener;
        initData();
    }

    private void initView(View contentView) {
        flowLayout = (CommonFlowLayout) contentView.findViewById(R.id.custom);
    }

    @Override
    public View onCreateContentView() {
        // Stores the flow layout that initData later adds the weekday row into.
        View contentView = createPopupById(R.layout.alarm_top_popup_window);
        initView(contentView);
        return contentView;
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationBuilders.newAnimationBuilder()
                .withTranslation(new TranslationConfig()
                        .fromSides(Gravity.BOTTOM).toSides(Gravity.IDLE))
                .buildExitAnimation();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationBuilders.newAnimationBuilder()
                .withTranslation(new TranslationConfig()
                        .fromSides(Gravity.IDLE).toSides(Gravity.BOTTOM))
                .buildEnterAnimation();
    }


    /**
     * The tag argument is not read; the popup is anchored to the given view.
     */
    public void setShowPopupWindow(int tag,View view) {
        showPopupWindow(view);
        setAlignBackground(true);
    }


    private void initData() {
        // Inflated without a parent, so the wrap-content params are set by hand before the view is
        // added to flowLayout.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_alarm_repeat, null, false);

        ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(params);

        mondayBox = (CheckBox) inflate.findViewById(R.id.monday_box);
        // The tag strings are the values stored in the bean's repeat list and must match the case
        // labels in setCheck.
        mondayBox.setTag("monday");

        tuesdayBox = (CheckBox) inflate.findViewById(R.id.tuesday_box);
        tuesdayBox.setTag("tuesday");

        wednesdayBox = (CheckBox) inflate.findViewById(R.id.wednesday_box);
        wednesdayBox.setTag("wednesday");

        thursdayBox = (CheckBox) inflate.findViewById(R.id.thursday_box);
        thursdayBox.setTag("thursday");

        fridayBox = (CheckBox) inflate.findViewById(R.id.friday_box);
        fridayBox.setTag("friday");

        saturdayBox = (CheckBox) inflate.findViewById(R.id.saturday_box);
        saturdayBox.setTag("saturday");

        sundayBox = (CheckBox) inflate.findViewById(R.id.sunday_box);
        sundayBox.setTag("sunday");

        // Runs after all seven boxes are found, since setCheck ticks them directly.
        setCheck();

        TextView viewAlarmRepeatConfirm = (TextView) inflate.findViewById(R.id.view_alarm_repeat_confirm);
        TextView viewAlarmRepeatCancel = (TextView) inflate.findViewById(R.id.view_alarm_repeat_cancel);
        viewAlarmRepeatCancel.setOnClickListener(view -> dismiss());

        viewAlarmRepeatConfirm.setOnClickListener(view -> {

            // The list is cleared first so that re-confirming replaces the earlier choice instead
            // of adding to it; days are then gathered Monday to Sunday.
            mAlarmBean.getRepeatTimes().clear();

            getAlarmCheck(mondayBox);
            getAlarmCheck(tuesdayBox);
            getAlarmCheck(wednesdayBox);
            getAlarmCheck(thursdayBox);
            getAlarmCheck(fridayBox);
            getAlarmCheck(saturdayBox);
            getAlarmCheck(sundayBox);

            // The toast branch is taken both when no day is ticked and when no listener was given,
            // so the popup stays open in either case.
            if (mItemListener != null && mAlarmBean.getRepeatTimes() != null && mAlarmBean.getRepeatTimes().size() > 0) {
                mItemListener.alarmItem(true, mAlarmBean);
                dismiss();
            }else {
                ToastUtils2.showShortToastCenter("最少选择一天!");
            }
        });
        // Needs flowLayout already set by onCreateContentView at this point; a null layout would
        // throw here.
        flowLayout.addView(inflate);
    }

    /**
     * A null bean leaves every box unticked; unknown strings are ignored and repeated days just
     * tick the same box again.
     */
    private void setCheck() {
        if (mAlarmBean == null){
            return;
        }
        for (String s : mAlarmBean.getRepeatTimes()) {
            switch (s){
                case "monday":
                    mondayBox.setChecked(true);
                    break;
                case "tuesday":
                    tuesdayBox.setChecked(true);
                    break;
                case "wednesday":
                    wednesdayBox.setChecked(true);
                    break;
                case "thursday":
                    thursdayBox.setChecked(true);
                    break;
                case "friday":
                    fridayBox.setChecked(true);
                    break;
                case "saturday":
                    saturdayBox.setChecked(true);
                    break;
                case "sunday":
                    sundayBox.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes the box's weekday tag to the bean only when the box is ticked, so unticked days are
     * left out of the rebuilt list.
     */
    private void getAlarmCheck (CheckBox box){
        if (box != null && box.isChecked()) {
            mAlarmBean.setRepeatTimes((String) box.getTag());
        }
    }
}
