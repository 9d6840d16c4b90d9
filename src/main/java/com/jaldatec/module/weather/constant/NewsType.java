/*
 * String tags that tell info entries apart from video entries.
 */
package com.jaldatec.module.weather.constant;

public interface NewsType {
    String Type_Info = "info";

    String Type_Video = "video";
}
