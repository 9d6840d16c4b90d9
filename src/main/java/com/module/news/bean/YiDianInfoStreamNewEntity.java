package com.module.news.bean;

import java.util.List;

/**
 * One page of the feed service: code 0 is success, 24 asks for the request again; yd_userid is
 * the service's id of this user, which a dislike names.
 */
public class YiDianInfoStreamNewEntity {
    public String status;
    public int code;
    public List<ResultBean> result;
    public String yd_userid;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getYd_userid() {
        return yd_userid;
    }
}
