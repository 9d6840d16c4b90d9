/*
 * Pager adapter for the history items: each page inflates its own layout, shows the item's HTML
 * content in a web view and its date in a text view. Pages are added to and removed from the pager
 * container directly, and each page's root view is also the key object that isViewFromObject
 * compares.
 */
package com.jaldatec.module.weather.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jaldatec.module.weather.databinding.ItemHistoryTodayBinding;
import com.jaldatec.module.weather.main.bean.item.HistoryTodayItemBean;

import java.util.List;

public class HistoryTodayAdapter extends PagerAdapter {

    public List<HistoryTodayItemBean> list;

    public Context context;

    public HistoryTodayAdapter(Context context){
        this.context = context;
    }

    public void setData(List<HistoryTodayItemBean> list){
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list and an empty list both count as zero pages, so the pager shows nothing until
        // setData supplies items.
        return list!=null&&list.size()>0?list.size():0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemHistoryTodayBinding binding = ItemHistoryTodayBinding.inflate(LayoutInflater.from(context),container,false);

        String content = list.get(position).getContent();
        // Year, month and day are joined with the 年, 月 and 日 suffixes as they come, with no zero
        // padding.
        String time = list.get(position).getYear() + "年" + list.get(position).getMonth() + "月" + list.get(position).getDay() + "日";

        @SuppressLint("SetJavaScriptEnabled")
        WebSettings webSettings =  binding.web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
//        设置单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The item content is loaded as UTF-8 HTML with no base URL and no history URL.
        binding.web.loadDataWithBaseURL(null,content,"text/html", "UTF-8",null);

        binding.timeTv.setText(time);
        // The layout was inflated with attachToParent false, so it is added here by hand;
        // destroyItem later removes this same root view.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
