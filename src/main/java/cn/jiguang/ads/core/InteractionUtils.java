/*
 * Static helpers that check text and URLs against keyword and URL lists kept in PrefsStore. They
 * also map an ad's numeric action value to an interaction type and a matching button label.
 */
package cn.jiguang.ads.core;

import android.content.Context;

import cn.jiguang.ads.base.global.JAdGlobal;

import java.util.Set;

public class InteractionUtils {

    /**
     * 包含关键字
     */
    public static boolean containsKeyword(Context context, String text) {
        // Matching is by plain substring, and a null or empty list means no text is flagged.
        Set<String> list = PrefsStore.getBlackList(context);
        if (list != null && !list.isEmpty()) {
            for (String keyword : list) {
                if (text.contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否在白名单内，名单为空时视为允许
     */
    public static boolean isUrlAllowed(Context context, String url) {
        Set<String> list = PrefsStore.getWhiteList(context);
        if (list != null && !list.isEmpty()) {
            for (String goodUrl : list) {
                // A URL passes if any listed entry appears anywhere in it.
                if (url.contains(goodUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 获取点击策略
     */
    public static int getInteractionType(int s2SAction) {
        int interactionType;
        // These cases and those in getActionText must stay aligned. 1 and 2 map to deeplink, 3 to
        // H5 and 4 to download, and anything else maps to unknown with the default label.
        switch (s2SAction) {
            case 1:
            case 2:
                interactionType = JAdGlobal.INTERACTION_TYPE_DEEPLINK;
                break;
            case 3:
                interactionType = JAdGlobal.INTERACTION_TYPE_H5;
                break;
            case 4:
                interactionType = JAdGlobal.INTERACTION_TYPE_DOWNLOAD;
                break;
            default:
                interactionType = JAdGlobal.INTERACTION_TYPE_UNKNOWN;
        }
        return interactionType;
    }

    /**
     * 按钮文字
     */
    public static String getActionText(int s2SAction) {
        String actionText;
        switch (s2SAction) {
            case 1:
            case 2:
                actionText = "立即打开";
                break;
            case 3:
                actionText = "立即查看";
                break;
            case 4:
                actionText = "立即下载";
                break;
            default:
                actionText = "广告来源";
        }
        return actionText;
    }
}
