package unnamed;

import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

/**
 * The events of an ff0 download, as the breakpoint-download library (OkDownload) reports them to
 * its listeners: the task's start, each connection's start and end, the breakpoint info once the
 * length is known, the progress of each block and of the whole task, each block's end and the
 * task's end with its cause.
 */
public interface th0 {

    void taskStart(ff0 task);

    void connectStart(ff0 task, int blockIndex, Map<String, List<String>> requestHeaderFields);

    void connectEnd(ff0 task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields);

    void infoReady(ff0 task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model);

    void progressBlock(ff0 task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed);

    void progress(ff0 task, long currentOffset, SpeedCalculator taskSpeed);

    void blockEnd(ff0 task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed);

    void taskEnd(ff0 task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed);
}
