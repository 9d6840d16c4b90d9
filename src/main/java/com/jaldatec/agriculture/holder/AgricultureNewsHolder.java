/*
 * Hosts the agriculture news feed inside a list row. The first bindData fills news_fl with a
 * layout built by ChildRecyclerHelper and registers a callback under the "newsAgriculture" key
 * that forwards each result to requestListener. Later binds leave the feed in place.
 * setShowNewsTitle switches between a titled card with a rounded top background and an untitled
 * white block.
 */
package com.jaldatec.agriculture.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.agriculture.bean.AgricultureNewsBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

import unnamed.ChildRecyclerHelper;
import unnamed.NewsCallback;

public class AgricultureNewsHolder extends CommItemHolder<AgricultureNewsBean> {

    public FrameLayout frameLayout;
    
    public FragmentManager fragmentManager;

    public boolean isAdded = false;

    public TextView tv_agriculture_news_title;
    public LinearLayout rootLl;

    /**
     * 设置是否显示新闻标题
     */
    public void setShowNewsTitle(boolean isShow){
        // Does nothing if either view was not found in the inflated layout.
        if(tv_agriculture_news_title != null && rootLl != null){
            if(isShow){
                rootLl.setBackgroundResource(R.drawable.common_bg_white_top_corner_14);
                tv_agriculture_news_title.setVisibility(View.VISIBLE);
            }else{
                rootLl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tv_agriculture_news_title.setVisibility(View.GONE);
            }
        }
    }

    public AgricultureNewsHolder(@NonNull View itemView, FragmentManager fm) {
        super(itemView);

        fragmentManager = fm;

        rootLl = (LinearLayout) itemView.findViewById(R.id.root_ll);
        frameLayout = (FrameLayout) itemView.findViewById(R.id.news_fl);
        tv_agriculture_news_title = (TextView) itemView.findViewById(R.id.tv_agriculture_news_title);
    }

    public void addFragment() {
    }

    public NewsCallback requestListener;

    public void setSingleNewsRequestListener(NewsCallback listener) {
        requestListener = listener;
    }

    @Override
    public void bindData(AgricultureNewsBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        // isAdded is set before the null check, so if news_fl is missing the feed is never built,
        // even on later binds.
        if (!isAdded) {
            isAdded = true;

            if (frameLayout != null) {
                // Clears any earlier child so that only one feed layout sits in the frame.
                frameLayout.removeAllViews();

                FrameLayout fl = ChildRecyclerHelper.getInstance().createLayout(mContext,
                    "健康", "1092", "home_page", "baidu", "newsAgriculture", getLifecycle());

                frameLayout.addView(fl);

                ChildRecyclerHelper.getInstance().addNewsCallback("newsAgriculture", new NewsCallback() {
                    @Override
                    public void onResult(boolean result) {
                        // requestListener is read when the result arrives, so a listener set after
                        // the first bind still receives it; with none set, the result is dropped.
                        if (requestListener != null) {
                            requestListener.onResult(result);
                        }
                    }
                });
            }
        }

    }

}
