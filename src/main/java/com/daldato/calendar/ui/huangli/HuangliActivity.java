/*
 * Shows one day of a Chinese almanac and lets the user change day with arrow buttons, a month
 * dialog or a return-to-today icon. Each change stores the day in mSelectDate and calls updataUI,
 * which fills the text views from CalendarUtils and DatabaseManager and asks HuangliPresenter for
 * the taboo list. That list returns through setTabooList, which fills and colours the twelve hour
 * slots via setHourJx and setJxTextColor, sharing selectColorLunarHour. Other presenters deliver
 * operation blocks, the lock-mask trigger and the download config through their callbacks, and the
 * stored config feeds every download dialog. initViewId must bind the views before updataUI runs.
 */
package com.daldato.calendar.ui.huangli;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.daldato.calendar.repository.bean.DownloadConfigData;
import com.daldato.calendar.repository.bean.OperationData;
import com.daldato.calendar.repository.bean.TriggerPositionData;
import com.daldato.calendar.toolkit.mvp.BaseActivity;
import com.daldato.calendar.toolkit.mvp.InjectPresenter;
import com.daldato.calendar.ui.huangli.db.entity.IndexTable;
import com.daldato.calendar.ui.huangli.db.entity.YJData;
import com.daldato.calendar.ui.huangli.db.entity.advices;
import com.daldato.calendar.ui.index.adapter.OperatorLocationAdapter;
import com.daldato.calendar.ui.webview.SdkWebViewActivity;
import com.daldato.calendar.widget.BaseRecyclerView;
import com.daldato.calendar.widget.CalendarMonthDialog;
import com.daldato.calendar.widget.PalaceBookTextView;
import com.daldato.calendar.widget.ShadowLayout;
import com.daldato.calendar.widget.TitleBar;
import com.pelvivel.jk.weabxzl.R;
import com.necer.entity.TabooEntity;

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
import unnamed.CalendarCallbacks;
import unnamed.CalendarLogger;
import unnamed.CalendarSdk;
import unnamed.CalendarUtils;
import unnamed.CollectionUtils3;
import unnamed.ConstellationDialogContract;
import unnamed.DatabaseManager;
import unnamed.DeviceInfoUtils;
import unnamed.DialogBuilder;
import unnamed.DownloadConfigContract;
import unnamed.DownloadConfigPresenterImpl;
import unnamed.DownloadHelper2;
import unnamed.DownloadSuccessEvent;
import unnamed.EmptyUtils2;
import unnamed.HuangliPresenter;
import unnamed.ItemClickListener;
import unnamed.OperationPresenter;
import unnamed.PreferenceStore;
import unnamed.TriggerPositionContract;
import unnamed.TriggerPositionPresenter;
import unnamed.ViewClickBinder;

/**
 * Implements the view contracts of the injected presenters and the month-dialog listener, so
 * presenter results and the dialog choice reach this screen through the overridden callbacks
 * below.
 */
public class HuangliActivity extends BaseActivity implements View.OnClickListener, CalendarCallbacks.TabooListCallback, DownloadConfigContract.View, TriggerPositionContract.View, CalendarMonthDialog.CalendarDialogListener,ItemClickListener<OperationData>, ConstellationDialogContract.View{


    /**
     * Previous-day and next-day arrows; taps on both are routed through onClick.
     */
    public ImageView im_lastday;
    public ImageView im_nextday;
    /**
     * Container for the solar-term text; setJieQi hides it on days without a term.
     */
    public LinearLayout jieQiLayout;
    public PalaceBookTextView jieQi;
    public PalaceBookTextView tv_title_h_data;
    public TextView pzMessage;
    public TextView xsyjMessage;
    public TextView xxMessage;
    public TextView jcMessage;
    public TextView jsycMessage;
    public TextView jrtsMessage;
    /**
     * Shows the solar date followed by either the week number or the festival, as built in
     * setFujiu.
     */
    public TextView luncarGanzhiTv;
    public TextView tvWx;
    public TextView tvCs;
    public TextView tvZs;
    public TextView tvYiFl;
    public TextView tvJiFl;


    /**
     * The twelve hour slots follow in index order 0 to 11. Each has a title view for the hour's
     * stem-branch text, a view for its good or bad mark and a row layout, and setHourJx and
     * setJxTextColor address them by that index.
     */
    public TextView tvTimeZiTitle;
    public TextView tvTimeZiJx;
    public LinearLayout llTimeZi;
    public TextView tvTimeChouTitle;
    public TextView tvTimeChouJx;
    public LinearLayout llTimeChou;
    public TextView tvTimeYinTitle;
    public TextView tvTimeYinJx;
    public LinearLayout llTimeYin;
    public TextView tvTimeMouTitle;
    public TextView tvTimeMouJx;
    public LinearLayout llTimeMou;
    public TextView tvTimeChenTitle;
    public TextView tvTimeChenJx;
    public LinearLayout llTimeChen;
    public TextView tvTimeSiTitle;
    public TextView tvTimeSiJx;
    public LinearLayout llTimeSi;
    public TextView tvTimeWuTitle;
    public TextView tvTimeWuJx;
    public LinearLayout llTimeWu;
    public TextView tvTimeWeiTitle;
    public TextView tvTimeWeiJx;
    public LinearLayout llTimeWei;
    public TextView tvTimeShenTitle;
    public TextView tvTimeShenJx;
    public LinearLayout llTimeShen;
    public TextView tvTimeYouTitle;
    public TextView tvTimeYouJx;
    public LinearLayout llTimeYou;
    public TextView tvTimeXuTitle;
    public TextView tvTimeXuJx;
    public LinearLayout llTimeXu;
    public TextView tvTimeHaiTitle;
    public TextView tvTimeHaiJx;
    public LinearLayout llTimeHai;

    /**
     * Day passed in the launch intent under the calendar extra; initData falls back to now when it
     * is null.
     */
    public Date date;
    // 宜 忌
    public String yim;
    /**
     * setYiJi only replaces these when a database record is found, so without one the views show
     * the values already held.
     */
    public String jim;
    /**
     * Loads the taboo list for a date and answers through setTabooList.
     */
    @InjectPresenter
    public HuangliPresenter presenter;
    @InjectPresenter
    public DownloadConfigPresenterImpl downloadConfingInfoPresenter;

    @InjectPresenter
    public OperationPresenter operationPresenter;

    public TextView mTvCopyRight;
    /**
     * Grid of operation blocks, wrapped by sdl_operation_location, which keeps its layout
     * visibility until a non-empty block list arrives.
     */
    public BaseRecyclerView mOperatorLocationList;
    public OperatorLocationAdapter operatorLocationAdapter;
    /**
     * Holds the last non-null result of setDownloadConfigData; it stays null until that arrives
     * and is passed as is to every download dialog.
     */
    public DownloadConfigData downloadConfigData;

    public ShadowLayout sdl_operation_location;

    /**
     * Lock mask overlay with its caption and button; visibility is set by showMask and
     * setTriggerPositionResult.
     */
    public LinearLayout lay_lock_mask;
    public TextView tv_lock_mask;
    public LinearLayout tv_lock_mask_button_layout;
    @InjectPresenter
    public TriggerPositionPresenter mTriggerPresenter;

    public LinearLayout tv_huangli_xiandai_lay;
    /**
     * Bound in initActionBar, not in initViewId, which is why setTitleData checks it for null.
     */
    public TitleBar tvTitleBar;

    /**
     * Binds the title bar: the right icon resets the day to now, the centre title opens the month
     * dialog and the back control closes the screen.
     */
    private void initActionBar() {
        tvTitleBar = findViewById(R.id.title_bar);
        tvTitleBar.setRightPositionOneImage(R.drawable.jrl_ic_drop_down, dip2Pixel(8f));
        ViewClickBinder.bindClick(tvTitleBar.getRightPositionOneImage(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A fresh Date keeps the current time of day, which setJxTextColor uses to decide
                // whether the current hour slot keeps its background.
                mSelectDate = new Date();
                AnalyticsTracker.onEvent("oldcalendar", "导航栏_返回今日");
                updataUI(mSelectDate);
            }
        });
        tvTitleBar.setCenterTitleClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The dialog starts from the last day confirmed in it, or from now if none was;
                // days reached with the arrows are not passed to it.
                if (mSelectedCalendar == null) {
                    mSelectedCalendar = Calendar.getInstance();
                }
                AnalyticsTracker.onEvent("oldcalendar", "导航栏_日期选择");
                CalendarMonthDialog dialog = new CalendarMonthDialog(HuangliActivity.this, mSelectedCalendar);
                dialog.setDialogGLCOnclickListener(HuangliActivity.this);
                new DialogBuilder.Builder(HuangliActivity.this).setDialog(dialog).show();
            }
        });
        tvTitleBar.setDisplayBack(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AnalyticsTracker.onEvent("oldcalendar", "导航栏_返回");
                finish();
            }
        });
    }

    //设置文案内容与样式
    private void initCopyRight() {
        // Builds the credit line with only the app name in bold; SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // the bold from spreading to the text appended right after it.
        SpannableStringBuilder copyRight = new SpannableStringBuilder();
        copyRight.append("本页面由专业日历APP“");
        SpannableString spannableString = new SpannableString("示例应用");
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        copyRight.append(spannableString);
        copyRight.append("”提供");
        mTvCopyRight.setText(copyRight);
    }

    //位推荐色块 显示
    private void renderBlockOperation(List<OperationData> blockList) {
        // The container is only made visible for a non-empty list; on an empty one its visibility
        // is left as it was.
        if (!CollectionUtils3.isEmpty(blockList)){
            sdl_operation_location.setVisibility(View.VISIBLE);
            operatorLocationAdapter.submit(blockList);
        }
    }
    //初始化复合色块列表
    private void initOperatorLocation() {
        // Four columns; nested scrolling is turned off so the grid does not scroll on its own
        // inside the page.
        mOperatorLocationList.setLayoutManager(new GridLayoutManager(this, 4));
        mOperatorLocationList.setNestedScrollingEnabled(false);
        operatorLocationAdapter = new OperatorLocationAdapter(this);
        mOperatorLocationList.setAdapter(operatorLocationAdapter);
    }
    //获取ui控件
    private void initViewId() {
        // Looks up the view fields that the setters write to, so it must run before updataUI.
        sdl_operation_location = findViewById(R.id.sdl_operation_location);
        tv_title_h_data = findViewById(R.id.tv_title_h_data);
        im_lastday = findViewById(R.id.im_lastday);
        im_nextday = findViewById(R.id.im_nextday);
        jieQiLayout = findViewById(R.id.huangli_jieqi_layout);
        jieQi = findViewById(R.id.huangli_jieqi);
        luncarGanzhiTv = findViewById(R.id.luncarGanzhiTv);
        tvYiFl = findViewById(R.id.tv_yi_fl);
        tvJiFl = findViewById(R.id.tv_ji_fl);
        tvWx = findViewById(R.id.tv_wx);
        tvCs = findViewById(R.id.tv_cs);
        tvZs = findViewById(R.id.tv_zs);
        jsycMessage = findViewById(R.id.jsyc_message);
        jrtsMessage = findViewById(R.id.jrts_message);
        xsyjMessage = findViewById(R.id.xsyj_message);
        jcMessage = findViewById(R.id.jc_message);
        xxMessage = findViewById(R.id.xx_message);
        pzMessage = findViewById(R.id.pz_message);
        tvTimeZiTitle = findViewById(R.id.tv_time_zi_title);
        tvTimeZiJx = findViewById(R.id.tv_time_zi_jx);
        llTimeZi = findViewById(R.id.ll_time_zi);
        tvTimeChouTitle = findViewById(R.id.tv_time_chou_title);
        tvTimeChouJx = findViewById(R.id.tv_time_chou_jx);
        llTimeChou = findViewById(R.id.ll_time_chou);
        tvTimeYinTitle = findViewById(R.id.tv_time_yin_title);
        tvTimeYinJx = findViewById(R.id.tv_time_yin_jx);
        llTimeYin = findViewById(R.id.ll_time_yin);
        tvTimeMouTitle = findViewById(R.id.tv_time_mou_title);
        tvTimeMouJx = findViewById(R.id.tv_time_mou_jx);
        llTimeMou = findViewById(R.id.ll_time_mou);
        tvTimeChenTitle = findViewById(R.id.tv_time_chen_title);
        tvTimeChenJx = findViewById(R.id.tv_time_chen_jx);
        llTimeChen = findViewById(R.id.ll_time_chen);
        tvTimeSiTitle = findViewById(R.id.tv_time_si_title);
        tvTimeSiJx = findViewById(R.id.tv_time_si_jx);
        llTimeSi = findViewById(R.id.ll_time_si);
        tvTimeWuTitle = findViewById(R.id.tv_time_wu_title);
        tvTimeWuJx = findViewById(R.id.tv_time_wu_jx);
        llTimeWu = findViewById(R.id.ll_time_wu);
        tvTimeWeiTitle = findViewById(R.id.tv_time_wei_title);
        tvTimeWeiJx = findViewById(R.id.tv_time_wei_jx);
        llTimeWei = findViewById(R.id.ll_time_wei);
        tvTimeShenTitle = findViewById(R.id.tv_time_shen_title);
        tvTimeShenJx = findViewById(R.id.tv_time_shen_jx);
        llTimeShen = findViewById(R.id.ll_time_shen);
        tvTimeYouTitle = findViewById(R.id.tv_time_you_title);
        tvTimeYouJx = findViewById(R.id.tv_time_you_jx);
        llTimeYou = findViewById(R.id.ll_time_you);
        tvTimeXuTitle = findViewById(R.id.tv_time_xu_title);
        tvTimeXuJx = findViewById(R.id.tv_time_xu_jx);
        llTimeXu = findViewById(R.id.ll_time_xu);
        tvTimeHaiTitle = findViewById(R.id.tv_time_hai_title);
        tvTimeHaiJx = findViewById(R.id.tv_time_hai_jx);
        llTimeHai = findViewById(R.id.ll_time_hai);
        tvTimeMouTitle = findViewById(R.id.tv_time_mou_title);
        mTvCopyRight = findViewById(R.id.mTvCopyRight);
        mOperatorLocationList = findViewById(R.id.rv_operator_location);
        lay_lock_mask = findViewById(R.id.lay_lock_mask);
        tv_lock_mask = findViewById(R.id.tv_lock_mask);
        tv_lock_mask_button_layout = findViewById(R.id.tv_lock_mask_button_layout);
        tv_huangli_xiandai_lay = findViewById(R.id.tv_huangli_xiandai_lay);
    }
    //设置黄历事件
    private void regListener() {
        // The mask button and the pick-a-day row also get bindClick handlers below; onClick itself
        // only reacts to the two arrow ids.
        im_lastday.setOnClickListener(this);
        im_nextday.setOnClickListener(this);
        tv_lock_mask_button_layout.setOnClickListener(this);
        tv_huangli_xiandai_lay.setOnClickListener(this);
        //下载遮罩
        ViewClickBinder.bindClick(tv_lock_mask_button_layout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AnalyticsTracker.onEvent("oldcalendar", "遮罩-按钮");
                DownloadHelper2.showDownloadDialog(HuangliActivity.this, null, downloadConfigData);
            }
        });
        ViewClickBinder.bindClick(tv_huangli_xiandai_lay, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AnalyticsTracker.onEvent("oldcalendar", "挑吉日");
                DownloadHelper2.showDownloadDialog(HuangliActivity.this, null, downloadConfigData);
            }
        });
    }
    /**
     * 设置不同时辰的内容以及背景
     *
     * @param jixiongList
     * @param tabooEntities
     */
    private void setHourJx(List<String> jixiongList, List<TabooEntity> tabooEntities, boolean can) {
        // Nothing changes when the list is empty; otherwise it must hold at least twelve entries,
        // because the second pass reads indexes 0 to 11 directly.
        if (EmptyUtils2.isEmpty(jixiongList)) {
            return;
        }
        // First pass: writes each entity's hour stem-branch into the title at its index and
        // records each entity's getNowLunarHour, so selectColorLunarHour ends up with the value
        // from the last entity. Entities past index 11 are read but not shown.
        if(can) {
            for (int i = 0; i < tabooEntities.size(); i++) {
                TabooEntity tabooEntity = tabooEntities.get(i);
                String houtGz = tabooEntity.getHout_gz();
                selectColorLunarHour = tabooEntity.getNowLunarHour();
                switch (i) {
                    case 0:
                        tvTimeZiJx.setText(jixiongList.get(i));
                        tvTimeZiTitle.setText(houtGz);
                        break;
                    case 1:
                        tvTimeChouJx.setText(jixiongList.get(i));
                        tvTimeChouTitle.setText(houtGz);
                        break;
                    case 2:
                        tvTimeYinJx.setText(jixiongList.get(i));
                        tvTimeYinTitle.setText(houtGz);
                        break;
                    case 3:
                        tvTimeMouJx.setText(jixiongList.get(i));
                        tvTimeMouTitle.setText(houtGz);
                        break;
                    case 4:
                        tvTimeChenJx.setText(jixiongList.get(i));
                        tvTimeChenTitle.setText(houtGz);
                        break;
                    case 5:
                        tvTimeSiJx.setText(jixiongList.get(i));
                        tvTimeSiTitle.setText(houtGz);
                        break;
                    case 6:
                        tvTimeWuJx.setText(jixiongList.get(i));
                        tvTimeWuTitle.setText(houtGz);
                        break;
                    case 7:
                        tvTimeWeiJx.setText(jixiongList.get(i));
                        tvTimeWeiTitle.setText(houtGz);
                        break;
                    case 8:
                        tvTimeShenJx.setText(jixiongList.get(i));
                        tvTimeShenTitle.setText(houtGz);
                        break;
                    case 9:
                        tvTimeYouJx.setText(jixiongList.get(i));
                        tvTimeYouTitle.setText(houtGz);
                        break;
                    case 10:
                        tvTimeXuJx.setText(jixiongList.get(i));
                        tvTimeXuTitle.setText(houtGz);
                        break;
                    case 11:
                        tvTimeHaiJx.setText(jixiongList.get(i));
                        tvTimeHaiTitle.setText(houtGz);
                        break;
                }
            }
        }
        // Second pass: writes each mark again and colours every slot; it runs whatever the value
        // of can.
        String zi = jixiongList.get(0);
        tvTimeZiJx.setText(zi);
        setJxTextColor(tabooEntities,tvTimeZiJx,zi, tvTimeZiTitle,0);
        String chou = jixiongList.get(1);
        tvTimeChouJx.setText(chou);
        setJxTextColor(tabooEntities, tvTimeChouJx,chou, tvTimeChouTitle,1);
        String yin = jixiongList.get(2);
        tvTimeYinJx.setText(yin);
        setJxTextColor(tabooEntities, tvTimeYinJx,yin, tvTimeYinTitle,2);
        String mao = jixiongList.get(3);
        tvTimeMouJx.setText(mao);
        setJxTextColor(tabooEntities, tvTimeMouJx,mao, tvTimeMouTitle,3);
        String chen = jixiongList.get(4);
        tvTimeChenJx.setText(chen);
        setJxTextColor(tabooEntities, tvTimeChenJx,chen, tvTimeChenTitle, 4);
        String si = jixiongList.get(5);
        tvTimeSiJx.setText(si);
        setJxTextColor(tabooEntities, tvTimeSiJx,si, tvTimeSiTitle,5);
        String wu = jixiongList.get(6);
        tvTimeWuJx.setText(wu);
        setJxTextColor(tabooEntities, tvTimeWuJx,wu, tvTimeWuTitle,6);
        String wei = jixiongList.get(7);
        tvTimeWeiJx.setText(wei);
        setJxTextColor(tabooEntities, tvTimeWeiJx,wei, tvTimeWeiTitle,7);
        String shen = jixiongList.get(8);
        tvTimeShenJx.setText(shen);
        setJxTextColor(tabooEntities, tvTimeShenJx,shen, tvTimeShenTitle,8);
        String you = jixiongList.get(9);
        tvTimeYouJx.setText(you);
        setJxTextColor(tabooEntities, tvTimeYouJx,you, tvTimeYouTitle,9);
        String xu = jixiongList.get(10);
        tvTimeXuJx.setText(xu);
        setJxTextColor(tabooEntities, tvTimeXuJx,xu, tvTimeXuTitle,10);
        String hai = jixiongList.get(11);
        tvTimeHaiJx.setText(hai);
        setJxTextColor(tabooEntities, tvTimeHaiJx,hai, tvTimeHaiTitle,11);
    }
    /**
     * Hour index that setJxTextColor highlights; setHourJx's first pass sets it before any slot is
     * coloured, and it is 0 until then.
     */
    public int selectColorLunarHour = 0;
    /**
     * 根据吉凶情况设置对应的背景颜色
     * @param tvJx
     * @param strJx 吉凶
     * @param titleTextView
     */
    private void setJxTextColor(List<TabooEntity> tabooEntities, TextView tvJx, String strJx,TextView titleTextView, int positianHour) {
        // The chosen hour gets the highlight colour whether its mark is good or not, and its title
        // is rewritten from the entity at the same index, so a non-null tabooEntities must have an
        // entry there.
        if(selectColorLunarHour == positianHour){
            if("吉".equals(strJx)){
                // From API 23 the theme-aware getColor is used with no theme; older versions go
                // through ContextCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvJx.setTextColor(getResources().getColor(R.color.jrl_color_ffe9b68c, null));
                    titleTextView.setTextColor(getResources().getColor(R.color.jrl_color_ffe9b68c, null));
                } else {
                    tvJx.setTextColor(ContextCompat.getColor(getContext(),R.color.jrl_color_ffe9b68c));
                    titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.jrl_color_ffe9b68c));
                }
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvJx.setTextColor((getResources().getColor(R.color.jrl_color_ffe9b68c, null)));
                    titleTextView.setTextColor(getResources().getColor(R.color.jrl_color_ffe9b68c, null));
                } else {
                    tvJx.setTextColor(ContextCompat.getColor(getContext(),R.color.jrl_color_ffe9b68c));
                    titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.jrl_color_ffe9b68c));
                }
            }
            if(tabooEntities != null){
                TabooEntity tabooEntity = tabooEntities.get(positianHour);
                String houtGz = tabooEntity.getHout_gz();
                titleTextView.setText(houtGz);
            }
        }else{
            // Every other slot uses the normal text colour. Its background is cleared unless the
            // shown day is today and the current hour index equals this slot, so only today's live
            // hour keeps whatever background it already has.
            if("吉".equals(strJx)){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvJx.setTextColor(getResources().getColor(R.color.jrl_color_444444, null));
                    titleTextView.setTextColor(getResources().getColor(R.color.jrl_color_444444, null));
                } else {
                    tvJx.setTextColor(ContextCompat.getColor(getContext(), R.color.jrl_color_444444));
                    titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.jrl_color_444444));
                }
                if (!CalendarUtils.isSameDay(mSelectDate, new Date()) || CalendarUtils.getHourIndex(mSelectDate) != positianHour) {
                    tvJx.setBackgroundResource(0);
                }
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvJx.setTextColor(getResources().getColor(R.color.jrl_color_444444, null));
                    titleTextView.setTextColor(getResources().getColor(R.color.jrl_color_444444, null));
                } else {
                    titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.jrl_color_444444));
                    tvJx.setTextColor(ContextCompat.getColor(getContext(),R.color.jrl_color_444444));
                }
                if (!CalendarUtils.isSameDay(mSelectDate, new Date()) || CalendarUtils.getHourIndex(mSelectDate) != positianHour) {
                    tvJx.setBackgroundResource(0);
                }
            }
        }
    }

    /**
     * 设置年月日
     *
     * @param date
     */
    private void setNongli(Date date) {
        String lunarDate = CalendarUtils.getLunarDate(date);
        tv_title_h_data.setText(lunarDate);
    }

    /**
     * 设置顶部的日期
     *
     * @param date
     */
    private void setTitleData(Date date) {
        // The title bar may not be bound yet; then nothing is set.
        if (tvTitleBar == null) {
            return;
        }
        tvTitleBar.setCenterTitle(CalendarUtils.getTitleDate(date));
        if (tvTitleBar.getRightPositionOneImage() == null) {
            return;
        }
        // The return-to-today icon is hidden when the shown day is already today.
        if (CalendarUtils.isSameDay(new Date(), date)) {
            tvTitleBar.getRightPositionOneImage().setVisibility(View.GONE);
        } else {
            tvTitleBar.getRightPositionOneImage().setVisibility(View.VISIBLE);
        }
    }
    /**
     * 设置五行、冲煞、值神
     *
     * @param date
     */
    private void setWuxing(Date date) {
        tvWx.setText(CalendarUtils.getWuXing(date));
        tvCs.setText(CalendarUtils.getChongSha(date));
        tvZs.setText(CalendarUtils.getZhiShen(date));
    }
    /**
     * 设置节气（有的日期有，有的没有）
     *
     * @param date
     */
    private void setJieQi(Date date) {
        String jieqiString = CalendarUtils.getJieQi(date);
        // Empty text means the day has no solar term, so the whole row is hidden rather than shown
        // blank.
        if (!TextUtils.isEmpty(jieqiString)) {
            jieQi.setText(jieqiString);
            jieQiLayout.setVisibility(View.VISIBLE);
        } else {
            jieQiLayout.setVisibility(View.GONE);
        }
    }

    private void setFujiu(Date date) {
        String festivalString = CalendarUtils.getFestival(date);
        String gregorianStr = CalendarUtils.getSolarDateText(date);
        String title = null;
        // Without a festival the line ends with the week of the year, for example the solar text
        // followed by 第12周; with one, the festival follows a spaced bar.
        if(TextUtils.isEmpty(festivalString)){
            title = gregorianStr+" 第"+ CalendarUtils.getWeekOfYear(date)+"周";
        }else{
            title = gregorianStr + "  |  "+festivalString;
        }
        luncarGanzhiTv.setText(title);
    }


    /**
     * 设置吉神宜趋、今日胎神、凶神宜忌、建除、星宿、彭祖百忌
     * @param date
     */
    private void setJianChu(Date date) {
        String dayGanzhi = CalendarUtils.getGanzhiDay(date);
        // Shifts the lunar month back by one, with wraparound, before the lookup: 1 gives
        // (1+10)%12+1 = 12, 2 gives 1, and 12 gives 11.
        int lunarMonth = (CalendarUtils.getLunarMonth(date) + 10) % 12 + 1;
        // Advice rows are keyed by this shifted month and the day's stem-branch; with no row, the
        // three advice views keep their earlier text.
        advices advices = DatabaseManager.getInstance().queryAdvices(lunarMonth, dayGanzhi);
        if(advices != null){
            String favonion = advices.getFavonian();
            // Each advice text is cut to its first 11 characters, so a 15-character value keeps
            // characters 0 to 10; shorter or empty values are left alone.
            if(!TextUtils.isEmpty(favonion) && favonion.length() > 11) {
                favonion =  favonion.substring(0,11);
            }
            String fetus = advices.getFetus();
            if(!TextUtils.isEmpty(fetus) && fetus.length() > 11) {
                fetus =  fetus.substring(0,11);
            }
            String terrible = advices.getTerrible();
            if(!TextUtils.isEmpty(terrible) && terrible.length() > 11) {
                terrible =  terrible.substring(0,11);
            }
            jsycMessage.setText(favonion);
            jrtsMessage.setText(fetus);
            xsyjMessage.setText(terrible);
        }

        // These three fields come from CalendarUtils alone and are set even when no advice row
        // exists.
        jcMessage.setText(CalendarUtils.getJianChu(date));
        xxMessage.setText(CalendarUtils.getXingXiu(date));
        pzMessage.setText(CalendarUtils.getPengZuBaiJi(date));
    }


    /**
     * Day currently shown; every navigation path writes it before calling updataUI.
     */
    public Date mSelectDate;
    /**
     * Last calendar confirmed in the month dialog; created as now on the first dialog open if
     * still null.
     */
    public Calendar mSelectedCalendar;
    @Override
    public void initData() {
        // The intent day read in initParams takes precedence over now.
        mSelectDate = new Date();
        if (date != null) {
            mSelectDate = date;
        }
        updataUI(mSelectDate);

        initOperatorLocation();
        initCopyRight();
        // The three requests below are answered through setOperationResult,
        // setTriggerPositionResult and setDownloadConfigData.
        operationPresenter.fetchOperations("oldcalendar");

        List<String> positionCodeList = new ArrayList<>();
        positionCodeList.add("nativeCalendarMask");
        // Only the nativeCalendarMask position in the native group is requested;
        // setTriggerPositionResult reads the first entry of the answer.
        mTriggerPresenter.fetchTriggerPositions("native", positionCodeList);
        // The config request is keyed by the SDK app key and this app's version code, sent as a
        // string.
        downloadConfingInfoPresenter.fetchDownloadConfig(CalendarSdk.getInstance().getAppKey(), String.valueOf(DeviceInfoUtils.getVersionCode(this)));
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.jrl_activity_huangli_index);
    }

    @Override
    public void initParams() {
        // The extra is read as Serializable and cast to Date, so a value of another type under
        // this key fails the cast.
        if (getIntent() != null && getIntent().hasExtra("calendar")) {
            date = (Date) getIntent().getSerializableExtra("calendar");
        }
    }

    /**
     * Each synchronous setter reads the date on its own, so none depends on another's output; the
     * presenter call comes last and the hour slots are filled through setTabooList.
     */
    private void updataUI(Date date) {
        setTitleData(date);
        setNongli(date);
        setJieQi(date);
        setFujiu(date);
        setYiJi(date);
        setWuxing(date);
        setJianChu(date);
        //拉取当日吉凶信息
        presenter.loadHuangli(date);
    }

    @Override
    public void initViews() {
        initActionBar();
        initViewId();
        regListener();
        // With no stored trigger state the mask is shown by default; otherwise the presenter's
        // answer for nativeCalendarMask decides, and a later setTriggerPositionResult can still
        // change it.
        if (PreferenceStore.getString(String.format("trigger_%s", "native"), null) == null) {
            showMask(true);
        } else {
            boolean isMask = mTriggerPresenter.isTriggered("native", "nativeCalendarMask");
            showMask(isMask);
        }
    }
    private void setYiJi(Date date) {
        try {
            // Finds the record through the index table first and falls back to a lookup by date
            // when the day has no index entry.
            IndexTable indexTable = DatabaseManager.getInstance().queryIndexTable(CalendarUtils.getIndexKey(date));
            YJData yiji = null;
            if (indexTable != null) {
                yiji = DatabaseManager.getInstance().queryYjData(indexTable);
            } else {
                yiji = DatabaseManager.getInstance().queryYjDataByDate(date);
            }

            if (yiji != null) {
                String yi = yiji.getYi();
                // Single spaces become three to widen the gap between items, and an empty value
                // becomes 无 so a record with no items still shows text.
                String newYi = yi.replace(" ", "   ");
                if (TextUtils.isEmpty(newYi)) {
                    newYi = "无";
                }
                this.yim = newYi;
                String ji = yiji.getJi();
                String newJi = ji.replace(" ", "   ");
                if (TextUtils.isEmpty(newJi)) {
                    newJi = "无";
                }
                this.jim = newJi;
            }
            tvYiFl.setText(yim);
            tvJiFl.setText(jim);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onAffirm(Calendar mSelectedCalendar) {
        this.mSelectedCalendar = mSelectedCalendar;
        // Rebuilds the choice as year-month-day text, adding 1 because Calendar months start at 0
        // (January, 0, becomes 1), then parses it, so only year, month and day carry over.
        String dataText = mSelectedCalendar.get(Calendar.YEAR) +"-"+ (mSelectedCalendar.get(Calendar.MONTH)+1) +"-"+ mSelectedCalendar.get(Calendar.DAY_OF_MONTH);
        mSelectDate = CalendarUtils.parseDate(dataText);
        updataUI(mSelectDate);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.im_lastday) {
            // Joda LocalDate drops the time of day, so after an arrow step mSelectDate points at
            // the start of that day.
            mSelectDate = new LocalDate(mSelectDate).minusDays(1).toDate();
            AnalyticsTracker.onEvent("oldcalendar", "左切");
            updataUI(mSelectDate);
        } else if (id == R.id.im_nextday) {
            LocalDate currentDate = new LocalDate(mSelectDate);
            AnalyticsTracker.onEvent("oldcalendar", "右切");
            rightClick(currentDate);
        }
    }

    /**
     * Same step as the left arrow, but one day forward.
     */
    private void rightClick(LocalDate currentDate) {
        LocalDate nextDay = currentDate.plusDays(1);
        mSelectDate = nextDay.toDate();
        updataUI(mSelectDate);
    }

    /**
     * 复合色块回调
     * @param itemView
     * @param operationData
     */
    @Override
    public void onItemClick(View itemView, OperationData operationData, int position) {
        // Blocks flagged as trigger open the download dialog; the others open their jump URL in
        // the SDK web view, titled with the block title.
        AnalyticsTracker.onItemEvent("oldcalendar", operationData.getUpTitle());
        if (operationData.isTrigger()) {
            DownloadHelper2.showDownloadDialog(HuangliActivity.this, null,downloadConfigData);
        } else {
            SdkWebViewActivity.startWebActivity(HuangliActivity.this, operationData.getTitle(), operationData.getJumpUrl());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page start here and page end in onDestroy bracket the whole activity life.
        AnalyticsTracker.onPageStart("oldcalendar");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.onPageEnd("oldcalendar", "黄历");
    }

    @Override
    public void onStart() {
        // Paired with unregister in onStop, so download-success events only update the mask while
        // the screen is started.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Subscriber
    public void onMessageEvent(DownloadSuccessEvent ect) {
        // Refreshes the mask caption after a download succeeds; the null check covers an event
        // arriving before the views are bound.
        String maskText = DownloadHelper2.getMaskText(HuangliActivity.this, null);
        if (tv_lock_mask != null) {
            tv_lock_mask.setText(maskText);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setTabooList(List<TabooEntity> tabooList, Date date) {
        //设置宜吉时
        List<String> hourList = CalendarUtils.getHourGanzhiList(date);
        // The hour marks come from CalendarUtils for the date, while the taboo entities supply the
        // titles and the highlighted hour; can is always true on this path.
        setHourJx(hourList,tabooList, true);
    }

    /**
     * 更新按钮中需要展示的文案
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the mask caption each time the screen returns to the foreground.
        String maskText = DownloadHelper2.getMaskText(HuangliActivity.this, null);
        if (tv_lock_mask != null) {
            tv_lock_mask.setText(maskText);
        }
    }

    @Override
    public void setDownloadConfigData(DownloadConfigData downloadConfigData) {
        // A null result is ignored, so an earlier config stays in use.
        if(downloadConfigData != null){
            this.downloadConfigData =downloadConfigData;
        }
    }

    @Override
    public void setOperationResult(List<OperationData> optionList) {
        if (!CollectionUtils3.isEmpty(optionList)) {
            List<OperationData> blockList = new ArrayList<>();
            for (OperationData data : optionList) {
                String positionCode = data.getPositionCode();
                // String.matches needs the whole code to be block followed by digits, so block3 is
                // kept but block3a or xblock3 are dropped.
                if(positionCode.matches("block(\\d+)")){ //只保留 block数据
                    CalendarLogger.info("block---->");
                    blockList.add(data);
                }
            }
            // 根据位置参数 排序
            Collections.sort(blockList, new Comparator<OperationData>() {
                @Override
                public int compare(OperationData o1, OperationData o2) {
                    return o1.getPositionCode().compareTo(o2.getPositionCode());
                }
            });
            renderBlockOperation(blockList);
        }
    }

    @Override
    public void onFinish() {

    }


    @Override
    public void setTriggerPositionResult(List<TriggerPositionData> triggerEntities) {
        // A null or empty answer leaves the mask as initViews set it.
        if(triggerEntities == null || triggerEntities.isEmpty()){
            return;
        }
        // Only the first entry decides; showing the mask also refreshes its caption.
        if (triggerEntities.get(0).isMask()) { //显示
            lay_lock_mask.setVisibility(View.VISIBLE);
            String maskText = DownloadHelper2.getMaskText(this, null);
            tv_lock_mask.setText(maskText);
        } else { //显示已解锁
            lay_lock_mask.setVisibility(View.GONE);
        }
    }

    private void showMask(boolean want) {
        lay_lock_mask.setVisibility(want ? View.VISIBLE : View.GONE);
        // The caption is only fetched when the mask is shown.
        if (want) {
            String maskText = DownloadHelper2.getMaskText(this, null);
            tv_lock_mask.setText(maskText);
        }
    }
}
