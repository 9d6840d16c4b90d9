/*
 * A settings row that inflates its layout, binds its child views with ButterKnife and offers
 * chained setters that return this. It starts in arrow mode with the switch hidden; showSwitch
 * shows the switch and hides the arrow area.
 */
package com.module.main.weather.modules.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivel.jk.weabxzl.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingCommonItemView extends FrameLayout {
    public Context context;
    @BindView(R.id.tv_item_text)
    public TextView tvItemText;
    @BindView(R.id.iv_remind_red)
    public ImageView ivWeatherAlertRed;
    @BindView(R.id.iv_right_arrow)
    public TextView ivRightArrow;
    @BindView(R.id.tv_right_text)
    public TextView tvRightText;
    @BindView(R.id.arrow_ll)
    public LinearLayout arrowLl;
    @BindView(R.id.switch_button)
    public SwitchButton switchButton;


    public SettingCommonItemView(@NonNull Context context) {
        this(context, null);

    }

    public SettingCommonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context is stored before initView because initView inflates with it.
        this.context = context;

        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.item_common_setting_layout, this);
        // Binding must follow inflation, because the binding looks up each field's id among the
        // children just added.
        ButterKnife.bind(this, this);
        switchButton.setVisibility(GONE);
        arrowLl.setVisibility(VISIBLE);
    }

    public SettingCommonItemView setWeatherAlertVisible(boolean visible) {
        ivWeatherAlertRed.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public SettingCommonItemView setItemText(String text) {
        tvItemText.setText(text);
        return this;
    }

    public SettingCommonItemView setRightText(String text, int resColor) {
        // Empty text does not hide the view; it only skips making it visible, so a label shown
        // earlier stays visible with empty text.
        if (!TextUtils.isEmpty(text)) {
            tvRightText.setVisibility(VISIBLE);
        }
        tvRightText.setText(text);
        // resColor is a colour resource id, not an ARGB value; an unknown id makes getColor throw.
        tvRightText.setTextColor(getResources().getColor(resColor));
        return this;
    }

    public SettingCommonItemView setSwitchChecked(boolean checked) {
        switchButton.setChecked(checked);
        return this;
    }

    public SettingCommonItemView showSwitch() {
        switchButton.setVisibility(VISIBLE);
        arrowLl.setVisibility(GONE);
        return this;
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }
}
