/*
 * One banner-tip request holding a priority level, a show flag and a status. Tips order by level
 * ascending, so the lowest level sorts first.
 */
package com.jaldatec.module.weather.tips;

public class TipsEntity implements Comparable<TipsEntity> {
    public int level;
    public boolean show;
    public TipsStatus status;

    @Override
    public String toString() {
        return "TipsEntity{" +
                "level=" + level +
                ", show=" + show +
                ", status=" + status +
                '}';
    }

    @Override
    public int compareTo(TipsEntity tipsEntity) {
        if (this.level < tipsEntity.level)
            return -1;
        return this.level > tipsEntity.level ? 1 : 0;
    }
}
