/*
 * List item of view type 6 that pairs config attribute maps for operation slots with a list of ad
 * living-index views. It also has a top-corner rounding flag that defaults to false.
 */
package com.jaldatec.module.weather.main.bean.item;

import android.view.View;

import com.comm.common_res.config.bean.ConfigEntity;
import com.comm.common_res.entity.CommItemBean;

import java.util.List;

public class LivingOperateItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 6;
    }
    public List<ConfigEntity.AttributeMapBean> livingOperateList; //运营位数据
    public List<View> adlivingViewList; //广告生活指数位数据
    public boolean isNeedTopRadius = false;//是否需要顶部圆角
}
