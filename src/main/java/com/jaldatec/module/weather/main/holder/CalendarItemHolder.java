/*
 * Binds the calendar card of a list: a month calendar whose selected date drives the almanac text
 * (gan-zhi, festivals, week number, solar term), a constellation fortune panel, a history-today
 * teaser and an ad slot. The constructor binds the views, sizes the top spacer to the status bar
 * and wires the calendar listeners. Each later selection change posts a CalendarChangeEvent,
 * stores the date in mLocalData and redraws the almanac through getAlmanacCard. bindData refreshes
 * the constellation panel and the history teaser from the bean and from locally stored JSON, and
 * loads the ad only for an Ad payload.
 */
package com.jaldatec.module.weather.main.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_res.holder.CommItemHolder;
import com.daldato.calendar.CalendarSDK;
import com.daldato.calendar.repository.bean.SimpleFortuneData;
import com.daldato.calendar.ui.constellation.ConstellationActivity;
import com.daldato.calendar.widget.ShadowLayout;
import com.jaldatec.module.weather.history.HistoryTodayActivity;
import com.jaldatec.module.weather.main.adapter.MultiTypeAdapter;
import com.jaldatec.module.weather.main.bean.item.CalendarItemBean;
import com.jaldatec.module.weather.main.bean.item.HistoryTodayItemBean;
import com.jaldatec.module.weather.main.event.CalendarChangeEvent;
import com.jaldatec.module.weather.statistics.StatisticEvent;
import com.pelvivel.jk.weabxzl.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.entity.Lunar;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.LocalDate;
import org.simple.eventbus.EventBus;

import unnamed.AirQualityCallback;
import unnamed.AnalyticsTracker;
import unnamed.CalendarChangedListener;
import unnamed.CalendarClickListener;
import unnamed.CalendarDateUtils;
import unnamed.CalendarUtils;
import unnamed.CityNameUtils;
import unnamed.ClickDebouncer;
import unnamed.CollectionUtils3;
import unnamed.Constellation;
import unnamed.FestivalUtils;
import unnamed.LunarConverter;
import unnamed.ScreenUtils;

public class CalendarItemHolder extends CommItemHolder<CalendarItemBean>
{

    @BindView(R.id.nl_shadowlayout)
    public ShadowLayout nl_shadowlayout;

    @BindView(R.id.monthCalendar)
    public MonthCalendar mMonthCalendar;


    @BindView(R.id.tv_current_day_fortune)
    public TextView mTvCurrentDayFortune;

    @BindView(R.id.tv_current_day_festival)
    public TextView mTvCurrentDayFestival;

    @BindView(R.id.tv_solar_term)
    public TextView mTvSolarTerm;

    @BindView(R.id.frame_ad1)
    public FrameLayout frame_ad1;

    @BindView(R.id.frame_ad2)
    public FrameLayout frame_ad2;
    @BindView(R.id.tv_current_day_label)
    public TextView mTvCurrentDayLabel;

    @BindView(R.id.tv_constellation_desc)
    public TextView mTvConstellationDesc;

    @BindView(R.id.tv_constellation_label)
    public TextView mTvConstellationLabel;

    @BindView(R.id.sdl_constellation_panel)
    public ShadowLayout mSdlConstellationPanel;

    // 历史上的今天
    @BindView(R.id.history_title_tv)
    public TextView historyTitleTv;

    @BindView(R.id.history_content_tv)
    public TextView historyContentTv;

    @BindView(R.id.history_container)
    public ConstraintLayout historyContainer;

    @BindView(R.id.history_time)
    public TextView historyTime;


    @BindView(R.id.view_top)
    public View viewTop;




    /**
     * Holds the last page index the pager listener saw; the new position is compared with it to
     * tell a forward swipe from a backward one.
     */
    public int mCurrentCalendarPagerIndex = 0;//当前日历控件页码
    /**
     * Receives the calendar once its listeners are wired; may be null, in which case nothing is
     * handed over.
     */
    public AirQualityCallback mCallback;
    public Activity mAc;
    /**
     * Stays null until the calendar reports its first change, and the almanac-panel click returns
     * early while it is null.
     */
    public LocalDate mLocalData;//当前日历控件选中日期

    public CalendarItemHolder(@NonNull View itemView,Activity ac,AirQualityCallback callBack)
    {
        super(itemView);
        // Binding must run before initActionBar and initMonthCalendar, because both dereference
        // the bound view fields.
        ButterKnife.bind(this, itemView);
        mCallback = callBack;
        mAc = ac;
        initActionBar();
        initMonthCalendar();

        // The calendar is handed over only after its listeners are set, so selection changes made
        // through it already reach getAlmanacCard.
        if (mCallback != null) {
            mCallback.onCalendarReady(mMonthCalendar);
        }
    }


    /**
     * Strips markup in three passes: whole script blocks with their bodies, then style blocks,
     * then any remaining tag. The order matters, because removing bare tags first would leave
     * script and style bodies behind as text; "<p>a<style>x</style>b</p>" becomes "ab". Matching
     * is case-insensitive, the result is trimmed, and a null input throws from matcher.
     */
    public static String delHtmlTag(String htmlStr) {
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式

        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); //过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); //过滤style标签

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); //过滤html标签

        return htmlStr.trim(); //返回文本字符串
    }


    /**
     * Pads a single-digit month with a leading zero, so month 3 becomes "03" while 11 stays "11".
     * It then fills the year and month into the title-bar string resource.
     */
    private String getTitleBarTitle(LocalDate localDate) {
        String month = String.valueOf(localDate.getMonthOfYear());
        if (month.length() < 2) {
            month = "0" + localDate.getMonthOfYear();
        }
        return mContext.getString(R.string.jrl_index_title_bar_title,
                String.valueOf(localDate.getYear()), month);
    }

    private void initActionBar() {

        ViewGroup.LayoutParams topparms = viewTop.getLayoutParams();
        // The cast requires viewTop's parent to be a RelativeLayout; otherwise construction fails
        // here with ClassCastException. The spacer takes the status-bar height so content below it
        // starts under the bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)topparms;
        params.height = ScreenUtils.getStatusBarHeight(mAc);
        viewTop.setLayoutParams(params);
    }


    /**
     * Requests an ad for the given position through the AdLibService that ARouter finds; if no
     * service is registered, the container is left untouched. Results arrive through the listener,
     * which shows, replaces or hides adContainer.
     */
    private void initCalendarAd(String adPosition, final FrameLayout adContainer) {
        AdRequestParams adRequestParams = new AdRequestParams();
        adRequestParams.setActivity(mAc).setAdPosition(adPosition);
        AdLibService adService = ARouter.getInstance().navigation(AdLibService.class);
        if (adService == null) {
            return;
        }
        adService.loadAd(adRequestParams, new AdListener()
        {
            @Override
            public void onAdClose(AdCommModel adCommModel) {

                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAdError(AdCommModel adCommModel, int i, String s) {
                // Hides the container only when it already holds a view; an error on an empty
                // container leaves its visibility as it was.
                if (adContainer != null && adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdExposed(AdCommModel adCommModel)
            {

            }

            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                if (adCommModel == null) {
                    return;
                }
                View adView = adCommModel.getAdView();
                if (adView == null) {
                    return;
                }
                // A View may have only one parent, so the ad view is detached from any earlier
                // container first; addView would otherwise throw IllegalStateException.
                ViewParent parent = adView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(adView);
                }
                // Earlier ads are cleared so the container holds only this one.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(AdCommModel adCommModel) {}

        });
    }



    /**
     * Shows only the first entry, while the click passes the whole list to HistoryTodayActivity as
     * JSON under "historyList". A null or empty list leaves the views and any earlier click
     * listener unchanged.
     */
    private void initHistoryData(List<HistoryTodayItemBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Month 3 and day 5 give "历史上的今天(3月5日)".
        String time = "历史上的今天(" + list.get(0).getMonth() + "月" + list.get(0).getDay()+"日)";
        historyTime.setText(time);
        historyTitleTv.setText(list.get(0).getTitle());
        // Tags are stripped first; Html.fromHtml then turns remaining entities such as &amp; into
        // characters.
        historyContentTv.setText(Html.fromHtml(delHtmlTag(list.get(0).getContent())));
        historyContainer.setOnClickListener(ov->
        {
            StatisticEvent event = new StatisticEvent();
            event.event_code = "historytoday_click";
            event.event_name = "历史上今天点击";
            event.current_page_id = "calendar_page";
            new Gson().toJson(event);

            Intent intent = new Intent(mAc, HistoryTodayActivity.class);
            intent.putExtra("historyList",new Gson().toJson(list));
            mAc.startActivity(intent);
        });
    }


    /**
     * A null or empty JSON string leaves the history views as they were.
     */
    public void loadLocalData() {

            String json = CityNameUtils.getHistoryTodayJson();
            if (!TextUtils.isEmpty(json)) {
                // The anonymous TypeToken subclass keeps the generic List<HistoryTodayItemBean>
                // type, so Gson builds item beans rather than maps.
                List<HistoryTodayItemBean> list=new Gson().fromJson(json,new TypeToken<List<HistoryTodayItemBean>>()
                {}.getType());

                initHistoryData(list);
            }


    }


    private void initMonthCalendar() {

        mMonthCalendar.setDefaultSelectFitst(true);//设置首次是否定位到当前日期

        mMonthCalendar.setOnCalendarChangedListener(new CalendarChangedListener() {


            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {

                // Changes without a date are dropped, so mLocalData keeps its last value.
                if(localDate==null){
                    return;
                }


                // Subscribers are told of the new date first; then the date is stored for the
                // almanac click and the almanac text is rebuilt.
                EventBus.getDefault().post(new CalendarChangeEvent(localDate));

                mLocalData=localDate;
                getAlmanacCard(mLocalData);

            }
        });


        mMonthCalendar.setOnCalendarClickListener(new CalendarClickListener() {
            @Override
            public void onCalendarClick(LocalDate localDate) {
                // Rapid repeat taps are ignored, so only the first tap of a burst is tracked.
                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                AnalyticsTracker.trackEvent("calendar", "万年历_点击");
            }
        });

        mMonthCalendar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Page changes caused by a click jump are not reported as swipes, and the flag is
                // reset after every selection so the next change is judged afresh. Moving from
                // index 5 to 6 logs 左滑, from 5 to 4 logs 右滑, and an equal index logs nothing.
                if (!mMonthCalendar.isClickJump) {
                    if (position > mCurrentCalendarPagerIndex) {
                        AnalyticsTracker.trackEvent("calendar", "万年历_左滑");
                    } else if (position < mCurrentCalendarPagerIndex) {
                        AnalyticsTracker.trackEvent("calendar", "万年历_右滑");
                    }
                }
                mMonthCalendar.isClickJump = false;
                mCurrentCalendarPagerIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * With null data, the panel shows "无" for lucky color, number and direction, and the label and
     * icon come from today's constellation rather than from the selected date. Otherwise all
     * fields come from data. Both click listeners are set again on every call, replacing earlier
     * ones.
     */
    private void setConstellation(SimpleFortuneData data) {
        if (data == null) {
            String name = Constellation.getNameByDate(new LocalDate());

            mTvConstellationDesc.setText(mContext.getResources().getString(R.string.jrl_index_constellation_desc,
                    "无", "无", "无"));

            mTvConstellationLabel.setText(mContext.getResources().getString(R.string.jrl_index_constellation_label,
                    name, ""));


            mTvConstellationLabel.setCompoundDrawablesWithIntrinsicBounds(Constellation.
                    getImageResIdByDate(new LocalDate()), 0, 0, 0);

        } else {
            mTvConstellationDesc.setText(mContext.getResources().getString(R.string.jrl_index_constellation_desc,
                    data.getLuckyColor(), String.valueOf(data.getLuckyNum()), data.getLuckyDirection()));

            mTvConstellationLabel.setText(mContext.getResources().getString(R.string.jrl_index_constellation_label,
                    Constellation.getNameByKey(data.getStartName()), Constellation.getFortuneLevel(data.getSummaryStar())));


            mTvConstellationLabel.setCompoundDrawablesWithIntrinsicBounds(Constellation.
                    getImageResIdByKey(data.getStartName()), 0, 0, 0);
        }

        mSdlConstellationPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the constellation screen for a result with request code 105, using the
                // date from CalendarDateUtils rather than mLocalData.
                ConstellationActivity.startForResult(mAc, 105,
                        CalendarDateUtils.getSelectedDate());
            }
        });


        nl_shadowlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(mLocalData==null){
                    return;
                }

                // This Date constructor takes the year minus 1900 and a zero-based month, so a
                // selected month 3 becomes 2; the time is local midnight.
                Date date=new Date(mLocalData.getYear()-1900,mLocalData.getMonthOfYear()-1,mLocalData.getDayOfMonth());
                CalendarSDK.jumpHuangliAct(mAc,date);


            }
        });
    }

    /**
     * Builds the festival line from the solar festival, the lunar festival of the converted lunar
     * date, and then either the CalendarUtils festival or, when that is empty, the week of the
     * year. Each present festival is followed by a space, so a day with no festivals in week 12
     * gives " 第12周". The method also sets the gan-zhi text and the day label with its solar term.
     */
    public void getAlmanacCard(LocalDate localDate) {
        // Uses the start of day in the default zone, so the date lookups see midnight of the
        // selected day.
        Date instance = localDate.toDateTimeAtStartOfDay().toDate();
        String festival = CalendarUtils.getFestival(instance);
        setGanZhiData(CalendarUtils.getGanZhi(instance));
        Lunar lunar = LunarConverter.solarToLunar(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
        String s = FestivalUtils.getSolarFestival(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
        String lunarDayFestival = FestivalUtils.getLunarFestival(lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay);
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(s)) {
            stringBuilder.append(s);
            stringBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(lunarDayFestival)) {
            stringBuilder.append(lunarDayFestival);
            stringBuilder.append(" ");
        }
        if (TextUtils.isEmpty(festival)) {
            stringBuilder.append(" 第");
            stringBuilder.append(CalendarUtils.getWeekOfYear(instance));
            stringBuilder.append("周");
        } else {
            stringBuilder.append(festival);
        }
        setFestival(stringBuilder.toString());
        setSolarTerm(CalendarUtils.getDayLabel(instance), CalendarUtils.getSolarTermName(instance));

    }


    public void setFestival(String festival) {
        mTvCurrentDayFestival.setText(festival);
    }


    public void setGanZhiData(String ganZhi) {
        mTvCurrentDayFortune.setText(mContext.getString(R.string.jrl_index_ganzhi, ganZhi));
    }




    public void setHistoryData(List<HistoryTodayItemBean> list)
    {
        initHistoryData(list);
    }


    public void setSolarTerm(String currentData, String termText) {
        if (!TextUtils.isEmpty(termText)) {
            mTvSolarTerm.setText(termText);
            mTvSolarTerm.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the term view's space, so the layout does not shift
            // between days with and without a solar term.
            mTvSolarTerm.setVisibility(View.INVISIBLE);
        }

        mTvCurrentDayLabel.setText(currentData);
    }


    @Override
    public void bindData(CalendarItemBean bean,List<Object> payload)
    {
        // Only the first fortune entry is shown; when CollectionUtils3 reports the list empty, the
        // placeholder panel is shown instead. The history teaser is reloaded from local JSON on
        // every bind.
        super.bindData(bean,payload);

        if(CollectionUtils3.isEmpty(bean.getSimpleFortuneDataList())){
            setConstellation(null);
        }else{
            setConstellation(bean.getSimpleFortuneDataList().get(0));
        }

        loadLocalData();
        // The ad loads only when the first payload is the Ad item type, compared by reference;
        // binds without a payload do not reload it.
        if(payload!=null&&payload.size()>0){
            if(payload.get(0)==MultiTypeAdapter.ItemType.Ad){
                initCalendarAd("jike_weather_calendartails",frame_ad1);
            }
        }
    }

    /**
     * Reloads the same ad position into frame_ad1 that an Ad payload uses.
     */
    public void refreshAd(){
        initCalendarAd("jike_weather_calendartails",frame_ad1);
    }


}
