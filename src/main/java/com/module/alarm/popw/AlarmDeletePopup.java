/*
 * Confirmation popup for deleting an alarm: the delete button calls the callback's delete and
 * closes, and the cancel button only closes. The inner layout is inflated into the FrameLayout
 * that initView finds in the content view built by onCreateContentView. The popup scales in on
 * show and back out on dismiss.
 */
package com.module.alarm.popw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvivel.jk.weabxzl.R;
import com.service.alarm.bean.AlarmBean;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import unnamed.AlarmCallback;
import unnamed.AnimationBuilders;
import unnamed.Gravity;
import unnamed.ScaleConfig;

/**
 * @Description 闹钟弹框
 */
public class AlarmDeletePopup extends BasePopupWindow {
    public FrameLayout flowLayout;
    public AlarmCallback mItemListener;
    public Map<String,AlarmBean> map = new HashMap<String,AlarmBean>();

    public Context mContext;
    public AlarmCallback mAlarmClickItemListener;

    public AlarmDeletePopup(Context context, AlarmCallback mItemListener) {
        super(context);
        this.mContext = context;
        this.mAlarmClickItemListener = mItemListener;

        // initData adds views to flowLayout, so initView must already have run through
        // onCreateContentView before this call.
        initData();
    }

    private void initData() {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.alarm_dialog_delete,null,false);
        // The inner view fills the popup's width and takes only the height of its content.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customView.setLayoutParams(layoutParams);

        TextView commit = customView.findViewById(R.id.delete);
        TextView cancle = customView.findViewById(R.id.cancle);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed; the popup still closes.
                if (mAlarmClickItemListener != null){
                    mAlarmClickItemListener.delete();
                }
                dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        flowLayout.addView(customView);

    }

    private void initView(View view) {
        flowLayout = (FrameLayout)view.findViewById(R.id.custom);
    }

    /**
     * 这里设置内置布局
     */
    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.top_popup_alarm_window);
        initView(view);
        return view;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Shows by scaling from the Gravity.IDLE pivot to CENTER, and the dismiss animation runs
        // the reverse.
        return AnimationBuilders.newAnimationBuilder().withScale(new ScaleConfig().setPivotFrom(Gravity.IDLE).setPivotTo(Gravity.CENTER)).buildEnterAnimation();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationBuilders.newAnimationBuilder().withScale(new ScaleConfig().setPivotFrom(Gravity.CENTER).setPivotTo(Gravity.IDLE)).buildExitAnimation();
    }

    /**
     * Anchors the popup to the given view and then turns on background alignment.
     */
    public void setShowPopupWindow(View view) {
        showPopupWindow(view);
        setAlignBackground(true);
    }
}
