/*
 * Configures the statistics SDK through the XNPlusConfigApi singleton in two steps: preInit sets
 * the upload mode, app id, channel and product name, and init registers a callback that only logs
 * its outcomes before starting the SDK.
 */
package com.component.statistic.plus;

import android.app.Application;
import android.util.Log;

import com.data.plus.statistic.observer.XNInitCallBack;
import com.data.plus.statistic.plus.ProjectXNPlusAPI;
import com.data.plus.statistic.plus.XNPlusConfigApi;
import com.data.plus.statistic.plus.XNPlusUploadMode;

public class NPConfig {

    /**
     * 初始化
     */
    public static void init(Application mApp) {
        // The callback is set on the same chain before init(mApp), so it is already in place when
        // init reports success or failure.
        XNPlusConfigApi.getInstance().setXNInitCallBack(new XNInitCallBack() {
            @Override
            public void onFailed(String msg) {
                Log.d("niushu init onFailed", msg);
            }

            @Override
            public void onSuccess() {
                Log.d("niushu init success", "oaid:" + ProjectXNPlusAPI.getInstance().getOaid() + " cdid:" + ProjectXNPlusAPI.getInstance().getCdid());
            }

            @Override
            public void onSmDeviceIdError(int errorCode) {
                // Logs under the init-success tag with an empty message; errorCode is not
                // included.
                Log.d("niushu init success", "");
            }

            @Override
            public void onSmDeviceIdSuccess(String smdeviceId) {
                Log.d("onSmDeviceIdSuccess", smdeviceId);
            }
        }).init(mApp);
    }

    /**
     * 预初始化
     */
    public static void preInit(Application mApp, String channel) {
        // The upload mode is fixed to MODE_RELEASE whatever channel is passed in.
        XNPlusUploadMode uploadUrlMode = XNPlusUploadMode.MODE_RELEASE;
        // The channel argument becomes the market name, while app id and product name come from
        // NPConstant.
        XNPlusConfigApi.getInstance()
                .setUploadUrlMode(uploadUrlMode)// 打包的时候设置接口为正式地址
                .setAppId(NPConstant.Midas_Appid)
                .setMarketName(channel)
                .setProductName(NPConstant.ProductID)
                .preInit(mApp);
    }
}
