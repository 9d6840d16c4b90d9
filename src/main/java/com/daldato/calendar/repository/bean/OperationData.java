package com.daldato.calendar.repository.bean;

import java.io.Serializable;

/**
 * One operation position of a page as the SDK API sends it: its code ("nav", "card", "blockN",
 * "bigblockN"), what it shows and where it leads; a trigger entry offers the download instead.
 */
public class OperationData implements Serializable {
    public String positionCode;
    public String title;
    public String upTitle;
    public String subtitle;
    public String buttonTitle;
    public String imageUrl;
    public String jumpUrl;
    public boolean trigger;

    public String getPositionCode() {
        return positionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getUpTitle() {
        return upTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean isTrigger() {
        return trigger;
    }
}
