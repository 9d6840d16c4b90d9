/*
 * Shows the days of one life index as swipeable pages, one LifeIndexDetailFragment per day, with a
 * MagicIndicator strip of date tabs above them. The constructor attaches a fragment adapter over
 * the fragments list once. Each bindData refills that list, builds a new navigator from the same
 * day list and notifies the adapter. The pager's callbacks drive the indicator and, on each
 * selected page, pass that day's name to the listener set through setLifeTitleChangeListener.
 */
package com.module.lifeindex.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.module.lifeindex.bean.LifeDetailWeatherHolderBean;
import com.module.lifeindex.bean.LifeIndexDetailBean;
import com.module.lifeindex.bean.LifeIndexDetailBeanItem;
import com.module.lifeindex.fragment.LifeIndexDetailFragment;
import com.module.lifeindex.widget.LifeDetailIndicatorTitleView;
import com.module.tide.adapter.VP2FragmentAdapter;
import com.pelvivel.jk.weabxzl.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LifeTitleChangeListener;

/**
 * The days of the index, one page (LifeIndexDetailFragment) each under a tab of its date; the
 * title follows the page shown.
 */
public class LifeDetailWeatherHolder extends CommItemHolder<CommItemBean> {
    private final MagicIndicator indicator;
    private final ViewPager2 pager;
    /**
     * Passed to the VP2FragmentAdapter in the constructor. bindData clears and refills this same
     * list object before notifying the adapter.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * The days last bound, read by onPageSelected for the title. Null before the first bind.
     */
    private LifeIndexDetailBean days;
    /**
     * May stay null, and then no title changes are reported.
     */
    private LifeTitleChangeListener titleChangeListener;

    public LifeDetailWeatherHolder(@NonNull View itemView) {
        super(itemView);
        indicator = itemView.findViewById(R.id.life_detail_indicator);
        pager = itemView.findViewById(R.id.life_detail_pager);
        // The cast fails for any item context that is not a FragmentActivity.
        pager.setAdapter(new VP2FragmentAdapter((FragmentActivity) itemView.getContext(), fragments));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator is not tied to the pager by itself, so each scroll event is
                // forwarded to keep the tabs in step with the swipe.
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                // Skips the title when nothing is bound yet or the position is beyond the bound
                // days.
                if (titleChangeListener != null && days != null && position < days.size()) {
                    titleChangeListener.onTitleChange(days.get(position).getName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    public void setLifeTitleChangeListener(LifeTitleChangeListener listener) {
        titleChangeListener = listener;
    }

    @Override
    public void bindData(CommItemBean data, List<Object> payloads) {
        if (!(data instanceof LifeDetailWeatherHolderBean)) {
            return;
        }
        LifeIndexDetailBean detail = ((LifeDetailWeatherHolderBean) data).getDetailData();
        days = detail;
        // Old pages are dropped before new ones are made, so the pages match the new days one to
        // one.
        fragments.clear();
        for (LifeIndexDetailBeanItem day : detail) {
            fragments.add(LifeIndexDetailFragment.Companion.newInstance(day));
        }
        // A fresh navigator per bind, so its tab count and titles come from this bind's days.
        CommonNavigator navigator = new CommonNavigator(itemView.getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tabs and pages are both built from detail, so their counts match.
                return detail.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                LifeDetailIndicatorTitleView title = new LifeDetailIndicatorTitleView(context);
                title.setNormalColor(ContextCompat.getColor(context, R.color.color_black_a60));
                title.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_a80));
                title.setText(detail.get(index).getDate());
                // A tapped tab moves the pager, and the page callback then updates the indicator
                // and the title.
                title.setOnClickListener(v -> pager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No marker under the selected tab. The selection shows only through the normal
                // and selected title colors.
                return null;
            }
        });
        indicator.setNavigator(navigator);
        // Tells the adapter that the fragments list changed so the pager rebuilds its pages.
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }
}
