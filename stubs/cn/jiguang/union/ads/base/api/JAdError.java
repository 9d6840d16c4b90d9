// Stand-in for the JAd SDK's ad error (an ad service, not served by the registries here): the
// error code that a failed load or render reports.
package cn.jiguang.union.ads.base.api;

public class JAdError {
    public int code;

    public JAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "JAdError{code=" + code + "}";
    }
}
