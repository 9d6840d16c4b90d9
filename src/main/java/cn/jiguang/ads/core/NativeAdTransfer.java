/*
 * Runs the click-through action of a native ad and reports how it went. transfer first asks
 * runTransfer whether the ad's template can act, then calls the template's own action method. It
 * maps that method's return value to a report code and posts the outcome through JMessenger as
 * message 2, carrying 3301 or -3301 and a Bundle with "code". onTransferSuccess and
 * onTransferFailed take such a Bundle and the ad and record a DownloadEvent with the code and the
 * current page. The template type picks the class: 1 TransferInfoDeepLink, 2 TransferInfoWechat, 3
 * TransferInfoHTML5, 4 TransferInfoDownload; the template must be an instance of that class or the
 * cast throws.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;

public class NativeAdTransfer{
    /**
     * volatile so that a thread seeing a non-null instance under the double-checked locking in
     * getInstance also sees it fully constructed.
     */
    public static volatile NativeAdTransfer instance;

    public static NativeAdTransfer getInstance(){
        if(instance == null){
            synchronized (NativeAdTransfer.class){
                if(instance == null){
                    instance = new NativeAdTransfer();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a DownloadEvent from the ad's info, the current page as package name and the bundle's
     * "code", which reads as 0 when absent; object must be a NativeAdImpl.
     */
    public void onTransferSuccess(Context context, Bundle bundle, Object object) {
        NativeAdImpl nativeAd = (NativeAdImpl) object;
        Logger.d("JNativeAdTransfer", "onTransferSuccess sequence:" + nativeAd.getSequence());
        int code = bundle.getInt("code");
        DownloadEvent event = new DownloadEvent()
                .setInfo(nativeAd.getAdInfo())
                .setPkgName(JAdGlobal.getCurrentPage())
                .setCode(code);
        AdReportHelper2.reportRecord(context, event);
    }

    /**
     * Only checks and never performs the action: it returns the template's check result, where 0
     * means the action may run and any other value is the reason it can't. An unknown type returns
     * -1.
     */
    public int runTransfer(Context context, NativeAdImpl nativeAd) {
        BaseAdBuilder template = nativeAd.getAdTemplate();
        int transferType = template.getType();
        switch (transferType) {
            case 1:
                return ((TransferInfoDeepLink) template).checkTransferable(context);
            case 2:
                return ((TransferInfoWechat) template).checkTransferEnable(context);
            case 3:
                return ((TransferInfoHTML5) template).checkTransfer(context);
            case 4:
                return ((TransferInfoDownload) template).checkTransfer(context);
            default:
                break;
        }
        return -1;
    }

    public void transfer(Context context, Object object){
        NativeAdImpl nativeAd = (NativeAdImpl) object;
        // Sets operation 3 on the ad info first, so the flag is set even when the check below
        // fails.
        nativeAd.getAdInfo().setOperation(3);
        String sequenceId = nativeAd.getSequence();
        Logger.d("JNativeAdTransfer","transfer sequence:"+sequenceId);

        // Example: a download template whose package is already installed checks to 1237, so the
        // message goes out as -3301 with code 1237 and the action is never attempted.
        int result = runTransfer(context, nativeAd);
        if (result != 0) {
            Bundle entry = new Bundle();
            entry.putInt("code", result);
            JMessenger.getInstance().sendMainMessage(context, 2, -3301, entry, nativeAd);
            return;
        }
        BaseAdBuilder template = nativeAd.getAdTemplate();
        int transferType = template.getType();
        int code = 0;
        // Each branch turns the action result into a code and a 0/-1 result. On success the code
        // is 1214 for deep link and HTML5, 1212 for Wechat and 1300 for download. On failure the
        // template's own non-zero value becomes the code and result becomes -1.
        switch (transferType) {
            case 1:
                result = ((TransferInfoDeepLink) template).transfer(context);
                if (result != 0) {
                    code = result;
                    result = -1;
                } else {
                    code = 1214;
                }
                break;
            case 2:
                result = ((TransferInfoWechat) template).transfer(context);
                if (result == 0) {
                    code = 1212;
                    result = 0;
                } else {
                    code = result;
                    result = -1;
                }
                break;
            case 3:
                result = ((TransferInfoHTML5) template).startTransfer(context);
                if (result != 0) {
                    code = result;
                    result = -1;
                } else {
                    code = 1214;
                }
                break;
            case 4:
                result = ((TransferInfoDownload) template).startTransfer(context);
                if (result == 0) {
                    code = 1300;
                    result = 0;
                } else {
                    code = result;
                    result = -1;
                }
                break;
            default:
                result = -1;
        }
        // Example: a deep link that opens returns 0, giving code 1214 and resultCode 3301; one
        // that returns a non-zero n gives code n and resultCode -3301.
        int resultCode = result == 0 ? 3301 : -3301;
        Bundle entry = new Bundle();
        entry.putInt("code", code);
        JMessenger.getInstance().sendMainMessage(context, 2, resultCode, entry, nativeAd);

        // Multi-line trace of the outcome; render 1 prints dev and any other value prints sdk.
        JAdLogger.d("JNativeAdTransfer", "event: transfer\n"
                + "adType: native\n"
                + "renderType: " + (nativeAd.getAdInfo().getRender() == 1 ? "dev" : "sdk") + "\n"
                + "transferType:" + transferType + "\n"
                + "sequence: " + sequenceId + "\n"
                + "messageId:" + template.getSource().getAdId() + "\n"
                + "status: " + (result == 0 ? "success" : "fail") + "\n"
                + "resultCode: " + resultCode + "\n"
                + "adPosition:" + nativeAd.getAdPosition()+"\n"
                + "adPositionId:" + nativeAd.getAdInfo().getAdPositionId()+"\n"
                + "currentPage:" + JAdGlobal.getCurrentPage()+"\n"
                + "handle_class:" + NativeAdTransfer.class.getCanonicalName());
    }

    /**
     * Builds the same event as onTransferSuccess and only the log line differs, so the bundle's
     * code is what separates success from failure in the record.
     */
    public void onTransferFailed(Context context, Bundle bundle, Object object) {
        NativeAdImpl nativeAd = (NativeAdImpl) object;
        Logger.d("JNativeAdTransfer", "onTransferFailed sequence:" + nativeAd.getSequence());
        int code = bundle.getInt("code");
        DownloadEvent event = new DownloadEvent()
                .setInfo(nativeAd.getAdInfo())
                .setPkgName(JAdGlobal.getCurrentPage())
                .setCode(code);
        AdReportHelper2.reportRecord(context, event);
    }

}
