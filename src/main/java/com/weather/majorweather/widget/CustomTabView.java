package com.weather.majorweather.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.majorweather.bean.MajorTabBean;
import com.weather.majorweather.event.MajorTabSelectEvent;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab row of the major weather page (in the list and floating over it): one title per card,
 * the current one bold; a tapped tab is posted as a MajorTabSelectEvent, which scrolls the page.
 */
public class CustomTabView extends LinearLayout {
    private final List<TextView> titles = new ArrayList<>();
    private int current;

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows the tabs, spacing pixels apart, the first one current. */
    public void setTabData(List<MajorTabBean> tabs, int spacing) {
        removeAllViews();
        titles.clear();
        current = 0;
        if (tabs == null) {
            return;
        }
        for (MajorTabBean tab : tabs) {
            TextView title = new TextView(getContext());
            title.setText(tab.getName());
            title.setTextSize(15);
            title.setPadding(spacing / 2, 0, spacing / 2, 0);
            title.setOnClickListener(v -> EventBus.getDefault().post(new MajorTabSelectEvent(tab)));
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        setCurrentPosition(0);
    }

    public void setTabs(List<MajorTabBean> tabs, float spacing) {
        setTabData(tabs, (int) spacing);
    }

    /** Marks the tab at position as the current one; a position without a tab is ignored. */
    public void setCurrentPosition(int position) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        current = position;
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTypeface(i == current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            titles.get(i).setTextColor(i == current ? Color.parseColor("#FF222222") : Color.parseColor("#99222222"));
        }
    }
}
