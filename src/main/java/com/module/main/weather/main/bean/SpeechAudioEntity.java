/*
 * Holds speech audio URLs: speechBgUrl, mergeUrl and a list of speechContentUrls. Its plain
 * getters and setters do no checks and make no copies.
 */
package com.module.main.weather.main.bean;

import java.util.List;

public class SpeechAudioEntity {
    public String speechBgUrl;
    public String mergeUrl;
    /**
     * Null until set. The getter returns the same list instance the setter received, so changes by
     * either side are shared.
     */
    public List<String> speechContentUrls;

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
