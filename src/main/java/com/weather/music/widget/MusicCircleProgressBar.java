/*
 * Draws a `ProgressBar` as a ring inside a square view. The constructor reads the stroke width and
 * the two colours from XML attributes, then derives the inset and builds both paints.
 * `readAttributes` must run first because the later steps use its values. `onMeasure` records the
 * square size in `viewSize`. `onDraw` uses that size to draw a full track circle, then a
 * round-capped arc that starts at 12 o'clock and sweeps clockwise in proportion to progress over
 * max.
 */
package com.weather.music.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.pelvivel.jk.shell.R;

/**
 * 圆环进度条
 */
public class MusicCircleProgressBar extends ProgressBar {
    public                    int  backgroundColor, progressColor;
    public Paint               backgroundPaint;
    public Paint               progressPaint;
    /**
     * `padding` is how far the ring is inset from the view edge.
     */
    public                    int  padding, strokeWidth;
    /**
     * Set only in `onMeasure`, so it stays 0 until the first measure pass.
     */
    public                    int  viewSize;
    public                    int  radius;
    public        RectF        arcBounds;
    static public final String labelText          = "当前里程";
    static public final String unitText           = "米";
    static public final int    defaultSpacing     = 30;
    static public final int    defaultBackgroundColor = 0x0D000000;
    //默认颜色为蓝色
    static public final int defaultForegroundColor = 0xFF2A81FF;
    static public final int defaultHighlightColor = 0xFFFF0000;


    public MusicCircleProgressBar(Context context) {
        this(context, null);
    }

    public MusicCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicCircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initBounds();
        initPaints();
    }

    /**
     * Converts dp to pixels for the current display density, dropping any fraction when cast to
     * int.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initBounds() {
        // The stroke is centred on the ring path, so half the stroke plus 2 dp keeps it inside the
        // view; for example, a 4 px stroke at density 2 gives 2 + 4 = 6 px.
        padding = strokeWidth / 2 + dpToPx(2);
        arcBounds = new RectF();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setStrokeWidth(strokeWidth);

        backgroundPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.music_CircleProgressBar);
        // `getDimension` returns pixels and is cast to int; the fallback is 2 dp converted to
        // pixels.
        strokeWidth = (int) attributes.getDimension(R.styleable.music_CircleProgressBar_music_cpbStrokeWidth, dpToPx(2));
        backgroundColor = attributes.getColor(R.styleable.music_CircleProgressBar_music_cpbTrackColor, defaultBackgroundColor);
        progressColor = attributes.getColor(R.styleable.music_CircleProgressBar_music_cpbProgressColor, defaultForegroundColor);
        // Returns the `TypedArray` to the system once all values have been copied into fields.
        attributes.recycle();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radius is half the side minus the inset; with `viewSize` 100 and padding 6 it is 44.
        radius = viewSize / 2 - padding;
        //绘制背景
        canvas.drawCircle(viewSize / 2, viewSize / 2, radius, backgroundPaint);
        //设置要绘制的圆弧的边界，坐标是基于view的左上角起始
        arcBounds.left = padding;
        // The arc bounds use the same inset on every side, so the arc lies exactly on the
        // background circle.
        arcBounds.top = padding;
        arcBounds.right = viewSize - padding;
        arcBounds.bottom = viewSize - padding;
        // The sweep is worked out in integer arithmetic, multiplying before dividing; progress 25
        // of 100 gives 25*360/100 = 90 degrees, starting from -90 (the top).
        canvas.drawArc(arcBounds, -90, getProgress() * 360 / getMax(), false, progressPaint);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller of the two spec sizes whatever the spec mode, so the view is always
        // square; 300 by 200 becomes 200 by 200.
        int chosenDimension = Math.min(widthSize, heightSize);
        viewSize = chosenDimension;
        setMeasuredDimension(chosenDimension, chosenDimension);
    }
}
