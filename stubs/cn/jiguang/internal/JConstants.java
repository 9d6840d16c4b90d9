// Stand-in for JCore, the core of the JPush SDK (a push service, not served by the registries here):
// the JCore version this stand-in answers as (the lowest the ad SDK accepts).
package cn.jiguang.internal;

public final class JConstants {
    public static final int SDK_VERSION_INT = 320;

    private JConstants() {
    }
}
