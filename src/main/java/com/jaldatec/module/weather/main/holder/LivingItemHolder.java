/*
 * Shows the home-feed "life advice" card: life-index entries in a two-column grid, a text-link ad
 * slot, and a read-more button that opens the life list screen. The constructor binds the views
 * with Butter Knife and sets up the adapter, grid and click handling. bindData acts only on full
 * binds: it hides the card when there are no entries. It loads the ad on the first bind or on a
 * refresh. On a refresh with at least four entries, it replaces the adapter data.
 */
package com.jaldatec.module.weather.main.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.helper.life.LifeIndexHelper;
import com.jaldatec.module.weather.main.adapter.LivingAdapter;
import com.jaldatec.module.weather.main.banner.LivingEntity;
import com.jaldatec.module.weather.main.bean.item.LivingItemBean;
import com.jaldatec.module.weather.main.view.LifeSpaceDecoration;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;
import unnamed.TextChainAdHelper2;

public class LivingItemHolder extends CommItemHolder<LivingItemBean> {

    @BindView(R.id.living_item_rootview)
    public ViewGroup mRootView;

    @BindView(R.id.living_item_gridview)
    public RecyclerView mGridView;
    @BindView(R.id.fl_textline_ad)
    public FrameLayout flTextlineAd;
    @BindView(R.id.tv_model_title)
    public TextView tvModelTitle;


    /**
     * Created in the constructor with the isChina flag and lifecycle it receives.
     */
    public LivingAdapter mLivingAdapter = null;
    /**
     * True from construction until the first full bind with entries loads the text-link ad.
     */
    public boolean isFastLoad;
    @BindView(R.id.button_read_more)
    public TextView mTextButtonReadMore;

    public TextChainAdHelper2 textChainAdCommonHelper;

    public LivingItemHolder(@NonNull View itemView, Lifecycle lifecycle, boolean isChina) {
        super(itemView);
        // Must run before any bound view field is used below.
        ButterKnife.bind(this, itemView);

        // 生活指数适配器;
        mLivingAdapter = new LivingAdapter(isChina, lifecycle);
        mGridView.setAdapter(mLivingAdapter);
        // 个数;
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
        mGridView.setLayoutManager(layoutManager);

        LifeSpaceDecoration itemDecoration = new LifeSpaceDecoration();
        mGridView.addItemDecoration(itemDecoration);

        mTextButtonReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click statistic before opening the life index list.
                NPStatisticHelper.clickEvent("lifeindex_click", "1", "点击查看更多");
                LifeIndexHelper.Companion.get().goToLifeListActivity(mContext);
            }
        });

        textChainAdCommonHelper = new TextChainAdHelper2();

        tvModelTitle.setText("生活建议");

        isFastLoad = true;
    }

    /**
     * 加载广告
     */
    public void loadTextChainAd() {
        if (textChainAdCommonHelper != null) {
            // Loads the ad into flTextlineAd under the fixed placement key.
            textChainAdCommonHelper.loadAd(mContext, flTextlineAd, "jike_weather_life_txtlink");
        }
    }


    public void setRecyclerViewMargin() {
        if (mRootView == null) {
            return;
        }
        // The cast requires the root to be laid out directly in a RecyclerView; it sets an 8dp
        // bottom margin.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        params.setMargins(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.zx_common_margin_8dp));
        mRootView.setLayoutParams(params);
    }

    /**
     * Hides the card fully with zero height and GONE; if the root has no layout params, it does
     * nothing.
     */
    public void setViewGone() {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        if (params == null) return;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 0;
        int margin = (int) (mContext.getResources().getDimension(R.dimen.zx_common_margin_8dp));
        params.setMargins(margin, 0, margin, 0);
        mRootView.setLayoutParams(params);
        mRootView.setVisibility(View.GONE);
    }


    @Override
    public void bindData(LivingItemBean itemData, List<Object> dataList) {
        super.bindData(itemData, dataList);
        if (itemData != null && itemView != null) {
            LogUtils.d("dkk", "--------------- 生活指数 bindData");
            // Payload binds, where dataList is not empty, leave the card as it is.
            if (dataList == null || dataList.isEmpty()) {
                if (itemData.livingList == null || itemData.livingList.isEmpty()) {
                    setViewGone();
                    return;
                }
                mRootView.setVisibility(View.VISIBLE);
                // The ad reloads on the first bind and on every refresh.
                if (isFastLoad || itemData.refresh) {
                    isFastLoad = false;
                    loadTextChainAd();
                }
                if (itemData.refresh) {
                    if (mLivingAdapter != null) {
                        List<LivingEntity> livingEntityList = itemData.livingList;
                        // Fewer than four entries hide the card; for example, three entries are
                        // never shown.
                        if (livingEntityList.size() < 4) {
                            setViewGone(mRootView);
                        } else {
                            mRootView.setLayoutParams(getNoSpaceLayoutParams(mRootView));
                            mLivingAdapter.setAdPosition(itemData.adPosition);
                            // The adapter gets a copy, so later changes to the bean's list do not
                            // reach it.
                            ArrayList<LivingEntity> entityList = new ArrayList<>(livingEntityList);
                            mLivingAdapter.replace(entityList);
                            mGridView.setFocusable(false);
                            // The refresh flag is cleared only when data is applied; with fewer
                            // than four entries it stays set, so each later full bind reloads the
                            // ad again.
                            itemData.refresh = false;
                        }
                    }
                }
            }
        }
    }
}
