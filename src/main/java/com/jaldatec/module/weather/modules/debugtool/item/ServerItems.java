/*
 * Debug item set for server settings, built from an XML file path. getServerItemsFromXML creates
 * it and loads the category named by index, and the constants below name category elements in that
 * XML.
 */
package com.jaldatec.module.weather.modules.debugtool.item;

/**
 * 类型一
 */
public class ServerItems extends DebugInfoItems {
    public final String TAG = "ServerItems";
    /**
     * 对应于xml中定义的category
     */
    static public final String DEBUG_CATEGORY_H5 = "h5_server";
    static public final String DEBUG_CATEGORY_LOGIN = "login_serve";
    static public final String DEBUG_CATEGORY_API = "api_server";

    public ServerItems(String file) {
        mInputXMLFile = file;
    }

    /**
     * 从xml文件创建并按分类初始化
     */
    static public ServerItems getServerItemsFromXML(String index, String file) {
        ServerItems serverType = new ServerItems(file);
        serverType.initFromXML(index);
        return serverType;
    }

}
