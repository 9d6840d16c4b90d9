/*
 * A seek bar that lines up with a row of time labels and maps its progress to discrete time slots.
 * After the first global layout pass, the bar is sized to span from the first to the last marker
 * of the time layout, its max and step are derived from that width and the interval, and it is
 * shown 500 ms later at the start. setProgress and getProgressIndex convert between slot index and
 * progress using progressBase and progressStep.
 */
package com.module.weathergraphic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.pelvivel.jk.weabxzl.R;

public class MinWaterSeekView extends RelativeLayout {

    public static final String TAG = "MinWaterSeekView";
    public SeekBar seekBar;

    public int seekBarWidth;

    public int seekBarHeight;

    public MinWaterTimeLayout timeLayout;

    public int progressBase;//progress 基数

    public int trackWidth;//seekBar 宽度, 也用于计算 progress 最大值

    public int progressStep;//progress 步进


    public MinWaterSeekView(Context context) {
        this(context, null);
    }

    public MinWaterSeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinWaterSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        observeLayout();
    }

    //初始化控件
    private void initViews() {
        View rootView = View.inflate(getContext(), R.layout.weather_graphic_min_water_custom_progross, this);
        seekBar = rootView.findViewById(R.id.seekBar);
        // Kept hidden until the delayed runnable after layout has sized it and set its progress.
        seekBar.setVisibility(INVISIBLE);
        timeLayout = rootView.findViewById(R.id.min_water_time_view);
    }

    // 时间分段数
    public int interval = 24;

    /**
     * 拿到当前进度seekBar的progress   是哪一个Index
     */
    public int getProgressIndex() {
        int ret = 0;
        try {
            if (progressStep != 0) {
                // Integer division picks the slot at or below the thumb: with progressStep 200,
                // progress 650 gives index 3. Before layout progressStep is 0 and the result is 0.
                ret = (seekBar.getProgress() - progressBase) / progressStep;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * 在时间布局计算完毕后, 使 seekBar 与时间布局对齐
     */
    public void observeLayout() {
        ViewTreeObserver observer = timeLayout.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                seekBarWidth = seekBar.getMeasuredWidth();
                seekBarHeight = seekBar.getHeight();
                Log.i(TAG, "onGlobalLayout()->seekBarWidth:" + seekBarWidth + ",seekBarHeight:" + seekBarHeight);
                applyTimeStrings();
                MinWaterSeekView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int firstTimeTextX = timeLayout.getFirstTimePosX();
                int lastTimeTextX = timeLayout.getLastTimePosX();
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) seekBar.getLayoutParams();
                // Example: markers at 41 and 522 give a width of 481 and a left margin of 41.
                layoutParams.width = lastTimeTextX - firstTimeTextX;
                layoutParams.leftMargin = firstTimeTextX;
                seekBar.setLayoutParams(layoutParams);
                progressBase = 0;
                trackWidth = layoutParams.width;
                // Ten progress units per pixel: with width 480 and interval 24, max is 4800 and
                // each step is 200.
                progressStep = trackWidth * 10 / interval;
                seekBar.setMax(trackWidth * 10);
                seekBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        seekBar.setVisibility(VISIBLE);
                        seekBar.setProgress(progressBase);
                    }
                }, 500);
            }
        });
    }

    /**
     * 拿到时间布局的五个时间, 来设置
     */
    public void applyTimeStrings() {
        String[] timeStrings = new String[]{"现在","30分钟","60分钟","90分钟","120分钟"};
        timeLayout.setTimeStrings(timeStrings);
    }

    public void setInterval(int interval) {
        // Must be called before the layout pass, since progressStep is derived only there.
        this.interval = interval - 1;
    }

    public void setProgress(int index) {
        // Index 3 with progressStep 200 sets progress 600; values past the max are clamped by
        // SeekBar.
        seekBar.setProgress(progressBase + (index * progressStep));
    }
}
