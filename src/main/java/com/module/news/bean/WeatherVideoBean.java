package com.module.news.bean;

import java.io.Serializable;

/**
 * One video of the video feed. Its playable url is asked for by videoId when it plays.
 */
public class WeatherVideoBean implements Serializable {
    public String videoId;
    public String title;
    public String coverUrl;
    public int likeNum;
    /** The playable url, once asked for. */
    public String videoUrl;
    public boolean isNewData;
}
