// Stand-in for the WeChat open SDK (sign-in/share service; not served by the registries here): the
// WeChat app is never installed here, so registering fails.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return id -> false;
    }
}
