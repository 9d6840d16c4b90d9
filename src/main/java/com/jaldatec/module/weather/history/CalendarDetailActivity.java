/*
 * Shows the calendar screen by putting a new CalendarIndexFragment into the inflated layout's
 * container. It also reports page views under the id "date_page": onResume stores that id in
 * PageIdInstance and starts the page timer, and onPause ends the timer using the last page id held
 * there, so the two callbacks work as a pair.
 */
package com.jaldatec.module.weather.history;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.PageIdInstance;
import com.jaldatec.module.weather.databinding.ActivityLayoutCalendarDetailBinding;
import com.jaldatec.module.weather.main.fragment.mvp.ui.CalendarIndexFragment;
import com.pelvivel.jk.weabxzl.R;

public class CalendarDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.jaldatec.module.weather.databinding.ActivityLayoutCalendarDetailBinding binding
                = ActivityLayoutCalendarDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        CalendarIndexFragment calendarIndexFragment = new CalendarIndexFragment();
        // replace swaps out any fragment already in layout_container, and commitAllowingStateLoss
        // lets the commit go through even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container,calendarIndexFragment).commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        NPStatistic.onViewPageEnd("date_page", PageIdInstance.getInstance().getLastPageId());
    }

    @Override
    public void onResume() {
        super.onResume();
        PageIdInstance.getInstance().setPageId("date_page");
        NPStatistic.onViewPageStart("date_page");
    }
}
