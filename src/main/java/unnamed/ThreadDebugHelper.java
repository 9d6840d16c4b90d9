/*
 * Debugging aids for the main thread. dumpAllThreads logs the main looper thread's current stack
 * frames under one tag, between start and end markers. startFrameMonitor installs a Choreographer
 * frame callback that posts itself again every frame and restarts MainThreadMonitor each time. It
 * must be called on a thread with a Looper, as Choreographer.getInstance requires.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * tool dump threads
 */
public class ThreadDebugHelper {
    public static void dumpAllThreads() {
        Map<Thread, StackTraceElement[]> maps = Thread.getAllStackTraces();
        StackTraceElement[] stackTraceElements;
        LogUtils.d("albertThreadDebug", "all start==============================================");
        for (Map.Entry<Thread, StackTraceElement[]> entry : maps.entrySet()) {
            Thread thread = entry.getKey();
            stackTraceElements = entry.getValue();
            // Every thread except the main looper's is skipped, so only one stack is logged
            // despite the loop over all threads.
            if(Looper.getMainLooper().getThread() != thread){
                continue;
            }
            for (int i = 0; i < stackTraceElements.length; i++) {
                String className = stackTraceElements[i].getClassName() + ".";
                String methodName = stackTraceElements[i].getMethodName() + "(";
                String fileName = stackTraceElements[i].getFileName() + ":";
                int lineNum = stackTraceElements[i].getLineNumber();
                // Each frame is logged like "    com.x.Foo.bar(Foo.java:12)"; a missing file name
                // prints as null.
                LogUtils.d("albertThreadDebug", "    " + className + methodName +fileName+ lineNum + (")"));
            }
            // The value labelled "thread:" is the thread's priority.
            LogUtils.d("albertThreadDebug", "name:"+thread.getName()+ " id:" + thread.getId() + " thread:"+ thread.getPriority() + " end==========");

        }
        LogUtils.d("albertThreadDebug", "all end==============================================");
    }


    public static void startFrameMonitor(){
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            public long frameTime = 0L;
            public long lastFrameTime = 0L;

            @Override
            public void doFrame(long frameTimeNanos) {
                frameTime = frameTimeNanos;
                // TimeUnit.convert truncates to whole milliseconds. On the first frame
                // lastFrameTime is 0, so the difference equals the raw frame timestamp.
                float diff = TimeUnit.MILLISECONDS.convert(frameTime - lastFrameTime, TimeUnit.NANOSECONDS);
                if(diff > 33.0f){
                }
                // MainThreadMonitor is restarted on every frame: stopped if it is running, then started
                // again.
                if (MainThreadMonitor.getInstance().isRunning()) {
                    MainThreadMonitor.getInstance().stop();
                }
                MainThreadMonitor.getInstance().start();
                lastFrameTime = frameTime;
                // A frame callback fires only once, so reposting it keeps the monitor running on
                // every following frame.
                Choreographer.getInstance().postFrameCallback(this);
            }
        });
    }
}
