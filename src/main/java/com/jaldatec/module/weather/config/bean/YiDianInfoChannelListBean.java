/*
 * Serializable response holder with a numeric code, a status string and a list of
 * YiDianInfoTabBean channels. These are exposed both as public fields and through accessors that
 * read and write them directly.
 */
package com.jaldatec.module.weather.config.bean;

import com.jaldatec.module.weather.main.bean.YiDianInfoTabBean;

import java.io.Serializable;
import java.util.List;

// 一点资讯 - 资讯频道列表
public class YiDianInfoChannelListBean implements Serializable {

    public int code;
    public String status;
    /**
     * Serializing succeeds only if the list and each YiDianInfoTabBean in it are serializable at
     * run time.
     */
    public List<YiDianInfoTabBean> channels;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<YiDianInfoTabBean> getChannels() {
        return channels;
    }

    public void setChannels(List<YiDianInfoTabBean> channels) {
        this.channels = channels;
    }
}
