// Stand-in for the JAd SDK's loaded notification ad (an ad service, not served by the registries
// here): the ad stand-ins never load one, so nothing is ever rendered.
package cn.jiguang.ads.notify.api;

public interface JNotifyAd {
    void render();
}
