/*
 * Month calendar screen that lets the user page through months and pick a day, then hands the
 * choice back to its caller. onCreate inflates the binding, then initData builds the month
 * calendar, the weekday header and the MoonCalendarAdapter. Only after that does initView wire the
 * buttons, because every listener it sets reads month or adapter. Month navigation changes that
 * single month object in place, and refreshCalendar pushes it into the adapter and the title. A
 * day picked through the adapter's listener returns its index in the launching intent with result
 * code 1 and closes the screen.
 */
package com.weather.moon.phase.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.example.moon.databinding.ActivityCalendarLayoutBinding;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.weather.module_days.mvp.presenter.MoonPresenter;
import com.weather.moon.phase.di.module.MoonModule;
import com.weather.moon.phase.mvp.contract.MoonContract;
import com.quatatec.service.moon.bean.MoonBean;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import unnamed.ActivityComponentBuilder;
import unnamed.DateSelectListener;
import unnamed.StatusBarHelper;
import unnamed.MoonCalendarAdapter;

/**
 * 日历
 */
public class CalendarActivity extends BaseBusinessPresenterActivity<MoonPresenter> implements MoonContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a MoonModule bound to this view and injects this
        // activity, which is how its injected fields get filled.
        ActivityComponentBuilder.builder().appComponent(appComponent).module(new MoonModule(this)).build().inject(this);
    }

    /**
     * Calendar for the displayed month; it is handed to the adapter when the adapter is created,
     * and the navigation buttons change it in place.
     */
    public GregorianCalendar month;
    public MoonCalendarAdapter adapter;
    public Handler handler;
    public GridView gridView;

    public ActivityCalendarLayoutBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalendarLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setTranslucentStatusBar(this, 0, binding.root);
        handler = new Handler();
        // initData must run before initView: the title and the click listeners read month and
        // adapter, and initData is what creates them.
        initData();
        initView();

    }

    private void initView() {
        binding.tvTitle.setText(DateFormat.format("yyyy年M月", month));
        binding.lastMonth.setOnClickListener(v -> {
            // In January (the minimum month) this jumps to day 1 of December of the previous year,
            // so January 2024 becomes 1 December 2023. Otherwise add(-1) moves back one month and
            // clamps the day, so 31 March becomes the last day of February.
            if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
                month.set((month.get(GregorianCalendar.YEAR) - 1), month.getActualMaximum(GregorianCalendar.MONTH), 1);
            } else {
                month.add(GregorianCalendar.MONTH, -1);
            }
            refreshCalendar();
        });
        binding.nextMonth.setOnClickListener(v -> {
            // Mirror of the previous-month button: December rolls over to 1 January of the next
            // year, and any other month advances by one.
            if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
                month.set((month.get(GregorianCalendar.YEAR) + 1), month.getActualMinimum(GregorianCalendar.MONTH), 1);
            } else {
                month.add(GregorianCalendar.MONTH, 1);
            }
            refreshCalendar();
        });

        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            GregorianCalendar selDay = adapter.days[position];


        });
        binding.imBack.setOnClickListener(v -> finish());
        // Selecting a day puts its adapter index in the extra "index" on the intent that started
        // this screen, returns it with result code 1, then closes.
        adapter.setListener(new DateSelectListener() {
            @Override
            public void onDateSelected(int index) {
                Intent intent = getIntent();
                intent.putExtra("index",index);
                setResult(1,intent);
                finish();
            }
        });

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Expects three dash-separated integers; they are passed to month.set in order as year,
        // month and day of month.
        String date = intent.getStringExtra("date");
        if (date != null) {
            String[] dates = date.split("-");
            this.month.set(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
        }

    }

    public void initData() {
        month = new GregorianCalendar();
        month.setTimeInMillis(System.currentTimeMillis());
        // setup a titles bar to show day of week
        int firstDay = month.getFirstDayOfWeek();
        String[] weeks = new String[7];
        GregorianCalendar tmpDate;
        SimpleDateFormat sdf = new SimpleDateFormat("E", Locale.getDefault());
        // Formats the short weekday name of seven consecutive days starting today and files each
        // one at its column relative to the locale's first weekday. With Sunday first (1), a
        // Wednesday (4) lands at (4 - 1 + 7) % 7 = 3; with Monday first (2), a Sunday lands at (1
        // - 2 + 7) % 7 = 6. Any "周" prefix is stripped.
        for (int i = 0; i < 7; i++) {
            // Working on a clone keeps the day offsets from moving month itself.
            tmpDate = (GregorianCalendar) month.clone();
            tmpDate.add(GregorianCalendar.DAY_OF_MONTH, i);
            String day = sdf.format(tmpDate.getTime());
            weeks[(tmpDate.get(GregorianCalendar.DAY_OF_WEEK) - firstDay + 7) % 7] = day.replace("周", "");
        }
        // This lookup needs the content view to be set already, which onCreate does before it
        // calls initData.
        LinearLayout weekday = (LinearLayout) findViewById(R.id.week_days);
        LinearLayout.LayoutParams params;
        TextView title;
        // Each weekday gets a zero-width TextView with weight 1, so the seven titles split the row
        // width evenly.
        for (int i = 0; i < 7; i++) {
            params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            title = new TextView(this);
            title.setLayoutParams(params);
            title.setTextColor(getResources().getColor(R.color.white));
            title.setText(weeks[i]);
            title.setGravity(Gravity.CENTER);
            weekday.addView(title);
        }
        adapter = new MoonCalendarAdapter(this, month);
        // The grid has no height until it is laid out, so the cell size is computed in a posted
        // task as one sixth of the height, floored. For example, 900 px gives 150 px per row.
        binding.gridView.post(() -> {
            adapter.setMinItemSize((int) Math.floor( binding.gridView.getHeight() / 6F));
            adapter.notifyDataSetChanged();
        });
        binding.gridView.setAdapter(adapter);
        calendarUpdater.run();
    }


    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    };

    public void refreshCalendar() {
        TextView title = (TextView) findViewById(R.id.tvTitle);
        // fillDays rebuilds the day cells for the current month before the adapter is notified.
        // The posted calendarUpdater then repeats the notification on a later pass of the main
        // loop.
        adapter.fillDays(month);
        adapter.notifyDataSetChanged();
        handler.post(calendarUpdater);
        title.setText(DateFormat.format("yyyy年M月", month));
    }

    /**
     * The base class's own setup hooks are left empty, because the layout comes from view binding
     * in onCreate instead.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * The moon-data callbacks from MoonContract are no-ops on this screen.
     */
    @Override
    public void returnMoonData(@NotNull MoonBean moonBean) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showMoonDataError() {
    }

}
