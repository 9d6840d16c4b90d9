/*
 * Builds a tab strip for a CustomerViewPager2 inside a horizontal scroll view, one tab per adapter
 * item. setViewPager rebuilds the strip, marks the current page and registers a page callback. The
 * callback keeps the bold tab in step with the pager and forwards every event to the listener last
 * given to setOnPageChangeListener. Each strip child is a wrapper FrameLayout around the tab
 * FrameLayout, which holds the title TextView; select and getTabAt depend on that nesting.
 */
package com.module.news.widget.tablayout2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.news.adapter.NewsPagerAdapter;
import com.module.news.widget.viewpager2.CustomerViewPager2;
import com.pelvivel.jk.weabxzl.R;

/**
 * The tab strip of a news pager: one tab per page, titled as the pager's adapter names it; the
 * selected tab is bold and a tap selects its page. Page changes are handed on to the listener.
 */
public class SmartTabLayout2 extends HorizontalScrollView {
    /**
     * The scroll view's only child. It scrolls horizontally when the tabs are wider than the view.
     */
    public final LinearLayout tabStrip;
    public CustomerViewPager2 viewPager;
    /**
     * Read on each event, so it may be set before or after setViewPager.
     */
    public CustomerViewPager2.OnPageChangeCallback pageChangeListener;

    public SmartTabLayout2(Context context) {
        this(context, null);
    }

    public SmartTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(CustomerViewPager2 pager) {
        // A pager set again keeps the one callback it already has.
        boolean bound = pager == this.viewPager;
        this.viewPager = pager;
        // The tabs are rebuilt on every call, so calling again after the adapter changes shows the
        // new pages and titles.
        tabStrip.removeAllViews();
        // Adapters other than NewsPagerAdapter get index titles such as "0" and "1".
        NewsPagerAdapter adapter = pager.getAdapter() instanceof NewsPagerAdapter ? (NewsPagerAdapter) pager.getAdapter() : null;
        // A pager with no adapter gets no tabs.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            // Every tab gets the same id, so find it within one tab's wrapper and not from the
            // strip.
            tab.setId(R.id.layout_bg_animation);
            TextView title = new TextView(getContext());
            title.setText(adapter == null ? String.valueOf(i) : adapter.getPageTitle(i));
            title.setTextColor(0xFFFFFFFF);
            title.setGravity(Gravity.CENTER);
            // 12dp of side padding: at density 3 this is 36 px on each side.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            title.setPadding(padding, 0, padding, 0);
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            FrameLayout holder = new FrameLayout(getContext());
            holder.addView(tab);
            tabStrip.addView(holder, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The current page is marked here because the callback reports only later changes.
        select(pager.getCurrentItem());
        // Registering again for the same pager would add a second callback and forward each event
        // twice.
        if (!bound) pager.registerOnPageChangeCallback(new CustomerViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Selection is updated before the listener is told, so the listener sees the new
                // bold tab.
                select(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setOnPageChangeListener(CustomerViewPager2.OnPageChangeCallback listener) {
        this.pageChangeListener = listener;
    }

    /** The tab of a page; its child layout_bg_animation is what bounces when it is selected. */
    public View getTabAt(int position) {
        // Returns the wrapper, or null for a position with no tab.
        return tabStrip.getChildAt(position);
    }

    public void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // These casts depend on the wrapper, tab and title nesting built in setViewPager.
            View tab = ((FrameLayout) tabStrip.getChildAt(i)).getChildAt(0);
            TextView title = (TextView) ((FrameLayout) tab).getChildAt(0);
            title.setTypeface(null, i == position ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            // The selected title is bold and opaque, and the others are normal at 0.7 alpha. A
            // position with no tab, such as -1, leaves every tab unselected.
            title.setAlpha(i == position ? 1f : 0.7f);
        }
    }
}
