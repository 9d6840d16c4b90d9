/*
 * Image view that can draw a short text label centred over its image. The label and its colour are
 * set through setters, and onDraw paints them after the image itself.
 */
package com.weather.moon.phase.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CalendarMoonView extends ImageView {

    /**
     * Static and created lazily, so every instance shares one Paint; onDraw resets its size and
     * colour before each use.
     */
    public static Paint textPaint;
    public String text;
    public int textColor;

    public CalendarMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(0xff000000);
    }

    private Paint getTextPaint() {
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setARGB(255, 255, 255, 255);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return textPaint;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text != null) {
            Paint paint = getTextPaint();
            // Opaque white text is drawn at 12 px, and any other colour at 13.2 px.
            paint.setTextSize((textColor == 0xffffffff ? 1f : 1.1f) * 12);
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // bounds.top is negative above the baseline, so y is the text's height. Putting the
            // baseline at the centre plus y/2 centres the text vertically; for example, a top of
            // -10 puts the baseline 5 px below the middle.
            float y = -bounds.top;
            paint.setColor(textColor);
            canvas.drawText(text, getWidth() / 2, getHeight() / 2f + y / 2f, getTextPaint());
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
