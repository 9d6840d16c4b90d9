/*
 * Turns view events on a rendered express ad into RenderEventListener callbacks. A tap on the view
 * with id 1001 becomes onRenderClick with its press and release coordinates, and a click on the
 * view with id 1002 becomes onRenderClose. The down event stores coordinates in fields that the
 * following up event reads, so one instance must see each gesture's events in order.
 */
package cn.jiguang.ads.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class ClickTouchListener implements View.OnClickListener, View.OnTouchListener {

    public Context context;
    public int touchDownX;
    public int touchDownY;
    public int touchUpX;
    public int touchUpY;
    public ExpressAdItem renderData;
    public RenderEventListener listener;

    public ClickTouchListener(Context context, ExpressAdItem data, RenderEventListener listener) {
        this.context = context;
        this.renderData = data;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 1002) {
            if (null != listener) {
                listener.onRenderClose(context, renderData);
            }
        }
    }

    /**
     * Example: down at (100, 200) and up at (105, 209) counts as a tap because both offsets are
     * under 10; an up at (110, 200) does not.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = (int) event.getX();
            touchDownY = (int) event.getY();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchUpX = (int) event.getX();
            touchUpY = (int) event.getY();

            // 按下与抬起位移都小于10才视为点击
            if (null != listener
                    && v.getId() == 1001
                    && Math.abs(touchUpX - touchDownX) < 10
                    && Math.abs(touchUpY - touchDownY) < 10) {
                listener.onRenderClick(context, renderData, touchDownX, touchDownY, touchUpX, touchUpY);
            }
        }
        // Returning true consumes every event, so for a view using this as its touch listener the
        // view's own touch handling, including its click listener, does not run.
        return true;
    }

    /**
     * 渲染交互事件监听器
     */
    public interface RenderEventListener {

        void onRenderClick(Context context, ExpressAdItem item, int touchDownX, int touchDownY,
                           int touchUpX, int touchUpY);

        void onRenderClose(Context context, ExpressAdItem item);
    }
}
