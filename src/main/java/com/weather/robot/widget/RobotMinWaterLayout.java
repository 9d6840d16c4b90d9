/*
 * Compound view that inflates robot_min_water_view into itself, holding a RobotRainLineView curve
 * and three time labels. The labels are set at construction and again on each setData call, which
 * then passes the values to the curve view for redrawing.
 */
package com.weather.robot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvivel.jk.weabxzl.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 降水曲线及时间刻度
 */
public class RobotMinWaterLayout extends LinearLayout {
   public Context context;
    /**
     * Number of time labels; timeLabels is sized from it and updateTimeLabels walks exactly that
     * many entries.
     */
    public final int count = 3;
    public RobotRainLineView rainLineView;
    public TextView textOne, textTwo, textThree, textFour;
    public TextView[] timeLabels = new TextView[count];

    public RobotMinWaterLayout(Context context) {
        this(context, null);
    }

    public RobotMinWaterLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RobotMinWaterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }
    private void initViews() {
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // lookups below search this view's own tree.
        View view = View.inflate(context, R.layout.robot_min_water_view, this);
        rainLineView = view.findViewById(R.id.hour_view);
        timeLabels[0] = view.findViewById(R.id.tvTimeNow);
        timeLabels[1] = view.findViewById(R.id.tvTimeTwo);
        timeLabels[2] = view.findViewById(R.id.tvTimeThree);
        updateTimeLabels();
    }

    private void updateTimeLabels() {
        long time = System.currentTimeMillis();
        for (int i = 0; i<count; i++) {
            // Label i is i hours after now, and i * 3,600,000 stays within int range for i up to
            // 2. At 14:20 the labels read the fixed first-slot text, then 15:20 and 16:20.
            Date nextDate = new Date(time + i * 60 * 60 * 1000);
            String formatedTime = new SimpleDateFormat("HH:mm").format(nextDate);
            if (i == 0) {
                timeLabels[i].setText("现在");
            } else {
                timeLabels[i].setText(formatedTime);
            }

        }
    }

    public void setData(int[] data) {
        // Labels are refreshed first so the times match the moment the new data arrives.
        updateTimeLabels();
        rainLineView.setWaters(data);
    }
}
