// Stand-in for the JAd SDK's hidden-string helper (an ad service's SDK, not served by the
// registries here). The SDK's hidden strings are not decoded: the bytes are read as UTF-8 text as
// they are. Every caller passes an empty array, so every such string is empty.
package cn.jiguang.ads.core;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String xorToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
