/*
 * Enum of three touch states: PARENT, CHILD and DEF.
 */
package com.jaldatec.module.weather.constant;

public enum TouchState {
    PARENT, CHILD, DEF
}
