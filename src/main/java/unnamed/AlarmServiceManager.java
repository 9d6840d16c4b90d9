/*
 * Forwards the alarm screen's start and stop playback calls to the alarm service that ARouter
 * looks up on each call.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.alarm.AlarmMainServerDelegate;
import com.service.alarm.listen.VideoLister;

/**
 * The alarm screen's link to the main module's alarm service: without the service nothing plays.
 */
public class AlarmServiceManager {
    private static final AlarmServiceManager INSTANCE = new AlarmServiceManager();

    public static AlarmServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up afresh on every call rather than cached, so a service that becomes available later
     * is picked up; a null result makes both methods do nothing.
     */
    private AlarmMainServerDelegate delegate() {
        return ARouter.getInstance().navigation(AlarmMainServerDelegate.class);
    }

    public void startPlayVideo(Context context, VideoLister lister) {
        AlarmMainServerDelegate delegate = delegate();
        if (delegate != null) {
            delegate.startPalyVideo(context, lister);
        }
    }

    public void stopPlayVideo(Context context, VideoLister lister) {
        AlarmMainServerDelegate delegate = delegate();
        if (delegate != null) {
            delegate.stopPlayVideo(context, lister);
        }
    }
}
