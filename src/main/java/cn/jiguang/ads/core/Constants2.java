/*
 * Groups string constants: two at top level and six in the nested Keys interface. Each constant is
 * produced once, at class initialization, by passing a byte array to StringDecoder.xorToString.
 */
package cn.jiguang.ads.core;

public interface Constants2 {
    String keyFirst = StringDecoder.xorToString(new byte[]{});
    String keySecond = StringDecoder.xorToString(new byte[]{});

    interface Keys{
        String keyFirst = StringDecoder.xorToString(new byte[]{});
        String keySecond = StringDecoder.xorToString(new byte[]{});
        String keyThird = StringDecoder.xorToString(new byte[]{});
        String keyFourth = StringDecoder.xorToString(new byte[]{});
        String keyFifth = StringDecoder.xorToString(new byte[]{});
        String keySixth = StringDecoder.xorToString(new byte[]{});
    }
}
