/*
 * Describes one bottom navigation tab: its position, fragment class, name, two animation names and
 * a logo resource. Equality and hashing use only tabName. Two beans with the same name therefore
 * count as the same tab in sets, maps and list lookups, even when their other fields differ.
 */
package com.module.main.weather.main.bean;

import java.util.Objects;

public class BottomTabBean {
    public int index;
    public Class currentFragment;
    public String tabName;
    public String animationName;
    public String normalAnimationName;
    public int tabLogo;

    public BottomTabBean(int index, Class currentFragment, String tabName, String animationName, String normalAnimationName, int tabLogo) {
        this.index = index;
        this.currentFragment = currentFragment;
        this.tabName = tabName;
        this.animationName = animationName;
        this.normalAnimationName = normalAnimationName;
        this.tabLogo = tabLogo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires an exact class match, so an instance of a subclass never equals a
        // BottomTabBean.
        if (obj == null || BottomTabBean.class != obj.getClass()) return false;
        BottomTabBean that = (BottomTabBean) obj;
        return Objects.equals(tabName, that.tabName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabName);
    }
}
