/*
 * Plain data for one album entry shown in the music card.
 */
package com.module.health.bean;

public class HealthMusicBean {
    public String description;
    public String coverImageUrl;
    public String playbackAmount;
    public String albumId;
    public String albumName;


}
