/*
 * List item of view type 5 for the living-index ad slot, holding living entities, an ad position
 * string and a list of operation views. It also has a bottom-corner rounding flag that is false by
 * default.
 */
package com.jaldatec.module.weather.main.bean.item;

import android.view.View;

import com.comm.common_res.entity.CommItemBean;
import com.jaldatec.module.weather.main.banner.LivingEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 生活指数广告位
 */
public class LivingItemBean extends CommItemBean implements Serializable {
    /**
     * The fixed version id keeps serialized instances readable after compatible changes to the
     * class.
     */
    public static final long serialVersionUID = -5511794811445596590L;
    @Override
    public int getViewType() {
        return 5;
    }

    public List<LivingEntity> livingList;
    public String adPosition;
    public List<View> operateList; //运营位
    public boolean isNeedBottomRadius = false;//是否需要底部圆角
}
