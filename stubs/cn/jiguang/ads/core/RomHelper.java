// Stand-in for the JAd SDK's ROM helper (an ad service's SDK, not served by the registries here):
// the vendor ROM's version name, read from the system property that MIUI sets ("" elsewhere).
package cn.jiguang.ads.core;

public final class RomHelper {
    private RomHelper() {
    }

    public static String getRomVersionName() {
        try {
            Object v = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.miui.ui.version.name");
            return v == null || v.toString().isEmpty() ? "" : "MIUI_" + v;
        } catch (Throwable e) {
            return "";
        }
    }
}
