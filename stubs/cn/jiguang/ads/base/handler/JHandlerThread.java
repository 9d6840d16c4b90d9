// Stand-in for the JAd SDK's base (an ad service, not served by the registries here): the SDK's
// worker thread with a looper.
package cn.jiguang.ads.base.handler;

import android.os.HandlerThread;

public class JHandlerThread extends HandlerThread {
    public JHandlerThread(String name) {
        super(name);
    }
}
