// Stand-in for MVPArms' (JessYan) ToastUtils, which no registry here serves: shows a short toast
// through the app's own toast helper.
package com.jess.arms.utils;

import unnamed.ToastUtils2;

public class ToastUtils {
    public static void setToastStrShort(String msg) {
        ToastUtils2.showShortToast(msg);
    }
}
