/*
 * Stand-in for QSVideoPlayer's ConfigManage (org.song.videoplayer, not served): keeps the video
 * views made so far and releases them all at once.
 */
package org.song.videoplayer;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class ConfigManage {
    private static final Map<JKQSVideoView, Boolean> VIEWS = Collections.synchronizedMap(new WeakHashMap<>());

    private ConfigManage() {
    }

    static void register(JKQSVideoView view) {
        VIEWS.put(view, Boolean.TRUE);
    }

    /** Stops and releases every video view still alive. */
    public static void releaseAll() {
        JKQSVideoView[] views;
        synchronized (VIEWS) {
            views = VIEWS.keySet().toArray(new JKQSVideoView[0]);
        }
        for (JKQSVideoView view : views) {
            view.release();
        }
    }
}
