/*
 * Plain public-field holder of three ad identifier strings, plus a list of AdListBean entries that
 * carry the same three fields.
 */
package com.jaldatec.module.weather.config.bean;

import java.util.List;

public class AdInfoBean {

    public String adPositionId;
    public String adSource;
    public String adAppId;

    public List<AdListBean> adList;
}
