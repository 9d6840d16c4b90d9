// Stand-in for Huawei Wear Engine (com.huawei.hms:wearengine; a device link, not served by the registries here):
// told a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
