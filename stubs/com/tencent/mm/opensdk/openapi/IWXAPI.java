// Stand-in for the WeChat open SDK (sign-in/share service; not served by the registries here).
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
