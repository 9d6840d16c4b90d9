// Stand-in for Huawei Wear Engine (com.huawei.hms:wearengine; a device link, not served by the registries here):
// the answer to a permission request.
package com.huawei.wearengine.auth;

public interface AuthCallback {
    void onOk(Permission[] permissions);

    void onCancel();
}
