/*
 * Drags move totalScrollY straight away, and lifting the finger without a fling settles at once. A
 * fling leaves both the moving and the settle to the timer task, whose messages come back to the
 * main thread through the handler that getHandler returns. onDraw turns totalScrollY into a
 * fractional item index counted from initPosition and draws the rows around the middle line. The
 * item nearest the middle is drawn black and the others gray. cancelScroll, fling and
 * onDetachedFromWindow share the timer and task under this object's lock.
 */
package com.comm.widget.timepick.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.WheelFlingTask;

/**
 * A picker wheel: a column of items around a middle line, scrolled by drags and by flings (a fling
 * runs WheelFlingTask every 5 ms, which moves totalScrollY and asks for a redraw with message 1000
 * and, when it stops, for the settle with message 2000); a scroll settles on the nearest item.
 * Without loop the scroll stays between the first and the last item.
 */
public class WheelView extends View {
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SETTLE = 2000;
    private static final int VISIBLE_ITEMS = 5;

    public List<String> items = new ArrayList<>();
    public boolean loop;
    public int initPosition;
    /**
     * volatile because the fling task runs on the Timer's thread while drawing and touch read and
     * write the value on the main thread; in pixels, with positive values moving toward later
     * items.
     */
    public volatile float totalScrollY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final GestureDetector gestureDetector;
    /**
     * Bound to the main looper so that invalidate and settle run on the UI thread even when the
     * message is sent from the timer thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };
    private Timer timer;
    private WheelFlingTask flingTask;
    private float lastY;
    private boolean flung;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        // Example: 16sp at density 2 is 32px text, so rows are 64px and the default height for 5
        // rows is 320px.
        itemHeight = paint.getTextSize() * 2;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flung = true;
                fling(velocityY);
                return true;
            }
        });
    }

    /**
     * Returns this main-thread handler whether or not the view is attached to a window.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public boolean isLoop() {
        return loop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return items.size();
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** Stops a running fling. */
    public synchronized void cancelScroll() {
        if (flingTask != null) {
            flingTask.cancel();
            flingTask = null;
        }
    }

    /**
     * Any running fling is replaced; the daemon timer is made once and reused, and the task starts
     * at once and repeats every 5 ms.
     */
    private synchronized void fling(float velocityY) {
        cancelScroll();
        if (timer == null) {
            timer = new Timer(true);
        }
        flingTask = new WheelFlingTask(this, velocityY);
        timer.schedule(flingTask, 0, 5);
    }

    /** Moves the scroll to the nearest item, within the items unless the wheel loops. */
    private void settle() {
        // Example: itemHeight 64 and totalScrollY 150 give 2.34, rounded to 2; with initPosition 3
        // and 6 items the range is -3 to 2, so 2 stays and totalScrollY becomes 128, which puts
        // the last item on the middle line.
        float steps = Math.round(totalScrollY / itemHeight);
        // An empty list is skipped here, since its upper bound (-1 - initPosition) would lie below
        // the lower one.
        if (!loop && !items.isEmpty()) {
            steps = Math.max(-initPosition, Math.min(items.size() - 1 - initPosition, steps));
        }
        totalScrollY = steps * itemHeight;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A new touch stops a fling in progress and clears the flag so that this gesture can
        // settle on its own.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancelScroll();
            flung = false;
            lastY = event.getY();
        }
        // The detector must see the event before the UP check below: onFling runs while an UP is
        // handled and sets flung, so a fling gesture skips the immediate settle and leaves it to
        // the timer task.
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving the finger up lowers getY and raises totalScrollY, which brings later items
            // to the middle.
            totalScrollY += lastY - event.getY();
            lastY = event.getY();
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !flung) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = items.size();
        if (count == 0) {
            return;
        }
        // The item on the middle line, as a fractional position.
        float middle = initPosition + totalScrollY / itemHeight;
        int nearest = Math.round(middle);
        float centerY = getHeight() / 2f;
        // One extra row on each side draws the rows cut off at the edges. Example: middle 4.4 runs
        // i from 1 to 7.
        for (int i = (int) Math.floor(middle) - VISIBLE_ITEMS / 2 - 1; i <= middle + VISIBLE_ITEMS / 2 + 1; i++) {
            // With loop, the index wraps both ways: i = -1 with 6 items gives ((-1 % 6) + 6) % 6 =
            // 5.
            int index = loop ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(i == nearest ? Color.BLACK : Color.GRAY);
            // Subtracting half of descent + ascent (ascent is negative) moves the baseline so the
            // glyphs are centred on the row's centre line.
            float y = centerY + (i - middle) * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling the Timer as well ends its thread; a later fling makes a new one.
        cancelScroll();
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        super.onDetachedFromWindow();
    }
}
