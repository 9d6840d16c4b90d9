/*
 * Builds its single text child in code and shows the given date formatted in the China locale,
 * with year, month, day and the full weekday name. A click anywhere on the view is forwarded to
 * the listener when one is set.
 */
package com.jaldatec.module.weather.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar card of the day pages: the date and weekday of the day shown. A click on the card
 * reaches the listener.
 */
public class HomeCalendarView extends LinearLayout {
    private final TextView mDateView;
    private onGetCalendarListener mListener;

    public interface onGetCalendarListener {
        void onCalendarClick();
    }

    public HomeCalendarView(Context context) {
        this(context, null);
    }

    public HomeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mDateView = new TextView(context);
        addView(mDateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The click handler is installed once and reads mListener at click time, so a listener set
        // or replaced later still takes effect. A click with no listener set does nothing.
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCalendarClick();
            }
        });
    }

    public void setOnGetCalendarListener(onGetCalendarListener listener) {
        mListener = listener;
    }

    public void setDate(Activity activity, Date date) {
        // A null date leaves the previous text in place, and activity is not used.
        if (date != null) {
            mDateView.setText(new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(date));
        }
    }
}
