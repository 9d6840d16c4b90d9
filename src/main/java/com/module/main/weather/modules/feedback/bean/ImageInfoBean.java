package com.module.main.weather.modules.feedback.bean;

import java.io.Serializable;

/**
 * An image the user picked for feedback: its file path.
 */
public class ImageInfoBean implements Serializable {
    public String path;

    public ImageInfoBean() {
    }

    public ImageInfoBean(String path) {
        this.path = path;
    }
}
