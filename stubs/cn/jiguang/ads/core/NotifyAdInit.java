// Stand-in for the JAd SDK's notification-ad start marker (an ad service's SDK, not served by the
// registries here): made when the notification part starts; it holds nothing.
package cn.jiguang.ads.core;

public final class NotifyAdInit {
}
