/*
 * Shows a splash screen when the app comes back to the foreground, tries an opening ad and then an
 * interstitial, and finally opens MainActivity. onCreate loads the splash image and config and
 * sends MSG_LOAD_DATA_FINISH to mHandler. handleMsg either starts loadAd or goes straight to the
 * main page when there is no network. The opening ad's outcome, a timeout runnable and the
 * interstitial's close or error all lead into goToMainActivity. That method shares the canJump and
 * hasToMain flags with onResume and onPause, so the jump happens only while the activity is
 * resumed, and only once.
 */
package com.module.main.weather.modules.flash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_sdk.base.activity.BaseBusinessActivity;
import com.pelvivel.jk.weabxzl.R;
import com.pelvivel.jk.weabxzl.R2;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.main.activity.MainActivity;
import com.module.main.weather.modules.flash.entity.SplashEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import unnamed.AdManager;
import unnamed.AppInitHelper;
import unnamed.ConfigStore;
import unnamed.InteractionAdManager;
import unnamed.LogUtils;
import unnamed.NetworkUtils3;
import unnamed.SplashCallback;
import unnamed.SplashHandler;
import unnamed.SplashLoader;
import unnamed.StatusBarHelper;

/**
 * @Description 功能描述:启动页热启动页面
 */
@Route(path = "/main/FlashHotActivity")
public class FlashHotActivity extends BaseBusinessActivity implements SplashHandler.HandlerCallback, ActivityLifecycleable {

    public static final String SKIP_TEXT = "跳过 %d";
    public static final int MSG_LOAD_DATA_FINISH = 1;
    public static final int AD_TIME_OUT = 3000;
    /**
     * Upper bound in milliseconds to wait for the opening ad before mainRunnable forces the jump;
     * it is static and overwritten in each onCreate from the ad manager's configured value.
     */
    public static long OPEN_MAX_LOAD_TIME = 5000;
    public static final String TAG = "FlashHotActivity";
    public int mTime = 5000;

    /**
     * 处理消息，跳转主页面
     */
    public final SplashHandler mHandler = new SplashHandler(this);
    /**
     * hasToMain turns true once MainActivity is started and blocks every later jump. canJump is
     * true while the activity is resumed, or after a jump request arrived while it was false,
     * which makes the next onResume perform the jump.
     */
    public boolean hasToMain = false;
    public boolean canJump = false; // 是否可以跳转

    /***
     * 网络广告数据
     */
    public AdCommModel mInfo;

    @BindView(R2.id.fl_ads_layout)
    public FrameLayout flAdsLayout;

    @BindView(R2.id.iv_default_splash)
    public ImageView ivDefaultSplash;

    @BindView(R2.id.fl_bottom_logo_layout)
    public FrameLayout flBottomLogoLayout;

    /***
     * 开屏容器
     */
    @BindView(R2.id.splash_container)
    @Nullable
    public ConstraintLayout splashContainer;

    @BindView(R2.id.iv_splash_bg)
    public View ivSplashBg;

    // 插屏广告是否已开始加载
    public boolean loadFirst = false;
    public int defalutTime = 3;
    public Disposable disposable;

    /**
     * Receives lifecycle events for the rx lifecycle integration; provideLifecycleSubject hands
     * out this same subject.
     */
    public final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

    @NonNull
    @Override
    public Subject provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void setStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_hot);

        // Marks a hot start in the shared config before the flow begins, and reads the max ad wait
        // so loadAd uses the value for this launch.
        ConfigStore.getInstance().putBoolean("adshowevent", false);
        ConfigStore.getInstance().putBoolean("ishot", true);
        OPEN_MAX_LOAD_TIME = AdManager.getInstance().getOpenShowMaxTime("jike_start_hot");
        ButterKnife.bind(this);
        getSplashImageShow();
        getIntent().getExtras();
        SplashLoader.getInstance().loadSplashConfig(this, null);
        MainApp.isTestOpen = false;
        InteractionAdManager.getInstance().setUserPresent(true);
        AppInitHelper.getInstance().isHotStart = false;
        // Queues MSG_LOAD_DATA_FINISH on mHandler, whose handleMsg callback chooses between
        // loading the ad and going to the main page.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA_FINISH);
    }

    /***
     * 获取启动页图片
     */
    private void getSplashImageShow(){
        SplashLoader.getInstance().getSplashImage(this, new SplashCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(SplashEntity data) {
                LogUtils.info("ttttt","加载图片:" + data);
                // A null result or an empty image URL leaves the default splash as it is.
                if (data == null) {
                    return;
                }

                if (TextUtils.isEmpty(data.getImageUrl())) {
                    return;
                }

                try {
                    Glide.with(FlashHotActivity.this).
                            load(data.getImageUrl()).
                            listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The background view is shown only once the remote image is
                                    // ready. Returning false lets Glide still place the drawable
                                    // into ivDefaultSplash, and a failed load shows the error
                                    // placeholder.
                                    if (ivSplashBg != null) {
                                        ivSplashBg.setVisibility(View.VISIBLE);
                                    }
                                    return false;
                                }

                            }).
                            transition(new DrawableTransitionOptions().crossFade()).
                            apply(new RequestOptions().error(R.mipmap.splash_default_bg)).
                            into(ivDefaultSplash);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Pending handler work is removed before super.onDestroy, so neither the timeout runnable
        // nor a queued message can call goToMainActivity on a destroyed activity.
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // reset runs after super and drops the view references; mainRunnable becomes null, so it
        // cannot be posted again after this.
        reset();
    }

    private void reset() {
        if (splashContainer != null) {
            splashContainer.removeAllViews();
            splashContainer = null;
        }
        if (flAdsLayout != null){
            flAdsLayout.removeAllViews();
            flAdsLayout = null;
        }
        flBottomLogoLayout = null;
        ivDefaultSplash = null;
        flBottomLogoLayout = null;
        mainRunnable = null;
    }

    @Override
    public void handleMsg(Message msg) {
        LogUtils.verbose("rst", "msg.what = " + msg.what);
        // Any other message also leads to the main page. Without network the ad is skipped; if
        // canJump is still false at that moment, goToMainActivity only arms it, and the next
        // onResume performs the jump.
        if (msg.what == MSG_LOAD_DATA_FINISH) {
            if (NetworkUtils3.isNetworkAvailable(this)) {
                loadAd();
            } else {
                goToMainActivity();
            }
        } else {
            goToMainActivity();
        }
    }

    private void goToMainActivity() {
        LogUtils.debug(TAG, "FlashHotActivity->goToMainActivity()->1->canJump->:" + canJump + ",hasToMain:" + hasToMain);
        // Two calls are needed when canJump starts false: the first only sets it, the second
        // jumps. For example, if the interstitial closes while paused, the close sets canJump, and
        // onResume then calls back in and jumps.
        if (canJump) {
            if (hasToMain) {
                LogUtils.debug(TAG, "FlashHotActivity->已经启动跳转了");
                LogUtils.debug(TAG, "FlashHotActivity->goToMainActivity()->3->canJump->:" + canJump + ",hasToMain:" + hasToMain);
                return;
            }
            LogUtils.debug(TAG, "FlashHotActivity->goToMainActivity()->2->canJump->:" + canJump + ",hasToMain:" + hasToMain);
            // Set before startActivity so that a second trigger, such as the timeout racing the
            // interstitial close, returns early instead of opening MainActivity twice.
            hasToMain = true;
            LogUtils.verbose(TAG, "FlashHotActivity->准备启动跳转到主页");
            System.out.println(dataKey);
            // The page key passed to MainActivity is read directly from the intent extras, and
            // start_type tags the launch as hot.
            String dataInt = getIntent().getStringExtra("pageIntentKey");
            Intent intent = new Intent(FlashHotActivity.this, MainActivity.class);
            intent.putExtra("start_type", "hot");
            intent.putExtra("pageIntentKey", dataInt);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.enter_exit_anim_no, R.anim.enter_exit_anim_no);
        } else {
            LogUtils.debug(TAG, "FlashHotActivity->goToMainActivity()->4->canJump->:" + canJump + ",hasToMain:" + hasToMain);
            canJump = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug(TAG, "FlashHotActivity->onResume()->1->canJump->:" + canJump + ",hasToMain:" + hasToMain);
        // A jump requested while paused is carried out now; afterwards canJump stays true, so any
        // later trigger jumps at once.
        if (canJump) {
            goToMainActivity();
        }
        canJump = true;
        LogUtils.debug(TAG, "FlashHotActivity->onResume()->2->canJump->:" + canJump + ",hasToMain:" + hasToMain);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.debug(TAG, "FlashHotActivity->onPause()->1->canJump->:" + canJump + ",hasToMain:" + hasToMain);
        // Clearing canJump while paused makes goToMainActivity put the jump off instead of
        // starting MainActivity from the background.
        canJump = false;
        LogUtils.debug(TAG, "FlashHotActivity->onPause()->2->canJump->:" + canJump + ",hasToMain:" + hasToMain);
    }

    /**
     * 启动全屏广告
     */
    private void loadAd() {
        // The fallback timer starts first: if no exposure, success or error arrives within
        // OPEN_MAX_LOAD_TIME, mainRunnable jumps to the main page.
        postDelayed(mainRunnable, OPEN_MAX_LOAD_TIME);
        AdRequestParams adRequestParams = new AdRequestParams();
        adRequestParams
                .setActivity(this)
                .setAdContainer(flAdsLayout)
                .setDoubleSplash(true)
                .setAdPosition("jike_start_hot")
                .setAdPosition2("jike_start_hot_2");
        AdManager.getInstance().loadAd(adRequestParams, new AdListener() {
            @Override
            public void onAdClicked(AdCommModel adCommModel) {
                Log.d(TAG, "热启动 onAdClicked");
            }

            @Override
            public void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg) {
                if (adCommModel != null) {
                    LogUtils.info(TAG, "热启动 adError-----" + errorCode + "---" + errorMsg + "--" + adCommModel.toString());
                }
                // An opening-ad error cancels the timer and falls back to the interstitial.
                // Exposure only cancels the timer, and close also moves on to the interstitial.
                removeCallbacks(mainRunnable);
                loadInterAd();
            }

            @Override
            public void onAdExposed(AdCommModel adCommModel) {
                LogUtils.debug(TAG, "热启动 adExposed");
                removeCallbacks(mainRunnable);
            }

            @Override
            public void onAdClose(AdCommModel adCommModel) {
                Log.d(TAG, "热启动 adClose");
                loadInterAd();
            }

            @Override
            public void onAdSuccess(final AdCommModel adCommModel) {
                removeCallbacks(mainRunnable);
                // A non-null result is kept in mInfo and the flow waits for exposure or close; a
                // null one goes to the interstitial.
                if (adCommModel != null) {
                    mInfo = adCommModel;
                } else {
                    loadInterAd();
                }
            }
        });
    }

    private void postDelayed(Runnable runnable, long delayMillis) {
        // A delay of zero or less posts nothing, so a nonpositive configured wait turns the
        // timeout off.
        if (delayMillis > 0) {
            mHandler.postDelayed(runnable, delayMillis);
        }
    }

    private void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    public Runnable mainRunnable = new Runnable() {
        @Override
        public void run() {
            goToMainActivity();
        }
    };

    public void loadInterAd() {
        // loadFirst lets the interstitial load only once, because the opening ad's error, close
        // and null success can each call here. Only the interstitial's close or error continues to
        // the main page.
        if (loadFirst) {
            LogUtils.debug(TAG, "fullinsert  is loaded");
            return;
        }
        loadFirst = true;
        AdRequestParams adRequestParams = new AdRequestParams().setActivity(this).setAdPosition("jike_start_hot_fullinsert");
        AdManager.getInstance().loadAd(adRequestParams, new AdListener() {
            @Override
            public void onAdClicked(AdCommModel adCommModel) {
                LogUtils.debug(TAG, "adClicked fullinsert");
            }

            @Override
            public void onAdClose(AdCommModel adCommModel) {
                LogUtils.debug(TAG, "adClose fullinsert");
                goToMainActivity();
            }

            @Override
            public void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg) {
                LogUtils.debug(TAG, "FlashHotActivity->onAdError()->errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                if (adCommModel != null) {
                    LogUtils.info(TAG, "adError fullinsert-----" + errorCode + "---" + errorMsg + "--" + adCommModel.toString());
                }
                goToMainActivity();
            }

            @Override
            public void onAdExposed(AdCommModel adCommModel) {
                LogUtils.debug(TAG, "adExposed fullinsert");
            }

            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                LogUtils.debug(TAG, "FlashHotActivity->fullinsert onAdSuccess()");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so the splash cannot be left by key; other keys get the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Filled from the pageIntentKey extra by the router's injector; goToMainActivity only prints
     * it.
     */
    @Autowired(name = "pageIntentKey")
    public String dataKey;
}
