// Stand-in for Huawei Wear Engine (com.huawei.hms:wearengine; a device link, not served by the registries here):
// told a task's failure.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
