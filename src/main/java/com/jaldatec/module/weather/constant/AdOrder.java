/*
 * Two string order markers, "1" and "2"; Constants.adOrder starts at FIRST.
 */
package com.jaldatec.module.weather.constant;

//广告的顺序标记
public interface AdOrder {
    String FIRST = "1", SECOND = "2";
}
