/*
 * Integer codes for animation playback states, numbered 0 through 4 in declaration order.
 */
package com.jaldatec.module.weather.constant;

public class LottieStatus {
    public static final int ANIM_STATE_IDEL = 0;
    public static final int ANIM_STATE_PAUSE = 1;
    public static final int ANIM_STATE_START = 2;
    public static final int ANIM_STATE_RESUME = 3;
    public static final int ANIM_STATE_CANCEL = 4;
}
