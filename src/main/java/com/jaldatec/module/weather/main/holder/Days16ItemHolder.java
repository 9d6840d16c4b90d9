/*
 * Renders a home-feed card that shows the first few days of a long daily forecast list, with a
 * rain and temperature summary view below it and a text-link ad slot. bindData is the entry point.
 * It acts only when the bean's refresh flag is set and its day list is non-empty, and it clears
 * that flag. On a full bind (no payloads) it saves the area code and city name, calls initView,
 * reports an exposure event and loads the ad once per holder. initView copies up to five days into
 * tempList and innerList, rebuilds the summary view, creates a fresh adapter over innerList and
 * attaches the row-click listener, which reads the saved area code and city name.
 */
package com.jaldatec.module.weather.main.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.fortyfive.TopWeatherBean;
import com.component.statistic.plus.NPEventBean;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.main.bean.item.Days16ItemBean;
import com.jaldatec.module.weather.modules.weatherdetail.adapter.HomeRvWeatherInnerAdapter;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.ui.EverydayDetailActivity;
import com.pelvivel.jk.weabxzl.R;
import com.weather.majorweather.helper.ItemViewHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.LogUtils;
import unnamed.StringUtils;
import unnamed.TextChainAdHelper2;

//45天
public class Days16ItemHolder extends CommItemHolder<Days16ItemBean> {
    @BindView(R.id.ll_home_fifteen_root)
    public RelativeLayout homeFifteenRoot;
    @BindView(R.id.inner_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_bottom_container)
    public FrameLayout mLayoutBottomContainer;
    //文字链广告
    @BindView(R.id.fl_textline_ad)
    public FrameLayout flTextlineAd;
    public List<D45WeatherX> mDays16Entitys = new ArrayList();
    public HomeRvWeatherInnerAdapter adapter = null;
    /**
     * Backing list handed to the adapter; it is refilled in place, so the adapter keeps working on
     * the same list object.
     */
    public List<D45WeatherX> innerList = new ArrayList<>();
    /**
     * Staging copy of at most five days; drawInnerList copies it into innerList.
     */
    public List<D45WeatherX> tempList = new ArrayList<>();
    /**
     * Set by bindData before initView runs, and read later by the row-click listener when it opens
     * the detail screen.
     */
    public String areaCode;
    public String cityName;
    //模块标题
    @BindView(R.id.tv_model_title)
    public TextView tvModelTitle;

    //是否首次绑定数据，用于只加载一次文字链广告
    public boolean isFastLoad;
    //文字链广告
    public TextChainAdHelper2 textChainAdCommonHelper;

    public Days16ItemHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        // Fills the @BindView fields; this must run before tvModelTitle is touched, or that field
        // is still null.
        ButterKnife.bind(this, itemView);
        tvModelTitle.setText("45日天气");
        // Arms the single ad load that happens on the first full bind in bindData.
        isFastLoad = true;
        textChainAdCommonHelper = new TextChainAdHelper2();
    }

    /**
     * Same setup as the fragment constructor, but the base holder is built from the item view
     * alone.
     */
    public Days16ItemHolder(@NonNull View itemView, Activity activity) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        tvModelTitle.setText("45日天气");

        isFastLoad = true;

        textChainAdCommonHelper = new TextChainAdHelper2();
    }

    /**
     * Recopies tempList into innerList and passes it to adapter.replaceData so the list redraws.
     * It does nothing when StringUtils.isEmpty reports innerList as empty, and it needs adapter to
     * exist, which is why initView calls initListRecyclerView first.
     */
    private void drawInnerList() {
        if (!StringUtils.isEmpty(innerList)) {
            innerList.clear();
            innerList.addAll(tempList);
            adapter.replaceData(innerList);
        }
    }

    /**
     * Each call makes a new vertical layout manager and a new adapter over innerList, replacing
     * whatever the RecyclerView had; initListener must then run again to hook the new adapter.
     */
    private void initListRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(mLayoutManager);
        //设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new HomeRvWeatherInnerAdapter(innerList, mContext);
        //添加适配器
        recyclerView.setAdapter(adapter);

    }

    private void initListener() {
        // The callback's adapter parameter hides the field, so the data read below comes from the
        // adapter that raised the click.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter == null) {
                    return;
                }
                List<D45WeatherX> datas = adapter.getData();
                // Guards against a position past the end, so position 5 with five rows returns
                // without action; the try below catches any other failure of get.
                if (position >= datas.size()) {
                    return;
                }
                D45WeatherX d15wx;
                try {
                    d15wx = datas.get(position);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }

                // Only taps on the child with id ll_item open the detail screen; other child ids
                // are ignored.
                if (view.getId() == R.id.ll_item) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // Opens the day detail for the tapped date, using the area code and city name
                    // saved at the last full bind. The click event then records the row position
                    // as text, so the third row gives "2".
                    EverydayDetailActivity.launch(mContext, "0", areaCode, cityName, d15wx.getDateStr(), "home_page");
                    NPStatisticHelper.day15Click(d15wx.getCurrentDateForNormal(), String.valueOf(position));
                }
            }
        });
    }

    public void initView(Days16ItemBean itemBean) {

        ArrayList<D45WeatherX> resultList = itemBean.day16List;

        // With no days the root is hidden and the method returns before any adapter is built, so
        // an adapter from an earlier bind stays attached.
        if (resultList == null || resultList.isEmpty()) {
            setViewGone(homeFifteenRoot);
            return;
        }

        if (resultList.size() > 0) {
            homeFifteenRoot.setVisibility(View.VISIBLE);

            // The app's news switch decides which bottom spacing the card root gets.
            if (AppConfigMgr.getSwitchNewsHome()) {
                setNormalBottomMargin(homeFifteenRoot);
            } else {
                setBottomNoNewsLayoutParams(homeFifteenRoot);
            }

            // Keeps at most five days: a 45-day list yields entries 0 to 4, and a 3-day list
            // yields all 3. addAll copies the elements out of the subList view.
            if (resultList.size() >= 5) {
                //取45天的前5天数据
                tempList.clear();
                tempList.addAll(resultList.subList(0, 5));
            } else {
                tempList.clear();
                tempList.addAll(resultList);
            }

            // innerList is filled here so that drawInnerList sees it as non-empty and redraws.
            innerList.clear();
            innerList.addAll(tempList);

            LogUtils.d("xzb", "16Day ListSize = " + resultList.size());

            ItemViewHelper mTopWeatherHelper = ItemViewHelper.Companion.get();

            // Summary model built from the bean's rain info and its max and min temperatures.
            TopWeatherBean topModel = new TopWeatherBean(itemBean.rainInfo, itemBean.tempMax,
                    itemBean.tempMin, 1);
            ViewGroup childView = mTopWeatherHelper.provideTopWeatherView(mContext, topModel);

            // The old summary view is removed first so that repeated binds do not stack views in
            // the container.
            mLayoutBottomContainer.removeAllViews();
            mLayoutBottomContainer.addView(childView);
        } else {
            setViewGone(homeFifteenRoot);
        }
        initListRecyclerView();

        drawInnerList();

        initListener();

    }

    /**
     * 加载文字链广告
     */
    public void loadTextChainAd() {
        if (textChainAdCommonHelper != null)
            textChainAdCommonHelper.loadAd(mContext, flTextlineAd, "jike_weather_45day_txtlink");
    }


    @Override
    public void bindData(Days16ItemBean itemBean, List<Object> payloads) {
        super.bindData(itemBean, payloads);
        if (itemBean == null) {
            return;
        }
        // refresh works as a one-shot token: it is cleared before anything else, so later binds of
        // the same bean do nothing until the flag is set to true again.
        if (!itemBean.refresh) {
            return;
        }
        itemBean.refresh = false;

        ArrayList<D45WeatherX> resultList = itemBean.day16List;

        if (resultList == null || resultList.isEmpty()) {
            return;
        }

        // Only a full bind redraws; a bind that carries payloads has still consumed the refresh
        // flag above.
        if (payloads == null || payloads.isEmpty()) {
            mDays16Entitys.clear();
            mDays16Entitys.addAll(itemBean.day16List);
            areaCode = itemBean.areaCode;
            cityName = itemBean.cityName;

            initView(itemBean);

            //曝光数据
            NPEventBean item45dayShow = new NPEventBean();
            item45dayShow.eventCode = "45day_show";
            item45dayShow.pageTitle = "";
            item45dayShow.pageId = "home_page";
            item45dayShow.elementContent = "";
            item45dayShow.elementPosition = "";
            item45dayShow.elementType = "1";

            NPStatistic.onShow(item45dayShow);

            // isFastLoad is cleared on the first full bind, so loadTextChainAd runs once per
            // holder instance, not once per data change.
            if (isFastLoad) {
                isFastLoad = false;
                loadTextChainAd();
            }
        }
    }
}
