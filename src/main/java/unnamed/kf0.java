package unnamed;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

/**
 * The breakpoint info of an ff0 download at one of its events: OkDownload's record of the file's
 * blocks and how far each has come; null before the task has one.
 */
public class kf0 {
    public final BreakpointInfo info;

    public kf0(BreakpointInfo info) {
        this.info = info;
    }
}
