// Stand-in for the JAd SDK's file provider (an ad service's SDK, not served by the registries
// here): AndroidX's FileProvider under the SDK's name, for the downloaded APKs.
package cn.jiguang.ads.base.component;

import androidx.core.content.FileProvider;

public class JAdFileProvider extends FileProvider {
}
