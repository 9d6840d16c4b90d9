package com.jaldatec.module.weather.jpush.entitys;

/**
 * The extra message of a custom push notification: a file to download, or a page to open with its
 * title.
 */
public class PushEntity {
    public String title;
    public boolean is_download;
    public String download_url;
    public String open_url;
}
