/*
 * String keys for the twelve zodiac signs, each written as a pinyin name. The annotation itself is
 * dropped after compilation because of its SOURCE retention, while its constant strings stay
 * usable as compile-time values.
 */
package com.daldato.calendar.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConstellationName {
    // 白羊座
    String aries = "baiyang";
    // 金牛座
    String taurus = "jinniu";
    // 双子座
    String gemini = "shuangzi";
    // 巨蟹座
    String cancer = "juxie";
    // 狮子座
    String leo = "shizi";
    // 处女座
    String virgo = "chunv";
    // 天秤座
    String libra = "tiancheng";
    // 天蝎座
    String scorpio = "tianxie";
    // 射手座
    String sagittarius = "sheshou";
    // 魔羯座
    String capricorn = "mojie";
    // 水瓶座
    String aquarius = "shuiping";
    // 双鱼座
    String pisces = "shuangyu";
}
