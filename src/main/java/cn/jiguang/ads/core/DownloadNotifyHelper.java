/*
 * Builds the custom RemoteViews for a download notification and the intents behind its single
 * action button. buildDownloadRemoteView finds the layout and its view IDs by name at runtime,
 * then fills in the icon and title. It then picks labels and a PendingIntent from entry.status. In
 * states 1 and 4 a service intent from DownloadTaskManager resumes the download, and in 3 and 5 it
 * pauses it. States 7 and 9 open JTransparentActivity with an intent from buildDownloadIntent.
 * getProgressText and formatFileSize turn byte counts into the size texts. All texts are Chinese
 * when the default locale's language contains "zh", and English otherwise.
 */
package cn.jiguang.ads.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import cn.jiguang.ads.base.component.JTransparentActivity;
import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.log.Logger;

import java.text.DecimalFormat;
import java.util.Locale;

public class DownloadNotifyHelper {

    /**
     * Resolves a resource by name in the app's own package. getIdentifier returns 0 when nothing
     * matches, which is why callers test for <= 0.
     */
    public static int getResourceId(Context activity, String name, String type) {
        String packageName = activity.getPackageName();
        return activity.getResources().getIdentifier(name, type, packageName);
    }

    /**
     * 下载动作的intent
     */
    public static Intent buildDownloadIntent(Context context, int action, DownloadEntry entry) {
        // The serialized entry goes under the download_entity extra and the action code under
        // what. A null entry leaves out only the first extra.
        Intent clickIntent = new Intent("download_notify_action");
        clickIntent.setClass(context, JTransparentActivity.class);
        // Keeps the transparent activity out of the recent-apps list.
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        if (entry != null) {
            clickIntent.putExtra("download_entity", entry.toJson());
        }
        clickIntent.putExtra("what", action);
        return clickIntent;
    }

    /**
     * 自定义下载进度通知
     */
    public static Object buildDownloadRemoteView(Context context, DownloadEntry entry, BitmapHolder holder) {
        // When JAdGlobal.IG is true, no view is built and null is returned.
        if (JAdGlobal.IG) {
            Logger.d("JDlNotifyHelper", "google play not allowed");
            return null;
        }

        // Returns null rather than a partial view if the layout or any of the ten IDs below is
        // missing, so callers must handle a null result.
        int download_view = getResourceId(context, "jad_download_notification_layout", "layout");
        if (download_view <= 0) {
            Logger.ww("JDlNotifyHelper", "buildDiyRemoteView failed, " +
                    "because not find jd_download_notification_layout.xml");
            return null;
        }
        int jd_root_view = getResourceId(context, "jad_root_view", "id");
        int jad_icon = getResourceId(context, "jad_icon", "id");
        int jad_desc = getResourceId(context, "jad_desc", "id");
        int jad_download_success = getResourceId(context, "jad_download_success", "id");
        int jad_download_success_size = getResourceId(context, "jad_download_success_size", "id");
        int jad_download_success_status = getResourceId(context, "jad_download_success_status", "id");
        int jad_download_text = getResourceId(context, "jad_download_text", "id");
        int jad_download_size = getResourceId(context, "jad_download_size", "id");
        int jad_download_status = getResourceId(context, "jad_download_status", "id");
        int jad_action = getResourceId(context, "jad_action", "id");

        if (jd_root_view <= 0 || jad_icon <= 0
                || jad_desc <= 0 || jad_download_success <= 0
                || jad_download_success_status <= 0 || jad_download_success_size <= 0
                || jad_download_text <= 0 || jad_download_size <= 0
                || jad_download_status <= 0 || jad_action <= 0) {
            Logger.ww("JDlNotifyHelper", "buildDiyRemoteView failed, " +
                    "because not find some view in jad_download_notification_layout.xml");
            return null;
        }
        RemoteViews view = new RemoteViews(context.getPackageName(), download_view);
        // The icon is applied only when the holder's status is 0. Index 102 casts the tag to Icon
        // and index 100 uses the bitmap. Any other index leaves the layout's own icon. Setting
        // background color 0 first makes the icon's background transparent.
        if (holder != null && holder.getStatus() == 0) {
            try {
                int loadType = holder.getIndex();
                // icon is only set on api level 23 and above
                if (loadType == 102) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        view.setInt(jad_icon, "setBackgroundColor", 0);
                        view.setImageViewIcon(jad_icon, (Icon) holder.getTag());
                    }
                } else if (loadType == 100) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        view.setInt(jad_icon, "setBackgroundColor", 0);
                        view.setImageViewBitmap(jad_icon, holder.getBitmap());
                    }
                }
            } catch (Throwable e) {
                // A failed icon, such as a ClassCastException on the tag, is only logged, and the
                // rest of the view is still built.
                Logger.w("JDlNotifyHelper", "buildDiyRemoteView set large icon failed, " + e.getMessage());
            }
        }
        // set download app name
        String name = !TextUtils.isEmpty(entry.appName) ? entry.appName : entry.getFileName();
        view.setTextViewText(jad_desc, name);
        // These defaults are the in-progress layout: progress and status rows shown, success row
        // hidden, and a Pause button. The status cases below override them.
        view.setViewVisibility(jad_download_text, View.VISIBLE);
        view.setViewVisibility(jad_download_status, View.VISIBLE);
        view.setViewVisibility(jad_download_success, View.GONE);
        boolean isCN = Locale.getDefault().getLanguage().contains("zh");
        view.setTextViewText(jad_action, isCN ? "暂停" : "Pause");
        view.setTextViewText(jad_download_status, isCN ? "下载中" : "Downloading");
        PendingIntent button_pending = null;
        // With FLAG_CANCEL_CURRENT, the service intents for request code 0 replace any earlier
        // pending intent, so the button carries the latest entry's extras. The one-shot activity
        // intents use a time-based request code so that each one stays distinct.
        final int DOWNLOAD_FLAG = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        final int EVENT_FLAG = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        // Statuses not listed here keep the default texts, and the action button gets no click
        // handler.
        switch (entry.status) {
            case 1:
            case 4: {
                view.setTextViewText(jad_action, isCN ? "继续" : "Resume");
                view.setTextViewText(jad_download_status, isCN ? "暂停中" : "Pause");
                Intent intent = DownloadTaskManager.getInstance().
                        buildDownloadIntent(context, "download_resume", entry);

                button_pending = PendingIntent.getService(
                        context, 0, intent, DOWNLOAD_FLAG);
            }
            break;

            case 3:
            case 5: {
                // Only states 3 and 5 fill the size text with progress. Their button sends
                // download_pause.
                view.setTextViewText(jad_download_size, getProgressText(entry));
                Intent intent = DownloadTaskManager.getInstance().
                        buildDownloadIntent(context, "download_pause", entry);

                button_pending = PendingIntent.getService(
                        context, 0, intent, DOWNLOAD_FLAG);
            }
            break;

            case 7: {
                view.setViewVisibility(jad_download_text, View.GONE);
                view.setViewVisibility(jad_download_status, View.GONE);
                view.setViewVisibility(jad_download_success, View.VISIBLE);
                view.setTextViewText(jad_action, isCN ? "安装" : "Install");
                // Shows the total size, for example 5,452,595 bytes becomes 5.2MB.
                view.setTextViewText(jad_download_success_size, formatFileSize(entry.totalLength));
                view.setTextViewText(jad_download_success_status, isCN ? "下载完成，点击安装。" : "After downloading, click Install.");
                // -1102 is the what code sent by the Install button; state 9 below uses -1103 for
                // Open.
                Intent intent = buildDownloadIntent(context, -1102, entry);

                button_pending = PendingIntent.getActivity(
                        context, (int) System.currentTimeMillis(), intent, EVENT_FLAG);
            }
            break;
            case 9: {
                // update UI
                view.setViewVisibility(jad_download_text, View.GONE);
                view.setViewVisibility(jad_download_status, View.GONE);
                // Unlike state 7, this state also hides the size line.
                view.setViewVisibility(jad_download_success_size, View.GONE);
                view.setViewVisibility(jad_download_success, View.VISIBLE);
                view.setTextViewText(jad_action, isCN ? "打开" : "Open");
                view.setTextViewText(jad_download_success_status, isCN ? "安装完成，点击打开。" : "After install, click Open.");
                Intent intent = buildDownloadIntent(context, -1103, entry);
                button_pending = PendingIntent.getActivity(
                        context, (int) System.currentTimeMillis(), intent, EVENT_FLAG);
            }
            break;

            default:
                break;
        }
        if (button_pending != null) {
            view.setOnClickPendingIntent(jad_action, button_pending);
        }
        return view;
    }

    /**
     * 获取进度
     */
    public static String getProgressText(DownloadEntry entry) {
        // Before any bytes arrive, returns "Downloading" (or "下载中"). After that it returns
        // current/total sizes, rounded down, in MB for totals of 5 MB or more and in KB below
        // that. For example, 3,000,000 of 4,000,000 bytes gives "2929KB/3906KB" followed by two
        // spaces.
        int length = entry.totalLength;
        int position = entry.currentLength;
        int percent = entry.percent;
        String prefix;
        boolean isCN = Locale.getDefault().getLanguage().contains("zh");
        if (position <= 0) {
            prefix = isCN ? "下载中" : "Downloading";
        } else {
            int l = length / (1024 * 1024);
            int p = position / (1024 * 1024);
            String tag = "MB";
            if (length < 5 * 1024 * 1024) {
                l = length / (1024);
                p = position / (1024);
                tag = "KB";
            }
            prefix = p + tag + "/" + l + tag + "  ";
        }
        return prefix;
    }

    /**
     * 格式化文件长度大小
     */
    public static String formatFileSize(long size) {
        // Uses the largest unit that fits at least once and formats it with ###.0, so there is
        // always one decimal. For example, 1536 bytes gives 1.5KB, 2,147,483,648 gives 2.0GB, and
        // anything under 1024 prints as whole bytes, like 512B.
        DecimalFormat df = new DecimalFormat("###.0");
        // 1024*1024*1024 is 1,073,741,824, which still fits in an int before widening to long, so
        // this product does not overflow.
        long gb = 1024 * 1024 * 1024;
        if ((size / gb) >= 1) {
            return df.format(((double) size / gb)) + "GB";
        }
        long mb = 1024 * 1024;
        if ((size / mb) >= 1) {
            return df.format(((double) size / mb)) + "MB";
        }
        long kb = 1024;
        if ((size / kb) >= 1) {
            return df.format(((double) size / kb)) + "KB";
        }
        return size + "B";
    }
}
