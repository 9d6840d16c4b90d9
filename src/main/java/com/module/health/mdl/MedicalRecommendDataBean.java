/*
 * Holds one recommended article from the recommend_data list of MedicalResultBean and joins it to
 * the shared CommItemBean item type. Every field is public with plain getters and setters, so the
 * only logic is getViewType, which picks one of two codes depending on whether a summary URL is
 * present.
 */
package com.module.health.mdl;

import android.text.TextUtils;

import com.comm.common_res.entity.CommItemBean;

public class MedicalRecommendDataBean extends CommItemBean {

    public String abs;
    public int ctype;
    public int direction;
    public String doc_id;
    public String releasetime;
    public String source;
    public String summary_url;
    public String title;
    public String url;

    public String getAbs() {
        return abs;
    }

    public int getCtype() {
        return ctype;
    }

    public int getDirection() {
        return direction;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public String getReleasetime() {
        return releasetime;
    }

    public String getSource() {
        return source;
    }

    public String getSummary_url() {
        return summary_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getViewType() {
        // TextUtils.isEmpty treats both null and "" as empty, so an item with no summary_url gets
        // 6, and so does one with an empty summary_url. Any non-empty value, even a lone space "
        // ", gets 4.
        if (TextUtils.isEmpty(getSummary_url())) {
            return 6;
        } else {
            return 4;
        }
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public void setReleasetime(String releasetime) {
        this.releasetime = releasetime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSummary_url(String summary_url) {
        this.summary_url = summary_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
