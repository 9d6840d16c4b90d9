package unnamed;

import android.os.SystemClock;
import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Binds a click action to a view, taking at most one click in 500 ms. A null view is skipped.
 */
public class ViewClickBinder {
    public static final long WINDOW_MILLIS = 500;

    public static void bindClick(View view, Consumer<Object> action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            long last = -WINDOW_MILLIS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - last < WINDOW_MILLIS) {
                    return;
                }
                last = now;
                try {
                    action.accept(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
