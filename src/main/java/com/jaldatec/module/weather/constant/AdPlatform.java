/*
 * Platform tags held as strings; as interface fields they are public static final compile-time
 * constants, and a comparison against them with equals is exact and case-sensitive.
 */
package com.jaldatec.module.weather.constant;

public interface AdPlatform {
    String DADI = "dadi";
    String ZZY = "zzy";
    String YLH = "ylh";
    String GDT = "gdt";
    String CSJ = "csj";
    String BaiDu = "baidu";
    String ALL_DADI = "all_dadi";
    String GGZX = "ggzx";
}
