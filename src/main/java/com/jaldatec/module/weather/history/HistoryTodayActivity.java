/*
 * Shows a paged list of "history today" items, passed in as a JSON string extra, with a scrollable
 * tab strip that names each page. onCreate styles the status bar, inflates the layout and parses
 * the extra, then builds the pager and the tabs only when the list has entries. Tab selection and
 * onStop each build a statistic event, and Umeng page statistics follow pause and resume.
 */
package com.jaldatec.module.weather.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldatec.module.weather.databinding.ActivityHistoryTodayBinding;
import com.jaldatec.module.weather.main.bean.item.HistoryTodayItemBean;
import com.jaldatec.module.weather.statistics.StatisticEvent;
import com.pelvivel.jk.weabxzl.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ScreenUtils;
import unnamed.StatusBarHelper2;

@Route(path = "/app/HistoryTodayActivity")
public class HistoryTodayActivity extends AppCompatActivity {

    /**
     * Parsed from the "historyList" extra in initIntent; it is null when that extra is missing,
     * and then the pager gets no adapter.
     */
    public List<HistoryTodayItemBean> historyList;

    public ActivityHistoryTodayBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white), 0);
        StatusBarHelper2.setStatusBarMode(this, true, false);

        binding = ActivityHistoryTodayBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Must run before the size check below, because it is what fills historyList.
        initIntent();
        binding.back.setOnClickListener(v->onBackPressed());
        if (historyList != null && historyList.size() > 0){
            HistoryTodayAdapter adapter = new HistoryTodayAdapter(this);
            adapter.setData(historyList);
            binding.historyVp.setAdapter(adapter);
            // Keeps up to five pages on each side of the current one alive, so their web views are
            // not rebuilt on every swipe.
            binding.historyVp.setOffscreenPageLimit(5);

            // Must come after setAdapter, because setupWithViewPager creates one tab per adapter
            // page and the loop in initTabLayout customises those tabs.
            initTabLayout();

            // Each tab selection builds a "historical_events_click" event for the
            // historytoday_page page.
            binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    StatisticEvent statisticEvent = new StatisticEvent();
                    statisticEvent.event_code = "historical_events_click";
                    statisticEvent.event_name = "事件点击";
                    statisticEvent.current_page_id = "historytoday_page";
                    new Gson().toJson(statisticEvent);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    }

    /**
     * Links the tabs to the pager, then gives each tab a custom view whose text is that item's
     * title. Only the first tab's text gets an extra left margin of 8dp, converted to pixels for
     * this screen.
     */
    private void initTabLayout() {
        binding.tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tab.setupWithViewPager(binding.historyVp);
        // Bounded by historyList rather than by the tab count; a null tab or a null custom view is
        // skipped.
        for (int i = 0;i <historyList.size(); i++){
            TabLayout.Tab tab = binding.tab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.layout_history_tab);
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tab_tv);
                    textView.setText(historyList.get(i).getTitle());
                    if (i == 0) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
                        layoutParams.leftMargin = DensityUtils.dp2px(this,8.0F);
                        textView.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }


    /**
     * A missing extra gives a null string, and Gson then returns null rather than an empty list.
     */
    private void initIntent() {
        String msg = getIntent().getStringExtra("historyList");
        Gson gson = new Gson();
        historyList = gson.fromJson(msg,new TypeToken<List<HistoryTodayItemBean>>(){}.getType());
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        StatisticEvent statisticEvent = new StatisticEvent();
        statisticEvent.event_code = "historytoday_show";
        statisticEvent.event_name = "历史上的今天展示";
        statisticEvent.current_page_id = "historytoday_page";
        new Gson().toJson(statisticEvent);
    }
}
