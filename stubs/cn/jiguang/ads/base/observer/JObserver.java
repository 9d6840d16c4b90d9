// Stand-in for the JAd SDK's base (an ad service, not served by the registries here): one part of
// the SDK that receives the messages sent under its flag. The main and the remote half of the SDK
// run in this one process here, so a message for the remote half is handled like any other.
package cn.jiguang.ads.base.observer;

import android.content.Context;
import android.os.Bundle;

public abstract class JObserver {
    public abstract int getFlag();

    public abstract void handleMessage(Context context, int what, Bundle data, Object extra);

    public void handleMessageOnRemoteProcess(Context context, int what, Bundle data, Object extra) {
    }

    /** An app or lifecycle event given to the SDK: the observer forwards what it handles. */
    public void dispatchMessage(Context context, int what, Bundle data, Object extra) {
    }
}
