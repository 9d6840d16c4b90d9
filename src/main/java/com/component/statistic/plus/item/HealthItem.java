package com.component.statistic.plus.item;

/**
 * The cards of the health page as the statistics name them.
 */
public enum HealthItem {
    MUSIC, ASK
}
