/*
 * Serializable record for one named switch: its name, an on/off flag, an AttributeMap of string
 * attributes and a raw Map, each set and read through plain accessors.
 */
package com.jaldatec.module.weather.config;

import java.io.Serializable;
import java.util.Map;

public class InfoConfigEntity implements Serializable {

    public String switcherName;//开关名称

    public boolean isOpen;//开关的开或关

    public AttributeMap getAttributeMap() {
        return attributeMap;
    }

    public String getSwitcherName() {
        return switcherName;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setAttributeMap(AttributeMap attributeMap) {
        this.attributeMap = attributeMap;
    }

    public void setSwitcherName(String switcherName) {
        this.switcherName = switcherName;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public Map getBlockMap() {
        return blockMap;
    }

    public void setBlockMap(Map blockMap) {
        this.blockMap = blockMap;
    }

    public AttributeMap attributeMap;

    /**
     * Raw Map with no element types; serializing the entity succeeds only if the map and all its
     * keys and values are serializable at run time.
     */
    public Map blockMap;

}
