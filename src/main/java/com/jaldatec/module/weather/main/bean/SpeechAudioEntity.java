/*
 * Holds the URLs for a speech playback: one background URL, a list of content URLs and a merged
 * URL. They are exposed through plain getters and setters with no validation.
 */
package com.jaldatec.module.weather.main.bean;

import java.util.List;

public class SpeechAudioEntity {

    public String speechBgUrl;
    public List<String> speechContentUrls;
    public String mergeUrl;

    public String getMergeUrl() {
        return mergeUrl;
    }

    public String getSpeechBgUrl() {
        return speechBgUrl;
    }

    public List<String> getSpeechContentUrls() {
        return speechContentUrls;
    }

    public void setMergeUrl(String mergeUrl) {
        this.mergeUrl = mergeUrl;
    }

    public void setSpeechBgUrl(String speechBgUrl) {
        this.speechBgUrl = speechBgUrl;
    }

    public void setSpeechContentUrls(List<String> speechContentUrls) {
        this.speechContentUrls = speechContentUrls;
    }
}
