/*
 * Binds attended-city rows and refreshes single rows in place. editState switches the row
 * controls. currentDateYYYYMMDD is stamped when the adapter is made and again on
 * setCurrentDateYYYYMMDD, and it decides whether a row's stored weather counts as today's and is
 * shown. setEditState does not redraw, so rows show a new state only when they are next bound.
 */
package com.component.editcity.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.jk.weabxzl.R;
import com.service.agreendb.entity.AttentionCityEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the attended-city list in the left drawer. In edit state each row shows its delete
 * button and, unless it is the default city, the button that makes it the default.
 */
public class AttentionCityAdapter extends BaseQuickAdapter<AttentionCityEntity, BaseViewHolder> {
    /**
     * 1 means editing; any other value is the normal state.
     */
    public int editState = 0;
    public String currentDateYYYYMMDD;

    public AttentionCityAdapter(Context context, List<AttentionCityEntity> data) {
        super(R.layout.item_attention_city, data);
        this.mContext = context;
        setCurrentDateYYYYMMDD();
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    /**
     * A stamp from a past day makes every row hide its weather until this is called again, because
     * no row's date matches it.
     */
    public void setCurrentDateYYYYMMDD() {
        currentDateYYYYMMDD = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    public void setDatas(List<AttentionCityEntity> list) {
        setNewData(list);
    }

    /** Takes the today's weather of the row with the same area code. */
    public void updateItemData(AttentionCityEntity entity) {
        // A city not in the list is ignored; only the four weather fields are copied, so the row
        // keeps its name and flags.
        int index = getData().indexOf(entity);
        if (index < 0) {
            return;
        }
        AttentionCityEntity row = getData().get(index);
        row.setSkyCondition(entity.getSkyCondition());
        row.setLowestTemperature(entity.getLowestTemperature());
        row.setHighestTemperature(entity.getHighestTemperature());
        row.setWeatherInfoYYYYMMDD(entity.getWeatherInfoYYYYMMDD());
        notifyItemChanged(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionCityEntity item) {
        boolean editing = editState == 1;
        // Weather shows only when its date equals the stamp and a low temperature is present; for
        // example, sky "Cloudy" with 12 and 20 gives "Cloudy 12~20°", otherwise the text is empty.
        boolean today = TextUtils.equals(currentDateYYYYMMDD, item.getWeatherInfoYYYYMMDD())
                && !TextUtils.isEmpty(item.getLowestTemperature());
        // The row, the delete icon and the set-default button all report through the adapter's
        // child-click listener.
        helper.setText(R.id.tv_attention_city_name, item.getCityName())
                .setText(R.id.tv_attention_city_weather, today ? item.getSkyCondition() + " "
                        + item.getLowestTemperature() + "~" + item.getHighestTemperature() + "°" : "")
                .setVisible(R.id.iv_attention_city_position, item.isPositionCity())
                .setVisible(R.id.tv_default_city_flag, item.isDefaultCity())
                .setVisible(R.id.iv_attention_city_delete_icon, editing)
                .setVisible(R.id.tv_default_city_set, editing && !item.isDefaultCity())
                .addOnClickListener(R.id.rl_city_item, R.id.iv_attention_city_delete_icon, R.id.tv_default_city_set);
    }
}
