/*
 * Binds the home 24-hour forecast card. On each full bind it registers itself as Hour24ItemView's
 * statistic callback and hands that view the hourly list. It then sizes or collapses the card
 * depending on whether the list has entries. It shows the text-chain view on the first full bind
 * or when the bean asks for a refresh. The view calls back into showStatistic and slidStatistic,
 * which log and report the scroll position.
 */
package com.jaldatec.module.weather.main.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jaldatec.module.weather.main.bean.item.Hours72ItemBean;
import com.jaldatec.module.weather.main.view.Hour24ItemView;
import com.pelvivel.jk.weabxzl.R;
import com.pelvivel.jk.weabxzl.R2;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;
import unnamed.StatisticCallback;

public class ZxHours24ItemHolder extends CommItemHolder<Hours72ItemBean> implements StatisticCallback {

    @BindView(R2.id.item_home_hour24view)
    public Hour24ItemView mHour24ItemView;

    public ZxHours24ItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Makes the first full bind after creation show the text chain even when bean.refresh is
        // false.
        isFastLoad = true;
    }

    public boolean isFastLoad;

    public void loadTextChainAd() {
        if (mHour24ItemView != null) {
            mHour24ItemView.showTextChainView();
        }
    }

    public ViewGroup.LayoutParams setViewGone(ViewGroup view) {
        // Both setViewGone and setViewMargin assume RecyclerView.LayoutParams are already set on
        // the view; they change that object in place and return it.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Height 0 with no bottom margin collapses the card while keeping it in the list.
        params.height = 0;
        int margin8Dp = (int) mContext.getResources().getDimension(R.dimen.zx_common_margin_8dp);
        params.setMargins(margin8Dp, 0, margin8Dp, 0);
        return params;
    }

    public ViewGroup.LayoutParams setViewMargin(ViewGroup view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        int margin8Dp = (int) mContext.getResources().getDimension(R.dimen.zx_common_margin_8dp);
        params.setMargins(margin8Dp, 0, margin8Dp, margin8Dp);
        return params;
    }

    @Override
    public void clickStatistic(int position) {

    }

    @Override
    public void showStatistic() {
        LogUtils.info("dkk", "首页24小时天气展示");
    }

    @Override
    public void slidStatistic() {
        LogUtils.info("dkk", "首页24小时天气滑动");
        if (mHour24ItemView != null) {
            // Sends the view's time description and its last visible item position as a string, so
            // position 7 becomes "7".
            NPStatisticHelper.hour24Slide("home_page", mHour24ItemView.getTimeDesc(),
                    mHour24ItemView.getLastVisibleItemPosition() + "");
        }
    }

    @Override
    public void bindData(Hours72ItemBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (bean == null) return;
        if (payloads == null || payloads.isEmpty()) {
            // The start and end monitor calls share one key and bracket the full bind.
            NPStatistic.monitorStart("home_24_hour");
            mHour24ItemView.setHour24Callback(this);
            mHour24ItemView.initView(bean.hour24Data);
            ArrayList<Hours72Bean.HoursEntity> hour24DataList = bean.hour24Data;
            if (hour24DataList != null && !hour24DataList.isEmpty()) {
                setViewMargin(mHour24ItemView);
            } else {
                setViewGone(mHour24ItemView);
            }
            // Both flags are cleared after showing, so later binds skip the text chain until
            // refresh is set true again on the bean.
            if (isFastLoad || bean.refresh) {
                loadTextChainAd();
                isFastLoad = false;
                bean.refresh = false;
            }
            NPStatistic.monitorEnd("home_24_hour", null);
        }
    }
}
