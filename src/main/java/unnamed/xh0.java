package unnamed;

import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

/**
 * The breakpoint-download library's assist that keeps a download's progress for its listener.
 */
public class xh0 {

    /** The progress kept for one download (OkDownload's speed model: offsets and speeds). */
    public static class b {
        public final Listener4SpeedAssistExtend.Listener4SpeedModel model;

        public b(Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            this.model = model;
        }
    }
}
