/*
 * Horizontal scroll view that makes an attached tide chart follow its scrolling. On every draw it
 * reads its current scroll offset. It also works out a maximum width: the scroll range minus the
 * screen width, plus a spacing margin given in dp. Both values go to the chart set with
 * setTodayChartView. If no chart is attached, the values are computed but not passed on, and the
 * width getter returns 0.
 */
package com.module.tide.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import unnamed.DensityUtils;

/**
 * 自定义ScrollView
 */
public class TideIndexHorizontalScrollView extends HorizontalScrollView {

    public static final String TAG = "IndexHorizontal";
    public TideSingleLineChartView todayChartView ;
    public Paint paint;

    /**
     * The spacing is in dp and converted to pixels when used; it adds blank space to the right of
     * the scrollable width.
     */
    public int widthSpacingValue = 80 ;

    public TideIndexHorizontalScrollView(Context context) {
        this(context, null);
    }

    public TideIndexHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TideIndexHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //初始化画笔
    private void  initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        Color color = new Color();
        paint.setColor(color.WHITE);
    }

    /**
     * 刷新潮汐偏移的宽度
     */
    public void refreshChartOffset(){
        int scrollOffset = computeHorizontalScrollOffset();
        // Example: a scroll range of 3000 px on a 1080 px screen, with 80 dp at density 3 (240
        // px), gives 3000 - 1080 + 240 = 2160.
        int mMaxWidth = computeHorizontalScrollRange()- DensityUtils.getScreenWidth(getContext()) +DensityUtils.dpToPx(getContext(),widthSpacingValue);
        if(todayChartView !=null){
            todayChartView.setScrollState(scrollOffset,mMaxWidth);
        }
    }

    /**
     * 获取潮汐底部滚动条的宽度
     */
    public int getTideSingleLineChartViewWidth(){
        // This uses the same formula as refreshChartOffset, but returns 0 whenever no chart is
        // attached, even though the formula itself never uses the chart.
        if(todayChartView !=null){
            return computeHorizontalScrollRange()- DensityUtils.getScreenWidth(getContext()) +DensityUtils.dpToPx(getContext(),widthSpacingValue);
        }
        return 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onDraw runs on every redraw, which scrolling triggers, so the chart gets a new offset as
        // the content moves.
        super.onDraw(canvas);
        //刷新图表的偏移位置
        refreshChartOffset();
    }

    /**
     * 设置跟随滚动刷新偏移的潮汐曲线控件
     */
    public void setTodayChartView(TideSingleLineChartView todayChartView) {
        this.todayChartView = todayChartView;
    }

    /**
     * 设置滚动条右边空白的宽度
     */
    public void setWidthSpacingValue(int widthSpacingValue) {
        this.widthSpacingValue = widthSpacingValue;
    }
}
