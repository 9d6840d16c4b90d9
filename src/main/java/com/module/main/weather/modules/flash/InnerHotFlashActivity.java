/*
 * Shows a hot-start splash screen that loads a background image, requests one ad and then finishes
 * itself. onCreate binds the views and queues MSG_LOAD_DATA_FINISH on mHandler. handleMsg then
 * loads the ad if the network is available, or leaves at once if it is not. The ad callbacks, the
 * OPEN_MAX_LOAD_TIME timeout and onResume all lead into goToMainActivity. That method uses canJump
 * (cleared in onPause, set in onResume) and hasToMain (set once) so that finish() runs a single
 * time, and only while the page is in the foreground.
 */
package com.module.main.weather.modules.flash;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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

/**
 * 启动页面    热启动内部页面
 *
 */
@Route(path = "/appInnerHot/FlashActivity")
public class InnerHotFlashActivity extends BaseBusinessActivity implements SplashHandler.HandlerCallback,ActivityLifecycleable {
    public static final String TAG = "InnerHotFlashActivity";
    public int mTime = 5000;
    public static final String SKIP_TEXT = "跳过 %d";
    //打开开屏页最大等待时间，需要根据配置值更新
    public static long OPEN_MAX_LOAD_TIME = 5000;
    public static final int AD_TIME_OUT = 3000;
    // 页面启动来源
    public static final String FROM_KEY = "from";
    /**
     * When from equals this value, loadAd requests the 2F ad position instead of the slide
     * position.
     */
    public static final int AD_WEATHER_2F_FLAG = 10;


    @Autowired(name = "pageIntentKey")
    public String dataKey; // 当前从哪个页面跳转过来
    @Autowired(name = FROM_KEY)
    public int from;        // 页面启动来源
    @BindView(R2.id.fl_ads_layout)
    public FrameLayout flAdsLayout;
    @BindView(R2.id.iv_default_splash)
    public ImageView ivDefaultSplash;
    @BindView(R2.id.fl_bottom_logo_layout)
    public FrameLayout flBottomLogoLayout;
    @BindView(R2.id.splash_container)
    @Nullable
    public ConstraintLayout splashContainer;
    public static final int MSG_LOAD_DATA_FINISH = 1;//数据加载完成
    @BindView(R2.id.iv_splash_bg)
    public View ivSplashBg;

    /**
     * The handler's callback is this activity; onCreate and onNewIntent queue MSG_LOAD_DATA_FINISH
     * on it and loadAd posts the timeout to it, which is why onDestroy clears it.
     */
    public final SplashHandler mHandler = new SplashHandler(this);
    /**
     * Set once in goToMainActivity just before finish(), so later calls from the timeout or the ad
     * callbacks only log.
     */
    public boolean hasToMain = false;
    /**
     * Foreground flag: false after onPause, true after onResume; goToMainActivity finishes the
     * page only when it is true.
     */
    public boolean canJump = false;
    public int defalutTime = 3;

    /**
     * Ad model from onAdSuccess; the page stays open while this ad shows, and closing the ad leads
     * to goToMainActivity.
     */
    public AdCommModel mInfo;

    public Disposable disposable;
    public final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

    /**
     * Asks SplashLoader for a splash entity and, when that entity has a non-empty image URL, loads
     * it into ivDefaultSplash; a null entity, an empty URL or onFailed leaves the default image
     * untouched.
     */
    private void getSplashImageShow() {
        SplashLoader.getInstance().loadSplash(this, new SplashCallback() {

            @Override
            public void onSuccess(SplashEntity splashEntity) {
                LogUtils.debug("ttttt", "加载图片:" + splashEntity);
                if (splashEntity == null) {
                    return;
                }
                String imageUrl = splashEntity.getImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    return;
                }
                try {
                    Glide.with(InnerHotFlashActivity.this)
                            .load(splashEntity.getImageUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                    // Returning false lets Glide apply the error drawable
                                    // splash_default_bg to ivDefaultSplash.
                                    return false;

                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The background view is shown only once an image is ready;
                                    // the null check covers a cleared binding.
                                    View bg=ivSplashBg;
                                    if(bg!=null){
                                        bg.setVisibility(View.VISIBLE);
                                    }

                                    // False lets Glide still set the drawable on ivDefaultSplash
                                    // with the cross-fade.
                                    return false;

                                }
                            })
                            .transition(new DrawableTransitionOptions().crossFade())
                            .apply(new RequestOptions().error(R.mipmap.splash_default_bg))
                            .into(ivDefaultSplash);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed() {


            }
        });
    }

    /**
     * Worked case: the ad closes while the page is paused, so canJump is false and this call only
     * sets canJump to true. When the user returns, onResume sees true and calls again; canJump is
     * true and hasToMain is false, so hasToMain becomes true and finish() runs. Any further call
     * only logs.
     */
    private void goToMainActivity() {
        LogUtils.info(TAG, "InnerHotFlashActivity->goToMainActivity()->1->canJump->:" + canJump + ",hasToMain:" + hasToMain);
        if (canJump) {
            if (hasToMain) {
                LogUtils.info(TAG, "InnerHotFlashActivity->已经启动跳转了");
                LogUtils.info(TAG, "InnerHotFlashActivity->goToMainActivity()->3->canJump->:" + canJump + ",hasToMain:" + hasToMain);
            } else {
                LogUtils.info(TAG, "InnerHotFlashActivity->goToMainActivity()->2->canJump->:" + canJump + ",hasToMain:" + hasToMain);
                hasToMain = true;
                LogUtils.verbose(TAG, "InnerHotFlashActivity->准备启动跳转到主页");
                finish();
            }
        } else {
            LogUtils.info(TAG, "InnerHotFlashActivity->goToMainActivity()->4->canJump->:" + canJump + ",hasToMain:" + hasToMain);
            canJump = true; //启动页后台切换回，立即跳转
        }

    }

    /**
     * 获取启动参数
     *
     * @param intent
     */
    private void initIntentData(Intent intent) {
        try {
            intent.getExtras();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before setContentView, because window features such as FEATURE_NO_TITLE can only be
     * requested before content is set; the translucent navigation and no-limits flags need API 19
     * or higher.
     */
    private void initTheme() {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 启动本页面
     *
     * @param context 上下文信息
     */
    public static void launch(@NonNull Context context, int from) {
        // A null context returns quietly; otherwise from travels in the extras under FROM_KEY, and
        // inject reads it back into the from field, which picks the ad position in loadAd.
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, InnerHotFlashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FROM_KEY, from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Order matters: the theme is applied before setContentView, inject fills from before loadAd
     * reads it, and ButterKnife.bind precedes getSplashImageShow and the queued message because
     * the image and the ad go into bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme();
        setContentView(R.layout.activity_flash_hot);
        ARouter.getInstance().inject(this);
        // Records in ConfigStore that adshowevent is cleared and that this start is a hot start.
        ConfigStore.getInstance().setBoolean("adshowevent", false);
        //标记是否是热启动
        ConfigStore.getInstance().setBoolean("ishot", true);
        // Cap on waiting for the ad, read from AdManager's setting for jike_start_hot.
        OPEN_MAX_LOAD_TIME = AdManager.getInstance().getOpenShowMaxTime("jike_start_hot");
        ButterKnife.bind(this);

        //显示图片
        getSplashImageShow();

        initIntentData(getIntent());
        SplashLoader.getInstance().init(this,null);
        MainApp.isTestOpen = false;
        InteractionAdManager.getInstance().setUserPresent(true);
        AppInitHelper.getInstance().isHotStart = false;

        // Queued on mHandler; handleMsg then chooses between loading the ad and leaving at once.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA_FINISH);
    }

    /**
     * Starts the timeout before requesting one ad. Example: launch(context, 10) gives from 10, so
     * the position is jike_home_2F_bigpig; any other from gives jike_weather_slide.
     */
    private void loadAd() {
        //限定最多显示广告时间
        postDelayed(mainRunnable, OPEN_MAX_LOAD_TIME);

        String mAdStr;
        if (from == AD_WEATHER_2F_FLAG) {
            mAdStr = "jike_home_2F_bigpig";
        }else{
            mAdStr = "jike_weather_slide";
        }

        AdRequestParams params = new AdRequestParams();
        params.setActivity(InnerHotFlashActivity.this).setAdContainer(flAdsLayout).setAdPosition(mAdStr);
        AdManager.getInstance().loadAd(params, new AdListener() {
            @Override
            public void onAdSuccess(@Nullable AdCommModel info) {
                // A result arrived, so the timeout is cancelled; a null model means nothing to
                // show and the page leaves, otherwise it stays until the ad closes.
                removeCallbacks(mainRunnable);
                if (info != null) {
                    mInfo = info;
                } else {
                    goToMainActivity();
                }
            }

            @Override
            public void onAdExposed(@Nullable AdCommModel info) {
                LogUtils.info(TAG, "热启动 adExposed");
                // Exposure also cancels the timeout, so an ad that is showing is not cut short by
                // mainRunnable.
                removeCallbacks(mainRunnable);
            }

            @Override
            public void onAdClicked(@Nullable AdCommModel info) {
                Log.d("InnerHotFlashActivity", "热启动 onAdClicked");
            }

            @Override
            public void onAdError(@Nullable AdCommModel info, int errorCode, @Nullable String errorMsg) {
                if (info != null) {
                    LogUtils.debug(TAG, "热启动 adError-----" + errorCode + "---" + errorMsg + "--" + info.toString());
                }
                // On error the timeout is cancelled and the page leaves at once, still subject to
                // the canJump check.
                removeCallbacks(mainRunnable);
                goToMainActivity();
            }

            @Override
            public void onAdClose(@Nullable AdCommModel info) {
                Log.d("InnerHotFlashActivity", "热启动 adClose");
                goToMainActivity();
            }

        });
    }

    /**
     * A delay of zero or less posts nothing, so with OPEN_MAX_LOAD_TIME of 0 only the ad callbacks
     * can end the page.
     */
    private void postDelayed(final Runnable runnable, long delayMillis) {
        if (delayMillis > 0) {
            mHandler.postDelayed(runnable, delayMillis);
        }
    }

    private void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Posted by loadAd with the OPEN_MAX_LOAD_TIME delay; if no ad callback removes it first, it
     * forces goToMainActivity.
     */
    public Runnable mainRunnable = new Runnable() {
        @Override
        public void run() {
            goToMainActivity();
        }
    };

    /**
     * Empties the containers, then drops the view references and the runnable after destruction.
     */
    private void reset() {
        if (splashContainer != null) {
            splashContainer.removeAllViews();
            splashContainer = null;
        }
        if (flAdsLayout != null) {
            flAdsLayout.removeAllViews();
            flAdsLayout = null;
        }

        flBottomLogoLayout = null;

        ivDefaultSplash = null;

        flBottomLogoLayout = null;

        mainRunnable = null;
    }

    /**
     * The first resume finds canJump false and only sets it. A resume that follows a jump deferred
     * while paused finds it already true and finishes the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.info(TAG, "InnerHotFlashActivity->onResume()->1->canJump->:" + canJump + ",hasToMain:" + hasToMain);
        if (canJump) { //前台
            goToMainActivity();////启动页面不显示，直接到主页面

        }
        canJump = true; //后台切换至前台，立即跳转
        LogUtils.info(TAG, "InnerHotFlashActivity->onResume()->2->canJump->:" + canJump + ",hasToMain:" + hasToMain);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.info(TAG, "InnerHotFlashActivity->onPause()->1->canJump->:" + canJump + ",hasToMain:" + hasToMain);
        // Blocks finish() while in the background; a jump requested now is deferred by
        // goToMainActivity to the next onResume.
        canJump = false; //前台切换至后台,不跳转
        LogUtils.info(TAG, "InnerHotFlashActivity->onPause()->2->canJump->:" + canJump + ",hasToMain:" + hasToMain);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so they cannot leave the page before the ad flow
        // calls finish().
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * A new launch into this instance restarts the flow: the message is queued again, which leads
     * to another ad request and another timeout.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntentData(intent);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA_FINISH);

    }


    /**
     * Pending timeouts and messages are removed before super, so goToMainActivity cannot run on a
     * destroyed page; reset then releases the views.
     */
    @Override
    public void onDestroy() {
        if (this.splashContainer != null) {
            splashContainer.removeAllViews();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        reset();

    }


    /**
     * 消息处理
     *
     * @param msg
     */
    @Override
    public void handleMsg(Message msg) {
        LogUtils.verbose("heiheihei","msg.what = "+msg.what);
        switch (msg.what) {
            case MSG_LOAD_DATA_FINISH:  //加载完成
                // Without a network no ad is requested and the page leaves at once; any other
                // message code also leaves.
                if(NetworkUtils3.isNetworkAvailable(this)){
                    loadAd();
                }else {
                    goToMainActivity();
                }

                break;
            default:
                goToMainActivity();
        }

    }

    /**
     * Gives the lifecycle integration the BehaviorSubject held by this activity.
     */
    @NonNull
    @Override
    public Subject provideLifecycleSubject() {
        return mLifecycleSubject;
    }
}
