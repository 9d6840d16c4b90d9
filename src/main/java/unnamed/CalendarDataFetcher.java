/*
 * Static helpers that fetch calendar business data and report it through a FortuneCallback as
 * onSuccess or onFail with an ErrorCode. Fortune lookups go through FortuneRepository and answer
 * on the main thread. Festival lookup reads a bundled JSON asset on an IO thread and answers on
 * the main thread. Lunar and 宜忌 lookups run synchronously on the caller's thread. The festival,
 * lunar and 宜忌 methods share one guard order: a null callback returns silently, a null date fails
 * with C0006, and a disabled "media_config" preference fails with C0600.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.daldato.calendar.data.bean.Festival;
import com.daldato.calendar.data.bean.FestivalBean;
import com.daldato.calendar.data.bean.Festivals;
import com.daldato.calendar.data.bean.NongliGanzhiBean;
import com.daldato.calendar.data.bean.YJBean;
import com.daldato.calendar.repository.bean.SimpleFortuneData;
import com.daldato.calendar.ui.huangli.db.entity.IndexTable;
import com.daldato.calendar.ui.huangli.db.entity.YJData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * 提供多种业务数据获取方法
 *
 */
public class CalendarDataFetcher {
    /**
     * The preference defaults to false, so until "media_config" is stored as true, fetchFestival,
     * fetchNongli and fetchYiJi all fail with C0600.
     */
    public static boolean isMediaEnabled() {
        return PreferenceStore.getBoolean("media_config", false);
    }

    /**
     * 获取全部星座运势
     */
    public static void fetchDefaultFortunes(Activity context, FortuneCallback<List<SimpleFortuneData>> fortuneCallback) {
        // Passes all twelve sign keys as one comma-separated string, in the form fetchFortunes
        // expects.
        fetchFortunes(context, "shuiping,shuangyu,baiyang,jinniu,shuangzi,juxie,shizi,chunv,tiancheng,tianxie,sheshou,mojie", fortuneCallback);
    }

    /**
     * 获取多个星座运势
     *
     * @param sign 以逗号分隔的星座key
     */
    public static void fetchFortunes(Activity context, String sign, FortuneCallback<List<SimpleFortuneData>> fortuneCallback) {
        // Results are observed on the main thread, so both callback methods run there.
        new FortuneRepository().getFortunes(sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultWrapper<List<SimpleFortuneData>>>() {
                    @Override
                    public void onNext(ResultWrapper<List<SimpleFortuneData>> fortuneDataResultWrapper) {
                        // If the activity is null or finishing, the result is dropped and the
                        // callback is never called at all.
                        if (context != null && !context.isFinishing()) {
                            if (fortuneDataResultWrapper.isSuccess()) {
                                if (fortuneCallback != null) {
                                    fortuneCallback.onSuccess(fortuneDataResultWrapper.getData());
                                }
                            } else {
                                if (fortuneCallback != null) {
                                    fortuneCallback.onFail(String.valueOf(fortuneDataResultWrapper.getCode()), fortuneDataResultWrapper.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (context != null && !context.isFinishing()) {
                            if (fortuneCallback != null) {
                                // Any stream error is reported as C0006, whatever the underlying
                                // cause.
                                fortuneCallback.onFail(ErrorCode.CODE_C0006.getErrorCode(), ErrorCode.CODE_C0006.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 根据传入的日期序列查询星座运势
     *
     * @param dateList        日期序列
     */
    public static void fetchFortunesForDates(Activity context, List<Date> dateList, FortuneCallback<List<SimpleFortuneData>> fortuneCallback) {
        // Maps each date to its sign key and joins the keys with commas. For two dates falling in
        // different signs the result is "key1,key2", with no trailing comma. Duplicate dates give
        // repeated keys, and an empty list sends an empty string.
        Calendar calendar = null;
        //需要查询的星座的key
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < dateList.size(); i++) {
            calendar = Calendar.getInstance();
            calendar.setTime(dateList.get(i));
            // Calendar.MONTH is zero-based while LocalDate takes months 1–12, hence the +1.
            LocalDate localDate = new LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            keys.append(Constellation.getKeyByDate(localDate));
            if (i < dateList.size() - 1) {
                keys.append(",");
            }
        }

        fetchFortunes(context, keys.toString(), fortuneCallback);
    }

    /**
     * 查询指定日期的节日节气信息
     */
    public static void fetchFestival(Context context, Date date, FortuneCallback<FestivalBean> callback) {
        // Without a callback there is nowhere to report, so the method returns before doing any
        // work.
        if (callback == null) {
            return;
        }
        if (!isValidDate(date)) {
            callback.onFail(ErrorCode.CODE_C0006.getErrorCode(), ErrorCode.CODE_C0006.getErrorMsg());
            return;
        }
        if (!isMediaEnabled()) {
            callback.onFail(ErrorCode.CODE_C0600.getErrorCode(), ErrorCode.CODE_C0600.getErrorMsg());
            return;
        }
        // Reading and parsing the asset happen on an IO thread. The date matching and text
        // building in accept run on the main thread.
        Observable.create(new ObservableOnSubscribe<Festivals>() {
            @Override
            public void subscribe(ObservableEmitter<Festivals> emitter) throws Exception {
                String jsonFestval = AssetReader.readAsset(context,"publicFestivals.json");
                emitter.onNext(JsonUtils3.fromJson(jsonFestval, Festivals.class));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())//指定subscribe()发生在IO线程
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Festivals>() {
            // Builds the public-festival text from two maps. mapS is keyed by the formatted
            // month-day. mapW is keyed by the formatted month plus week-of-month plus the value
            // from getDayOfWeek. An exception thrown inside accept, for example from
            // Integer.valueOf on a non-numeric getY, is routed by RxJava to the error consumer
            // below and reported as C0006.
            @Override
            public void accept(Festivals festivals) throws Exception {
                StringBuffer sb = new StringBuffer();
                List<Festival> s = new ArrayList<>();
                Map<String, List<Festival>> mapS = festivals.getS();
                Map<String, List<Festival>> mapW = festivals.getW();
                String formatS = CalendarUtils.formatMonthDay(date);
                // day holds the value of getYear and year holds the value of getDayOfWeek; both
                // are used as they stand below.
                int day = CalendarUtils.getYear(date);
                String strMonth = CalendarUtils.formatMonth(date) + CalendarUtils.formatWeekOfMonth(date, CalendarUtils.getWeekOfMonth(date));
                String year = String.valueOf(CalendarUtils.getDayOfWeek(date));
                String formatW = strMonth + year;
                if (!EmptyUtils2.isEmptyMap(mapS)) {
                    // The lookup may yield null when the key is absent, replacing the empty list.
                    s = mapS.get(formatS);
                }
                List<Festival> w = new ArrayList<>();
                if (!EmptyUtils2.isEmptyMap(mapW)) {
                    w = mapW.get(formatW);
                }
                if (!EmptyUtils2.isEmptyList(s)) {
                    for (Festival festival : s) {
                        // An empty getY counts as 0, so such a festival passes the day > y test
                        // whenever getYear is positive.
                        int y = TextUtils.isEmpty(festival.getY()) ? 0 : Integer.valueOf(festival.getY());
                        if (day > y) {
                            // Festival names are joined by single spaces and kept to about 18
                            // characters. The check compares the current length plus the new name
                            // against 18; a name that does not fit is skipped, but later shorter
                            // names may still be added. For example, at length 16 a two-character
                            // name passes (16 + 2 = 18) and is appended with its space, while a
                            // three-character name is skipped.
                            if ((sb.length() + festival.getV().length()) <= 18) {
                                if (sb.length() > 0) {
                                    sb.append(" " + festival.getV());
                                } else {
                                    sb.append(festival.getV());
                                }
                            }
                        }

                    }
                }
                // Week-based festivals are appended after the date-based ones under the same
                // length rule, so date-based names take precedence when space runs out.
                if (!EmptyUtils2.isEmptyList(w)) {
                    for (Festival festival : w) {
                        int y = TextUtils.isEmpty(festival.getY()) ? 0 : Integer.valueOf(festival.getY());
                        if (day > y) {
                            if ((sb.length() + festival.getV().length()) <= 18) {
                                if (sb.length() > 0) {
                                    sb.append(" " + festival.getV());
                                } else {
                                    sb.append(festival.getV());
                                }
                            }
                        }

                    }
                }
                Calendar calendar = CalendarUtils.toCalendar(date);
                int month = calendar.get(Calendar.MONTH);
                int day1 = calendar.get(Calendar.DAY_OF_MONTH);
                String lunarCalendarDiff = null;
                // Calendar's zero-based month is shifted to 1–12. The first argument is the
                // getYear value held in day. A null term name becomes "", so FestivalBean always
                // receives a string for the term.
                lunarCalendarDiff = CalendarUtils.getTermName(day, month + 1, day1);
                if (lunarCalendarDiff == null) {
                    lunarCalendarDiff = "";
                }
                String s1 = CalendarUtils.getLunarFestival(CalendarUtils.getLunarYear(date), CalendarUtils.getLunarMonth(date),
                        CalendarUtils.getLunarDay(date));
                // FestivalBean receives the solar term, the lunar festival and the joined
                // public-festival text, in that order.
                callback.onSuccess(new FestivalBean(lunarCalendarDiff, s1, sb.toString()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Asset reading, parsing and errors in accept all end here as C0006.
                callback.onFail(ErrorCode.CODE_C0006.getErrorCode(), ErrorCode.CODE_C0006.getErrorMsg());
            }
        });
    }


    /**
     * 加载农历信息
     */
    public static void fetchNongli(Date date, FortuneCallback<NongliGanzhiBean> callback) {
        if (callback == null) {
            return;
        }
        if (!isValidDate(date)) {
            callback.onFail(ErrorCode.CODE_C0006.getErrorCode(), ErrorCode.CODE_C0006.getErrorMsg());
            return;
        }
        if (!isMediaEnabled()) {
            callback.onFail(ErrorCode.CODE_C0600.getErrorCode(), ErrorCode.CODE_C0600.getErrorMsg());
            return;
        }

        // Computed synchronously, so the callback fires before fetchNongli returns.
        callback.onSuccess(new NongliGanzhiBean(CalendarUtils.getLunarDateText(date), CalendarUtils.getGanzhiYear(date),
                CalendarUtils.getGanzhiMonth(date), CalendarUtils.getGanzhiDay(date)));

    }

    /**
     * 加载宜忌信息
     */
    public static void fetchYiJi(Date date, FortuneCallback<YJBean> callback) {
        if (callback == null) {
            return;
        }
        if (!isValidDate(date)) {
            callback.onFail(ErrorCode.CODE_C0006.getErrorCode(), ErrorCode.CODE_C0006.getErrorMsg());
            return;
        }
        if (!isMediaEnabled()) {
            callback.onFail(ErrorCode.CODE_C0600.getErrorCode(), ErrorCode.CODE_C0600.getErrorMsg());
            return;
        }
        // Looks up the 宜忌 record through the index table first, falling back to a query by date
        // when no index entry exists for the date's key.
        IndexTable indexTable = DatabaseManager.getInstance().queryIndexTable(CalendarUtils.getIndexKey(date));
        YJData yjData = null;
        if (indexTable != null) {
            yjData = DatabaseManager.getInstance().queryYjData(indexTable);
        } else {
            yjData = DatabaseManager.getInstance().queryYjDataByDate(date);
        }
        // "无" is the default when no record is found, or when a field is empty after formatting.
        String yi = "无";
        String ji = "无";
        if (yjData != null) {
            // Each single space becomes three spaces to widen the gaps between items; for example
            // "A B" becomes "A   B".
            yi = yjData.getYi().replace(" ", "   ");
            if (TextUtils.isEmpty(yi)) {
                yi = "无";
            }
            ji = yjData.getJi().replace(" ", "   ");
            if (TextUtils.isEmpty(ji)) {
                ji = "无";
            }
        }
        callback.onSuccess(new YJBean(yi, ji));
    }

    /**
     * Only null is rejected; any non-null Date counts as valid.
     */
    public static boolean isValidDate(Date date) {
        return date != null;
    }
}
