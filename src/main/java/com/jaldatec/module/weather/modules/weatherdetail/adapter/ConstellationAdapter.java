/*
 * Binds SimpleFortuneData entries to rows of one item layout, filling the constellation icon and
 * name, the date range, lucky color and number, a star rating and a tip text. onBindViewHolder
 * stores the row position in mPosition before the parent bind runs, so convert can send it with
 * the exposure statistic for each row as it is bound.
 */
package com.jaldatec.module.weather.modules.weatherdetail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldato.calendar.repository.bean.SimpleFortuneData;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.main.view.StarNumberView;
import com.pelvivel.jk.weabxzl.R;

import unnamed.CalendarHelper;

public class ConstellationAdapter extends BaseQuickAdapter<SimpleFortuneData, BaseViewHolder> {
    /**
     * Index of the row being bound. It is overwritten on every bind, so it only holds the right
     * row during the convert call that follows.
     */
    public int mPosition;

    public ConstellationAdapter() {
        super(R.layout.zhixin_item_constellation);
    }

    @Override
    public void convert(BaseViewHolder helper, SimpleFortuneData item) {
        //曝光
        NPStatisticHelper.fortuneShow(item.getStarZhName(),mPosition+"");
        helper.setImageResource(R.id.image_icon, CalendarHelper.getConstellationIcon(item.getStarZhName()));
        helper.setText(R.id.text_name, item.getStarZhName());
        // Start and end dates are joined with a tilde, for example a start of "3.21" and an end of
        // "4.19" give "3.21~4.19".
        helper.setText(R.id.text_date, item.getStartDate() + "~" + item.getEndDate());
        helper.setText(R.id.text_lucky_color, item.getLuckyColor());
        // Appending an empty string turns the lucky number into text before it is set on the view.
        helper.setText(R.id.text_lucky_number, item.getLuckyNum() + "");
        StarNumberView starView = helper.getView(R.id.star_view);
        starView.setStar(item.getSummaryStar());
        helper.setText(R.id.text_tips, item.getGeneralTxt());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Shared by all rows; set before the parent's bind, which calls convert with it.
        mPosition = position;
        super.onBindViewHolder(holder, position);
    }
}
