/*
 * Runs the cold-start splash screen: it gates on the stored protocol-acceptance flag, asks for
 * permissions, may copy an area-code database on first launch, then loads a splash ad and a
 * full-screen insert ad before routing to the guide or main screen. Control flows from onCreate
 * through checkPermissions or the protocol dialog into judgeLoadAppData, then loadAdOrToMain,
 * requestConfigAndLoadAd, loadAd and loadInterAd, with every exit funnelled into goToMainActivity.
 * Navigation is held back by two shared flags: canJump, which onPause clears and onResume sets,
 * and hasToMain, which makes the jump happen once. Timeouts run on the SplashHandler, and the
 * ad-close delay runs through MainApp's own posting.
 */
package com.module.main.weather.flash;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.comm.ads.config.listener.AdConfigListener;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_sdk.base.activity.BaseBusinessActivity;
import com.component.statistic.plus.NPStatistic;
import com.pelvivel.jk.weabxzl.R;
import com.pelvivel.main.weather.plugs.WeatherForecastPlugin;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.main.activity.MainActivity;
import com.module.main.weather.modules.flash.entity.SplashEntity;
import com.module.main.weather.modules.introduction.IntroductionActivity;
import com.module.main.weather.utils.AnalysisUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.quatatec.permissionservice.callback.PermissionListener;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AdManager;
import unnamed.AppInitHelper;
import unnamed.ActivityRecorder;
import unnamed.CommDialog;
import unnamed.ConfigStore;
import unnamed.AppConstants;
import unnamed.DbCopyHelper;
import unnamed.GuideHelper;
import unnamed.LogUtils;
import unnamed.NetworkUtils3;
import unnamed.PermissionHelper;
import unnamed.PreferenceHelper;
import unnamed.ProtocolCallback;
import unnamed.PushHelper;
import unnamed.RegularPermissionDialogManager;
import unnamed.SplashCallback;
import unnamed.SplashHandler;
import unnamed.SplashLoader;
import unnamed.ThreadUtils;

@Route(path = "/main/FlashActivity")
public class FlashActivity extends BaseBusinessActivity implements SplashHandler.HandlerCallback,
        ActivityLifecycleable {
    /**
     * Container passed to the splash ad request; when it is null a successful ad causes an
     * immediate jump instead of a timed one.
     */
    @BindView(R.id.gdt_splash_container)//广告容器
    @Nullable
    public FrameLayout flAdsLayout;
    @BindView(R.id.splash_container)
    @Nullable
    public ConstraintLayout splashContainer;//开屏的容器
    /**
     * Same subject instance is handed out by provideLifecycleSubject for lifecycle-bound streams.
     */
    public final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    public static final String TAG = "FlashActivity ";
    /**
     * Request code whose cancelled result makes onActivityResult run the permission check again.
     */
    public static final int REQUEST_CODE = 200;
    /**
     * 广告显示最小时长
     */
    public int mTime = 5000;
    /**
     * Handler that delivers messages back to handleMsg and runs the splash timeout; onDestroy
     * clears its whole queue.
     */
    public final SplashHandler mHandler = new SplashHandler(this);
    public static final int MSG_AREACODE_MAP_DB_FINISH = 3;//地区码映射数据库复制DB完成
    public PushHelper mPushHelper = null;
    /**
     * Set on the first real jump so later calls to goToMainActivity return early.
     */
    public boolean hasToMain = false;
    /**
     * Jump gate: false while paused, true once resumed; a jump requested while it is false only
     * flips it to true, so onResume performs the deferred jump.
     */
    public boolean canJump = false;
    /**
     * One-shot guard so the full-screen insert ad is requested at most once, whichever splash
     * callback asks first.
     */
    public boolean loadFirst = false;
    /**
     * Upper bound on the splash wait in milliseconds; the 15 s default is replaced in onCreate by
     * the configured value for the cold-start position.
     */
    public long OPEN_MAX_LOAD_TIME = 15 * 1000L; // 开屏页可展示的最大时长
    /**
     * Volatile because loadAdOrToMain can be reached from handleMsg after the background database
     * copy as well as from UI callbacks.
     */
    public volatile boolean hasRequestAd = false;//是否已经请求广告

    @Override
    public void handleMsg(Message mag) {
        // Message 3 arrives after the area-code database copy and continues to ad loading; any
        // other message code goes straight to the main screen.
        switch (mag.what) {
            case MSG_AREACODE_MAP_DB_FINISH:
                //地区码映射文件复制完成
                loadAdOrToMain();
                break;
            default:
                goToMainActivity();
                break;
        }
    }

    private void postDelayed(Runnable runnable, long delayMillis) {
        // Zero or negative delays are dropped, so a configured max time of 0 leaves no timeout
        // fallback.
        if (delayMillis > 0) {
            mHandler.postDelayed(runnable, delayMillis);
        }
    }

    private void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    public Runnable mAdCloseRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked at run time so a delayed close that fires while the screen is paused does
            // not start an activity in the background.
            if (canJump) {
                goToMainActivity();
            }
        }
    };

    /**
     * Timeout fallback scheduled in loadAd; every ad callback that reaches a result removes it.
     */
    public Runnable mainRunnable = new Runnable() {
        @Override
        public void run() {
            goToMainActivity();
        }
    };


    @BindView(R.id.tv_slogan_app_name)
    public FrameLayout mSloganFlyt;
    @BindView(R.id.iv_default_splash)
    public ImageView ivDefaultSplash;//初始化占位图
    @BindView(R.id.iv_splash_bg)
    public View ivSplashBg;//背景
    /**
     * Request code whose result skips the guide and canJump checks and calls startMain directly.
     */
    public int WALLPAPER_REQUESTCODE = 2345;
    public Dialog mDialogFailed = null;
    public CommDialog mProtocolDialog = null;

    @Override
    public void setStatusBar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Timing markers opened here are closed at the main-screen jump, at onResume and at the
        // end of onCreate.
        AnalysisUtil.print(TAG);
        AnalysisUtil.startTime("FlashActivity onCreate->" + "跳转首页");
        AnalysisUtil.startTime(TAG + "开屏页初始化");
        AnalysisUtil.startTime("FlashActivity onCreate->onResume");

        AnalysisUtil.startTime(TAG + "00000");
        super.onCreate(savedInstanceState);
        AnalysisUtil.endTime(TAG + "00000");
        //用户是否已同意协议
        boolean isAccept = PreferenceHelper.getInstance().getBoolean("user_click_protocol", false);
        mPushHelper = new PushHelper();
        // When an existing task is brought to the front and the protocol was already accepted,
        // push data is parsed, canJump is forced so the jump is not deferred, and the splash flow
        // is skipped entirely.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && isAccept) {
            mPushHelper.parseIntent(this, getIntent());

            canJump = true;
            goToMainActivity();
            //关闭当前页面
            finish();
            return;
        }

        // Must run before setContentView, since window features can only be requested before
        // content is added.
        initTheme();

        //渲染布局
        AnalysisUtil.startTime(TAG + "渲染布局");
        setContentView(R.layout.activity_flash);
        AnalysisUtil.endTime(TAG + "渲染布局");
        // Marks this launch as a cold start and resets the ad-shown flag before any ad is
        // requested.
        ConfigStore.getInstance().putBoolean("ishot", false);
        ConfigStore.getInstance().putBoolean("adshowevent", false);

        //加载本地广告配置
        MainApp.post(new Runnable() {
            @Override
            public void run() {
                AnalysisUtil.startTime(TAG + "加载本地配置");
                AdManager.getInstance().loadLocalConfig(FlashActivity.this);
                AnalysisUtil.endTime(TAG + "加载本地配置");
            }
        });

        WeatherForecastPlugin.INSTANCE.setCodeStart();
        mPushHelper.parseIntent(this, getIntent());
        // Binds after setContentView so the views exist; getSplashImageShow below depends on
        // ivDefaultSplash being bound.
        ButterKnife.bind(this);

        AnalysisUtil.startTime(TAG + "获取闪屏图");
        OPEN_MAX_LOAD_TIME = AdManager.getInstance().getOpenShowMaxTime("jike_start_cold");


        getSplashImageShow();
        AnalysisUtil.endTime(TAG + "获取闪屏图");
        //检测是否需要弹用户协议
        AnalysisUtil.startTime(TAG + "权限检查");
        // Without acceptance the dialog drives the flow; with it, a failure while starting the
        // permission check falls back to the main screen.
        if (!isAccept) {
            userProtocolDialog();
        } else {
            try {
                checkPermissions(true);
            } catch (Exception e) {
                e.printStackTrace();
                goToMainActivity();
            }
        }
        AnalysisUtil.endTime(TAG + "权限检查");
        // Stores the install time only when none has been recorded yet (value 0), so later
        // launches keep the first value.
        if (PreferenceHelper.getInstance().getLong(AppConstants.FIRST_INSTALL_TIME_KEY, 0) == 0) {
            PreferenceHelper.getInstance().putLong(AppConstants.FIRST_INSTALL_TIME_KEY, System.currentTimeMillis());
        }
        AdManager.getInstance().saveFirstInstallTime();

        ActivityRecorder.register(this, FlashActivity.class);  //记录FlashActivity 的状态
        AnalysisUtil.endTime(TAG + "开屏页初始化");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalysisUtil.endTime("FlashActivity " + "onCreate->" + "onResume");
        // Performs a jump that was requested while the screen was not yet resumed or was paused;
        // otherwise only opens the gate for later calls.
        if (canJump) {
            goToMainActivity();
        }
        canJump = true;
    }

    private void initTheme() {
        // Full screen, no title bar, and on KitKat and later a translucent navigation bar with the
        // layout allowed past the screen limits.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void userProtocolDialog() {
        RegularPermissionDialogManager.getInstance().showProtocolDialog(this, new ProtocolCallback() {
            @Override
            public void onAgree() {
                //点击同意
                PreferenceHelper.getInstance().putBoolean("user_click_protocol", true);
                // 首次启动：judgeLoadAppData 据此复制地区码数据库
                PreferenceHelper.getInstance().putBoolean("frist", true);
                //主工程同步初始化操作
                AppInitHelper.getInstance().init(MainApp.application);
                // Passing false only starts the config request; here the dialog's own permission
                // callbacks below are what call judgeLoadAppData.
                checkPermissions(false);
            }

            @Override
            public void onCancel() {
                //点击拒绝
                finish();
            }

            @Override
            public void onPermissionFailure(@NotNull List<String> list) {
                // Reports phone and storage grants: two denied entries mean both are 0; a list
                // with READ_PHONE_STATE means phone 0 and storage 1; any other single entry means
                // phone 1 and storage 0.
                if (list.size() == 2) {
                    NPStatistic.grand("phone", "0");
                    NPStatistic.grand("storage", "0");
                } else if (list.contains(Manifest.permission.READ_PHONE_STATE)) {
                    NPStatistic.grand("phone", "0");
                    NPStatistic.grand("storage", "1");
                } else {
                    NPStatistic.grand("phone", "1");
                    NPStatistic.grand("storage", "0");
                }
                judgeLoadAppData();
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(@NotNull List<String> list) {
                NPStatistic.grand("phone", "0");
                NPStatistic.grand("storage", "0");
                judgeLoadAppData();
            }

            @Override
            public void onPermissionSuccess() {
                judgeLoadAppData();
                NPStatistic.grand("phone", "1");
                NPStatistic.grand("storage", "1");
            }
        });
    }

    /**
     * 点击同意弹系统权限列表
     */
    private void checkPermissions(boolean isShowProtocol) {
        try {
            // The splash and ad configuration request is always posted, whatever the flag, and its
            // exceptions are swallowed so they cannot stop the splash flow.
            MainApp.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestConfigInfo();
                    } catch (Exception e) {
                    }
                }
            });
            //请求权限合规化系统权限
            if (isShowProtocol) {
                // When no permission check is needed, ad loading continues immediately; otherwise
                // mPermissionListener resumes the flow after the system dialog.
                if (RegularPermissionDialogManager.getInstance().shouldCheckPermission()) {
                    PermissionHelper.getInstance().requestWriteStoragePermission(FlashActivity.this, mPermissionListener);
                } else {
                    judgeLoadAppData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            goToMainActivity();
        }
    }

    /**
     * 预先请求闪屏与广告配置
     */
    private void requestConfigInfo() {
        // Fetches splash data and configuration ahead of time, plus ad configuration with an empty
        // position list and a no-op listener.
        SplashLoader.getInstance().requestSplashData(this, null);
        SplashLoader.getInstance().requestSplashConfig();
        AdManager.getInstance().requestAdConfig(this, "", new AdConfigListener() {
        });
    }

    private void judgeLoadAppData() {
        //判断是否第一次启动
        if (!PreferenceHelper.getInstance().getBoolean("frist", false)) {
            loadAdOrToMain();
            PreferenceHelper.getInstance().putBoolean("AreaCodeMapsDateBaseCopy", true);
        } else {
            //尚未复制时，在开屏页复制地区码对应的城市数据库
            if (!PreferenceHelper.getInstance().getBoolean("AreaCodeMapsDateBaseCopy", false)) {
                readyExternalDb("AreaCodeMaps.db", MSG_AREACODE_MAP_DB_FINISH);
                return;
            }
            loadAdOrToMain();
        }
    }

    /**
     * Listener for the storage permission request made in checkPermissions; it applies the same
     * grant-reporting rules as the protocol dialog and always continues to judgeLoadAppData.
     */
    public PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onPermissionSuccess() {
            judgeLoadAppData();

            NPStatistic.grand("phone", "1");
            NPStatistic.grand("storage", "1");
        }

        @Override
        public void onPermissionFailure(@NotNull List<String> list) {
            if (list.size() == 2) {
                NPStatistic.grand("phone", "0");
                NPStatistic.grand("storage", "0");
            } else if (list.contains(Manifest.permission.READ_PHONE_STATE)) {
                NPStatistic.grand("phone", "0");
                NPStatistic.grand("storage", "1");
            } else {
                NPStatistic.grand("phone", "1");
                NPStatistic.grand("storage", "0");
            }
            judgeLoadAppData();
        }

        @Override
        public void onPermissionFailureWithAskNeverAgain(@NotNull List<String> list) {
            NPStatistic.grand("phone", "0");
            NPStatistic.grand("storage", "0");
            judgeLoadAppData();
        }
    };


    private void loadAdOrToMain() {
        // Later calls from the permission or database paths are ignored once ads have been
        // requested.
        if (hasRequestAd){//防止重复请求
            return;
        }

        hasRequestAd = true;
        // With no network, or before the guide has been shown, ads are skipped; goToMainActivity
        // then routes to the guide when needed.
        if (!NetworkUtils3.isNetworkAvailable(this) || !GuideHelper.isGuideShown()) {
            goToMainActivity();
            return;
        }
        requestConfigAndLoadAd();
    }

    /**
     * 请求冷启动广告。
     */
    private void requestConfigAndLoadAd() {
        // Fetches configuration for all listed ad positions in one call; only a successful
        // response leads to loading the splash ad, and failure jumps straight on.
        AdManager.getInstance().requestAdConfig(this,
                "jike_start_cold,jike_apply_insert,jike_apply_back,jike_home_halfinsert,jike_home_halfinsert_fullclick,jike_start_cold_fullinsert",
                new AdConfigListener() {
            @Override
            public void onSuccess() {
                LogUtils.e("dkkkkk","请求冷、热、退出广告配置成功");
                loadAd();
            }

            @Override
            public void onFailed(int i, String s) {
                //直接跳转到首页
                goToMainActivity();
            }
        });
    }

    /**
     * 冷启动广告加载。
     */
    private void loadAd() {
        LogUtils.e("dkkkkk","请求冷、热、退出请求广告");
        Log.w("dkk","开屏页面总展现时间：" + OPEN_MAX_LOAD_TIME);
        Log.w("dkk","请求广告。。。。。");

        // Starts the overall splash timeout; if no ad callback arrives within OPEN_MAX_LOAD_TIME,
        // mainRunnable jumps to the main screen.
        postDelayed(mainRunnable, OPEN_MAX_LOAD_TIME);////开屏页面总展现时间后，即使广告未请求回来，也会跳转

        // Asks for a double splash using a primary and a secondary cold-start position, shown
        // inside flAdsLayout.
        AdRequestParams params = new AdRequestParams()
                .setActivity(this)
                .setAdContainer(flAdsLayout)
                .setDoubleSplash(true)
                .setAdPosition("jike_start_cold")
                .setAdPosition2("jike_start_cold_2");

        AdManager.getInstance().loadAd(params, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel ad) {
                //成功请求到广告
                removeCallbacks(mainRunnable);//把开屏页面总展现时间，去掉

                // A null ad on success is treated as no fill and falls through to the full-screen
                // insert ad.
                if (ad != null) {
                    //请求到了广告
                    //如果没有广告容器则立即跳转
                    if (flAdsLayout == null) {
                        goToMainActivity();
                    } else {
                        //使用延时跳转
                        MainApp.postDelay(mAdCloseRunnable, mTime);
                    }
                }else{
                    //没有请求到广告，继续请求冷启动退出广告
                    loadInterAd();
                }
            }

            @Override
            public void onAdError(AdCommModel ad, int errorCode, String message) {
                //广告请求错误
                if(ad!=null){
                    LogUtils.e(TAG,"adError 冷启动-----" + errorCode+"---" + message + "--" + ad.toString());
                }
                removeCallbacks(mainRunnable);//把开屏页面总展现时间，去掉

                //出现任何错误也需要继续请求冷启动退出广告
                MainApp.cancelPost(mAdCloseRunnable);
                loadInterAd();
            }

            @Override
            public void onAdExposed(AdCommModel ad) {
                //广告场景已展示
                LogUtils.d(TAG,"adExposed 冷启动");
                // Once the ad is on screen both the timeout and the timed jump are cancelled, so
                // leaving depends on the close callback or the insert ad.
                removeCallbacks(mainRunnable);//把开屏页面总展现时间，去掉
                MainApp.cancelPost(mAdCloseRunnable);
            }

            @Override
            public void onAdClicked(AdCommModel ad) {
                //广告被点击
                LogUtils.d(TAG,"adClicked 冷启动");
            }

            @Override
            public void onAdClose(AdCommModel ad) {
                //广告被关闭
                LogUtils.d(TAG,"adClose 冷启动");
                LogUtils.d(">>>AD","adClose 冷启动");
                // Closing the splash ad hands control to the insert ad, whose close or error
                // performs the jump.
                MainApp.cancelPost(mAdCloseRunnable);
                loadInterAd();
            }
        });
    }

    private void getSplashImageShow() {
        // No splash image is loaded before the user has accepted the protocol.
        if (!PreferenceHelper.getInstance().getBoolean("user_click_protocol",
                false)) {
            return;
        }
        SplashLoader.getInstance().loadSplash(this, new SplashCallback() {
            @Override
            public void onSplashLoaded(SplashEntity splashEntity) {

                LogUtils.e("ttttt", "加载图片:" + splashEntity);
                if (splashEntity == null) return;
                if (TextUtils.isEmpty(splashEntity.getImageUrl())) return;
                try {
                    // Loads the remote splash image into the placeholder view, cross-fading,
                    // caching on disk, and falling back to the bundled default on error.
                    Glide.with(FlashActivity.this)
                            .load(splashEntity.getImageUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                            Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide apply the error drawable to the
                                    // target as usual.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model,
                                                               Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The background view is only revealed once a real image is
                                    // ready; returning false still lets Glide set the drawable.
                                    if (ivSplashBg != null)
                                        ivSplashBg.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            })
                            .transition(new DrawableTransitionOptions().crossFade())
                            .apply(new RequestOptions()
                                    .error(R.mipmap.splash_default_bg))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivDefaultSplash);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onSplashFailed() {

            }
        });
    }

    /**
     * @param dbName 数据库文件名
     * @param flag   复制库文件的状态
     */
    private void readyExternalDb(@NonNull String dbName, final int flag) {
        // Copies the database off the main thread; on success the flag message goes back through
        // mHandler to handleMsg, and any failure goes straight to the main screen.
        ThreadUtils.execute(() -> {
            try {
                DbCopyHelper.copyDb(MainApp.getContext(), dbName);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(flag);
                } else {
                    goToMainActivity();
                }
            } catch (Exception e) {
                e.printStackTrace();
                goToMainActivity();
            }
        });
    }

    /**
     * 跳转到主界面
     */
    private void goToMainActivity() {
        // Reached from many paths; while canJump is false the request is only recorded, and
        // hasToMain keeps repeat calls from starting a second activity.
        if (canJump) {
            LogUtils.i(">>>AD", "===================>>>>> 进入 hasToMain = " + hasToMain);
            if (hasToMain) {
                LogUtils.d(TAG, TAG + "->" + "已经启动跳转了");
                return;
            }
            AnalysisUtil.endTime(TAG + "onCreate->" + "跳转首页");
            hasToMain = true;
            try {
                LogUtils.i(">>>AD", "===================>>>>> 进入1");
                // The guide takes priority over the main screen until it has been shown; an
                // exception here still falls back to startMain.
                if (!GuideHelper.isGuideShown()) {
                    // 还未展示引导页，先跳转到引导页
                    Intent intent = new Intent(FlashActivity.this, IntroductionActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    LogUtils.i(">>>AD", "===================>>>>> 执行跳转");
                    startMain();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(">>>AD", "===================>>>>> 执行跳转");
                startMain();
            }
        } else {
            canJump = true;
        }

    }

    private void startMain() {
        try {
            LogUtils.i(TAG, TAG + "->" + "准备启动跳转到主页");
            Intent intent = new Intent(FlashActivity.this, MainActivity.class);
            Bundle bundle = new Bundle();
            // Forwards the push type and data parsed in onCreate so the main screen can act on
            // them; without a helper the bundle is empty.
            if (mPushHelper != null) {
                bundle.putString("type", mPushHelper.getType());
                bundle.putString("pushData", mPushHelper.getPushData());
            }
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            LogUtils.i(">>>AD", "===================>>>>> 执行跳转 结束");
            // Replaces the default transition with the no-op animation for both entering and
            // exiting.
            overridePendingTransition(R.anim.enter_exit_anim_no, R.anim.enter_exit_anim_no);
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * 关闭Dialog
     */
    public void dimiss(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closing the gate makes any jump requested while paused wait for onResume.
        canJump = false;
    }

    @Override
    public void onDestroy() {
        AnalysisUtil.startTime(TAG + "销毁闪屏页");
        LogUtils.d(TAG, "jdoeUpgrade->" + TAG + "->" + "onDestroy(): ");
        // Views are detached and references dropped so the splash layout is released with the
        // activity.
        if (splashContainer != null) {
            splashContainer.removeAllViews();
            splashContainer = null;
        }
        if (mSloganFlyt != null) {
            mSloganFlyt.removeAllViews();
            mSloganFlyt = null;
        }
        // Drops the pending timeout and any undelivered database-finish message so neither runs
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        dimiss(mProtocolDialog);
        dimiss(mDialogFailed);
        ivDefaultSplash = null;
        ActivityRecorder.unregister(this);  //app销毁的时候，注销监听
        super.onDestroy();
        AnalysisUtil.endTime(TAG + "销毁闪屏页");
    }

    public void loadInterAd() {
        // Error, close and no-fill paths of the splash ad can all reach this, so only the first
        // call requests the insert ad.
        if (loadFirst) {
            LogUtils.d(TAG, "fullinsert  is " + "loaded");
            return;
        }
        loadFirst = true;

        AdRequestParams params = new AdRequestParams()
                .setActivity(this)
                .setAdPosition("jike_start_cold_fullinsert");

        AdManager.getInstance().loadAd(params, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel ad) {
                // Success and exposure do not navigate; the jump waits for onAdClose or onAdError.
                LogUtils.d(TAG, TAG + "->" + "fullinsert onAdSuccess()");
            }

            @Override
            public void onAdError(AdCommModel ad, int errorCode, String message) {
                LogUtils.d(TAG, TAG + "->" + "onAdError()" + "->errorCode:" + errorCode + ",errorMsg:" + message);
                if(ad!=null){
                    LogUtils.e(TAG,"adError fullinsert-----" + errorCode+"---" + message + "--" + ad.toString());
                }
                // Any load or show failure ends the splash flow.
                goToMainActivity();//加载或者展示失败，直接打开首页。
            }

            @Override
            public void onAdExposed(AdCommModel ad) {
                LogUtils.d(TAG, "adExposed fullinsert");
            }

            @Override
            public void onAdClicked(AdCommModel ad) {
                LogUtils.d(TAG, "adClicked fullinsert");
            }

            @Override
            public void onAdClose(AdCommModel ad) {
                LogUtils.d(TAG, "adClose fullinsert");
                goToMainActivity();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The two checks are independent, so a single result can trigger both.
        if (requestCode == WALLPAPER_REQUESTCODE) {
            startMain();
        }
        if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_CODE) {
            checkPermissions(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key-down events so the splash cannot be left by key while ads
        // load.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @NonNull
    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        // Returns the subject created at field initialisation, the same instance on every call.
        return this.mLifecycleSubject;
    }
}
