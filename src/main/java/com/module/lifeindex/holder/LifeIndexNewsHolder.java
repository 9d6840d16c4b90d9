/*
 * Hosts the news block at the end of the life-index detail screen. On a bind with an empty
 * container, it asks NewsManager2 for a news view under NEWS_TAG and adds it, and later binds
 * leave it as is. The page switches the holder's own title through setShowNewsTitle and can attach
 * a NewsCallback under the same tag.
 */
package com.module.lifeindex.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

import unnamed.NewsCallback;
import unnamed.NewsManager2;

/**
 * The news block at the end of the detail page, made by the news service under the tag the page
 * hands its nested scrolling to; its own title shows until the block reaches the top.
 */
public class LifeIndexNewsHolder extends CommItemHolder<CommItemBean> {
    /**
     * The key under which the news view is created and its listener bound. Both calls use this one
     * tag.
     */
    public static final String NEWS_TAG = "news_lifedetail_flag";

    public final FragmentManager fragmentManager;
    private final View title;
    private final FrameLayout container;

    public LifeIndexNewsHolder(@NonNull View itemView, FragmentManager fragmentManager) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        title = itemView.findViewById(R.id.tv_life_news_title);
        container = itemView.findViewById(R.id.fl_life_news_container);
    }

    @Override
    public void bindData(CommItemBean data, List<Object> payloads) {
        // Creating the view only while the container is empty keeps a rebind from adding a second
        // news view.
        if (container.getChildCount() > 0) {
            return;
        }
        // The item context must be a FragmentActivity. Its lifecycle is handed to the news view.
        FragmentActivity activity = (FragmentActivity) itemView.getContext();
        FrameLayout news = NewsManager2.getInstance().createNewsView(activity, NEWS_TAG, "lifedetail_page", "", "", "",
                activity.getLifecycle(), null);
        // When no view comes back, the container stays empty and the next bind asks again.
        if (news != null) {
            container.addView(news);
        }
    }

    public void setShowNewsTitle(boolean isShow) {
        title.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setSingleNewsRequestListener(NewsCallback listener) {
        NewsManager2.getInstance().bindListener(NEWS_TAG, listener);
    }
}
