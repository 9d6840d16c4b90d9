/*
 * Holds the address of the configured splash image, with a toString that prints it.
 */
package com.module.main.weather.modules.flash.entity;

import java.io.Serializable;

/**
 * The start page's configured splash image.
 */
public class SplashEntity implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // For example, an imageUrl of null prints as SplashEntity{imageUrl='null'}.
        return "SplashEntity{imageUrl='" + imageUrl + "'}";
    }
}
