/*
 * Serializable holder of string attributes. Each attribute is reachable both as a public field and
 * through a getter and setter that read or write that field directly, with no checks, so nulls and
 * any text pass through unchanged.
 */
package com.jaldatec.module.weather.config;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields makes earlier serialized forms unreadable.
 */
public class AttributeMap implements Serializable {
    public String url;

    public String operating_style;

    public String operating_type;

    public String advertising_source;

    public String closeBtn;

    public String name;

    public String iconUrl;

    /**
     * Kept as text, not a number, and accessed through getUsaerBlockDays and setUsaerBlockDays,
     * whose names differ from the field's.
     */
    public String new_user_block_days;

    public String getAdvertising_source() {
        return advertising_source;
    }

    public String getCloseBtn() {
        return closeBtn;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getOperating_style() {
        return operating_style;
    }

    public String getOperating_type() {
        return operating_type;
    }

    public String getUrl() {
        return url;
    }

    public void setAdvertising_source(String advertising_source) {
        this.advertising_source = advertising_source;
    }

    public void setCloseBtn(String closeBtn) {
        this.closeBtn = closeBtn;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperating_style(String operating_style) {
        this.operating_style = operating_style;
    }

    public void setOperating_type(String operating_type) {
        this.operating_type = operating_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsaerBlockDays(String days) {
        new_user_block_days = days;
    }

    public String getUsaerBlockDays() {
        return new_user_block_days;
    }
}
