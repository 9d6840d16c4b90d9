/*
 * Maps a numeric push type to its tag string; PushUtils asks for types 0 to 3 and 7. Type 5 and
 * any unlisted type return the empty string that tag starts with. Type 6 returns the device uuid
 * from UuidHelper rather than a fixed name.
 */
package com.jaldatec.module.weather.jpush;

import com.jaldatec.module.weather.app.MainApp;

import unnamed.LogUtils;
import unnamed.UuidHelper;

/**
 * 类描述：根据接收推送的类型，返回对应的标签
 * [0]今日天气，[1]明日天气，[2]预警，[3]空气质量,[4]健康资讯，[5]无标签，[6]uuid，[7]资讯
 */
public class ReceivePushTypeManage {
    public static final String TAG = "ReceivePushTypeManage";

    public static String positionCityAreaCode = "";

    /**
     * 返回的标签
     *
     * @param type
     * @return
     */
    public static String getReceivePushTag(int type) {
        String tag = "";
        switch (type) {
            case 0:
                //今日天气
                tag = "todayWeather";
                break;
            case 1:
                //明日天气
                tag = "tomorrowWeather";
                break;
            case 2:
                //预警
                tag = "alert";
                break;
            case 3:
                //空气质量
                tag = "airQuality";
                break;
            case 4:
                //健康资讯
                tag = "healthInformation";
                break;
            case 5:
                break;
            case 6:
                //uuid
                tag = UuidHelper.getUuid(MainApp.getContext());
                LogUtils.debug(TAG,"ReceivePushTypeManage->case6:" + tag);
                break;
            case 7:
                //资讯
                tag = "news";
                break;
        }

        return tag;
    }
}
