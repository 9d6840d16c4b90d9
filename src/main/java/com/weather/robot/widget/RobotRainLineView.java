/*
 * Draws a smoothed area chart of integer values. setWaters stores an array and invalidates; onDraw
 * maps the array to pixel points and draws Bezier segments with a gradient fill under a stroked
 * line. onMeasure fixes the size, and onSizeChanged derives the scales and baseline that
 * computePoints and drawCurve read, so both must have run before a draw can place points
 * correctly. Values are scaled against maxValue 72 on y and horizontalRange 120 slots on x.
 */
package com.weather.robot.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

public class RobotRainLineView extends View {

    public static final String TAG = "RainFallView";
    public int viewWidth, viewHeight;
    public float xScale, yScale;
    public int[] waters = null;
    public Paint linePaint, fillPaint;
    public List<Integer> waterList;
    public List<Integer> tempList;
    public Point[] points ;
    public float gradientTop;
    public float bottomY;
    public Context context;

    /**
     * Values at or above this reach the top; larger values are clamped in computePoints.
     */
    public int maxValue = 72;
    public int minValue = 0;
    public int horizontalRange = 120; //x轴的最大范围，即最多有多少个数据

    public RobotRainLineView(Context context) {
        this(context, null);
    }

    public RobotRainLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RobotRainLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }
    private void initPaint() {
        waterList = new LinkedList<Integer>();
        tempList = new LinkedList<Integer>();
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FF12B0FF"));
        linePaint.setAntiAlias(true);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(context, 2f));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the incoming measure specs and always reports 180dp by 45dp.
        viewWidth = dpToPx(context, 180f) ;
        viewHeight = dpToPx(context, 45f);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public int dpToPx(Context context, float dp) {
        // applyDimension returns a float and the int cast truncates: 2dp at density 2.75 gives
        // 5.5, then 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
    /**
     * 宽度平均分为 horizontalRange 份，根据 value 的值和 yScale 算出当前数据的 y 坐标，
     * y 坐标不超过 viewHeight 减去 2dp
     *
     * @return 点的坐标数组
     */
    private Point[] computePoints() {
        // With no data, points stays null and drawCurve returns without drawing.
        if (waters == null) return null;

        Point[] points = new Point[waters.length];

        // Largest allowed y, 2dp above the bottom, so a zero value is not drawn on the very edge.
        int maxH = this.viewHeight - dpToPx(context, 2);

        for (int i = 0; i < waters.length; i++) {

            int water = waters[i];

            if(water > maxValue ) water = maxValue;
            // Higher values give smaller y, nearer the top. At density 2 the view is 360x90 px,
            // yScale 1.25 and maxH 86: value 36 gives y 45, and value 0 gives y 90, clamped to 86.
            // Index 59 gives x 360*60/120 = 180.
            int y = (int) (yScale * (maxValue - water));
            int x = (int) (viewWidth * 1.0f * (i + 1)/horizontalRange);
            // Also catches negative values, whose y comes out beyond viewHeight.
            if (y > maxH) y = (int) maxH;
            points[i] = new Point(x, y);


        }

        return points;
    }
    private void drawCurve(Canvas canvas) {
        if (points == null || points.length == 0) return;


        //渐变填充
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // Vertical gradient between two fixed colors from gradientTop down to bottomY, with the
        // end colors held beyond that span.
        LinearGradient linearGradient = new LinearGradient(0, gradientTop, 0
                , bottomY, Color.parseColor("#8012B0FF")
                , Color.parseColor("#1A12B0FF"), Shader.TileMode.CLAMP);
        fillPaint.setShader(linearGradient);
        int step = 5;
        // Segments join every fifth point, with the last one ending on the final point; arrays
        // with fewer than 2 points draw nothing.
        for (int i = 0; i < points.length - 1; i += step) {
            Path path = new Path();

            Point start = points[i];

            Point end;
            if (i + step >= points.length) {
                end = points[points.length - 1];
            } else {
                end = points[i + step];
            }

            //控制点x等于两点x的中点
            int halfX = (start.x + end.x) / 2;

            //控制点1
            Point p1 = new Point();
            // Each control point shares the midpoint x and keeps the y of its own endpoint, so the
            // curve leaves and arrives horizontally and neighbouring segments join without a kink.
            p1.y = start.y;
            p1.x = halfX;
            //控制点2
            Point p2 = new Point();
            p2.y = end.y;
            p2.x = halfX;

            path.moveTo(start.x, start.y);
            path.cubicTo(p1.x, p1.y, p2.x, p2.y, end.x, end.y);

            // Copies the curve so the fill can be closed down to bottomY while the stroke path
            // stays open; the fill is drawn first so the line lies on top.
            Path pathFill = new Path(path);
            pathFill.lineTo(end.x, end.y);
            pathFill.lineTo(end.x, bottomY);
            pathFill.lineTo(start.x, bottomY);
            pathFill.close();
            canvas.drawPath(pathFill, fillPaint);

            //绘制的时候把原来的曲线绘制上去
            canvas.drawPath(path, linePaint);

        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Points are recomputed on every draw, so a change to waters or to the size appears on the
        // next invalidate.
        points = computePoints();
        drawCurve(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the fields set in onMeasure, not w and h; at 360 px wide with 120 slots this gives
        // 3 px per slot.
        xScale = viewWidth * 1.0f / horizontalRange;
        yScale = viewHeight * 1.0f / maxValue;
        bottomY = viewHeight;
        Log.d(TAG, "onSizeChanged()->mWidth:" + viewWidth + ",mHeight:" + viewHeight);
    }
    public void setWaters(int[] waters) {
        // Keeps the caller's array reference, so later edits to that array appear on the next
        // draw; invalidate schedules onDraw.
        this.waters = waters;
        invalidate();
    }
}
