/*
 * Integer item-type codes: 0 by default, then 1 and 3.
 */
package com.jaldatec.module.weather.constant;

public interface ItemType {
    int ITEM_TYPE_DEFAULT = 0;

    int ITME_TYPE_INFOS_1_PIC = 1;

    int ITME_TYPE_INFOS_3_PIC = 3;
}
