// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// the action JCore dispatches the SDK's events through; JCoreManager only records its name here.
package cn.jiguang.ads.base.bridge;

public class JAdDispatchAction {
}
