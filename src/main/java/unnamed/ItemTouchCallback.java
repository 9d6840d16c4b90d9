/*
 * Declares the events a RecyclerView drag-and-swipe handler reports: drag start and end with
 * position, swipe with direction, and per-frame child drawing.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {

    /** 拖动开始 */
    void onDragStart(RecyclerView.ViewHolder source, int source_position);

    /**拖动结束*/
    void onDragEnd(RecyclerView.ViewHolder source, int source_position);

    /**滑动删除**/
    void onSwiped(RecyclerView.ViewHolder source, int direction);

    void onChildDraw(Canvas c, RecyclerView.ViewHolder holder, float dx, float dy, boolean move);
}
