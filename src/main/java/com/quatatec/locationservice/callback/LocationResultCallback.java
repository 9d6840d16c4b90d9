package com.quatatec.locationservice.callback;

import com.quatatec.locationservice.bean.LocationResultBean;

/**
 * Told each change of a location request: running, then located or failed.
 */
public interface LocationResultCallback {
    void locationResult(LocationResultBean resultBean);
}
