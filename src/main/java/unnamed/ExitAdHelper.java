/*
 * Shows an exit confirmation dialog that carries an ad, and keeps one preloaded ad for next time.
 * showExit chooses between the cached ad and a fresh request by comparing the time stored in
 * ConfigStore under adViewKey with the expiry from AppConfigMgr. requestAd loads asynchronously:
 * with isCache set it only stores the result; otherwise it also renders the ad into the dialog,
 * which is already open by then. Rendering empties the cache, and showNext starts a cache-only
 * request when the ad container has children. Button clicks and the ad engine's exit callbacks are
 * forwarded to the ExitAdCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.ads.core.commbean.listener.IUnitaryListener;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.ads.lib.listener.ExistCloseListener;
import com.comm.common_res.config.AppConfigMgr;
import com.pelvivel.jk.weabxzl.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class ExitAdHelper implements View.OnClickListener {
    /**
     * Weak, so the helper does not keep the activity alive; requests stop once the activity is
     * collected.
     */
    public WeakReference<Context> activityRef = null;//弱引用
    public CommDialog dialog;//配置退出弹框
    public TextView okButton = null;//继续操作
    public TextView cancelButton = null;//避免误操作
    public FrameLayout midasContainer = null;//midas广告容器
    public FrameLayout adContainer = null;//广告容器
    public RelativeLayout contentLayout = null;//原生UI 广告容器根布局

    public static final String TAG = "ExitAdHelper";
    /**
     * May be null; every call site checks it before use.
     */
    public ExitAdCallback listener = null;
    /**
     * In seconds: 30 * 60 = 1800. It is overwritten from AppConfigMgr on every showExit call.
     */
    public long expireSeconds = 30 * 60L;//退出广告的有效期
    /**
     * Holds at most one ad, under adViewKey; the same key names the request timestamp in
     * ConfigStore.
     */
    public ConcurrentHashMap<String, AdCommModel> adCache = new ConcurrentHashMap();
    public String adViewKey = "key_exit_ad_view";

    public interface ExitAdCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Builds the dialog from its layout and looks up the containers and buttons; the window is set
     * only while the activity is not finishing.
     */
    public ExitAdHelper(Activity activity) {
        activityRef = new WeakReference<>(activity);
        dialog = new CommDialog(activity, R.layout.jk_dialog_exit);//退出弹窗UI
        midasContainer = (FrameLayout) dialog.getView(R.id.fl_midas_container);
        adContainer = (FrameLayout) dialog.getView(R.id.exit_activity_adcontainer);//广告显示容器

        midasContainer = (FrameLayout) dialog.getView(R.id.fl_midas_container);
        contentLayout = (RelativeLayout) dialog.getView(R.id.exit_content_rlyt);
        okButton = (TextView) dialog.getView(R.id.exit_activity_ok);
        cancelButton = (TextView) dialog.getView(R.id.exit_activity_cancel);
        dialog.setOnClickListener(R.id.exit_activity_ok, this::onClick);
        dialog.setOnClickListener(R.id.exit_activity_cancel, this::onClick);
        dialog.setCancelEnabled(true);
        if (!activity.isFinishing()) {
            dialog.setWindow(activity.getWindow());
        }

        //退出广告按钮点击回调监听
        AdEngineManager.getInstance().setOnExitClickListener(new IUnitaryListener() {
            @Override
            public void onConfirmExit() {
                // Confirm only forwards to the listener; unlike continue browsing below, it does
                // not dismiss the dialog here.
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onContinueBrowsing() {
                // Continue browsing closes the dialog before telling the listener.
                dismissDialog();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 缓存请求过的广告实体
     */
    private void cacheAd(AdCommModel value) {
        if (adCache != null) {
            adCache.put(adViewKey, value);
        }
    }

    /**
     * 请求广告
     * @param isCache 是否只是缓存
     */
    private void requestAd(boolean isCache) {
        Context context = activityRef.get();
        if (null == context) {
            return;
        }
        AdRequestParams marketParams = new AdRequestParams()
                        .setActivity((Activity) context)
                        .setAdPosition("jike_apply_back");
        AdEngineManager.getInstance().loadAd3(marketParams, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel ad) {
                // A null ad or a missing ad container ends the callback without caching anything.
                if (ad == null || adContainer == null) {
                    return;
                }
                LogUtils.d(TAG,"ExitAdHelper->initExitAd()->请求成功");
                // Only ads that carry a view are cached and timestamped. showExit measures expiry
                // from this timestamp.
                if (ad.getAdView() != null) {
                    cacheAd(ad);
                    //缓存请求出退出广告的时间
                    ConfigStore.getInstance().putLong(adViewKey, System.currentTimeMillis());
                    // isCache true is the preload path from refreshAd: the ad waits in the cache
                    // for the next showExit.
                    if (!isCache) {
                        renderAd(ad);
                    }
                }
            }

            @Override
            public void onAdError(AdCommModel adModel, int code, String msg) {
                LogUtils.d(TAG,"ExitAdHelper->initExitAd()->请求失败："+code +" errorMsg = "+msg);
            }

            @Override
            public void onAdClicked(AdCommModel ad) {
                //广告被点击后消失
                dismissDialog();
            }

            @Override
            public void onAdExposed(AdCommModel ad) {

            }

            @Override
            public void onAdClose(AdCommModel ad) {
                LogUtils.d(TAG,"ExitAdHelper->onAdClose()");
                // Only registers a logging close listener on the ad; the dialog is left as it is.
                if (ad != null) {
                    ad.setExistCloseListener(new ExistCloseListener() {
                        @Override
                        public void exc() {
                            LogUtils.d(TAG,"ExitAdHelper->onAdClose()->setExistCloseListener()->exc()");
                        }
                    });
                }
            }
        });
    }

    /**
     * 清空缓存
     */
    private void clearCache() {
        if (adCache != null) {
            adCache.clear();
        }
    }

    /**
     * 渲染退出广告
     * @param commModel 广告实体
     */
    private void renderAd(AdCommModel commModel) {
        LogUtils.d(TAG, "ExitAdHelper->renderingAd()");
        if(commModel == null){
            return;
        }
        View adView = commModel.getAdView();
        if(adView == null){
            return;
        }
        // The ad source picks the target: midas ads replace the native layout in midasContainer,
        // and any other source goes into adContainer inside the visible native layout, with its
        // close icons hidden.
        if (TextUtils.equals(commModel.getAdSource(),"midas")){
            contentLayout.setVisibility(View.GONE);
            LogUtils.d(TAG,"ExitAdHelper->renderingAd()->展示midas退出广告");

            // Old children are removed first, so only the new ad view stays attached.
            midasContainer.removeAllViews();
            midasContainer.addView(adView);
            midasContainer.setVisibility(View.VISIBLE);
            //清空缓存
            clearCache();
        }else{//联盟自渲染广告
            LogUtils.d(TAG,"ExitAdHelper->renderingAd()->展示联盟自渲染退出广告");
            midasContainer.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);//显示原生UI广告容器根布局
            //隐藏广告布局的关闭按钮
            ImageView closeIcon = adView.findViewById(R.id.iv_close);
            ImageView closeDownIcon = adView.findViewById(R.id.iv_close_bottom);
            // The close icons are optional in the ad layout, so each lookup may return null.
            if (closeIcon != null) {
                closeIcon.setVisibility(View.GONE);
            }
            if (closeDownIcon != null) {
                closeDownIcon.setVisibility(View.GONE);
            }
            if (adContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
            //清空缓存
            clearCache();
        }
    }

    /**
     * 显示弹框，并预加载下个广告
     */
    private void showNext() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // A child in adContainer means an ad has been rendered, and rendering empties the cache,
        // so a cache-only request refills it for the next exit.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            Log.w("dkk","=================== 预加载下一个广告");
            refreshAd();//展示广告之后去预加载下一个广告申请
        }
    }

    /**
     * 加载并且显示 【广告弹框】
     */
    private void loadAndShow() {
        // The request is asynchronous, so the dialog opens first and the ad appears in it once
        // onAdSuccess renders it.
        requestAd(false);
        showNext();
    }

    /**
     * 展示 已经请求到到广告
     */
    private void showPreloadedAd(AdCommModel commModel) {
        LogUtils.d(TAG,"ExitAdHelper->showPreAd()->111");
        renderAd(commModel);
        showNext();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void refreshAd() {
        requestAd(true);//请求并准备好广告，准备着退出app的时候使用
    }

    /**
     * 动态设置退出回调事件监听
     * @param listener 监听器
     */
    public void setListener(ExitAdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is dismissed after either button, and also after a click on any other view
        // routed here.
        if (id == okButton.getId()) {//继续操作
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == cancelButton.getId()) {//避免误操作
            if (listener != null) {
                listener.onCancel();
            }
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 退出造成广告 （其实是对话框弹窗）
     */
    public void showExit() {

        LogUtils.d(TAG,"ExitAdHelper->showExit()->");
        if(adCache == null){
            loadAndShow();
            return;
        }
        //判断广告是否过期
        expireSeconds = AppConfigMgr.getAdExpireTime();
        LogUtils.i("dkk","退出广告有效时间: "+expireSeconds);
        // Zero or negative expiry turns caching off: the dialog is shown as is, without requesting
        // a new ad first.
        if (expireSeconds <= 0) {
            showNext();//直接显示
            return;
        }
        LogUtils.d(TAG,"ExitAdHelper->showExit()->111");
        //超过指定缓存时间，就再次去请求广告
        long showTime = ConfigStore.getInstance().getLong(adViewKey, System.currentTimeMillis());
        long diff = System.currentTimeMillis() - showTime;
        //如果没有过期，就直接使用请求过的广告
        if (diff >= expireSeconds * 1000L) {//过期
            Log.w("dkk","====================== 1 diff time = "+diff);
            // 清理旧的广告，重新进行申请
            adCache.clear();
            loadAndShow();
            return;
        }
        //已经请求过且能用的广告实体
        AdCommModel commModel = adCache.get(adViewKey);
        // The timestamp can be fresh while the cache is empty, because rendering clears the cache
        // but leaves the timestamp in place.
        if (commModel == null) {
            Log.w("dkk","====================== 1 adView = null");
            loadAndShow();
            return;
        }
        showPreloadedAd(commModel);
    }
}
