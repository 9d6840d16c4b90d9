/*
 * Draws a horizontally scrollable tide-height chart: a smooth curve through the hourly heights
 * with a gradient fill beneath, dashed grid lines, time labels along the bottom, and a vertical
 * cursor placed by the scroll state. setTempDay supplies the data and sizes the coordinate arrays,
 * onMeasure makes the view as wide as the point count needs, and setScrollState moves the cursor
 * and triggers a redraw. Each onDraw recomputes x and y from the current size, then drawChart
 * walks the points. drawSegment draws each curve piece and records in shared fields the
 * description and curve point under the cursor, which the tooltip and highlight dot drawn after
 * the loop then use.
 */
package com.module.tide.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.comm.tide.service.HourDataBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils4;
import unnamed.DensityUtils;

public class TideSingleLineChartView extends View {
    ///// 属性定义 /////////////////////////////////////////////////////////////////
    public int       pointCount;                      // 点的个数
    /**
     * Filled by initXPositions on every draw as pointSpacing times 2i+1, so each point sits at the
     * centre of a 2*pointSpacing-wide slot, with no sidePadding added.
     */
    public float[]    xPositions;                      // x轴坐标
    /**
     * Screen y for each point, filled by updateYPositions; the largest height gets the smallest y,
     * since the canvas y axis points down.
     */
    public float[]    yPositions;                      // y轴坐标
    public float   pointSpacing;               // 曲线在X轴方向上相邻两点距离的一半（最左一点距离0坐标点X距离即为此值）
    /**
     * Added to both sides of the measured width and to the cursor position, and used as the start
     * x of the lead-in segment before the first point.
     */
    public int     sidePadding;                // 曲线在X轴方向上的左右距离

    public int                 defaultColor;                       // 默认颜色
    public Paint               pointPaint;                         //点的paint
    /**
     * Band reserved at the bottom for time labels; the curve fill and the cursor line stop at
     * getHeight() minus this value.
     */
    public int                 bottomMargin;
    /**
     * The view keeps its own list, so later additions or removals in the caller's list do not
     * change the chart.
     */
    public List<HourDataBean>  hourData;                           // 逐时数据集合

    public Paint linePaint, dotPaint, dotShadowPaint, centerTextPaint, labelPaint, tooltipPaint, cursorPaint, fillPaint, dashPaint; // 画笔
    public float density, textSize, dotRadius, unitSpacing, smallSpacing, largePadding; // 密度、文字大小、点半径、单位间距、小间距、大间距
    /**
     * posBuffer receives x and y from PathMeasure in findYOnPath; selectedX and selectedY hold the
     * cursor's point on the curve from the last segment that spans it, and are read after the
     * segment loop.
     */
    public float[] posBuffer; public float selectedX, selectedY; // 临时点坐标缓存、选中点坐标
    public int lineColor, shadowLineColor, whiteColor, padding; // 颜色、阴影线色、白色、padding
    /**
     * scrollOffset over scrollRange is the fraction of scroll travel used to place the cursor; a
     * scrollRange of zero pins the cursor at x 10.
     */
    public int scrollOffset, viewHeight, scrollRange; // 滚动偏移、视图高度、滚动范围
    /**
     * Description of the hour nearest the cursor, set in drawSegment and shown in the tooltip; it
     * keeps its last value when no point is near.
     */
    public String           tempDesc;
    public int tooltipMargin;
    /**
     * Tooltip height in dp; after dpToPx it is also taken out of the plotting height, so the
     * highest point leaves room for the tooltip above it.
     */
    public int tooltipHeight;
    public  boolean notDouble;

    /**
     * Defaults to 16 points until setTempDay supplies data; initPaints runs last because it reads
     * display density and colour resources.
     */
    public TideSingleLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointCount       = 16;
        xPositions       = new float[pointCount];
        yPositions       = new float[pointCount];
        bottomMargin     = dpToPx(36);
        hourData         = new ArrayList<>(pointCount);
        tooltipMargin    = 0;
        tooltipHeight    = 28;
        pointSpacing     = dpToPx(25);
        sidePadding      = dpToPx(10);
        defaultColor     = 0x45A8FF;

        initPaints();
    }

    /**
     * Same defaults as the attribute constructor, for creating the view in code.
     */
    public TideSingleLineChartView(Context context) {
        super(context);
        pointCount       = 16;
        xPositions       = new float[pointCount];
        yPositions       = new float[pointCount];
        bottomMargin     = dpToPx(36);
        hourData         = new ArrayList<>(pointCount);
        tooltipMargin    = 0;
        tooltipHeight    = 28;
        pointSpacing     = dpToPx(25);
        sidePadding      = dpToPx(10);
        defaultColor     = 0x45A8FF;

        initPaints();
    }


    public void setNotDouble(boolean notDouble) {
        this.notDouble = notDouble;
    }
    /**
     * Replaces the data and reallocates both coordinate arrays at the new size, so every list
     * index has a slot. It neither invalidates nor requests layout, so the new width and curve
     * appear on the next measure and draw.
     */
    public void setTempDay(List<HourDataBean> days) {
        this.hourData.clear();
        this.hourData.addAll(days);
        pointCount = days.size();
        xPositions       = new float[pointCount];
        yPositions       = new float[pointCount];

    }
    /**
     * Returns pointSpacing*(2*index-1); onMeasure passes pointCount, giving (2n-1)*pointSpacing,
     * e.g. 49*pointSpacing for 25 points.
     */
    public float getXForIndex(int index) {
        return pointSpacing * (2 * index - 1);
    }
    /**
     * num is the current scroll offset and range its maximum; both are stored and the view is
     * invalidated so the cursor moves on the next draw.
     */
    public void setScrollState(int num, int range) {
        this.scrollOffset=num;
        this.scrollRange = range;
        invalidate();
    }

    private void initXPositions() {
        // Height is cached here for updateYPositions, which runs right after this in onDraw.
        viewHeight=getHeight();
        getWidth();
        float xStartPos = pointSpacing;
        for ( int i = 0; i < pointCount; i++ ) {
            // Example with pointSpacing 25dp: points at 25, 75 and 125dp, each 50dp apart.
            float xX=xStartPos * (2 * i + 1);
            xPositions[i] = xX;
        }
    }

    ///// 设置一天内Y轴坐标 /////////////////////////////////////////////////////////////////
    private void updateYPositions(){
        // With fewer than two entries the y array is left as it was, which is all zeros for
        // freshly allocated arrays.
        if(hourData==null||hourData.size()<2){
            return;
        }
        double   maxVal  = hourData.get(0).getHeight();
        double   minVal  = hourData.get(0).getHeight();
        for (HourDataBean day : hourData) {
            double max =day.getHeight();
            if ( max < minVal ) {
                minVal = max;
            }
            if ( max > maxVal ) {
                maxVal = max;
            }
        }
        // pd keeps the dot and its margin inside the plotting band at both ends; at density 3 it
        // is 9+9 = 18px.
        double pd=smallSpacing + dotRadius;
        // h is pixels per unit of height; when all heights are equal it is zero, so every point
        // lies on the lower edge and there is no division by zero.
        double h= maxVal == minVal ? 0 : ( viewHeight - pd * 2 - bottomMargin - getFloatHeight()) / (maxVal - minVal);//getFloatHeight()为气泡高度
        for ( int i = 0; i < hourData.size(); i++ ) {
            // The minimum maps to viewHeight - pd - bottomMargin and the maximum to pd plus the
            // tooltip height, e.g. viewHeight 600, pd 18, bottomMargin 108, tooltip 84: minimum at
            // 474, maximum at 102.
            yPositions[i] = (float)( viewHeight - (hourData.get(i).getHeight() - minVal) * h - pd - bottomMargin);
        }
    }
    private void initPaints() {
        // All spacing values scale by display density; textSize uses scaledDensity so it follows
        // the user's font scale.
        density        = this.getResources().getDisplayMetrics().density;
        textSize       = this.getResources().getDisplayMetrics().scaledDensity * 12;
        dotRadius      = 3 * density;
        unitSpacing    = 5 * density;
        smallSpacing   = 3 * density;
        largePadding   = 10 * density;
        posBuffer      = new float[2];

        lineColor       = getResources().getColor(R.color.tide_site_line_color);
        shadowLineColor = getResources().getColor(R.color.tide_site_line_color);
        whiteColor      = getResources().getColor(R.color.white);
        int textColor = getResources().getColor(R.color.white);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(density * 2 + 0.5f);
        linePaint.setStyle(Paint.Style.STROKE);
        dotPaint = new Paint();dotShadowPaint = new Paint();
        dotPaint.setAntiAlias(true); dotShadowPaint.setAntiAlias(true);

        centerTextPaint = new Paint();centerTextPaint.setAntiAlias(true);
        centerTextPaint.setColor(textColor);
        centerTextPaint.setTextSize(textSize);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new Paint();labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor("#99000000"));
        labelPaint.setTextSize(textSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        tooltipPaint = new Paint();tooltipPaint.setAntiAlias(true);
        tooltipPaint.setColor(textColor);
        tooltipPaint.setTextSize(textSize);

        cursorPaint = new Paint(); cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(Color.parseColor("#45A8FF"));
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(density * 1 + 0.5f);

        dashPaint = new Paint(); dashPaint.setAntiAlias(true); dashPaint.setColor(Color.parseColor("#B2BBD0"));
        dashPaint.setStyle(Paint.Style.STROKE); dashPaint.setStrokeWidth(density * 0.5f);
        // Dashes of 4px on and 4px off, used for the horizontal grid lines.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        fillPaint = new Paint(); fillPaint.setAntiAlias(true); fillPaint.setStyle(Paint.Style.FILL);
        // Vertical gradient from blue at y 0 to transparent at 160dp; CLAMP keeps everything below
        // 160dp transparent, whatever the view height.
        LinearGradient gradient = new LinearGradient(0, 0, 0,  DensityUtils.dp2px(getContext(),160), Color.parseColor("#45A8FF"), getResources().getColor(R.color.transparent),  Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }



    @Override
    public  void  onDraw (Canvas canvas){

        super.onDraw(canvas);
        try {
            // Both passes run every frame because y depends on getHeight, which is only known
            // after layout.
            initXPositions();
            updateYPositions();
            // Cursor line runs from the top of the view down to the label band.
            canvas.drawLine(getScrollBarX(),0,getScrollBarX(),getHeight()-bottomMargin, cursorPaint);
            int    shorDotColor = shadowLineColor;
            int    longDotColor = lineColor;
            drawChart(canvas, R.color.tide_site_shadow_color, longDotColor, shorDotColor, hourData, yPositions, 0);


        }catch (Exception e){
            // Any exception while drawing is printed, and the frame stops at the step that failed.
            e.printStackTrace();
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits every point slot plus padding on both sides, so a surrounding scroll
        // container can scroll it; height follows the parent's spec.
        setMeasuredDimension((int)(getXForIndex(pointCount)+sidePadding*2),
                View.getDefaultSize(getSuggestedMinimumHeight(),
                        heightMeasureSpec));
        Log.e("view","onMeasure");
    }

    /**
     * The baseline sits 12dp plus half the text height above the bottom, inside the bottomMargin
     * band; a null entry draws nothing.
     */
    private void drawTimeLabel(Canvas canvas, float x, HourDataBean day) {
        if ( day == null ) return;
        String dateStr = DateUtils4.formatTime(day.getIssueTime());
        Rect rect = measureTextRect(dateStr, linePaint);
        int textW = rect.width();
        int textH = rect.height();
        canvas.drawText(dateStr,x-textW/2, getHeight() - dpToPx(12)-textH / 2,labelPaint);
    }

    private void drawTooltip(Canvas canvas,float cx,float cy, String desc) {
        if (TextUtils.isEmpty(desc)) return;
        // With tooltipMargin 0 this is 0px, so the box edge meets the cursor x.
        int margin=getFloatXMargin();
        int height = getFloatHeight();
        tooltipPaint.setTextSize(spToPx(12));
        Rect rect = measureTextRect(desc, tooltipPaint);
        int textW = rect.width();
        int x = (int) cx;
        int leftX = x + margin;
        // Box width is the text width plus 20dp, leaving 10dp on each side of the text.
        int rightX = leftX + textW+ dpToPx(20);
        Drawable drawable=ContextCompat.getDrawable(getContext(), R.drawable.tide_bg_left_box);
        // When the screen width times the unscrolled fraction is under twice the tooltip height,
        // the box flips to the left of the cursor with the other background; e.g. screen 1080 and
        // tooltip 84 flip once under 168px remain, past offset/range of about 0.84.
        if(DensityUtils.getScreenWidth(getContext()) * (1.0f - scrollOffset * 1.0f/scrollRange) < height * 2){
            rightX = x - margin;
            leftX = rightX - (textW + dpToPx(20));
            drawable=ContextCompat.getDrawable(getContext(), R.drawable.tide_bg_right_box);

        }
        // Box bottom sits margin above cy, so it floats above the highlighted point.
        Rect boxShadowRect = new Rect(leftX, (int) (cy) - margin - height, rightX, (int) (cy) - margin);
        drawable.setBounds(boxShadowRect);
        drawable.draw(canvas);
        tooltipPaint.setColor(Color.WHITE);
        // Centres the text horizontally in the box; the smaller of leftX and rightX is the box's
        // left edge in both layouts.
        canvas.drawText(desc,(leftX < rightX ? leftX : rightX) + (textW + dpToPx(20))/2- rect.width()/2, cy-margin-(height-rect.height()/2)/2+ DensityUtils.dip2px(getContext(),1.2f), tooltipPaint);
    }
    ///// 画单个图表 /////////////////////////////////////////////////////////////////
    private void drawChart(Canvas canvas,int drawShadowColor,int longDotColor,int shorDotColor,List<HourDataBean> dayList,float[] yPositions,int winNum) {
        // Line and dot colours are set once per frame; dotShadowPaint is white and forms a ring
        // around the highlighted dot.
        linePaint.setColor(longDotColor); dotPaint.setColor(shorDotColor);
        dotShadowPaint.setColor(whiteColor);
        // Both Points are shared by every drawSegment call, which overwrites them before use.
        Point point = new Point();Point point2 = new Point();
        for ( int i = 0; i < dayList.size(); i++) {
            // Draws the piece from point i to point i+1; for the last index drawSegment returns
            // early.
            drawSegment(i,i, point,point2, yPositions, canvas, shorDotColor, dayList.get(i));
            if(i!=0){
                // Grid lines are drawn only for i from 1 to 6, spaced (height - 54dp)/6 below a
                // 15dp offset, so a list shorter than 7 draws fewer lines.
                if(i<7){
                    Path path = new Path();
                    path.moveTo(0 ,(getHeight() - DensityUtils.dip2px(getContext(), 54)) / 6 * i + DensityUtils.dip2px(getContext(), 15));
                    path.lineTo(getWidth()  ,(getHeight() - DensityUtils.dip2px(getContext(), 54)) / 6 * i + DensityUtils.dip2px(getContext(), 15));
                    canvas.drawPath(path,dashPaint);
                }
            }
            if ( i == 0) {
                // Lead-in from sidePadding, 10px below the first point, up to the first point.
                drawSegment(-1,i, point,point2, yPositions, canvas, shorDotColor, dayList.get(i));
            } else if ( i == dayList.size() - 1) {
                // Tail from the last point to 150px right and 30px lower; the regular call for
                // this index draws nothing.
                drawSegment(-2,i, point, point2,yPositions, canvas,  shorDotColor, dayList.get(i));
            }
        }
        // Drawn after all segments so the tooltip and dot sit on top and use the values the
        // segments left; the tooltip anchor is lifted 3dp.
        drawTooltip(canvas, selectedX, selectedY - dpToPx(3), tempDesc);
        // White circle 3px larger first, then the coloured dot, leaving a 3px white ring.
        canvas.drawCircle(selectedX, selectedY,  dotRadius+3, dotShadowPaint);
        canvas.drawCircle(selectedX, selectedY, dotRadius, dotPaint);
    }

    /**
     * i picks the piece: -1 is the lead-in before the first point, -2 the tail after the last, and
     * any other value joins dayOfPosition to the next point; day is the entry at dayOfPosition,
     * used for the label and description.
     */
    private void drawSegment(int i,int dayOfPosition, Point point,Point point2,float[] yPositions, Canvas canvas,  int shorDotColor, HourDataBean day){
        if (i==-1){
            point.x=sidePadding;
            point2.y= (int) yPositions[0];
            point2.x= (int) xPositions[0];
            point.y=(int)yPositions[dayOfPosition]+10;
        }else {
            if(i==-2){
                point2.y=(int)yPositions[dayOfPosition]+30;
                point2.x=(int) xPositions[dayOfPosition]+150;
                point.x= (int) xPositions[dayOfPosition];
                point.y=(int)yPositions[dayOfPosition];
            }else {
                // The last index has no next point, so nothing is drawn here, not even its label;
                // the -2 call draws that label instead.
                if (dayOfPosition >= pointCount - 1) return;
                point.y=(int)yPositions[dayOfPosition];
                point.x=(int)xPositions[dayOfPosition];
                point2.y=(int)yPositions[dayOfPosition+1];
                point2.x=(int)xPositions[dayOfPosition+1];
            }

        }

        int centerX = (point.x+point2.x)/2;
        // With zero offset both control points share their end point's y and the midpoint x, so
        // the curve leaves and enters each point flat and its x only grows along the path, which
        // findYOnPath relies on.
        int centerY = 0;
        Point controlPoint1 = new Point();
        Point controlPoint2 = new Point();
        controlPoint1.y=point.y+centerY;
        controlPoint1.x=centerX;
        controlPoint2.y=point2.y-centerY;
        controlPoint2.x=centerX;

        Path path = new Path();
        path.moveTo(point.x, point.y);
        path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, point2.x, point2.y);
        canvas.drawPath(path, linePaint);
        // Copies the curve, then drops to the baseline at both ends and closes the shape, so the
        // gradient fills the area under this piece.
        Path fillPath = new Path(path);
        fillPath.lineTo(point2.x, point2.y);
        fillPath.lineTo(point2.x, getHeight() - bottomMargin);
        fillPath.lineTo(point.x, getHeight() -  bottomMargin);
        fillPath.close();
        canvas.drawPath(fillPath, fillPaint);
        dotPaint.setAlpha(255);
        // The lead-in and tail calls reuse dayOfPosition, so the first and last labels are drawn
        // twice at the same place.
        drawTimeLabel(canvas, xPositions[dayOfPosition],day);

        float scrollBarX=getScrollBarX();

        // Any point within pointSpacing of the cursor sets tempDesc; points are 2*pointSpacing
        // apart, so at an exact midpoint both match and the later one wins.
        if(Math.abs(xPositions[dayOfPosition]-scrollBarX)<=pointSpacing){
            tempDesc=day.getTemperatureDesc();
        }

        // Only a piece whose x span holds the cursor sets the highlight; at a shared end point the
        // later piece overwrites it.
        if(scrollBarX>=point.x&&scrollBarX<=point2.x) {
            float cy = findYOnPath(scrollBarX, path);
            selectedX = scrollBarX;
            selectedY = cy;
        }
    }
    /**
     * Binary search over path length, assuming x grows with length: each step samples the point at
     * mid and moves start or end 0.1 past it. If the range closes without a sample within 1px of
     * x, it returns 1.0737418E9f.
     */
    private float findYOnPath(float x, Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float start = 0;
        float end = length;
        posBuffer[0]=0;
        posBuffer[1]=0;

        // 二分查找法找到x对应的y坐标
        while (start <= end) {
            float mid = (start + end) / 2;
            pathMeasure.getPosTan(mid, posBuffer, null);
            if (Math.abs(x - posBuffer[0]) < 1) {
                return posBuffer[1];
            } else if (posBuffer[0] > x) {
                end = mid - 0.1f;
            } else {
                start = mid + 0.1f;
            }
        }

        // 如果找不到x对应的y坐标，则返回一个极大值
        return 1.0737418E9f;
    }
    private int getFloatXMargin( ){return dpToPx(tooltipMargin);}
    /** 获取浮出内容高度 */
    private int getFloatHeight( ){return dpToPx(tooltipHeight);}
    private float getScrollBarX() {
        // Before any scroll state is set, the cursor sits at 10px.
        if (scrollRange == 0) {
            return 10.0f;
        }
        // Example: 25 points, pointSpacing 75px, sidePadding 30px, half scrolled gives
        // 49*75*0.5+30 = 1867.5; any value past the end is clamped to 49*75+30 = 3705.
        float x=(2 * pointCount - 1) * pointSpacing * scrollOffset / scrollRange+sidePadding;
        if(x>=sidePadding+(2 * pointCount - 1) * pointSpacing){
            x=sidePadding+(2 * pointCount - 1) * pointSpacing;
        }
        return x;
    }
    private Rect measureTextRect(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
    /**
     * Rounds half away from zero, e.g. 25dp at density 2.75 is 68.75 plus 0.5, truncated to 69.
     */
    private int dpToPx(int dpVal) { return (int)(dpVal * this.getContext().getResources().getDisplayMetrics().density + ( dpVal >= 0 ? 1 : -1 ) * 0.5f); }
    private int spToPx(int spVal) { return (int)(this.getContext().getResources().getDisplayMetrics().scaledDensity * spVal + ( spVal >= 0 ? 1 : -1 ) * 0.5f); }
}
