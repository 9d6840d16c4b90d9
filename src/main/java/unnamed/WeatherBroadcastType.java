/*
 * Broadcast-type enum with a single constant, plus a static map from id to constant built when the
 * class initialises.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 播报类型
 */
public enum WeatherBroadcastType {
    ZGTQ(3, "您好，诸葛天气为您播报", "zgtq");
    public Integer id;
    public String desc;
    public String value;
    public static Map<Integer,WeatherBroadcastType> mapping;
    static{
        // Filled from values() after all constants exist, so fromId works as soon as the class is
        // loaded; if two constants shared an id, the later one would replace the earlier.
        mapping=new HashMap<>(3);
        WeatherBroadcastType[] values = values();
        if(values!=null){
            for(int i=0;i<values.length;i++){
                WeatherBroadcastType item = values[i];
                if(item!=null){
                    mapping.put(item.getId(),item);
                }
            }
        }
    }
    WeatherBroadcastType(Integer id, String desc, String value) {
        this.id = id;
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null for a null or unknown id: fromId(3) gives ZGTQ, fromId(4) gives null.
     */
    public static WeatherBroadcastType fromId(Integer id){
        if(id==null){
            return null;
        }
        return mapping.get(id);
    }


}
