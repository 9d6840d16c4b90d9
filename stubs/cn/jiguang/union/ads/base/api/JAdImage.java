// Stand-in for the JAd SDK's ad image (an ad service, not served by the registries here): the URL
// of one image of an ad.
package cn.jiguang.union.ads.base.api;

public class JAdImage {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
