package com.comm.common_res.config.bean;

import com.jaldatec.module.weather.config.AttributeMap;
import com.jaldatec.module.weather.config.InfoConfigEntity;

/**
 * An operation position's configuration, as the common module names it: the weather module's
 * InfoConfigEntity, with its attributes as AttributeMapBean.
 */
public class ConfigEntity extends InfoConfigEntity {

    public static class AttributeMapBean extends AttributeMap {
    }
}
