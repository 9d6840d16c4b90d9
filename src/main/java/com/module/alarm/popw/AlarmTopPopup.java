/*
 * Bottom popup for choosing how often an alarm repeats, with checkboxes that behave as a single
 * choice. Picking a preset clears the bean's repeat list and passes that box's tag to
 * setRepeatTimes. It then checks only that box, reports the bean through alarmItem(true, bean) and
 * closes. Picking custom days instead opens AlarmTwoPopup on the same bean and anchor. The boxes
 * are set from the first repeat value when built and again each time setShowPopupWindow shows the
 * popup.
 */
package com.module.alarm.popw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;

import com.comm.widget.flow.CommonFlowLayout;
import com.pelvivel.jk.weabxzl.R;
import com.service.alarm.bean.AlarmBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import unnamed.AlarmCallback;
import unnamed.AnimationBuilders;
import unnamed.Gravity;
import unnamed.TranslationConfig;

/**
 * @Description 闹钟弹框
 */
public class AlarmTopPopup extends BasePopupWindow {
    public CommonFlowLayout flowLayout;
    public CheckBox everyDay, oneGroup, customDay, workingDay, restDay, mondayAndFriday;
    public AlarmCallback mItemListener;
    public Map<String,AlarmBean> map = new HashMap<String,AlarmBean>();
    /**
     * The bean being edited. The popup changes it in place, and initData replaces a null bean with
     * a new AlarmBean.
     */
    public AlarmBean mAlarmBean;

    public Context mContext;
    /**
     * Anchor view, passed on so AlarmTwoPopup shows at the same place.
     */
    public View mrlyTop;

    public AlarmTwoPopup alarmTwoPopup;

    public AlarmTopPopup(Context context, View view, AlarmCallback mItemListener, AlarmBean alarmBean) {
        super(context);
        this.mContext = context;
        this.mAlarmBean = alarmBean;
        this.mrlyTop = view;
        this.mItemListener = mItemListener;
        initData();
    }

    private void initData() {
        if (mAlarmBean == null){
            mAlarmBean = new AlarmBean();
        }
        View customView = LayoutInflater.from(mContext).inflate(R.layout.view_alarm_times,null,false);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customView.setLayoutParams(layoutParams);

        // Each preset box carries as its tag the same string that setCheck() matches on and that
        // the click listener passes to setRepeatTimes. customDay gets no tag because its own
        // listener handles it.
        oneGroup = customView.findViewById(R.id.one_times_radio);
        oneGroup.setTag("one");
        everyDay = customView.findViewById(R.id.every_day_radio);
        everyDay.setTag("everyDay");
        workingDay = customView.findViewById(R.id.working_day_radio);
        workingDay.setTag("workingDay");
        restDay = customView.findViewById(R.id.rest_day_radio);
        restDay.setTag("restDay");
        mondayAndFriday = customView.findViewById(R.id.monday_friday_day_radio);
        mondayAndFriday.setTag("mondayAndFriday");
        customDay = customView.findViewById(R.id.custom_day_radio);
        // Sets the starting check state from the bean before any listener is attached.
        if (mAlarmBean != null){
            setCheck();
        }

        oneGroup.setOnClickListener(onClickListener);
        everyDay.setOnClickListener(onClickListener);
        workingDay.setOnClickListener(onClickListener);
        restDay.setOnClickListener(onClickListener);
        mondayAndFriday.setOnClickListener(onClickListener);

        customDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks customDay alone, then hands the same listener and bean to the second
                // popup and closes this one.
                setCheck(customDay,oneGroup,everyDay,workingDay,restDay,mondayAndFriday);
                alarmTwoPopup = new AlarmTwoPopup(mContext,mItemListener,mAlarmBean);
                alarmTwoPopup.showPopupWindow(mrlyTop);
                dismiss();
            }
        });

        // flowLayout is set in initView, so onCreateContentView must have run before initData.
        flowLayout.addView(customView);

    }

    private void initView(View view) {
        flowLayout = (CommonFlowLayout)view.findViewById(R.id.custom);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears the list before calling setRepeatTimes with the tag, so no repeat value from
            // before this click remains.
            mAlarmBean.getRepeatTimes().clear();
            mAlarmBean.setRepeatTimes((String)v.getTag());
            checkState(v.getId());
            // The callback gets the same bean object that was edited, not a copy.
            if (mItemListener != null){
                mItemListener.alarmItem(true,mAlarmBean);
            }
            dismiss();
        }
    };

    /**
     * Maps the clicked view id to its box and checks that box alone; an id outside these five
     * changes nothing.
     */
    private void checkState(int id) {
        if (id == R.id.one_times_radio) { // 仅响一次
            setCheck(oneGroup,customDay,everyDay,workingDay,restDay,mondayAndFriday);
        } else if (id == R.id.every_day_radio) { // 每天
            setCheck(everyDay,oneGroup,customDay,workingDay,restDay,mondayAndFriday);
        } else if (id == R.id.working_day_radio) { // 工作日
            setCheck(workingDay,oneGroup,customDay,everyDay,restDay,mondayAndFriday);
        } else if (id == R.id.rest_day_radio) { // 周末
            setCheck(restDay,oneGroup,customDay,everyDay,workingDay,mondayAndFriday);
        } else if (id == R.id.monday_friday_day_radio) { // 周一至周五
            setCheck(mondayAndFriday,oneGroup,customDay,everyDay,workingDay,restDay);
        }
    }

    /**
     * Checks the first box and clears the other five, so the order of the arguments decides which
     * box ends up checked.
     */
    private void setCheck(CheckBox checkBoxT,CheckBox boxOne,CheckBox boxTwo,CheckBox boxThree,CheckBox boxFore,CheckBox boxFive){
        checkBoxT.setChecked(true);
        boxOne.setChecked(false);
        boxTwo.setChecked(false);
        boxThree.setChecked(false);
        boxFore.setChecked(false);
        boxFive.setChecked(false);
    }

    /**
     * 这里设置内置布局
     */
    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.alarm_top_popup_window);
        initView(view);
        return view;
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationBuilders.newAnimationBuilder().withTranslation(new TranslationConfig().fromSides(Gravity.BOTTOM).toSides(Gravity.IDLE)).buildEnterAnimation();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationBuilders.newAnimationBuilder().withTranslation(new TranslationConfig().fromSides(Gravity.IDLE).toSides(Gravity.BOTTOM)).buildExitAnimation();
    }

    /**
     * setCheck runs after showing so the boxes follow any change made to the bean's repeat list
     * since construction.
     */
    public void setShowPopupWindow(View view) {
        showPopupWindow(view);
        setCheck();
    }

    /**
     * Only the first repeat value decides the box. For example, a first value of workingDay checks
     * workingDay alone, and any value that is not one of the five preset tags checks customDay.
     */
    private void setCheck() {
        List<String> list = mAlarmBean.getRepeatTimes();
        if (list.size() > 0){
            // All boxes are cleared first because each case below checks one box without clearing
            // the others.
            setCheck(customDay,oneGroup,everyDay,workingDay,restDay,mondayAndFriday);
            customDay.setChecked(false);
            switch (list.get(0)) {
                case "one":
                    oneGroup.setChecked(true);
                    break;
                case "everyDay":
                    everyDay.setChecked(true);
                    break;
                case "workingDay":
                    workingDay.setChecked(true);
                    break;
                case "restDay":
                    restDay.setChecked(true);
                    break;
                case "mondayAndFriday":
                    mondayAndFriday.setChecked(true);
                    break;
                default:
                    customDay.setChecked(true);
                    break;
            }
        }else {
            // An empty repeat list shows as the one-time option.
            setCheck(oneGroup,customDay,everyDay,workingDay,restDay,mondayAndFriday);
        }
    }
}
