package com.daldato.calendar.ui.huangli.db.entity;

/**
 * Row of the almanac index: the key (month branch and day ganzhi, "寅甲子") and the row of the
 * yi/ji table that the day takes, its 建除 value (0 建 to 11 闭).
 */
public class IndexTable {
    public String key;
    public int jianChu;

    public IndexTable(String key, int jianChu) {
        this.key = key;
        this.jianChu = jianChu;
    }

    public String getKey() {
        return key;
    }

    public int getJianChu() {
        return jianChu;
    }
}
