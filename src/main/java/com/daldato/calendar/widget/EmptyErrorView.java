/*
 * LinearLayout that inflates an error panel with a button, a tips line and an icon, and lets XML
 * attributes replace the button text, tips text and icon. setClickListener attaches a listener to
 * the button only.
 */
package com.daldato.calendar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.jk.shell.R;

public class EmptyErrorView extends LinearLayout {
    public TextView buttonView;
    public TextView tipsView;
    public ImageView iconView;


    public EmptyErrorView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public EmptyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }


    /**
     * Styleable indexes 0, 2 and 1 give the button text, the tips text and the icon. When the icon
     * attribute is missing, jrl_ic_net_error is used; with no attrs, iconRes stays -1 and the
     * inflated icon is kept.
     */
    private void applyAttributes(AttributeSet attrs) {
        String buttonText = null;
        int iconRes = -1;
        String tipsText = null;

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs,
                    R.styleable.jrl_EmptyErrorView);
            buttonText = ta.getString(0);
            tipsText = ta.getString(2);
            iconRes = ta.getResourceId(1, com.pelvivel.jk.weabxzl.R.drawable.jrl_ic_net_error);
            // The TypedArray is recycled once its values are copied into the locals, as Android
            // expects.
            ta.recycle();
        }


        // Inflating with this view as root attaches the panel's views inside this layout, so the
        // findViewById calls below can find them.
        View.inflate(getContext(), com.pelvivel.jk.weabxzl.R.layout.jrl_view_net_error, this);

        buttonView = findViewById(com.pelvivel.jk.weabxzl.R.id.net_error_tv_button);
        if (buttonText != null) {
            buttonView.setText(buttonText);
        }

        tipsView = findViewById(com.pelvivel.jk.weabxzl.R.id.net_error_tv_tips);
        if (tipsText != null) {
            tipsView.setText(tipsText);
        }


        iconView = findViewById(com.pelvivel.jk.weabxzl.R.id.net_error_iv_icon);
        if (iconRes != -1) {
            iconView.setImageResource(iconRes);
        }

    }


    public void setClickListener(OnClickListener listener) {
        buttonView.setOnClickListener(listener);
    }

}
