package com.baidu.mobads.sdk.api;

/**
 * Stand-in for one content item of Baidu's content SDK (not served here, not rebuilt); the
 * stand-in manager never delivers any.
 */
public interface IBasicCPUData {
    String getTitle();

    String getType();
}
