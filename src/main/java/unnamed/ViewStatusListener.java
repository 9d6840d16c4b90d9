package unnamed;

import android.view.MotionEvent;

/**
 * Told of a container view's window events: attached, detached, touched, focus and visibility.
 */
public interface ViewStatusListener {
    default void onAttachToWindow() {
    }

    default void onDetachFromWindow() {
    }

    default void onDispatchTouchEvent(MotionEvent event) {
    }

    default void onWindowFocusChanged(boolean hasFocus) {
    }

    default void onWindowVisibilityChanged(int visibility) {
    }
}
