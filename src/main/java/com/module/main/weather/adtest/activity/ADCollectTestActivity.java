/*
 * A debug screen that lists a fixed set of ad placements by display name and position key, filters
 * them by a search keyword and opens a detail screen for the tapped one. onCreate binds the views,
 * builds the lists and adapter, wires the listeners, fills the full list and then runs a first
 * filter. The full list and the filtered list are shared fields: filterBeans rebuilds the filtered
 * list from the full one and hands it to the adapter. A separate button asks AdManager to request
 * the ad configuration again.
 */
package com.module.main.weather.adtest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivel.jk.weabxzl.R;
import com.module.main.weather.adtest.NAdapter;
import com.module.main.weather.adtest.bean.AdTestListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.ToastUtils2;

public class ADCollectTestActivity extends Activity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.search_tv)
    public TextView searchTv;
    @BindView(R.id.refresh_configure_tv)
    public TextView refreshConfigureTv;
    public NAdapter adapter;
    /**
     * Tapping a row starts ADDetailTestActivity with the tapped bean stored under the
     * "ad_data_key" extra.
     */
    public NAdapter.OnItemClickListener itemClickListener = new NAdapter.OnItemClickListener<AdTestListBean>() {
        @Override
        public void onItemClick(View view, AdTestListBean o, int position) {
            Intent intent = new Intent(ADCollectTestActivity.this, ADDetailTestActivity.class);
            intent.putExtra("ad_data_key", o);
            startActivity(intent);
        }
    };
    /**
     * Both lists are created in initRecyclerView, so they are null until that has run.
     */
    public List<AdTestListBean> allBeans;
    public List<AdTestListBean> filteredBeans;
    /**
     * Null until the first text edit, which filterBeans treats like an empty keyword and so shows
     * every bean.
     */
    public String searchKeyword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelvivel.jk.weabxzl.R.layout.activity_debug_adcollect_test);
        ButterKnife.bind(this);
        // This must come before initBeans and filterBeans, because it creates the two lists and
        // the adapter that they use.
        initRecyclerView();
        initListeners();
        initBeans();
        // searchKeyword is still null here, so this first pass copies every bean into the adapter.
        filterBeans();
    }

    /**
     * Fills allBeans in display order; each pair is a name shown in the row and a position key
     * that the search also matches.
     */
    private void initBeans() {
        allBeans.add(new AdTestListBean("冷启动开屏广告", "jike_start_cold"));
        allBeans.add(new AdTestListBean("热启动开屏广告", "jike_start_hot"));
        allBeans.add(new AdTestListBean("首页顶部悬浮push广告", "jike_apply_top_banner"));
        allBeans.add(new AdTestListBean("首页顶部banner", "jike_apply_topfixed_banner"));
        allBeans.add(new AdTestListBean("天气预报视频详情页面下方广告1", "jike_weathervideo_AD1"));
        allBeans.add(new AdTestListBean("天气预报视频详情页面下方广告2", "jike_weathervideo_AD2"));
        allBeans.add(new AdTestListBean("首页插屏", "jike_apply_insert"));
        allBeans.add(new AdTestListBean("资讯-信息流广告AD1", "jike_info_ad1"));
        allBeans.add(new AdTestListBean("资讯-信息流广告AD2", "jike_info_ad2"));
        allBeans.add(new AdTestListBean("资讯-信息流广告AD3", "jike_info_ad3"));
        allBeans.add(new AdTestListBean("资讯-信息流广告AD4", "jike_info_ad4"));
        allBeans.add(new AdTestListBean("首页--24小时下面广告位", "jike_edweather_24H"));
        allBeans.add(new AdTestListBean("首页--生活指数下面广告位", "jike_life_card1"));
        allBeans.add(new AdTestListBean("城市管理底部广告", "jike_editcity_bottom"));
        allBeans.add(new AdTestListBean("应用退出询问弹窗广告", "jike_apply_back"));
        allBeans.add(new AdTestListBean("首页左侧运营位", "jike_apply_left_icon"));
        allBeans.add(new AdTestListBean("首页底部插屏运营位", "jike_apply_bottom_insert"));
        allBeans.add(new AdTestListBean("添加城市页顶部运营位", "jike_addcity_topbanner"));
        allBeans.add(new AdTestListBean("首页底部悬浮图标新运营位", "jike_weather_float_banner"));
        allBeans.add(new AdTestListBean("即刻_首页_生活指数_文字链", "jike_weather_life_txtlink"));
        allBeans.add(new AdTestListBean("添加城市底部广告", "jike_addcity_bottom"));
        allBeans.add(new AdTestListBean("即刻_一点资讯详情_AD1", "jike_yidiannews_AD1"));
        allBeans.add(new AdTestListBean("即刻_一点资讯详情_AD2", "jike_yidiannews_AD2"));
        allBeans.add(new AdTestListBean("健康_插屏", "jike_health_insert"));
        allBeans.add(new AdTestListBean("健康_每日问答", "jike_health_ask"));
        allBeans.add(new AdTestListBean("健康_能量分下方", "jike_health_score"));
        allBeans.add(new AdTestListBean("健康_解压助眠下方", "jike_health_music"));
        allBeans.add(new AdTestListBean("健康_知识_信息流卡片1", "jike_health_knowledge_card1"));
    }

    private void initListeners() {
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterBeans();
            }
        });

        // Re-requests the ad configuration and shows a short toast; the list itself is not
        // changed.
        refreshConfigureTv.setOnClickListener(v -> {
            AdManager.getInstance().requestAdConfig(this, "", null);
            ToastUtils2.showShortToastCenter("刷新了请求");
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is saved on every edit, so the search button always filters with the
                // latest text.
                searchKeyword = s.toString();
                // Only refilter automatically when the search box is cleared; otherwise the search button does it
                if (TextUtils.isEmpty(s)) {
                    filterBeans();
                }
            }
        });

    }

    private void initRecyclerView() {
        allBeans = new ArrayList<>();
        filteredBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each row shows only the bean's adName in the btn_item view.
        adapter = new NAdapter<AdTestListBean>(this, R.layout.activity_debug_adapter_ad_item_layout, itemClickListener) {
            @Override
            public void onBindViewHolder(NAdapter.NViewHolder holder, AdTestListBean o, int position) {
                TextView tv = holder.itemView.findViewById(R.id.btn_item);
                tv.setText(o.adName);
            }
        };
        recyclerView.setAdapter(adapter);

    }

    /**
     * Rebuilds filteredBeans from allBeans in their original order. Matching uses a case-sensitive
     * String.contains on the name or the position key; for example "ad1" matches "jike_info_ad1"
     * but not "jike_weathervideo_AD1", while "health" matches the five jike_health_* entries.
     */
    private void filterBeans() {
        filteredBeans.clear();
        if (!TextUtils.isEmpty(searchKeyword)) {
            for (int i = 0; i < allBeans.size(); i++) {
                AdTestListBean bean = allBeans.get(i);
                // While a keyword is set, a bean whose name or position is empty is left out, even
                // if the other field matches.
                if (!TextUtils.isEmpty(bean.adName) && !TextUtils.isEmpty(bean.adPosition) && (bean.adName.contains(searchKeyword) || bean.adPosition.contains(searchKeyword))) {
                    filteredBeans.add(bean);
                }
            }
        } else {
            // With no keyword, every bean is kept, including any with empty fields.
            filteredBeans.addAll(allBeans);
        }
        adapter.replaceData(filteredBeans);
    }
}
