package com.daldato.calendar.toolkit.downloaderhelper;

/**
 * Description : 日历模块常量
 */
public
class DownloadConstant {
    /**
     * 下载添加任务
     */
    public static final String EXTRA_INTENT_DOWNLOAD = "example_download_extra";
}
