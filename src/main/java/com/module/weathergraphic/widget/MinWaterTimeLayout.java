/*
 * Inflates a row of time labels with two marker views and reports the pixel positions that the
 * seek view uses to align its bar; setTimeStrings fills the labels in order.
 */
package com.module.weathergraphic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivel.jk.weabxzl.R;

public class MinWaterTimeLayout extends FrameLayout {
    public TextView[] timeViews = new TextView[6];
    public View firstLine;
    public View lastLine;

    public MinWaterTimeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View rootView = View.inflate(getContext(), R.layout.weather_graphic_min_water_time_view, this);
        timeViews[0] = rootView.findViewById(R.id.tvTime1);
        timeViews[1] = rootView.findViewById(R.id.tvTime2);
        timeViews[2] = rootView.findViewById(R.id.tvTime3);
        timeViews[3] = rootView.findViewById(R.id.tvTime4);
        timeViews[4] = rootView.findViewById(R.id.tvTime5);
        firstLine = rootView.findViewById(R.id.viewFirstLine);
        lastLine = rootView.findViewById(R.id.viewLastLine);
    }

    public int getFirstTimePosX() {
        // Center of the first marker, where the bar starts; for example x 40 and width 2 give 41.
        return (int) firstLine.getX() + firstLine.getMeasuredWidth() / 2;
    }

    public int getLastTimePosX() {
        // Right edge of the last marker, not its center: x 520 and width 2 give 522.
        return (int) lastLine.getX() + lastLine.getMeasuredWidth();
    }

    public void setTimeStrings(String[] times) {
        // A null or empty array leaves the labels unchanged.
        if (null == times || times.length == 0) {
            return;
        }
        for (int i = 0; i < times.length; i++) {
            // Strings beyond the array size are ignored.
            if (timeViews.length <= i) {
                break;
            }
            timeViews[i].setText(times[i]);
        }
    }
}
