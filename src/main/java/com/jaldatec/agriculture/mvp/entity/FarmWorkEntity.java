package com.jaldatec.agriculture.mvp.entity;

import com.jaldatec.agriculture.bean.AgricultureSoilBean;
import com.service.agriculture.bean.AgricultureIndexBean;

/**
 * 农事数据实体
 **/
public class FarmWorkEntity {
    //soil 内容
    public AgricultureSoilBean soil;
    //农事指数
    public AgricultureIndexBean dayInfos;

}
