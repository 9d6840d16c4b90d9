/*
 * Row that embeds the news feed. The first bind creates the news view through the shared news
 * service under the key major_weather and registers a scroll listener there; later binds find a
 * non-empty container and do nothing. That listener, and a RecyclerView scroll listener added on
 * attach, both forward events to the page callback. The callback is read when each event fires, so
 * setFragmentCallback may be called later. setNewsTabCeilingSuction toggles a 10 dp top padding on
 * the container.
 */
package com.weather.majorweather.mvp.ui.holder;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.holder.CommItemHolder;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.pelvivel.jk.weabxzl.R;
import com.service.snews.listener.OnScrollCallbackListener;
import com.weather.majorweather.mvp.entity.NewsItemBean;
import com.weather.majorweather.mvp.ui.adapter.MajorWeatherAdapter;
import com.quatatec.majorWeather.databinding.ItemHolderNewsBinding;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.NewsServiceManager;

public class WeatherNewsItemHolder extends CommItemHolder<NewsItemBean> {

    public final ItemHolderNewsBinding bindView;
    /**
     * Page callback. It may be null, so it is checked before every forward.
     */
    public MajorWeatherAdapter.MajorWeatherCallback mCallback;
    public final Fragment mFragment;
    /**
     * Listener currently on the nested list, kept so a repeat attach can remove it before adding a
     * new one.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    /**
     * Looked up on every call, so it returns whatever list the news service holds for this key at
     * that moment.
     */
    public ChildRecyclerView getRecyclerView() {
        return NewsServiceManager.getInstance().getChildRecyclerView("major_weather");
    }

    public WeatherNewsItemHolder(@NonNull ItemHolderNewsBinding itemView, Fragment lifecycleOwner) {
        super(itemView.getRoot());
        bindView = itemView;
        mFragment = lifecycleOwner;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RecyclerView recyclerView = getRecyclerView();
        // While the news service has no list for the key, attach adds nothing; the listener waits
        // for a later attach.
        if (recyclerView == null) {
            return;
        }
        // Without this removal, each re-attach would add one more listener, and every scroll state
        // would be forwarded once per attach.
        if (mScrollListener != null) {
            recyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The callback is read when the event fires, so a callback set after attach still
                // receives events.
                if (mCallback != null) {
                    mCallback.onScrollStateChanged(newState);
                }
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * true gives a plain white fill; false uses the top-corner drawable resource instead.
     */
    public void setBackground(boolean isWhiteSolidColor) {
        if (isWhiteSolidColor) {
            bindView.layoutContainer.setBackgroundColor(mContext.getResources().getColor(R.color.public_white));
        } else {
            bindView.layoutContainer.setBackground(mContext.getResources().getDrawable(R.drawable.common_bg_white_top_corner_14));
        }
    }

    /**
     * Last value passed to setNewsTabCeilingSuction. It starts false, so a first call with false
     * changes no padding.
     */
    public boolean lastSuctionState;

    public void setFragmentCallback(MajorWeatherAdapter.MajorWeatherCallback callback) {
        mCallback = callback;
    }

    public void setNewsTabCeilingSuction(boolean isSuction) {
        // Padding changes only when the state flips. For example, calls with true, true, false set
        // the padding on the first call and clear it on the third.
        if (lastSuctionState != isSuction) {
            if (isSuction) {
                //加一个padding
                bindView.layoutContainer.setPadding(0, DensityUtils.dpToPx(mContext, 10.0F), 0, 0);
            } else {
                //移除padding
                bindView.layoutContainer.setPadding(0, 0, 0, 0);
            }
        }
        lastSuctionState = isSuction;
    }

    @Override
    public void bindData(NewsItemBean data, List<Object> payloads) {
        super.bindData(data, payloads);

        // An empty container means the news view has not been built yet, which makes creation, and
        // the listener registration below, a one-time step even though binds repeat.
        if (bindView.layoutContainer.getChildCount() == 0) {
            // The major_weather key here must match the key that getRecyclerView and
            // addScrollListener use, or those lookups would not find this feed.
            FrameLayout newsView = NewsServiceManager.getInstance().createFragmentNewsView(mFragment, "meteorology_page", 999, "major_weather", true);
            bindView.layoutContainer.addView(newsView);

            // Registered with the service rather than with the view, once per news view created.
            // It forwards both scroll state and the tab's more-click to the page callback.
            NewsServiceManager.getInstance().addScrollListener("major_weather", new OnScrollCallbackListener() {

                @Override
                public void onScrollStateChanged(int newState) {
                    if (mCallback != null) {
                        mCallback.onScrollStateChanged(newState);
                    }
                }

                @Override
                public void onClickTabForMore() {
                    if (mCallback != null) {
                        mCallback.onClickTabForMore();
                    }
                }
            });
        }
    }
}
