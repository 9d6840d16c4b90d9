/*
 * Builds the set of push tags for this device and hands it to PushService. The tags come from two
 * sources merged into one HashSet: environment and notification switches read from preferences,
 * and the default city together with its warning tag. getAllTags uses the current default city,
 * while getNewAllTags uses a given one. reportTag computes the set on an io thread, then on the
 * main thread first tries to delete the alias if that is not yet recorded as done, and then sets
 * the tags.
 */
package com.jaldatec.module.weather.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.jaldatec.module.weather.app.MainApp;
import com.service.agreendb.entity.AttentionCityEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import unnamed.AreaListEntity;
import unnamed.AttentionCityManager;
import unnamed.LogUtils;
import unnamed.PreferenceHelper;

public class PushUtils {

    public static final String TAG = "PushUtils";

    /**
     * 预警
     */
    public static final String WARN_PREFIX = "warn_";

    /**
     * Sequence number passed to PushService.deleteAlias.
     */
    public static int DELETE_ALIGS_SEQUENCE = 100;
    public static int SET_TAGS_SEQUENCE = 300;

    /**
     * 获取当前所有tag标签
     */
    public static Set<String> getAllTags() {
        // 全量更新标签
        Set<String> mAllTags = new HashSet<>();
        //环境标签
        Set<String> environmentSwitchTags = getEnvironmentSwitchTags();
        if(environmentSwitchTags != null && !environmentSwitchTags.isEmpty()){
            mAllTags.addAll(environmentSwitchTags);
        }
        //城市
        Set<String> certainDefaultCityTags = getCertainDefaultCityTags();
        if(certainDefaultCityTags != null && !certainDefaultCityTags.isEmpty()){
            mAllTags.addAll(certainDefaultCityTags);
        }

        // Logs each tag for debugging; the order follows HashSet iteration, not insertion order.
        for (String tag : mAllTags) {
            Log.d(TAG, "getAllTags()->tag: " + tag);

        }

        return mAllTags;
    }

    /**
     * 计算出当前默认城市的标签（含预警标签）
     */
    public static Set<String> getCertainDefaultCityTags() {
        return getDefaultCityTags(AttentionCityManager.getInstance().getDefaultCity());
    }

    /**
     * 传一个实体，计算出预警标签，指定的默认城市
     */
    public static Set<String> getDefaultCityTags(AttentionCityEntity attentionCityEntity) {
        // The city's own area code is one tag. The warning tag uses the parent area code when the
        // city type is 4 or 5, and the city's own code otherwise. For area code "A" and parent
        // "P", type 4 gives {"A", "warn_P"} and type 1 gives {"A", "warn_A"}. A null entity gives
        // an empty set.
        Set<String> defaultCityTags = new HashSet<>();
        if (attentionCityEntity != null) {
            String areaCode = attentionCityEntity.getAreaCode();
            if (!TextUtils.isEmpty(areaCode)) {
                defaultCityTags.add(areaCode);
            }
            // For types 4 and 5, an empty parent code means no warning tag at all, even when the
            // city's own code is set.
            if (4 == attentionCityEntity.getCityType() || 5 == attentionCityEntity.getCityType()) {
                String parentAreaCode = attentionCityEntity.getParentAreaCode();
                if (!TextUtils.isEmpty(parentAreaCode)) {
                    defaultCityTags.add(WARN_PREFIX + parentAreaCode);
                }
            } else if (!TextUtils.isEmpty(areaCode)) {
                defaultCityTags.add(WARN_PREFIX + areaCode);
            }
        }

        return defaultCityTags;
    }

    /**
     * 计算出环境开关标签
     */
    public static Set<String> getEnvironmentSwitchTags() {
        // 环境区分，推送消息控制开关
        Set<String> mAllTags = new HashSet<>();

        // Either "Product" or "Test", as chosen by TagManage.
        String envirTag = TagManage.getEnvirTag();
        if (!TextUtils.isEmpty(envirTag)) {
            mAllTags.add(envirTag);
        }

        // Every switch defaults to true, so with nothing stored the set holds the environment tag
        // plus todayWeather, tomorrowWeather, alert, airQuality and news.
        boolean todaySwitch = PreferenceHelper.getInstance().getBoolean("todayWeatherSwitch", true);
        boolean tomorrowSwitch = PreferenceHelper.getInstance().getBoolean("tomorrowWeatherSwitch", true);
        boolean warnSwitch = PreferenceHelper.getInstance().getBoolean("warnWeatherSwitch", true);
        boolean airQualitySwitch = PreferenceHelper.getInstance().getBoolean("airQualitySwitch", true);

        if (todaySwitch) {
            String tag = ReceivePushTypeManage.getReceivePushTag(0);
            mAllTags.add(tag);
        }

        if (tomorrowSwitch) {
            String tag = ReceivePushTypeManage.getReceivePushTag(1);
            mAllTags.add(tag);
        }

        if (warnSwitch) {
            String tag = ReceivePushTypeManage.getReceivePushTag(2);
            mAllTags.add(tag);
        }

        if (airQualitySwitch) {
            String tag = ReceivePushTypeManage.getReceivePushTag(3);
            mAllTags.add(tag);
        }

        // Type 7 ("news") is added whatever the switches say.
        String tag = ReceivePushTypeManage.getReceivePushTag(7);
        mAllTags.add(tag);

        return mAllTags;
    }

    /**
     * 给定新的默认城市（实体类），计算出标签
     *
     * @param newAttentionCityEntity
     */
    public static Set<String> getNewAllTags(AttentionCityEntity newAttentionCityEntity) {
        // 全量更新标签
        Set<String> mAllTags = new HashSet<>();
        //环境标签
        Set<String> environmentSwitchTags = getEnvironmentSwitchTags();
        if(environmentSwitchTags != null && !environmentSwitchTags.isEmpty()){
            mAllTags.addAll(environmentSwitchTags);
        }
        //城市
        Set<String> potentialDefaultCityTags = getPotentialDefaultCityTags(newAttentionCityEntity);
        if(potentialDefaultCityTags != null && !potentialDefaultCityTags.isEmpty()){
            mAllTags.addAll(potentialDefaultCityTags);
        }

        return mAllTags;
    }

    /**
     * 给定新设置的默认城市，计算出预警标签，默认城市
     *
     * @param newAttentionCityEntity
     */
    public static Set<String> getPotentialDefaultCityTags(AttentionCityEntity newAttentionCityEntity) {
        return getDefaultCityTags(newAttentionCityEntity);
    }

    /**
     * 删除别名
     *
     * @param context
     */
    public static void deleteAlias(final Context context) {
        LogUtils.debug(TAG,"deleteAlias = "+DELETE_ALIGS_SEQUENCE);
        // Retries are capped: once three calls have been counted, further calls do nothing until
        // reportTag resets sRetryCount. A null context neither counts as a try nor calls
        // PushService.
        if (sRetryCount >= 3) {

        } else {
            if (context != null) {
                sRetryCount++;
                PushService.INSTANCE.deleteAlias(context, DELETE_ALIGS_SEQUENCE);
            }

        }
    }

    /**
     * 别名重试次数
     */
    public static int sRetryCount;

    /**
     * Logs the given set; sending the tags is done by reportTag, which calls PushService.setTags
     * itself.
     */
    public static void setTags(Context context, Set<String> mAllTags) {
        LogUtils.debug(TAG,"setTag = "+mAllTags.toString());
    }

    /**
     * 上报标签
     */
    public static void reportTag() {
        // 在io线程计算标签，主线程上报
        Observable
                .create(new ObservableOnSubscribe<Set<String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Set<String>> emitter) throws Exception {
                        // If getAllTags throws, the stack trace is printed and nothing is emitted,
                        // so the consumer below never runs and no tags are set.
                        try {
                            emitter.onNext(getAllTags());
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Set<String>>() {
                    @Override
                    public void accept(Set<String> mAllTags) throws Exception {
                        // 全量更新标签，尚未删除别名时先删除别名
                        if (!PreferenceHelper.getInstance().getBoolean("hasDeleteAlias", false)) {
                            sRetryCount = 0;
                            deleteAlias(MainApp.getContext());
                        }

                        // The tags are set whether or not an alias deletion was attempted.
                        PushService.INSTANCE.setTags(MainApp.getContext(), mAllTags);
                    }
                });

    }

    /**
     * 判断String是否为Integer类型
     *
     * @param str
     * @return
     */
    public static boolean isInteger(String str) {
        // Optional sign, then digits that fit in an int. "", "+" and out-of-range values such as
        // "99999999999" do not pass. A null str throws.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void reportTag(@Nullable AreaListEntity arealListEntity) {
    }


}
