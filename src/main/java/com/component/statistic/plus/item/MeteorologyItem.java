package com.component.statistic.plus.item;

/**
 * The cards of the major weather page as the statistics name them.
 */
public enum MeteorologyItem {
    AGRICULTURE, FISHING, CHART, MOON, TIDE
}
