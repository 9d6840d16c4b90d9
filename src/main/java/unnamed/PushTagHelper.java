/*
 * Builds the set of push tags for this device and passes it to PushService. Weather tags come from
 * the preference switches and the environment tag, and city tags come from the current followed
 * city. syncTags gathers the tags on an io thread, then on the main thread it may delete the alias
 * before setting the tags. All state is static and shared.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.module.main.weather.app.MainApp;
import com.jaldatec.module.weather.jpush.ReceivePushTypeManage;
import com.jaldatec.module.weather.jpush.TagManage;
import com.module.main.weather.jpush.PushService;
import com.quatatec.pushservice.bean.PushCommand;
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

public class PushTagHelper {

    public static final String LOG_TAG = "PushUtils";
    //  城市告警标签前缀
    public static final String WARN_PREFIX = "warn_";


    /**
     * Code passed to PushService with each alias deletion.
     */
    public static int aliasCode = 100;

    /**
     * Counts deleteAlias calls. Once it reaches 3, further calls do nothing until syncTags resets
     * it to 0.
     */
    public static int deleteAliasRetries;
    public static void deleteAlias(final Context context) {
        LogUtils.log(LOG_TAG, "deleteAlias = "  + aliasCode);
        if (deleteAliasRetries < 3 && context != null) {
            deleteAliasRetries++;
            PushService.INSTANCE.deleteAlias(context, aliasCode);
        }
    }



    public static int maxTagCount = 300;

    /**
     * 获取全部待设置的推送标签
     * @return
     */
    public static Set<String> getAllTags() {
        // Tags from both sources are merged in a HashSet, so a tag produced by both appears once.
        Set<String> allTags = new HashSet<>();

        Set<String> weatherTags = getWeatherTags();
        if (weatherTags != null && !weatherTags.isEmpty()) {
            allTags.addAll(weatherTags);
        }
        Set<String> cityTags = getCityTags();
        if (cityTags != null && !cityTags.isEmpty()) {
            allTags.addAll(cityTags);
        }

        for (String allTag : allTags) {
            Log.d(LOG_TAG, "getAllTags()->tag: " + allTag);
        }
        return allTags;
    }

    /**
     * 获取存储在 manager中的关注城市作为推送的Tag标签
     * <p>
     * @return Set<String> tags
     */
    public static Set<String> getCityTags() {
        return buildCityTags(CityManager.getInstance().getCurrentCity());
    }

    /**
     * A null city gives an empty set. For example, areaCode "A" with parent "P" gives {"A",
     * "warn_P"} when the city type is 4 or 5, and {"A", "warn_A"} for any other type. An empty
     * parent code for type 4 or 5 adds no warn_ tag.
     */
    public static Set<String> buildCityTags(final AttentionCityEntity attentionCityEntity) {
        Set<String> tags = new HashSet<>();
        if (attentionCityEntity != null) {
            final String areaCode = attentionCityEntity.getAreaCode();
            if (!TextUtils.isEmpty(areaCode) ) {
                tags.add(areaCode);
            }

            if (4 == attentionCityEntity.getCityType() || 5 == attentionCityEntity.getCityType()) {
                final String parentAreaCode = attentionCityEntity.getParentAreaCode();
                if (!TextUtils.isEmpty(parentAreaCode) ) {
                    tags.add(WARN_PREFIX + parentAreaCode);
                }
            }else  if (!TextUtils.isEmpty(areaCode)) {
//                指定推送区域前缀
                tags.add(WARN_PREFIX + areaCode);
            }
        }
        return tags;
    }

    /**
     * 获取设备订阅的天气tag
     * @return Set<String> tags
     */
    public static Set<String> getWeatherTags() {
        // All four switches default to true, so a device that never changed them gets all four
        // type tags. Type 7 is added no matter what the switches say.
        Set<String> tags = new HashSet<>();
        String provinceName = TagManage.getEnvirTag();
        if (!TextUtils.isEmpty(provinceName)) {
            tags.add(provinceName);
        }
        boolean today = PreferenceHelper.getInstance().getBoolean("todayWeatherSwitch", true);
        boolean tomorrow = PreferenceHelper.getInstance().getBoolean("tomorrowWeatherSwitch", true);
        boolean warns = PreferenceHelper.getInstance().getBoolean("warnWeatherSwitch", true);
        boolean aqi = PreferenceHelper.getInstance().getBoolean("airQualitySwitch", true);
        if (today) {
            tags.add(ReceivePushTypeManage.getReceivePushTag(0));
        }

        if (tomorrow) {
            tags.add(ReceivePushTypeManage.getReceivePushTag(1));
        }

        if (warns) {
            tags.add(ReceivePushTypeManage.getReceivePushTag(2));
        }

        if (aqi) {
            tags.add(ReceivePushTypeManage.getReceivePushTag(3));
        }

        tags.add(ReceivePushTypeManage.getReceivePushTag(7));

        return tags;
    }

    /**
     * Same merge as getAllTags, but for a given city and without logging.
     */
    public static Set<String> getAllTagsFor(AttentionCityEntity attentionCityEntity) {
        Set<String> allTags = new HashSet<>();

        Set<String> weatherTags = getWeatherTags();
        if (weatherTags != null && !weatherTags.isEmpty()) {
            allTags.addAll(weatherTags);
        }
        Set<String> cityTags = getTagsForCity(attentionCityEntity);
        if (cityTags != null && !cityTags.isEmpty()) {
            allTags.addAll(cityTags);
        }
        return allTags;
    }

    /**
     * 获取单个关注城市待设置的推送Tag标签
     * @param attentionCityEntity
     * @return Set<String> tags
     */
    public static Set<String> getTagsForCity(final AttentionCityEntity attentionCityEntity) {
        return buildCityTags(attentionCityEntity);
    }


    /**
     * java正则判断是否是数字
     *
     * @param str
     * @return true表示都由数字构成，false至少包含一个非数字字符
     */
    public static boolean isNumeric(final String str) {
        // Allows an optional leading + or - followed by any number of digits, including none. So
        // "-12" and "+" match while "1.5" does not. A null argument throws from matcher.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }


    /**
     * 重置订阅标签,先从代码中获取相应的tag，然后调用推送能力设置tag
     */
    public static void syncTags() {
        Observable
                .create(new ObservableOnSubscribe<Set<String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Set<String>> emitter) throws Exception {
                        // If getAllTags throws, the error is only printed and nothing is emitted,
                        // so the subscriber is never called and no tags are set.
                        try {
                            Set<String> setTags = getAllTags();
                            emitter.onNext(setTags);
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
                    public void accept(Set<String> tags) throws Exception {
                        // While the hasDeleteAlias preference is false, each sync resets the retry
                        // counter and so triggers one alias deletion before setting the tags.
                        if (!PreferenceHelper.getInstance().getBoolean("hasDeleteAlias", false)) {
                            deleteAliasRetries = 0;
                            deleteAlias(MainApp.getContext());
                        }
                        PushService.INSTANCE.setTags(MainApp.getContext(), tags);
                    }
                });
    }


    /**
     * 打印待设置的订阅标签
     * @param tags
     */
    public static void logTags(final Context context, final Set<String> tags) {
        // The context is not used, and tags must not be null because toString is called on it.
        LogUtils.log(LOG_TAG, "setTag = "  + tags.toString());
    }

    // 空实现
    public static void onNullableResult(final @Nullable PushCommand pushResult) {
    }
}
