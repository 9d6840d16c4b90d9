/*
 * Describes one bottom navigation tab: its position, the fragment class it shows, its label, two
 * animation names and a logo resource id. Equality and hashing depend only on tabName, so two
 * beans with the same label count as one tab in sets and maps, even if their other fields differ.
 */
package com.jaldatec.module.weather.main.bean;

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
        if (this == obj) {
            return true;
        }
        //判断对象是否为空，并判断类型是否一致
        if (obj != null && BottomTabBean.class == obj.getClass()) {
            BottomTabBean stu = (BottomTabBean) obj;
            //判断两个对象的某个属性是否相同
            return Objects.equals(this.tabName, stu.tabName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabName);
    }
}
