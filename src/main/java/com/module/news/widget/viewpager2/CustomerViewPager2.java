package com.module.news.widget.viewpager2;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the news tabs: the home page's CustomerViewPager2, with callbacks that override only
 * the page events they need.
 */
public class CustomerViewPager2 extends com.jaldatec.module.weather.modules.widget.viewpager2.CustomerViewPager2 {

    public abstract static class OnPageChangeCallback implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public abstract static class PageChangeCallback extends OnPageChangeCallback {
    }

    /** How a page looks at its offset from the current one, as ViewPager2 sets it. */
    public interface PageTransformer extends androidx.viewpager2.widget.ViewPager2.PageTransformer {
    }

    public CustomerViewPager2(Context context) {
        this(context, null);
    }

    public CustomerViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        addOnPageChangeListener(callback);
    }

    public void registerPageChangeCallback(PageChangeCallback callback) {
        addOnPageChangeListener(callback);
    }
}
