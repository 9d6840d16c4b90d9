/*
 * Stand-in for MVPArms' ThirdViewUtil (com.jess.arms, not served by the registries here): binds a
 * target's ButterKnife views from a view.
 */
package com.jess.arms.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    public static Unbinder bindTarget(Object target, View source) {
        return ButterKnife.bind(target, source);
    }
}
