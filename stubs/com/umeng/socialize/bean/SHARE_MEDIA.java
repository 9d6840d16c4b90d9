// Stand-in for the Umeng share SDK's platform names (share/sign-in service; not served by the
// registries here): the platforms the project names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
