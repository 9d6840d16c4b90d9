// Stand-in for the maker's "XN Plus" statistics SDK (an analytics service, not served by any registry):
// the result of its start.
package com.data.plus.statistic.observer;

public interface XNInitCallBack {
    void onSuccess();

    void onFailed(String msg);

    void onSmDeviceIdSuccess(String smDeviceId);

    void onSmDeviceIdError(int errorCode);
}
