// Stand-in for the JAd SDK's base (an ad service, not served by the registries here): the mark of
// an SDK part that the dynamic loader may hand out; it declares nothing.
package cn.jiguang.ads.base.dynamic;

public interface JAdDynamicImpl {
}
