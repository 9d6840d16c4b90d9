/*
 * TextView that paints a solid coloured band behind the lower part of each text line before
 * drawing the text itself. The colour comes from the paragraphBgColor attribute, read once when
 * the view is inflated with attributes.
 */
package com.module.askanswer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvivel.jk.shell.R;

public class ParagraphBgTextView extends AppCompatTextView {

    public int paragraphBgColor;



    /**
     * This constructor skips initView, so paragraphBgColor stays 0, a fully transparent colour.
     */
    public ParagraphBgTextView(Context context) {
        super(context);
    }

    public ParagraphBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ParagraphBgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ParagraphBgTextView, 0, 0);
        // White is used when paragraphBgColor is unset.
        paragraphBgColor = typedArray.getColor(R.styleable.ParagraphBgTextView_paragraphBgColor, Color.WHITE);

        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        int lineCount = getLayout().getLineCount();
        Rect rect = new Rect();

        Paint fontPaint=new Paint();
        fontPaint.setColor(paragraphBgColor);


        // Each band spans the line horizontally and its lower third vertically, with both edges
        // raised by the extra line spacing. Example: top 0, bottom 60, spacingAdd 6 gives a height
        // term of 40, so the band runs from 34 to 54.
        for (int i = 0; i < lineCount; i++) {
            float mHeuHeight = (getLayout().getLineBottom(i) - getLayout().getLineTop(i)) * 2 / 3.0F;
            rect.top = (int) (getLayout().getLineTop(i) + (mHeuHeight - getLayout().getSpacingAdd()));
            rect.left = (int) getLayout().getLineLeft(i);
            rect.right= (int)getLayout().getLineRight(i);
            rect.bottom = (int) (getLayout().getLineBottom(i)-getLayout().getSpacingAdd());

            canvas.drawRect(rect,fontPaint);
        }

        // Called after the bands so the text is painted over them rather than hidden.
        super.draw(canvas);
    }
}
