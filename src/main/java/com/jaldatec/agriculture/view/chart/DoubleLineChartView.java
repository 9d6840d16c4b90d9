/*
 * Draws a day and a night temperature series as smooth curves with ringed dots over dashed
 * vertical column dividers. Callers pass day values with setTempDay, which resizes the coordinate
 * arrays and requests a new measure, and night values with setTempNight; onMeasure then makes the
 * view one column per value wide. Each onDraw recomputes the x centres from the current width,
 * maps both series onto one shared vertical scale, and draws the day curve, then the night curve
 * unless notDouble is set. The value -1000 marks a missing temperature and is carried into the y
 * arrays so drawing can skip it.
 */
package com.jaldatec.agriculture.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.pelvivel.jk.weabxzl.R;

import unnamed.DensityUtils;

public class DoubleLineChartView extends View {
    /**
     * Horizontal insets in pixels, read from dimension resources; they only narrow columnWidth and
     * play no part in placing points.
     */
    public final int leftOffset;
    public final int rightOffset;
    /**
     * Copied from getHeight() at the start of every draw and used as the full vertical extent of
     * the temperature scale.
     */
    public int    viewHeight;

    public int    whiteColor; // white
    public int    dayLineColor; // 白天温度折线颜色
    public int    nightLineColor; // 夜晚温度折线颜色
    public int    dayPointColor; // 白天温度点颜色
    public int    nightPointColor; // 夜晚温度点颜色

    public float density; // 像素密度比
    public float textSize; // 温度文字大小
    public float pointRadius; // 温度点半径
    public float smallGap; // 小间隔
    public float edgePadding; // 控件与边界的间隔
    public float labelOffset; // 温度标签和温度点之间的间隔

    public Paint linePaint;
    public Paint textPaint;
    public Paint pointPaint;
    public Paint circleFillPaint;
    public Paint gridPaint;

    /**
     * Number of values per series; starts at 15 and is replaced by the day array length in
     * setTempDay, which also re-creates xCoords, dayY and nightY at that length.
     */
    public int   pointCount = 15; // 天数

    public float[] xCoords  = new float[pointCount]; // 每天顶点x坐标
    /**
     * A -1000 entry in dayY or nightY means no point is drawn at that index.
     */
    public float[] dayY   = new float[pointCount]; // 白天每天顶点y坐标
    public float[] nightY = new float[pointCount]; // 夜晚每天顶点y坐标

    public int[] dayTemps = new int[pointCount]; // 白天温度
    public int[] nightTemps = new int[pointCount]; // 夜晚温度

    public int today; // 当前日期序号
    public boolean notDouble;//是否只画白天单折线
    /**
     * One sixth of the screen width less both offsets, so six columns fill that span; onMeasure
     * multiplies it by pointCount to get the view width.
     */
    public float columnWidth;

    public DoubleLineChartView(Context context) {
        super(context);

        leftOffset = (int) getResources().getDimension(R.dimen.dimen_63dp);
        rightOffset = (int) getResources().getDimension(R.dimen.dimen_10dp);
        columnWidth = (DensityUtils.getScreenWidth(getContext()) - leftOffset - rightOffset) / 6;
        initPaints();
    }

    public DoubleLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftOffset = (int) getResources().getDimension(R.dimen.dimen_63dp);
        rightOffset = (int) getResources().getDimension(R.dimen.dimen_10dp);
        columnWidth = (DensityUtils.getScreenWidth(getContext()) - leftOffset - rightOffset) / 6;
        initPaints();
    }

    /**
     * Left edge of column position, so getColumnX(pointCount) is the full measured width.
     */
    public float getColumnX(int position) {
        return columnWidth * position;
    }
    // 求温度在视图中的y坐标(白天温度和夜晚温度视为一组)
    private void calculateCoordinates() {
        // Arrays shorter than two return early. In that
        // case dayY and nightY keep their previous contents.
        if (dayTemps == null || dayTemps.length < 2) {
            return;
        }
        if (nightTemps == null || nightTemps.length < 2) {
            return;
        }
        // 以所有温度中的最高温度和最低温度作为最上方和最下方的温度限值
        float minTemperature = Float.MAX_VALUE;
        // Missing values (-1000) are left out of the range; the two passes are merged so both
        // curves share one scale, e.g. day 20..30 and night 10..18 give a range of 10..30.
        float maxTemperature = -Float.MAX_VALUE;
        for (int i=0; i<dayTemps.length; i++) {
            if (dayTemps[i] != -1000) {
                if (dayTemps[i] < minTemperature) minTemperature = dayTemps[i];
                if (dayTemps[i] > maxTemperature) maxTemperature = dayTemps[i];
            }
        }
        float nightMinTemperature = Float.MAX_VALUE;
        float nightMaxTemperature = -Float.MAX_VALUE;
        for (int i=0; i<nightTemps.length; i++) {
            if (nightTemps[i] != -1000) {
                if (nightTemps[i] < nightMinTemperature) nightMinTemperature = nightTemps[i];
                if (nightTemps[i] > nightMaxTemperature) nightMaxTemperature = nightTemps[i];
            }
        }
        if (nightMinTemperature < minTemperature) minTemperature = nightMinTemperature;
        if (nightMaxTemperature > maxTemperature) maxTemperature = nightMaxTemperature;

        float range = maxTemperature - minTemperature;
        // Space kept above the highest and below the lowest point, so a dot of pointRadius never
        // touches the top or bottom edge.
        float start = edgePadding + pointRadius;


        // All valid values are equal, so every point is centred vertically instead of dividing by
        // a zero range.
        if (range == 0) {
            // 如果所有温度相同
            for (int i=0; i< dayTemps.length; i++) {
                // A point gets a y only if both its day and night values exist; if either is
                // missing, both y entries become -1000.
                if (dayTemps[i] != -1000 && nightTemps[i] != -1000) {
                    dayY[i] = start + (viewHeight - 2 * start) / 2;
                    nightY[i] = dayY[i];
                } else {
                    dayY[i] = -1000;
                    nightY[i] = -1000;
                }
            }
        } else {
            // 求y坐标
            float unit = (viewHeight - 2 * start) / range;
            for (int i=0; i< dayTemps.length; i++) {
                if (dayTemps[i] != -1000 && nightTemps[i] != -1000) {
                    // The highest temperature lands at y = start and the lowest at viewHeight -
                    // start; e.g. viewHeight 300, start 30 and range 10..30 give unit 12, so 20°
                    // maps to 300 - 120 - 30 = 150.
                    dayY[i] = viewHeight - (dayTemps[i] - minTemperature) * unit - start;
                    nightY[i] = viewHeight - (nightTemps[i] - minTemperature) * unit - start;
                } else {
                    dayY[i] = -1000;
                    nightY[i] = -1000;
                }
            }
        }
    }

    // dp转px
    private float toPixels(float dp) {
        // Multiplies by density and adds 0.5 toward the sign of dp so that a later cast to int
        // rounds to nearest; e.g. 3 dp at density 2.75 gives 8.75, which truncates to 8.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return dp * scale + (dp >= 0 ? 0.5f : -0.5f);
    }

    /**
     * 画一组温度点和折线(白天或者夜晚)
     * @param canvas Canvas
     * @param shadowColor 阴影颜色
     * @param lineColor 折线颜色
     * @param pointColor 温度点颜色
     * @param temps 温度
     * @param y y坐标
     * @param what 0 白天, 1 夜晚
     */
    private void drawSeries(Canvas canvas,
                            final int shadowColor,
                            final int lineColor,
                            final int pointColor,
                            int[] temps,
                            float[] y,
                            int what) {
        //线
        linePaint.setColor(lineColor);
        //点
        pointPaint.setColor(pointColor);
        //勾边边
        circleFillPaint.setColor(whiteColor);

        // Shared by every drawSegment call of this series; each call overwrites all four
        // coordinates before using them.
        Point p0 = new Point();
        Point p1 = new Point();


        // 画3阶贝塞尔曲线
        for (int i = 0; i < y.length; i++) {
            // A missing point gets neither a dot nor an outgoing curve; a curve from the previous
            // point into it is flattened in drawSegment.
            if (y[i] == -1000) continue;
            // For the last index this call draws nothing, so the last dot comes from the type -2
            // call below; the first dot is drawn twice, here and by the lead-in.
            drawSegment(i,i,p0,p1,y,canvas, pointColor);
            if (i == 0){
                // Lead-in from the left edge, reached only when the first value exists.
                drawSegment(-1,i,p0,p1,y,canvas, pointColor);
            }else if (i == y.length - 1){
                drawSegment(-2,i,p0,p1,y,canvas, pointColor);
            }
        }
    }

    /**
     * 画贝塞尔曲线和温度点
     * type 为 -1: 补画起点左侧的曲线
     * type 为 -2: 补画终点右侧的曲线
     * 其他: 画 index 到 index + 1 的曲线
     */
    private void drawSegment(int type,int index,Point p0, Point p1,float[] y,Canvas canvas, int pointColor) {
        // Lead-in starts at x = 0, 10 px below the first point, and ends on the first point.
        if (type == -1){
            // 补充左边画曲线
            p0.x = 0;
            p1.y = (int) y[0];
            p1.x = (int) xCoords[0];
            p0.y = (int) y[index] + 10;
        }else if (type == -2){
            // 补充右边画曲线
            p1.y = (int) y[index] + 30;
            // Lead-out ends 150 px to the right of and 30 px below the last point, so the curve
            // runs on past the last dot.
            p1.x = (int) xCoords[index] + 150;
            p0.x = (int) xCoords[index];
            p0.y = (int) y[index];
        }else if (index < pointCount - 1){
            // 正常画曲线
            p0.y = (int) y[index];
            p0.x = (int) xCoords[index];
            // If the next value is missing, p1 equals p0, giving a zero-length path so only the
            // dot shows; index + 1 is in range because this branch needs index < pointCount - 1.
            p1.y = (int) (y[index + 1] == -1000 ? y[index] : y[index + 1]);
            p1.x = (int) (y[index + 1] == -1000 ? xCoords[index] : xCoords[index + 1]);
        }else {
            // Last index with a normal type: there is no next point, and no dot is drawn here
            // either.
            return;
        }

        // Both control points sit at the horizontal midpoint, each at its own endpoint's height,
        // giving flat tangents at the points; e.g. (50,100) to (150,200) uses controls (100,100)
        // and (100,200). Coordinates are truncated to int.
        int h = (p0.x + p1.x) / 2;
        Point p2 = new Point();
        Point p3 = new Point();
        p2.y = p0.y;
        p2.x = h;
        p3.y = p1.y;
        p3.x = h;
        Path path = new Path();
        path.moveTo(p0.x, p0.y);
        path.cubicTo(p2.x, p2.y, p3.x, p3.y, p1.x, p1.y);
        // 画线
        canvas.drawPath(path, linePaint);
        // Resets the shared point paint to full opacity before the dot is drawn over the white
        // ring, which is 3 px wider.
        pointPaint.setAlpha(255);
        //画圆点边
        canvas.drawCircle(xCoords[index], y[index], pointRadius + 3, circleFillPaint);
        //画圆点
        canvas.drawCircle(xCoords[index], y[index], pointRadius, pointPaint);
    }

    /**
     * 画带°的温度标签
     */
    private void drawDegreeLabel(Canvas canvas, Paint paint, int i, int[] temps, float[] y, int what) {
        // Day labels put the baseline pointRadius + labelOffset above the dot centre; night labels
        // put it labelOffset + textSize below, so the top of the text stays clear of the dot. Text
        // is centred on xCoords[i].
        switch (what) {
            case 0:// 白天
                canvas.drawText(temps[i] + "°", xCoords[i], y[i] - pointRadius - labelOffset, paint);
                break;
            case 1:// 夜晚
                canvas.drawText(temps[i] + "°", xCoords[i], y[i] + labelOffset + textSize, paint);
               break;
            default:break;
        }
    }

    /**
     * 画温度标签
     */
    private void drawTempLabel(Canvas canvas, Paint paint, int i, int[] temps, float[] y, int what) {
        // Same placement as drawDegreeLabel, but the number is drawn without the degree sign.
        switch (what) {
            case 0:// 白天
                canvas.drawText(temps[i] + "", xCoords[i], y[i] - pointRadius - labelOffset, paint);
                break;
            case 1:// 夜晚
                canvas.drawText(temps[i] + "", xCoords[i], y[i] + labelOffset + textSize, paint);
                break;
            default:
                break;
        }
    }

    /**
     * 画网格线
     */
    private void drawGrid(Canvas canvas) {
        // Slot width is getWidth() / count in integer division, so width 700 with 7 values puts
        // lines at 100..600, midway between the point centres 50, 150, ...; index 0 is skipped so
        // no line is drawn on the left edge.
        for (int i = 0; i < dayTemps.length; i++) {
            if (i != 0) {
                float eachW = getWidth() / dayTemps.length;
                float x = eachW * i;
                float endY = getHeight();
                canvas.drawLine(x, 0, x, endY, gridPaint);
            }
        }
    }

    private void initPaints() {
        // Sizes are dp values times density; textSize uses scaledDensity so it follows the user's
        // font scale.
        density = getResources().getDisplayMetrics().density;
        textSize = 13f * getResources().getDisplayMetrics().scaledDensity;
        pointRadius = 2.5f * density;
        smallGap = 5f * density;
        edgePadding = 25f * density;
        labelOffset = 10f * density;

        dayLineColor = getResources().getColor(R.color.agriculture_15day_day_line_color);
        nightLineColor = getResources().getColor(R.color.agriculture_15day_night_line_color);
        dayPointColor = getResources().getColor(R.color.agriculture_15day_day_point_color);
        nightPointColor = getResources().getColor(R.color.agriculture_15day_night_point_color);
        whiteColor = getResources().getColor(R.color.white);

        setLayerType(LAYER_TYPE_SOFTWARE, null);

        int textColor = getResources().getColor(R.color.white);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2f * density);
        linePaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint();
        circleFillPaint = new Paint();
        pointPaint.setAntiAlias(true);
        circleFillPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.parseColor("#B2BBD0"));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(0.5f * density);
        // Dashes of 4 px with 4 px gaps.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{4,4},0));
    }

    private void updateLayout() {
        viewHeight = getHeight();
        // Each x is the centre of an equal slot; unit is half a slot, computed in integer division
        // before widening to float, e.g. width 700 and 7 points give unit 50 and x = 50, 150, ...,
        // 650.
        float unit = (getWidth() / (2 * xCoords.length));
        for (int i = 0; i < pointCount; i++) {
            xCoords[i] = (2 * i + 1) * unit;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout and coordinates are recomputed every frame before drawing; any exception is
        // printed and stops this frame's drawing at that point.
        try {
            updateLayout();
            calculateCoordinates();
            // 画网格
            drawGrid(canvas);
            // 先画白天,再画夜晚
            drawSeries(canvas, R.color.agriculture_15day_day_shadow_color, dayLineColor, dayPointColor, dayTemps, dayY, 0);
            // The night series is drawn after the day series, so it paints over it where they
            // overlap.
            if (!notDouble){
                drawSeries(canvas, R.color.agriculture_15day_day_night_shadow_color, nightLineColor, nightPointColor, nightTemps, nightY, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width ignores widthMeasureSpec and is one column per value, e.g. 15 columns for the
        // default count; height follows the parent's spec.
        int width = (int) getColumnX(pointCount);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        Log.e("view","onMeasure");
    }

    /**
     * 设置今天日期
     * @param today
     */
    public void setToday(int today) {
        this.today = today;
    }

    public void setTempDay(int[] dayTemps) {
        this.dayTemps = dayTemps;
        // The night array passed to setTempNight needs at least this many entries, since
        // calculateCoordinates walks it by the day array's length.
        pointCount = dayTemps.length;

        xCoords = new float[pointCount];
        dayY = new float[pointCount];
        nightY = new float[pointCount];

        // The measured width depends on pointCount, so a new measure and layout pass is requested.
        requestLayout();
    }

    public void setTempNight(int[] nightTemps) {
        // Only stores the array; no redraw or relayout is requested here.
        this.nightTemps = nightTemps;
    }

    public void setNotDouble(boolean notDouble) {
        this.notDouble = notDouble;
    }
}
