package com.common.webviewservice.entity;

/** An ad slot of a web page: its element id (key) and its vertical offset in dp (value). */
public class JsAdConfig {
    public String key;
    public String value;
}
