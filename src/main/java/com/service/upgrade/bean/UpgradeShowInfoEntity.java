package com.service.upgrade.bean;

import java.io.Serializable;

/**
 * What an available app upgrade shows: its version, title, notes, size and whether it is forced.
 */
public class UpgradeShowInfoEntity implements Serializable {
    public String versionName;
    public int versionCode;
    public String title;
    public String content;
    public String downloadUrl;
    public long fileSize;
    public boolean isForce;
}
