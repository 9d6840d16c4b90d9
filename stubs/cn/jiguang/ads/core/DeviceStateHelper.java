// Stand-in for the JAd SDK's device-state helper (an ad service's SDK, not served by the registries
// here): it has no state to prepare before the device info is read.
package cn.jiguang.ads.core;

public final class DeviceStateHelper {
    private DeviceStateHelper() {
    }

    public static void initialize() {
    }
}
