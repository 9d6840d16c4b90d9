package unnamed;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

/**
 * The breakpoint info of an ff0 download once its length is known (the listener's infoReady).
 */
public class wf0 extends kf0 {

    public wf0(BreakpointInfo info) {
        super(info);
    }

    /** The file's whole length in bytes. */
    public long l() {
        return info.getTotalLength();
    }
}
