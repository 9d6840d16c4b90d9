// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// a unit of work the SDK runs on its threads.
package cn.jiguang.ads.base.handler;

public abstract class JRunnable implements Runnable {
    /** The name the work is known by in the SDK's logs. */
    public String mName;

    @Override
    public final void run() {
        JRun();
    }

    public abstract void JRun();
}
