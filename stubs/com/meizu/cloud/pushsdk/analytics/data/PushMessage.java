// Stand-in for PushMessage of Meizu's push analytics SDK (not served by Maven Central): one
// tracked push event, as handed to a session's track().
package com.meizu.cloud.pushsdk.analytics.data;

public class PushMessage {
}
