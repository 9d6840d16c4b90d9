package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for BannerViewPager's BaseViewHolder (com.github.zhpanvip:bannerviewpager, served only
 * by JitPack, not by Maven Central): a banner page's holder that finds the page's views by id.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
