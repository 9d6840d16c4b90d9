/*
 * A WebView that turns each finished touch into a direction code and reports it, with the context
 * and ad it was built with, to a SwipeListener. ACTION_DOWN records the start point and ACTION_UP
 * the end point, and only ACTION_UP calls the listener. Every event is still passed on to
 * WebView.onTouchEvent, so the page inside keeps getting its touches.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jiguang.union.ads.base.api.JAd;

public class SwipeWebView extends WebView {

    public final Context context;

    public interface SwipeListener {
        // 0 is invalid, 1/2/3/4 is TOP/DOWN/LEFT/RIGHT
        public void onSwipe(Context context, int direction, JAd adInfo);
    }
    public final SwipeListener listener;
    public final JAd adInfo;

    /**
     * Makes the background transparent and turns on JavaScript and file access. The one-argument
     * constructor below does none of this and has no listener, so it never reports swipes.
     */
    public SwipeWebView(Context context, JAd ad, SwipeListener swipeListener) {
        super(context);
        this.context = context;
        adInfo = ad;
        listener = swipeListener;

        setBackgroundColor(0);
        WebSettings webSettings = getSettings();
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
    }

    public SwipeWebView(Context context) {
        super(context);
        this.context = context;
        adInfo = null;
        listener = null;
    }

    /**
     * View coordinates of the last gesture, kept from DOWN to UP. Moves in between are not
     * tracked.
     */
    public float touchStartX = 0;
    public float touchEndX = 0;
    public float touchStartY = 0;
    public float touchEndY = 0;

    /**
     * Vertical swipes need more than 50 px and must be within 45 degrees of vertical. Horizontal
     * swipes (more than 50 px) are tested when no vertical swipe was found, so a diagonal from
     * (0,200) to (100,100), exactly 45 degrees, gives 4. Taps also call the listener, with 0.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getX();
            touchStartY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchEndX = event.getX();
            touchEndY = event.getY();
            // For example, a move from (0,200) to (30,100) is about 16.7 degrees from vertical,
            // which gives 1.
            int flag = 0;
            // parse swipe direction
            if (touchStartY - touchEndY > 50) {
                // up
                double level = Math.atan2(Math.abs(touchEndX - touchStartX),
                        Math.abs(touchEndY - touchStartY)) * 180 / Math.PI;
                if (level < 45) {
                    flag = 1;
                }
            } else if (touchEndY - touchStartY > 50) {
                // down
                double level = Math.atan2(Math.abs(touchEndX - touchStartX),
                        Math.abs(touchEndY - touchStartY)) * 180 / Math.PI;
                if (level < 45) {
                    flag = 2;
                }
            }
            // The horizontal tests have no angle check. A steep move that fails the vertical angle
            // test has an x change at least as large as its y change, so it still gives 3 or 4
            // here.
            if (flag == 0 && touchStartX - touchEndX > 50) {
                flag = 3;
            } else if (flag == 0 && touchEndX - touchStartX > 50) {
                flag = 4;
            }
            if (listener != null) {
                listener.onSwipe(context, flag, adInfo);
            }
        }
        // Returns WebView's own result, so swipe detection never consumes the event.
        return super.onTouchEvent(event);
    }
}
