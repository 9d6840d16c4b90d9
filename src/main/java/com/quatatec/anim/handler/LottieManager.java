/*
 * Drives the weather background of a WeatherView. For each weather update it either plays a
 * gyroscope Lottie animation, optionally with a top Lottie layer, or hides the animation
 * containers and crossfades a still picture. Two sets of container, gyroscope view, overlay view
 * and background image are kept: the first animation plays on the first set, and each later one
 * flips isSwapped and passes both containers to AnimHelper. updateBackground is the entry point;
 * it records animState and calls startAnimation, which routes to setAnimationView and
 * addTopAnimation, or to closeLottie. wakeUpAnimation, pauseAll and resumeAll then act on
 * animState, lowerSkycon and isSwapped.
 */
package com.quatatec.anim.handler;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.common.weatheranim.bean.AnimCallback;
import com.common.weatheranim.bean.UpdateBgEntity;
import com.quatatec.anim.skycon.AnimFileChecker;
import com.quatatec.anim.skycon.LogUtil;
import com.quatatec.anim.skycon.SkyconPaths;
import com.quatatec.anim.skycon.SkyconStaticChecker;
import com.quatatec.anim.helper.AnimHelper;
import com.quatatec.anim.helper.GyrosCopeLottieHelper;
import com.quatatec.anim.helper.WeatherCallbackServiceHelper;
import com.quatatec.anim.helper.WeatherLottieHelper;
import com.quatatec.anim.view.GyroscopeLottieView;
import com.quatatec.anim.view.WeatherView;

/**
 * Lottie动画管理类，负责加载和管理Lottie动画
 */
public class LottieManager {
    /** 本底图View，不播放动画时显示 */
    public ImageView firstBgView;
    
    /** 第一套动画容器 */
    public FrameLayout lottieContainer;
    
    /** 第二套动画容器 */
    public FrameLayout lottieContainerSecond;
    
    /** 陀螺仪Lottie动画视图 */
    public GyroscopeLottieView gyroLottieView;
    
    /** 陀螺仪Lottie动画视图2 */
    public GyroscopeLottieView gyroLottieViewSecond;
    
    /** 普通Lottie动画视图 */
    public LottieAnimationView lottieView;
    
    /** 普通Lottie动画视图2 */
    public LottieAnimationView lottieViewSecond;
    
    /** 第一套动画的背景图 */
    public ImageView bgView;
    
    /** 第二套动画的背景图 */
    public ImageView bgViewSecond;
    
    /** 动画帮助类 */
    public AnimHelper animHelper;
    
    /**
     * Both helpers are built in initLottieHelpers from the view pairs. Every call on them passes
     * isSwapped, or its negation, to pick the first or the second view of the pair.
     */
    public GyrosCopeLottieHelper gyroHelper = null;
    public WeatherLottieHelper lottieHelper = null;

    /**
     * Set true once setAnimationView finds an animation file or asset, and false when neither
     * exists. updateBackground skips reloading a cached update only while this is true.
     */
    public boolean hasAnimShown = false;
    
    /**
     * 当前天气代码
     */
    public String currentSkycon = "";
    
    /**
     * Resolved animation name from the last setAnimationView call, combining classification and
     * the night flag. It is compared by isCurrentSkycon and gates resuming.
     */
    public String lowerSkycon;
    /**
     * Written with 1 when updateBackground gets a non-2 status (isPaused reports this), 2 or
     * another status from startAnimation, 3 for a cached update that is still running, and 4 by
     * closeLottie. startAnimation returns early on a repeat skycon while this is 2 or 3, and
     * wakeUpAnimation acts only on 1 and 3.
     */
    public int animState = 0;
    /**
     * True until the first animation is started; while true, setAnimationView loads into the
     * current set without swapping.
     */
    public boolean isFirstAnim = true;
    /**
     * True after a static skycon closed the animation; a cached update then returns without
     * setting animState to 3.
     */
    public boolean isStopped = false;
    /**
     * Created in the constructor before initViews, because every view field is read from its
     * binding.
     */
    public WeatherView weatherView = null;
    public AnimCallback animCallback = null;
    public final Activity activity;
    /**
     * Starts false, so the helper built in the constructor gets false; setAddGyroscope forwards
     * later changes. startAnimation adds the top overlay only while this is true.
     */
    public boolean isAddGyroscope = false;
    
    /** 动画是否已交换（true=第二套在上层） */
    public boolean isSwapped = false;

    /**
     * Shows the base image with the given resource and hides the first animation container. The
     * second container's visibility is left as it is.
     */
    public void setStaticBackground(int id) {

        firstBgView.setVisibility(View.VISIBLE);
        firstBgView.setImageResource(id);

        lottieContainer.setVisibility(View.GONE);

    }

    /**
     * 根据状态获取当前使用的 GyroscopeLottieView
     * @return 当前使用的 GyroscopeLottieView
     */
    private GyroscopeLottieView getCurrentGyroView() {
        // isSwapped selects the second set once an odd number of swaps has happened.
        return isSwapped ? gyroLottieViewSecond : gyroLottieView;
    }

    /**
     * 设置当前使用的那套动画的背景
     * @param drawable 背景Drawable
     */
    private void setBackgroundDrawable(Drawable drawable) {
        // The guard looks only at bgView, and the swapped branch then writes to bgViewSecond; any
        // exception from setBackground is printed and swallowed.
        if (bgView == null) {
            return;
        }
        try {
            if (isSwapped) {
                bgViewSecond.setBackground(drawable);
            } else {
                bgView.setBackground(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: initViews reads the views from weatherView's binding, and initLottieHelpers
     * then wraps those view references, so the helpers would get nulls if the calls were swapped.
     */
    public LottieManager(Activity activity) {
        weatherView = new WeatherView(activity);
        this.activity = activity;
        // 初始化视图
        initViews();
        // 初始化动画帮助类
        initLottieHelpers();
    }

    /**
     * Matches by substring on the resolved name, so any lowerSkycon containing one of the three
     * fragments counts. Only these names resume the top Lottie layer in setAnimationStatus and
     * wakeUpAnimation.
     */
    private boolean isDynamicSkycon() {
        if (TextUtils.isEmpty(lowerSkycon)) {
            return false;
        }
        return lowerSkycon.contains("clear_day") || lowerSkycon.contains("heavy_rain") || lowerSkycon.contains("storm_rain");
    }

    public void setAnimCallback(AnimCallback animCallback) {
        this.animCallback = animCallback;
    }

    /**
     * The title bar colour is updated on every call, before the duplicate check, so a repeated
     * skycon still refreshes it.
     */
    public void startAnimation(UpdateBgEntity updateBgEntity, int status) {
        LogUtil.info("LottieManager", "===>>> startAnimation <<<=== state:" + status);
        if (animCallback != null) {
            animCallback.updateTitleBarColor(updateBgEntity.skycon, updateBgEntity.isNight);
        }
        // Skips reloading when the update resolves to the animation already loaded and the state
        // is 2 or 3. The state is compared before it is overwritten below, so a repeat call while
        // paused (1) or closed (4) runs through and restarts.
        if (isCurrentSkycon(WeatherCallbackServiceHelper.INSTANCE.animClassification(updateBgEntity.skycon), updateBgEntity.isNight)) {
            if (this.animState == 2 || this.animState == 3) {
                return;
            }
        }

        this.animState = status;

        if (lottieContainer == null) {
            return;
        }
        
        // 停止之前的动画
        if (animHelper != null) {
            // Cancels any swap transition in progress before a new one may start.
            animHelper.cancel();
        }

        currentSkycon = updateBgEntity.skycon;
        // Runs before the static check, so both gyroscope views get their sun flag even when the
        // animation is about to close.
        updateSunState(currentSkycon);
        
        // 设置状态和开始动画
        if (SkyconStaticChecker.isStaticSkycon(updateBgEntity.skycon)) {
            if (lottieHelper != null) {
                lottieHelper.cancelAnimation(isSwapped);
            }
            if (gyroHelper != null) {
                gyroHelper.cancelAnimation(isSwapped);
            }
            closeLottie(updateBgEntity.skycon, updateBgEntity.isNight);
            isStopped = true;
        } else {
            isStopped = false;
            setAnimationView(updateBgEntity);
            if (isAddGyroscope) {
                addTopAnimation(updateBgEntity.skycon, updateBgEntity.isNight);
            }
        }
    }

    /**
     * Resolves the update to an animation name, stores it in lowerSkycon, and loads it from a file
     * path if AnimFileChecker finds one, otherwise from the asset path. Trace with isSwapped
     * false: the first call sets the folder on gyroLottieView, pauses the second set and starts on
     * the first set. The second call sets the folder on gyroLottieViewSecond, pauses the first
     * set, flips isSwapped to true, hands the containers to AnimHelper, sets bgViewSecond's
     * background and starts on the second set.
     */
    private void setAnimationView(UpdateBgEntity updateBgEntity) {

        Log.d("LottieManager","===>>> setAnimationView <<<=== ");
        // 检查 GyroscopeLottieView 是否可用
        if (getCurrentGyroView() == null) {
            // With no current gyroscope view, the helper is told to pause that set and nothing is
            // loaded.
            gyroHelper.pauseAnimation(isSwapped);
            return;
        }
        if (TextUtils.isEmpty(updateBgEntity.skycon)) {
            gyroHelper.cancelAnimation(isSwapped);
            return;
        }
        LogUtil.debug("LottieManager", "===>>>setAnimationView()===>>1");
        String skyconType = WeatherCallbackServiceHelper.INSTANCE.animClassification(updateBgEntity.skycon);
        // lowerSkycon is updated before the availability check, so it changes even when the method
        // returns below without loading.
        this.lowerSkycon = WeatherCallbackServiceHelper.INSTANCE.getSkycon(skyconType, updateBgEntity.isNight);
        String assetsName = SkyconPaths.getDataJsonPath(lowerSkycon);
        String imagesName = SkyconPaths.getImagesPath(lowerSkycon);
        boolean exist = SkyconPaths.isAssetAvailable(activity, lowerSkycon);
        boolean fileIsExists = AnimFileChecker.exists(assetsName);
        // After the first animation the new one plays on the other set, so that set gets the folder.
        (isFirstAnim ? getCurrentGyroView() : (isSwapped ? gyroLottieView : gyroLottieViewSecond)).setImageAssetsFolder(imagesName);
        LogUtil.verbose("LottieManager", "MainActivity skycon = " + skyconType + " mLowerSkycon = " + lowerSkycon);
        LogUtil.debug("LottieManager", "===>>>setAnimationView()===>>2---->exist:" + exist + ",fileIsExists:" + fileIsExists);
        try {
            // With neither a file nor an asset, the gyroscope layer is cancelled and the still
            // background is shown instead. isFirstAnim and isSwapped stay unchanged, although the
            // image folder was already set above.
            if (!fileIsExists && !exist) {
                gyroHelper.cancelAnimation(isSwapped);
                closeLottie(updateBgEntity.skycon, updateBgEntity.isNight);
                hasAnimShown = false;
                return;
            }
            hasAnimShown = true;
            if (!isFirstAnim) {
                // 暂停当前动画，切换到另一套动画容器
                gyroHelper.pauseAnimation(isSwapped);
                // The flip happens before changeLottieAnim, the background and the start call, so
                // all three target the set that becomes visible. The first container argument is
                // the one that was showing.
                isSwapped = !isSwapped;
                animHelper.changeLottieAnim(isSwapped ? lottieContainer:lottieContainerSecond, isSwapped ? lottieContainerSecond:lottieContainer, gyroHelper, !isSwapped);
            } else {
                // 首次显示动画，暂停另一个
                gyroHelper.pauseAnimation(!isSwapped);
            }

            LogUtil.debug("LottieManager", "===>>>setAnimationView()===>>3");
            Drawable[] drawables = new Drawable[2];
            // Fetched per skycon and night flag, and applied through setBackgroundDrawable after
            // the flip, so it lands on the new set's background image.
            Drawable drawableSecond = WeatherCallbackServiceHelper.INSTANCE.getBackAndroiForeBg(activity, updateBgEntity.skycon, updateBgEntity.isNight);
            drawables[0] = drawableSecond;
            setBackgroundDrawable(drawables[0]);
            // Cleared only after the animation is known to exist, so a missing first animation
            // leaves the next call on the no-swap path.
            isFirstAnim = false;
            if (fileIsExists) {
                // A file found by AnimFileChecker takes priority; the asset path is used only when
                // no such file exists.
                gyroHelper.showSdcardLottieEffects(assetsName, imagesName, isSwapped);
            } else {
                gyroHelper.start(activity, null, assetsName, isSwapped);
            }
            LogUtil.debug("LottieManager", "===>>>setAnimationView()===>>4");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LottieManager", "===>>>setAnimationView()->Exception:" + e.getMessage());
            // On any exception the current set's gyroscope animation is cancelled, but isSwapped
            // and isFirstAnim keep whatever values they had reached.
            gyroHelper.cancelAnimation(isSwapped);
        }
    }

    /**
     * Maps the skycon to a type code and then to a sun flag applied to both gyroscope views,
     * whichever set is showing. The input is upper-cased, so "clear_night" matches like
     * "CLEAR_NIGHT": it gets 0 and then setIsSun(2). "WIND" gets 10, one of the codes 1 to 20, so
     * setIsSun(1). Any unlisted string keeps -1 and falls to setIsSun(0). An empty skycon returns
     * before either view is touched.
     */
    private void updateSunState(String skycon) {
        if (TextUtils.isEmpty(skycon)) {
            return;
        }
        int skyconType = -1;
        switch (skycon.toUpperCase()) {
            case "CLEAR_DAY":
                skyconType = 20;
                break;
            case "CLEAR_NIGHT":
                skyconType = 0;
                break;
            case "PARTLY_CLOUDY_DAY":
                skyconType = 1;
                break;
            case "PARTLY_CLOUDY_NIGHT":
                skyconType = 2;
                break;
            case "CLOUDY":
                skyconType = 17;
                break;
            case "LIGHT_RAIN":
                skyconType = 11;
                break;
            case "MODERATE_RAIN":
                skyconType = 12;
                break;
            case "HEAVY_RAIN":
                skyconType = 13;
                break;
            case "STORM_RAIN":
                skyconType = 14;
                break;
            case "THUNDER_SHOWER":
                skyconType = 3;
                break;
            case "LIGHT_SNOW":
                skyconType = 4;
                break;
            case "MODERATE_SNOW":
                skyconType = 5;
                break;
            case "HEAVY_SNOW":
                skyconType = 6;
                break;
            case "STORM_SNOW":
                skyconType = 7;
                break;
            case "HAIL":
                skyconType = 8;
                break;
            case "SLEET":
                skyconType = 9;
                break;
            case "FOG":
                skyconType = 18;
                break;
            case "LIGHT_HAZE":
                skyconType = 19;
                break;
            case "RAIN":
                skyconType = 15;
                break;
            case "PARTLY_RAIN":
                skyconType = 16;
                break;
            case "WIND":
                skyconType = 10;
                break;
        }


        // Only code 0 gets flag 2; every other listed code gets flag 1.
        switch (skyconType) {
            case 0: // 晴N
                gyroLottieViewSecond.setIsSun(2);
                gyroLottieView.setIsSun(2);
                break;
            case 1: // 多云D
            case 2: // 多云N
            case 3: // 雷阵雨
            case 4: // 小雪
            case 5: // 中雪
            case 6: // 大雪
            case 7: // 暴雪
            case 8: // 冰雹
            case 9: // 雨夹雪
            case 10: // 风
            case 11: // 小雨
            case 12: // 中雨
            case 13: // 大雨
            case 14: // 暴雨
            case 15: // 雨
            case 16: // 淅淅沥沥
            case 17: // 阴
            case 18: // 雾
            case 19: // 霾
            case 20: // 晴D
                gyroLottieViewSecond.setIsSun(1);
                gyroLottieView.setIsSun(1);
                break;
            default: // 其他
                gyroLottieViewSecond.setIsSun(0);
                gyroLottieView.setIsSun(0);
                break;
        }
    }

    /**
     * Resuming is refused while the state is 1 (paused), while the animation switch is off, or
     * before any animation name has been resolved. Pausing has no such conditions beyond a helper
     * existing.
     */
    private void setAnimationStatus(boolean statues) {
        LogUtil.info("LottieManager", "===>>> setAnimationStatus <<<=== isStart:" + statues);
        if (statues) {
            boolean enableAnim = WeatherCallbackServiceHelper.INSTANCE.enableAnim();
            if (gyroHelper == null || this.animState == 1 || !enableAnim || TextUtils.isEmpty(lowerSkycon)) {
                return;
            }
            if (lottieHelper != null) {
                // The top layer is resumed only for the names isDynamicSkycon accepts, while the
                // gyroscope layer is always resumed and its sensor registered.
                if (isDynamicSkycon()) {
                    lottieHelper.resumeAnimation(isSwapped);
                }
            }
            if (gyroHelper != null) {
                gyroHelper.resumeAnimation(isSwapped);
            }
            if (gyroHelper != null) {
                // Gyroscope listening is tied to resume and pause, so it is registered here and
                // unregistered in the pause branch.
                gyroHelper.registerGyrTop(activity);
            }
        } else {
            if (gyroHelper == null) {
                return;
            }
            if (lottieHelper != null) {
                lottieHelper.pauseAnimation(isSwapped);
            }
            if (gyroHelper != null) {
                gyroHelper.pauseAnimation(isSwapped);
            }
            if (gyroHelper != null) {
                gyroHelper.unregisterGyrTop(activity);
            }
        }
    }

    /**
     * The skycon passed in is already classified, and it is resolved with the night flag exactly
     * as setAnimationView resolves it. Both switch branches do the same thing, so the result is
     * simply whether that resolution equals the stored lowerSkycon.
     */
    private boolean isCurrentSkycon(String skycon, boolean isNight) {
        if (TextUtils.isEmpty(skycon)) {
            return false;
        }
        boolean isCurrent;
        switch (skycon.toUpperCase()) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                String resolvedSkycon = WeatherCallbackServiceHelper.INSTANCE.getSkycon(skycon, isNight);
                isCurrent = TextUtils.equals(lowerSkycon, resolvedSkycon);
                break;
            default:
                resolvedSkycon = WeatherCallbackServiceHelper.INSTANCE.getSkycon(skycon, isNight);
                isCurrent = TextUtils.equals(lowerSkycon, resolvedSkycon);
                break;
        }
        return isCurrent;
    }


    private LottieAnimationView getCurrentLottieView() {
        return isSwapped ? lottieViewSecond : lottieView;
    }

    /**
     * Callers pass the night flag as the second argument. The method shows the base image, hides
     * both containers, cancels the top layer and sets state 4, then crossfades the base image over
     * 1000 ms from its current picture to the one for the skycon.
     */
    private void closeLottie(String skycon, boolean isChange) {
        Log.d("donghua", "->closeLottie()->skycon:" + skycon + ",isNight:" + isChange);
        firstBgView.setVisibility(View.VISIBLE);
        lottieContainer.setVisibility(View.GONE);
        lottieContainerSecond.setVisibility(View.GONE);
        if (lottieHelper != null) {
            lottieHelper.cancelAnimation(isSwapped);
        }
        animState = 4;

        // 用于动画切换的时候背景的渐变
        try {
            LogUtil.debug("LottieManager", "donghua->closeLottie()->背景切换为低精度图片");
            Drawable oldBitmapDrawable = null;
            Drawable secondBgBySkycon =
                    WeatherCallbackServiceHelper.INSTANCE.getSecondBgBySkycon(activity, skycon, isChange);
            // The fade starts from what the base image shows now. For an earlier
            // TransitionDrawable that is layer 1, its end picture, so transitions are not nested
            // inside each other. With no drawable at all, a transparent ColorDrawable is used.
            Drawable firstBg = firstBgView.getDrawable();;
            if(firstBg == null){
                Log.e("LottieManager", "donghua->closeLottie()->firstBg为null");
                //用0填充
                oldBitmapDrawable = new ColorDrawable(0);
            }else {
                if (firstBg instanceof TransitionDrawable) {
                    LogUtil.debug("LottieManager", "donghua->closeLottie()->firstBg TransitionDrawable:" + firstBg.toString());
                    oldBitmapDrawable = ((TransitionDrawable) firstBg).getDrawable(1);
                }else {
                    LogUtil.debug("LottieManager", "donghua->closeLottie()->firstBg other:" + firstBg.toString());
                    oldBitmapDrawable = firstBg;
                }
            }
            // The unknown-skycon background fills either side that is still null. If even that is
            // missing, the base image keeps its old drawable.
            if (oldBitmapDrawable == null) {
                Log.e("LottieManager", "donghua->closeLottie()->oldBitmapDrawable为null,取未知背景图");
                oldBitmapDrawable = WeatherCallbackServiceHelper.INSTANCE.getUnknownSkyconBg(activity, isChange);
            }
            if(secondBgBySkycon == null){
                Log.e("LottieManager", "donghua->closeLottie()->secondBg为null,取未知背景图");
                secondBgBySkycon = WeatherCallbackServiceHelper.INSTANCE.getUnknownSkyconBg(activity, isChange);;
            }
            if(oldBitmapDrawable == null || secondBgBySkycon == null){
                Log.e("LottieManager", "donghua->动画切换找不到背景资源，不切换，直接返回");
                return;
            }
            LogUtil.debug("LottieManager", "donghua->closeLottie()->oldBitmapDrawable:" + oldBitmapDrawable.toString());
            LogUtil.debug("LottieManager", "donghua->closeLottie()->secondBg:" + secondBgBySkycon.toString());
            TransitionDrawable drabableChange = new TransitionDrawable(new Drawable[]{
                    oldBitmapDrawable,
                    secondBgBySkycon
            });
            LogUtil.debug("LottieManager", "donghua->closeLottie()->TransitionDrawable:" + drabableChange.toString());
            firstBgView.setImageDrawable(drabableChange);
            drabableChange.startTransition(1000);
            LogUtil.debug("LottieManager", "donghua->closeLottie()->startTransition完了");
        } catch (Exception e) {
            Log.e("LottieManager", "donghua->动画切换报错=" + e.getMessage());
        }
    }

    /**
     * Loads the top Lottie layer into the current set's overlay view, using
     * SkyconPaths.getAnimName rather than the classification used for the gyroscope layer. An
     * empty skycon or name cancels and hides the overlay. The view is made visible before the
     * availability check, so a missing animation cancels playback but leaves the view visible.
     */
    private void addTopAnimation (String skycon, boolean isNight) {
        LogUtil.info("LottieManager", "===>>> isAddTopAnimation <<<=== skycon:" + skycon + "  isNight:" + isNight);
        if (getCurrentLottieView() == null) {
            lottieHelper.pauseAnimation(isSwapped);
            return;
        }
        String curLowerSkycon = SkyconPaths.getAnimName(skycon, isNight);
        if (TextUtils.isEmpty(skycon) || TextUtils.isEmpty(curLowerSkycon)) {
            lottieHelper.cancelAnimation(isSwapped);
            getCurrentLottieView().setVisibility(View.GONE);
            return;
        }
        getCurrentLottieView().setVisibility(View.VISIBLE);
        String assetsName = SkyconPaths.getDataJsonPath(curLowerSkycon);
        String imagesName = SkyconPaths.getImagesPath(curLowerSkycon);
        boolean fileIsExists = AnimFileChecker.exists(assetsName);
        boolean exist = SkyconPaths.isAssetAvailable(activity, curLowerSkycon);
        // 设置图片路径和资源
        getCurrentLottieView().setImageAssetsFolder(imagesName);
        LogUtil.verbose("dkk", "MainActivity assetsName = " + assetsName);
        LogUtil.verbose("dkk", "MainActivity skycon = " + skycon + " lowerSkycon = " + curLowerSkycon);
        try {
            if (!fileIsExists && !exist) {
                lottieHelper.cancelAnimation(isSwapped);
                return;
            }
            // Earlier content is cleared before loading, so the new composition does not start
            // over the previous one.
            lottieHelper.clearAnimation(isSwapped);
            if (fileIsExists) {
                lottieHelper.showSdcardLottieEffects(assetsName, imagesName, isSwapped);
            } else {
                lottieHelper.start(activity, null, assetsName, isSwapped);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info("dkk", "MainActivity error");
            lottieHelper.cancelAnimation(isSwapped);
        }
    }

    private boolean isCachedSkycon(UpdateBgEntity updateBgEntity) {
        // Cached only when the update is flagged as cached and its skycon equals the last one
        // passed to startAnimation. currentSkycon starts as an empty string, so the first update
        // never counts as cached unless its skycon is also empty.
        return updateBgEntity.isCache && currentSkycon.equals(updateBgEntity.skycon);
    }

    
    /**
     * 初始化Lottie动画帮助类
     */
    private void initLottieHelpers() {
        // Each helper gets both views of its kind; the first argument is used when isSwapped is
        // false.
        lottieHelper = new WeatherLottieHelper(lottieView, lottieViewSecond);
        gyroHelper = new GyrosCopeLottieHelper(gyroLottieView, gyroLottieViewSecond);
        // 设置是否添加陀螺仪动画
        gyroHelper.setIsAddGyroscope(isAddGyroscope);
        animHelper = new AnimHelper();

    }
    
    /**
     * 初始化视图
     */
    private void initViews() {
        // 获取视图引用
        firstBgView = weatherView.getAnimViewBinding().firstBgView;
        lottieContainer = weatherView.getAnimViewBinding().lottieContainer;
        gyroLottieView = weatherView.getAnimViewBinding().gyroLottieView;
        lottieView = weatherView.getAnimViewBinding().lottieView;
        bgView = weatherView.getAnimViewBinding().bgView;
        lottieContainerSecond = weatherView.getAnimViewBinding().lottieContainerSecond;
        lottieViewSecond = weatherView.getAnimViewBinding().lottieViewSecond;
        gyroLottieViewSecond = weatherView.getAnimViewBinding().gyroLottieViewSecond;
        bgViewSecond = weatherView.getAnimViewBinding().bgViewSecond;
    }

    /**
     * Updates the title bar colour, then either closes to a still picture (animation switch off),
     * starts or reuses an animation (status 2), or records state 1 and stops gyroscope listening
     * (any other status). The state-1 branch does not pause the helpers itself; wakeUpAnimation
     * does that when it sees state 1.
     */
    public void updateBackground(UpdateBgEntity updateBgEntity) {
        if (updateBgEntity == null) {
            return;
        }
        LogUtil.info("LottieManager", "===>>> updateBackground <<<===");
        if (animCallback != null) {
            animCallback.updateTitleBarColor(updateBgEntity.skycon, updateBgEntity.isNight);
        }
        boolean enableAnim = WeatherCallbackServiceHelper.INSTANCE.enableAnim();
        LogUtil.info("LottieManager", "--------------- updateBackground 开始动画");
        LogUtil.verbose("LottieManager", "mSkycon = " + updateBgEntity.skycon);
        LogUtil.verbose("LottieManager", "动画开关 = " + (enableAnim ? "开启" : "关闭"));
        LogUtil.verbose("LottieManager", "======>> isNight = " + (updateBgEntity.isNight ? "晚上" : "白天"));
        if (enableAnim) {
            LogUtil.debug("LottieManager", "->updateBackground()->启用lottie动画，enableAnim:" + enableAnim);
            // A static sky keeps the first background, which startAnimation fills with its picture.
            if (!SkyconStaticChecker.isStaticSkycon(updateBgEntity.skycon)) {
                lottieContainer.setVisibility(View.VISIBLE);
                firstBgView.setVisibility(View.GONE);
            }
            if (2 == updateBgEntity.animStatus) {
                if(gyroHelper != null){
                    gyroHelper.registerGyrTop(activity);
                }
                // A cached update that already showed an animation only marks state 3, unless a
                // static skycon stopped it, and returns. A cached update before anything was shown
                // falls through and loads like a new one.
                if (isCachedSkycon(updateBgEntity)) {
                    if (hasAnimShown) {
                        if (!isStopped && lottieHelper != null) {
                            LogUtil.verbose("LottieManager", "---------------  缓存动画 开始");
                            animState = 3;
                        }
                        return;
                    } else {
                        LogUtil.verbose("LottieManager", "--------------->  缓存动画 首次加载");
                    }
                } else {
                    LogUtil.info("LottieManager", "****** 每次执行新动画 ******");
                }
                startAnimation(updateBgEntity, 2);
            } else {
                if (lottieHelper != null) {
                    LogUtil.verbose("dkk", "---------------  所有动画 暂停");
                    animState = 1;
                }
                if(gyroHelper != null){
                    gyroHelper.unregisterGyrTop(activity);
                }
            }
        } else {
            closeLottie(updateBgEntity.skycon, updateBgEntity.isNight);
        }
    }

    /**
     * Stored for startAnimation and forwarded to the gyroscope helper; it affects only later
     * startAnimation calls, not the animation already playing.
     */
    public void setAddGyroscope(boolean addGyroscope) {
        this.isAddGyroscope = addGyroscope;
        if (gyroHelper != null) {
            gyroHelper.setIsAddGyroscope(isAddGyroscope);
        }
    }

    /**
     * Returns the WeatherView that holds every view this manager drives, for the caller to add to
     * its layout.
     */
    public View getView() {
        return weatherView;
    }

    /**
     * 检查动画是否处于暂停状态
     * 
     * @return 如果动画已暂停则返回true，否则返回false
     */
    public boolean isPaused() {
        return this.animState == 1;
    }
    
    /**
     * 清理所有动画
     */
    public void clearAnimations() {
        // Clears only the set isSwapped points at; the other set's views are left as they are.
        if (lottieHelper != null) {
            lottieHelper.clearAnimation(isSwapped);
        }
        if (gyroHelper != null) {
            gyroHelper.clearAnimation(isSwapped);
        }
    }

    public void pauseAll() {
        setAnimationStatus(false);
    }

    public void resumeAll() {
        setAnimationStatus(true);
    }

    /**
     * Acts on the state stored by updateBackground. State 3 resumes the gyroscope layer, and the
     * top layer only for dynamic names, then registers the sensor; state 1 pauses both layers and
     * unregisters it. Other states do nothing. Unlike resumeAll, state 3 does not check the
     * animation switch.
     */
    public void wakeUpAnimation() {
        switch (this.animState) {
            case 3: // 唤醒动画
                LogUtil.info("dkk", "===>>> 唤醒动画 <<<===");
                if (lottieHelper != null && !TextUtils.isEmpty(lowerSkycon)) {
                    if (isDynamicSkycon()) {
                        lottieHelper.resumeAnimation(isSwapped);
                    }
                }
                if (gyroHelper != null) {
                    gyroHelper.resumeAnimation(isSwapped);
                }
                if (gyroHelper != null) {
                    gyroHelper.registerGyrTop(activity);
                }
                break;
            case 1: // 暂停动画
                LogUtil.info("LottieManager", "===>>> 暂停动画 <<<===");
                if (lottieHelper != null) {
                    lottieHelper.pauseAnimation(isSwapped);
                }
                if (gyroHelper != null) {
                    gyroHelper.pauseAnimation(isSwapped);
                }
                if (gyroHelper != null) {
                    gyroHelper.unregisterGyrTop(activity);
                }
                break;
        }
    }
}
