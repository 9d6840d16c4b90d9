/*
 * Runs a calendar home screen: a swipeable month calendar, a card for the selected day, a
 * constellation fortune panel, server-driven operation slots and a bottom download banner.
 * initViews binds the views, and initData starts requests on the four injected presenters. Their
 * results come back through the View callbacks, which render into those bound views. The selected
 * date is kept in mLocalData. Calendar swipes, the date dialog and the almanac click all share it.
 * The download config and the banner trigger data are held in fields that later clicks, onResume
 * and the download-success event read again.
 */
package com.daldato.calendar.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldato.calendar.CalendarSDK;
import com.daldato.calendar.repository.bean.DownloadConfigData;
import com.daldato.calendar.repository.bean.OperationData;
import com.daldato.calendar.repository.bean.SimpleFortuneData;
import com.daldato.calendar.repository.bean.TriggerPositionData;
import com.daldato.calendar.toolkit.mvp.BaseActivity;
import com.daldato.calendar.toolkit.mvp.InjectPresenter;
import com.daldato.calendar.ui.constellation.ConstellationActivity;
import com.daldato.calendar.ui.index.adapter.CesuanOperatorLocAdapter;
import com.daldato.calendar.ui.index.adapter.OperatorLocationAdapter;
import com.daldato.calendar.ui.webview.SdkWebViewActivity;
import com.daldato.calendar.widget.ButtonDownloadBanner;
import com.daldato.calendar.widget.CalendarMonthDialog;
import com.daldato.calendar.widget.ShadowLayout;
import com.daldato.calendar.widget.TitleBar;
import com.pelvivel.jk.weabxzl.R;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.AnalyticsTracker;
import unnamed.ClickDebouncer;
import unnamed.CalendarChangedListener;
import unnamed.CalendarClickListener;
import unnamed.CalendarDateUtils;
import unnamed.CalendarLogger;
import unnamed.CalendarSdk;
import unnamed.CollectionUtils3;
import unnamed.Constellation;
import unnamed.ConstellationContract;
import unnamed.ConstellationDialogContract;
import unnamed.ConstellationPresenter;
import unnamed.CalendarIndexPresenter;
import unnamed.DeviceInfoUtils;
import unnamed.DialogBuilder;
import unnamed.DownloadConfigContract;
import unnamed.DownloadHelper2;
import unnamed.DownloadConfigPresenterImpl;
import unnamed.DownloadSuccessEvent;
import unnamed.ImageLoader3;
import unnamed.ItemClickListener;
import unnamed.OperationPresenter;
import unnamed.TriggerPositionContract;
import unnamed.TriggerPositionPresenter;
import unnamed.ViewClickBinder;

/**
 * Serves as the view for four presenter contracts. It also acts as the calendar's change listener,
 * the month dialog's listener and an item-click target; the init methods pass `this` to the
 * calendar and the dialog.
 */
public class CalendarIndexActivity extends BaseActivity implements ConstellationContract.View, CalendarChangedListener, CalendarMonthDialog.CalendarDialogListener, ConstellationDialogContract.View
        , ItemClickListener<OperationData>, TriggerPositionContract.View, DownloadConfigContract.View {


    /**
     * initData calls each of these presenters directly, so injection must have filled them before
     * it runs.
     */
    @InjectPresenter
    public CalendarIndexPresenter calendarIndexPresenter;
    @InjectPresenter
    public OperationPresenter operationPresenter;
    @InjectPresenter
    public TriggerPositionPresenter triggerPositionPresenter;
    @InjectPresenter
    public DownloadConfigPresenterImpl downloadConfingInfoPresenter;
    /**
     * Stays null until setDownloadConfigData gets non-null data. Every download click passes this
     * field as it stands at click time.
     */
    public DownloadConfigData downloadConfigData;
    /**
     * onActivityResult matches this code to reload the fortune panel after ConstellationActivity
     * returns RESULT_OK.
     */
    public static final int CONSTELLATION_REQUEST_CODE = 256;
    public MonthCalendar mMonthCalendar;
    public NestedScrollView mNestedScrollView;
    public TitleBar mTitleBar;
    public TextView mTvCurrentDayFortune;
    public TextView mTvCurrentDayLabel;
    public TextView mTvCurrentDayFestival;
    public TextView mTvSolarTerm;
    public LinearLayout mLlCardOperation;
    public ImageView mIvCardOperatorIcon;
    public TextView mTvCardOperationDesc;
    public TextView mTvCardOperationBtn;
    public TextView mTvConstellationDesc;
    public TextView mTvConstellationLabel;
    public RecyclerView mOperatorLocationList;
    public RecyclerView mRvCesuanList;
    public TextView mTvCopyRight;
    public ShadowLayout mSdlConstellationPanel;
    public ShadowLayout mSdlOperationLocation;
    /**
     * Pager page last seen by onPageSelected, starting at 0. The next selection compares against
     * it to tell the swipe direction.
     */
    public int mCurrentCalendarPagerIndex = 0;
    public OperatorLocationAdapter operatorLocationAdapter;
    public CesuanOperatorLocAdapter cesuanOperatorLocAdapter;

    public RelativeLayout mTriggerPositionCalendar;

    /**
     * Currently selected date. onCalendarChange and onAffirm set it, and the title click sets it
     * to today when it is still null. The date dialog and the almanac jump read it.
     */
    public LocalDate mLocalData;
    public ButtonDownloadBanner mButtonDownloadBanner;
    /**
     * Banner trigger from the nativeBanner position. While it is null, onResume and download
     * events update the banner with false.
     */
    public TriggerPositionData mTriggerPositionData;

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.jrl_activity_calendar_index);
    }

    @Override
    public void initData() {

        LocalDate today = new LocalDate();
        // Loads the fortune for the stored constellation sign; the panel shows placeholders until
        // the result arrives.
        requestConstellation();
        calendarIndexPresenter.loadInitialData();
        calendarIndexPresenter.loadDayInfo(today);
        operationPresenter.fetchOperations("calendar");
        // These two position codes are the only ones dispatchTriggerPosition acts on; any other
        // returned code is ignored.
        List<String> letters = new ArrayList<String>();
        letters.add("nativeBanner");
        letters.add("nativeCalendar");
        triggerPositionPresenter.fetchTriggerPositions("native", letters);
        // The version code is sent as a decimal string alongside the SDK app key.
        downloadConfingInfoPresenter.fetchDownloadConfig(CalendarSdk.getInstance().getAppKey(), String.valueOf(DeviceInfoUtils.getVersionCode(this)));
    }

    @Override
    public void initViews() {
        // initActionBar binds mTitleBar before initMonthCalendar registers the change listener,
        // because onCalendarChange writes to the title bar.
        initActionBar();
        initMonthCalendar();
        initDayCard();
        initConstellation();
        initOperatorLocation();
        initCesuanOperatorLoc();
        initCopyRight();
        initBottomDownloadBanner();
    }


    private void initCesuanOperatorLoc() {
        // Vertical list that receives the bigblock operations, sorted by position code.
        mRvCesuanList = (RecyclerView) findViewById(R.id.rv_cesuan_list);
        mRvCesuanList.setLayoutManager(new LinearLayoutManager(this));
        cesuanOperatorLocAdapter = new CesuanOperatorLocAdapter(this);
        mRvCesuanList.setAdapter(cesuanOperatorLocAdapter);
    }

    private void initBottomDownloadBanner() {
        // Bound once here; onResume and onMessageEvent still check it for null before use.
        mButtonDownloadBanner = (ButtonDownloadBanner) findViewById(R.id.bottom_download_banner);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the constellation request triggers a reload. A cancelled pick
        // leaves the panel as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == CONSTELLATION_REQUEST_CODE) {
            requestConstellation();
        }
    }

    @Override
    public void onAffirm(Calendar calendar) {
        // Calendar.MONTH counts from 0 and LocalDate months from 1, so a Calendar month of 0
        // becomes January (1) here.
        mLocalData = new LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // The jump string is not zero-padded, so March 5 yields month and day parts "3" and "5".
        mMonthCalendar.jumpDate(mLocalData.getYear() + "-" + mLocalData.getMonthOfYear() + "-" + mLocalData.getDayOfMonth());
    }

    @Override
    public void onFinish() {

    }

    private void initMonthCalendar() {
        mMonthCalendar = (MonthCalendar) findViewById(R.id.monthCalendar);
        mMonthCalendar.setDefaultSelectFitst(true);
        mMonthCalendar.setOnCalendarChangedListener(this);
        mMonthCalendar.setOnCalendarClickListener(new CalendarClickListener() {
            @Override
            public void onCalendarClick(LocalDate localDate) {
                // Rapid repeated taps are dropped before the analytics event is sent.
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
            public void onPageSelected(int position) {
                // Page changes caused by a programmatic jump set isClickJump, so they are not
                // counted as swipes. A higher index logs the left-swipe event and a lower one logs
                // the right-swipe event; an equal index logs nothing.
                if (!mMonthCalendar.isClickJump) {
                    if (position > mCurrentCalendarPagerIndex) {
                        AnalyticsTracker.trackEvent("calendar", "万年历_左滑");
                    } else if (position < mCurrentCalendarPagerIndex) {
                        AnalyticsTracker.trackEvent("calendar", "万年历_右滑");
                    }
                }
                // The flag is cleared after every selection, so only the one page change caused by
                // a jump is skipped.
                mMonthCalendar.isClickJump = false;
                // Always updated, even for jumps, so the next comparison is against the page
                // actually shown.
                mCurrentCalendarPagerIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pads single-digit months, so month 3 becomes "03" while 11 stays "11", then formats the year
     * and month into the title resource.
     */
    private String getTitleBarTitle(LocalDate date) {
        String subMonth = String.valueOf(date.getMonthOfYear());
        if (subMonth.length() < 2) {
            subMonth = "0" + date.getMonthOfYear();
        }
        return getString(R.string.jrl_index_title_bar_title, String.valueOf(date.getYear()), subMonth);
    }

    @Override
    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
        // A null date leaves the title, the stored date and the day card unchanged.
        if (localDate == null) {
            return;
        }

        // The back-to-today icon appears only when the shown date is not today.
        if (CalendarDateUtils.isToday(localDate)) {
            mTitleBar.getRightPositionOneImage().setVisibility(View.GONE);
        } else {
            mTitleBar.getRightPositionOneImage().setVisibility(View.VISIBLE);
        }
        mTitleBar.setCenterTitle(getTitleBarTitle(localDate));
        mLocalData = localDate;
        // Reloads the day card for the new date, the same call initData makes for today.
        calendarIndexPresenter.loadDayInfo(localDate);
    }

    @Override
    public void setGanZhiData(String ganZhiDateStr) {
        mTvCurrentDayFortune.setText(getString(R.string.jrl_index_ganzhi, ganZhiDateStr));
    }

    @Override
    public void setFestival(String festival) {
        mTvCurrentDayFestival.setText(festival);
    }

    @Override
    public void setSolarTerm(String lunar, String solarTermStr) {
        // INVISIBLE rather than GONE keeps the solar-term slot's space, so the rest of the card
        // does not shift between days.
        if (!TextUtils.isEmpty(solarTermStr)) {
            mTvSolarTerm.setText(solarTermStr);
            mTvSolarTerm.setVisibility(View.VISIBLE);
        } else {
            mTvSolarTerm.setVisibility(View.INVISIBLE);
        }
        mTvCurrentDayLabel.setText(lunar);
    }

    @Override
    public void setHolidayResult() {
        // Repaints the calendar cells so they pick up the holiday data just loaded.
        mMonthCalendar.updateCalendarPainter();
    }

    @Override
    public void setTriggerPositionResult(List<TriggerPositionData> triggerPositionDataList) {
        // An empty result leaves the almanac area, the constellation panel and the banner without
        // trigger handling.
        if (!CollectionUtils3.isEmpty(triggerPositionDataList)) {
            dispatchTriggerPosition(triggerPositionDataList);
        }
    }

    private void dispatchTriggerPosition(List<TriggerPositionData> dataList) {

        // Each entry is routed by its position code. If a code repeats, the later entry is
        // rendered after the earlier one, so for the banner the last entry wins.
        for (int i = 0; i < dataList.size(); i++) {
            if ("nativeCalendar".equals(dataList.get(i).getPositionCode())) {
                renderIndexNativeCalendarTrigger(dataList.get(i));
            } else if ("nativeBanner".equals(dataList.get(i).getPositionCode())) {
                renderIndexNativeBannerTrigger(dataList.get(i));
            }
        }
    }

    /**
     * With null data, the sign is derived from today's date and the fortune level is left empty,
     * with "无" for the lucky color, number and direction. Otherwise every value comes from the
     * fortune data, and the sign name and icon are looked up by getStartName.
     */
    private void setConstellation(SimpleFortuneData source) {
        if (source == null) {
            String constellationName = Constellation.getNameByDate(new LocalDate());
            mTvConstellationDesc.setText(getResources().getString(R.string.jrl_index_constellation_desc,
                    "无", "无", "无"));
            mTvConstellationLabel.setText(getResources().getString(R.string.jrl_index_constellation_label, constellationName, ""));
            mTvConstellationLabel.setCompoundDrawablesWithIntrinsicBounds(Constellation.getImageResIdByDate(new LocalDate()), 0, 0, 0);
        } else {
            mTvConstellationDesc.setText(getResources().getString(R.string.jrl_index_constellation_desc,
                    source.getLuckyColor(), String.valueOf(source.getLuckyNum()), source.getLuckyDirection()));
            mTvConstellationLabel.setText(getResources().getString(R.string.jrl_index_constellation_label,
                    Constellation.getNameByKey(source.getStartName()), Constellation.getFortuneLevel(source.getSummaryStar())));
            mTvConstellationLabel.setCompoundDrawablesWithIntrinsicBounds(Constellation.getImageResIdByKey(source.getStartName()), 0, 0, 0);
        }
    }

    private void initActionBar() {
        mNestedScrollView = (NestedScrollView) findViewById(R.id.nested_scrollview);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setCenterTitle(getTitleBarTitle(new LocalDate()));
        // The drop-down icon size is given in dp and converted to pixels.
        mTitleBar.setCenterTitleIcon(R.drawable.jrl_ic_drop_down, dip2Pixel(8F));
        mTitleBar.setCenterTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                AnalyticsTracker.trackEvent("calendar", "导航栏_日期选择");

                // Before any calendar change has arrived, the dialog opens on today.
                if (mLocalData == null) {
                    mLocalData = new LocalDate();
                }

                Calendar today = Calendar.getInstance();
                // LocalDate months start at 1 and Calendar months at 0, so December (12) is set as
                // 11.
                today.set(mLocalData.getYear(), mLocalData.getMonthOfYear() - 1, mLocalData.getDayOfMonth());
                CalendarMonthDialog dialog = new CalendarMonthDialog(CalendarIndexActivity.this, today);
                // Registering this activity means the chosen date comes back through onAffirm,
                // which jumps the calendar to it.
                dialog.setDialogGLCOnclickListener(CalendarIndexActivity.this);
                new DialogBuilder.Builder(CalendarIndexActivity.this).setDialog(dialog).show();
            }
        });
        ViewClickBinder.bindClick(mTitleBar.getRightPositionOneImage(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                AnalyticsTracker.trackEvent("calendar", "导航栏_返回今日");
                // Returns the calendar to today and scrolls the page to the top so the day card is
                // visible again.
                mMonthCalendar.toToday();
                mNestedScrollView.scrollTo(0, 0);
            }
        });
        mTitleBar.setDisplayBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AnalyticsTracker.trackEvent("calendar", "导航栏_返回");
            }
        });
    }

    /**
     * Binds the day-card views. Trigger and operation results later attach click handlers and
     * content to them.
     */
    private void initDayCard() {
        mTriggerPositionCalendar = (RelativeLayout) findViewById(R.id.rl_trigger_position_calendar);
        mTvCurrentDayFortune = (TextView) findViewById(R.id.tv_current_day_fortune);
        mTvCurrentDayLabel = (TextView) findViewById(R.id.tv_current_day_label);
        mTvCurrentDayFestival = (TextView) findViewById(R.id.tv_current_day_festival);
        mTvSolarTerm = (TextView) findViewById(R.id.tv_solar_term);
        mLlCardOperation = (LinearLayout) findViewById(R.id.ll_card_operation);
        mIvCardOperatorIcon = (ImageView) findViewById(R.id.iv_card_operator_icon);
        mTvCardOperationDesc = (TextView) findViewById(R.id.tv_card_operation_desc);
        mTvCardOperationBtn = (TextView) findViewById(R.id.tv_card_operation_btn);
        mSdlOperationLocation = (ShadowLayout) findViewById(R.id.sdl_operation_location);
    }

    private void initConstellation() {
        mSdlConstellationPanel = (ShadowLayout) findViewById(R.id.sdl_constellation_panel);
        mTvConstellationDesc = (TextView) findViewById(R.id.tv_constellation_desc);
        mTvConstellationLabel = (TextView) findViewById(R.id.tv_constellation_label);
        // Shows placeholder fortune text until setConstellationResult delivers real data.
        setConstellation(null);
    }

    private void requestConstellation() {
        // The current sign is read anew on each call, so a reload after ConstellationActivity
        // returns picks up a newly chosen sign.
        String constellationKey = ConstellationPresenter.getCurrentConstellation().getSignKey();
        calendarIndexPresenter.loadConstellation(constellationKey);
    }

    // The date range has the form "M/d-M/d"; the calendar is set to its first day.
    private Calendar getConstellationCalender() {
        // Year and time stay at now. For "3/21-4/19" the month becomes 2 (March) and the day 21. A
        // malformed range leaves today's date, and non-numeric parts make Integer.parseInt throw.
        Calendar calendar = Calendar.getInstance();
        String dateRange = ConstellationPresenter.getCurrentConstellation().getDateRange();
        if (!TextUtils.isEmpty(dateRange) && dateRange.split("-").length == 2) {
            String[] dateSrc = dateRange.split("-")[0].split("/");
            if (dateSrc.length == 2) {
                calendar.set(Calendar.MONTH, Integer.parseInt(dateSrc[0]) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateSrc[1]));
            }
        }
        return calendar;
    }

    private void initOperatorLocation() {
        mOperatorLocationList = (RecyclerView) findViewById(R.id.rv_operator_location);
        // Grid of four columns for the block operations.
        mOperatorLocationList.setLayoutManager(new GridLayoutManager(this, 4));
        operatorLocationAdapter = new OperatorLocationAdapter(this);
        mOperatorLocationList.setAdapter(operatorLocationAdapter);
    }

    private void initCopyRight() {
        mTvCopyRight = (TextView) findViewById(R.id.tv_copyright);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("本页面由专业日历APP“");
        SpannableString boldText = new SpannableString("示例日历");
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        boldText.setSpan(boldSpan, 0, boldText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.append(boldText);
        builder.append("”提供");
        mTvCopyRight.setText(builder);
    }

    @Override
    public void setConstellationResult(List<SimpleFortuneData> list) {
        // An empty result falls back to the placeholder panel. Otherwise only the first fortune
        // entry is shown.
        if (CollectionUtils3.isEmpty(list)) {
            setConstellation(null);
        } else {
            setConstellation(list.get(0));
        }
    }

    @Override
    public void setConstellationFailure() {

    }

    @Override
    public void setOperationResult(List<OperationData> operationDataList) {
        // An empty list changes nothing, so the block panel stays in its layout state.
        if (!CollectionUtils3.isEmpty(operationDataList)) {
            dispatchOperation(operationDataList);
        }
    }

    /**
     * nav and card entries are rendered as they are met. Block entries are collected, then sorted
     * and submitted together after the loop, even when a list is empty.
     */
    private void dispatchOperation(List<OperationData> operationDataList) {
        List<OperationData> block = new ArrayList<>();
        List<OperationData> bigblock = new ArrayList<>();
        CalendarLogger.info("---->" + operationDataList.size());
        for (OperationData operation : operationDataList) {
            CalendarLogger.debug("operation--->" + operation.getPositionCode());
            if ("nav".equals(operation.getPositionCode())) {
                CalendarLogger.info("nav---->");
                renderNavOperation(operation);
            } else if ("card".equals(operation.getPositionCode())) {
                CalendarLogger.info("card---->");
                renderCardOperation(operation);
            } else if (operation.getPositionCode().matches("block(\\d+)")) {
                CalendarLogger.info("block---->");
                block.add(operation);
            } else if (operation.getPositionCode().matches("bigblock(\\d+)")) {
                CalendarLogger.info("bigblock---->");
                bigblock.add(operation);
            }
        }

        CalendarLogger.info("block.size--->" + block.size());
        renderBlockOperation(block);
        CalendarLogger.info("bigblock.size --->" + bigblock.size());
        renderBigBlockOperation(bigblock);
    }

    private void renderNavOperation(OperationData operation) {
        // Shows the operation image in the title bar's second right slot.
        mTitleBar.setRightPositionTwoImage(operation.getImageUrl());
        ViewClickBinder.bindClick(mTitleBar.getRightPositionTwoImage(), new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                AnalyticsTracker.trackClick("calendar", operation.getUpTitle());

                // Trigger operations start the app download with the stored config. Others open
                // the jump URL in the SDK web view, titled with the operation title. The card and
                // list-item clicks use the same rule.
                if (operation.isTrigger()) {
                    DownloadHelper2.startDownload(CalendarIndexActivity.this, null, downloadConfigData);
                } else {
                    SdkWebViewActivity.startWebActivity(CalendarIndexActivity.this, operation.getTitle(), operation.getJumpUrl());
                }

            }
        });
    }

    private void renderCardOperation(OperationData operation) {
        // The card is made visible only when a card operation arrives.
        mLlCardOperation.setVisibility(View.VISIBLE);
        CalendarLogger.info("---->" + operation.getTitle() + ", " + operation.getPositionCode());
        ImageLoader3.loadImage(CalendarIndexActivity.this, operation.getImageUrl(), mIvCardOperatorIcon);
        mTvCardOperationDesc.setText(operation.getTitle());
        mTvCardOperationBtn.setText(operation.getButtonTitle());
        ViewClickBinder.bindClick(mLlCardOperation, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                AnalyticsTracker.trackClick("calendar", operation.getUpTitle());
                if (operation.isTrigger()) {
                    DownloadHelper2.startDownload(CalendarIndexActivity.this, null, downloadConfigData);
                } else {
                    SdkWebViewActivity.startWebActivity(CalendarIndexActivity.this, operation.getTitle(), operation.getJumpUrl());
                }
            }
        });
    }

    private void renderBlockOperation(List<OperationData> block) {
        // Sorting is by string comparison, so "block10" comes before "block2". Slots are ordered
        // by character, not by number.
        Collections.sort(block, new Comparator<OperationData>() {
            @Override
            public int compare(OperationData o1, OperationData o2) {
                return o1.getPositionCode().compareTo(o2.getPositionCode());
            }
        });
        // The block panel is shown whenever dispatchOperation runs on a non-empty result, even if
        // no block entries were found.
        mSdlOperationLocation.setVisibility(View.VISIBLE);
        operatorLocationAdapter.submit(block);
    }

    private void renderBigBlockOperation(List<OperationData> block) {
        // Same character ordering as the small blocks; this list's visibility is not changed here.
        Collections.sort(block, new Comparator<OperationData>() {
            @Override
            public int compare(OperationData o1, OperationData o2) {
                return o1.getPositionCode().compareTo(o2.getPositionCode());
            }
        });
        cesuanOperatorLocAdapter.submit(block);
    }

    @Override
    public void onItemClick(View view, OperationData data, int position) {
        // Logs the click under the item's up-title, then applies the same download or web-page
        // rule as the nav and card slots.
        AnalyticsTracker.trackClick("calendar", data.getUpTitle());
        if (data.isTrigger()) {
            DownloadHelper2.startDownload(CalendarIndexActivity.this, null, downloadConfigData);
        } else {
            SdkWebViewActivity.startWebActivity(CalendarIndexActivity.this, data.getTitle(), data.getJumpUrl());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive DownloadSuccessEvent; onDestroy unregisters to
        // balance it.
        EventBus.getDefault().register(this);
        AnalyticsTracker.onPageStart("calendar");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.onPageEnd("calendar", "万年历");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mButtonDownloadBanner != null) {
            // Reapplies the banner state on every resume, passing false until a nativeBanner
            // trigger has been received.
            mButtonDownloadBanner.updateState(this, mTriggerPositionData == null ? false : mTriggerPositionData.isOpen());
        }

    }

    @Subscriber
    public void onMessageEvent(DownloadSuccessEvent event) {
        // A download success refreshes the banner with the same open flag that onResume uses.
        if (event != null && mButtonDownloadBanner != null) {
            mButtonDownloadBanner.updateState(this, mTriggerPositionData == null ? false : mTriggerPositionData.isOpen());
        }
    }


    private void renderIndexNativeCalendarTrigger(TriggerPositionData data) {
        if (data != null) {
            // Jump takes precedence over trigger. When neither flag is set, the click only logs
            // its event.
            ViewClickBinder.bindClick(mTriggerPositionCalendar, new Consumer<Object>() {
                @Override
                public void accept(Object object) throws Exception {

                    AnalyticsTracker.trackEvent("calendar", "黄历");

                    if (data.isJump()) {
                        // java.util.Date counts years from 1900 and months from 0
                        Date mDate = new Date(mLocalData.getYear() - 1900, mLocalData.getMonthOfYear() - 1, mLocalData.getDayOfMonth());
                        CalendarSDK.jumpHuangli(CalendarIndexActivity.this, mDate);
                    } else if (data.isTrigger()) {
                        DownloadHelper2.startDownload(CalendarIndexActivity.this, null, downloadConfigData);
                    }

                }
            });

            // The same trigger data also governs the constellation panel's click.
            ViewClickBinder.bindClick(mSdlConstellationPanel, new Consumer<Object>() {
                @Override
                public void accept(Object object) throws Exception {
                    AnalyticsTracker.trackEvent("calendar", "星座运势");
                    if (data.isJump()) {
                        // Opens the constellation picker at the start date of the current sign's
                        // range; its OK result reloads the fortune through onActivityResult.
                        ConstellationActivity.startForResult(CalendarIndexActivity.this, CONSTELLATION_REQUEST_CODE, getConstellationCalender());
                    } else if (data.isTrigger()){
                        DownloadHelper2.startDownload(CalendarIndexActivity.this, null, downloadConfigData);
                    }

                }
            });
        }

    }

    private void renderIndexNativeBannerTrigger(TriggerPositionData data) {
        // Kept so that onResume and download events can reapply the same open flag later.
        mTriggerPositionData = data;
        mButtonDownloadBanner.updateState(this, data.isOpen());
    }

    @Override
    public void setDownloadConfigData(DownloadConfigData data) {
        // Null data is ignored, so any earlier config stays in use for download clicks and the
        // banner.
        if (data != null && mButtonDownloadBanner != null) {
            downloadConfigData = data;
            mButtonDownloadBanner.setDownloadConfigData(downloadConfigData);
        }
    }
}
