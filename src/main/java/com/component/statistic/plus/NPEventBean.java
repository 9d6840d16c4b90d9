/*
 * Mutable holder for one UI event: callers set its public fields, and getEvents copies six of them
 * into a key map that NPStatistic forwards, with eventCode passed on separately.
 */
package com.component.statistic.plus;

import java.util.HashMap;

public class NPEventBean {

    /**
     * 页面ID
     */
    public String pageId;

    /**
     * 页面名称
     */
    public String pageTitle;


    /**
     * 控件类型
     */
    public String elementType;

    /**
     * 控件位置
     */
    public String elementPosition;

    /**
     * 控件内容
     */
    public String elementContent;

    /**
     * 控件名称
     */
    public String eventName;


    /**
     * 控件code
     */
    public String eventCode;


    /**
     * One map per bean, reused by every getEvents call; keys a caller adds here survive because
     * getEvents only overwrites its own six.
     */
    public HashMap<String, Object> parameters = new HashMap<>(5);

    /**
     * Returns the same map instance each time, not a copy; null fields are stored as null values,
     * and eventCode is left out because NPStatistic passes it as a separate argument.
     */
    public HashMap<String, Object> getEvents() {
        parameters.put("page_id", pageId);
        parameters.put("page_title", pageTitle);
        parameters.put("element_position", elementPosition);
        parameters.put("element_content", elementContent);
        parameters.put("element_type", elementType);
        parameters.put("event_name", eventName);
        return parameters;
    }

}
