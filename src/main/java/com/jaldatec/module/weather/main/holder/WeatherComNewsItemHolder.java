/*
 * Shows a home-feed card that hosts a news list owned by the shared NewsManager, keyed by
 * newsType. On the first bind, the holder asks the manager for a news layout, puts it in its
 * container and registers a scroll listener. That listener passes "more" clicks and scroll-state
 * changes to whatever callback is set at that moment. The background choice is applied both to the
 * manager's list and to the container.
 */
package com.jaldatec.module.weather.main.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.pelvivel.jk.weabxzl.R;
import com.service.snews.listener.OnScrollCallbackListener;

import java.util.List;

import unnamed.AirQualityCallback;
import unnamed.NewsManager;

public class WeatherComNewsItemHolder extends CommItemHolder<CommItemBean> {

    public FrameLayout layoutContainer;
    public String newsType;
    public Fragment fragment;

    public AirQualityCallback mCallback;

    public WeatherComNewsItemHolder(@NonNull View itemView, String newsType, Fragment fragment) {
        super(itemView);
        this.newsType = newsType;
        this.fragment = fragment;
        layoutContainer = itemView.findViewById(R.id.layoutContainer);
    }

    /**
     * 获取全局的newsRecyclerView
     */
    public ChildRecyclerView getRecyclerView() {
        // The RecyclerView comes from the shared manager for this newsType, not from this holder's
        // views.
        return NewsManager.getInstance().getRecyclerView(newsType);
    }

    public void setFragmentCallback(AirQualityCallback callback) {
        mCallback = callback;
    }

    /**
     * 从外部给Holder提供背景类型
     *
     * @param isSimpleBg 为true时使用白色背景
     */
    public void setNewsBackground(boolean isSimpleBg) {
        // The manager's list background for this newsType changes even if the container is null.
        NewsManager.getInstance().setBackground(newsType, isSimpleBg);
        if (layoutContainer != null) {
            if (isSimpleBg) {
                // The simple style is plain white; otherwise a white background with rounded top
                // corners is used.
                layoutContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                layoutContainer.setBackgroundResource(R.drawable.common_bg_white_top_corner_14);
            }
        }
    }


    @Override
    public void bindData(CommItemBean itemData, List<Object> dataList) {
        super.bindData(itemData, dataList);
        // An empty container means the news layout has not been added yet, so rebinds never create
        // a second layout or listener.
        if (layoutContainer != null && layoutContainer.getChildCount() == 0) {
            FrameLayout layout = NewsManager.getInstance().createLayout(fragment, "home_page",
                    999, newsType, true);
            layoutContainer.addView(layout);

            // Events are forwarded only if a callback has been set when they occur.
            NewsManager.getInstance().addScrollCallbackListener(newsType, new OnScrollCallbackListener() {
                @Override
                public void onClickTabForMore() {
                    if (mCallback != null) {
                        mCallback.onClickTabForMore();
                    }
                }

                @Override
                public void onScrollStateChanged(int newState) {
                    if (mCallback != null) {
                        mCallback.onScrollStateChanged(newState);
                    }
                }
            });
        }
    }
}
