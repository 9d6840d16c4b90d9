// Stand-in for Huawei Wear Engine (com.huawei.hms:wearengine; a device link, not served by the registries here):
// no watch is ever paired here: no device is available or bonded, the permission is not granted,
// and a request for it is cancelled.
package com.huawei.wearengine;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.auth.AuthCallback;
import com.huawei.wearengine.auth.Permission;
import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.p2p.P2pClient;

import java.util.Collections;
import java.util.List;

public final class HiWear {
    private HiWear() {
    }

    public static DeviceClient getDeviceClient(Context context) {
        return new DeviceClient();
    }

    public static AuthClient getAuthClient(Context context) {
        return new AuthClient();
    }

    public static P2pClient getP2pClient(Context context) {
        return new P2pClient();
    }

    public static final class DeviceClient {
        public Task<Boolean> hasAvailableDevices() {
            return Task.forResult(false);
        }

        public Task<List<Device>> getBondedDevices() {
            return Task.forResult(Collections.<Device>emptyList());
        }
    }

    public static final class AuthClient {
        public Task<Boolean> checkPermission(Permission permission) {
            return Task.forResult(false);
        }

        public Task<Void> requestPermission(AuthCallback callback, Permission... permissions) {
            if (callback != null) {
                callback.onCancel();
            }
            return Task.forResult(null);
        }
    }
}
