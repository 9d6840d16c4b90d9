// Stand-in for Huawei Wear Engine (com.huawei.hms:wearengine; a device link, not served by the registries here):
// the link to the watch app; with no watch here, every exchange fails.
package com.huawei.wearengine.p2p;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.device.Device;

public class P2pClient {
    private String peerPkgName;
    private String peerFingerPrint;

    public P2pClient setPeerPkgName(String name) {
        this.peerPkgName = name;
        return this;
    }

    public P2pClient setPeerFingerPrint(String fingerPrint) {
        this.peerFingerPrint = fingerPrint;
        return this;
    }

    public Task<Void> ping(Device device, PingCallback callback) {
        return noDevice();
    }

    public Task<Void> send(Device device, Message message, SendCallback callback) {
        return noDevice();
    }

    public Task<Void> registerReceiver(Device device, Receiver receiver) {
        return noDevice();
    }

    public Task<Void> unregisterReceiver(Receiver receiver) {
        return Task.forResult(null);
    }

    private static Task<Void> noDevice() {
        return Task.forException(new IllegalStateException("no wear device"));
    }
}
