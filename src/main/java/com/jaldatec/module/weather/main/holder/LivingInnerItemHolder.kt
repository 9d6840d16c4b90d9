/*
 * Binds one life-index entry into a list item, showing its background image, optional description
 * and details, and opening that index's detail screen on tap. bindData stores the bound entity so
 * that onAttachedToWindow can report a show event for it each time the item is attached.
 */
package com.jaldatec.module.weather.main.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.plus.NPStatisticHelper
import com.component.statistic.plus.PageIdInstance
import com.jaldatec.module.weather.databinding.ZxLayoutItemLivingChildBinding
import com.jaldatec.module.weather.helper.life.LifeIndexHelper
import com.jaldatec.module.weather.main.banner.LivingEntity
import com.pelvivel.jk.weabxzl.R
import unnamed.ClickUtils
import unnamed.DensityUtils
import unnamed.ImageLoadUtil
import unnamed.ViewCornerHelper

/**
 * 生活指数
 */
class LivingInnerItemHolder(bindView: ZxLayoutItemLivingChildBinding) : CommItemHolder<LivingEntity>(bindView.root) {
    private val bindView: ZxLayoutItemLivingChildBinding = bindView
    /**
     * Last entity passed to bindData; stays null until the first bind, so an attach before any
     * bind reports nothing.
     */
    private var livingEntity: LivingEntity? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        livingEntity?.let {
            NPStatisticHelper.livingShow(it.name)
        }
    }

    override fun bindData(bean: LivingEntity?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)
        livingEntity = bean
        // Applies the corner adjustment using 60dp converted to pixels for the current screen
        // density.
        ViewCornerHelper.adjustImageView(mContext, bindView.livingItemChildIv, DensityUtils.dp2px(mContext, 60f))
        // Loads the background with a corner radius of 8 and shows the empty-view drawable as a
        // placeholder, which also covers a null entity.
        ImageLoadUtil.loadRoundImageWithPlaceholder(bean?.backgroundImg,bindView.livingItemChildIv, 8,R.drawable.common_bg_empty_view)
        // An empty or null description hides the view, so a recycled item does not keep the
        // previous entry's text.
        if(TextUtils.isEmpty(bean?.descContent)){
            bindView.textDesc.visibility = View.GONE
        }else{
            bindView.textDesc.visibility = View.VISIBLE
            bindView.textDesc.text = bean?.descContent
        }
        bindView.livingItemDetails.text = bean?.details
        bindView.layoutContainer.setOnClickListener {
            // Fast repeated taps are dropped so the detail screen is not opened twice.
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // A null entity makes the tap do nothing; otherwise it logs the click, then opens the
            // detail screen with the entity's code and name and the current page id.
            if (bean != null) {
                NPStatisticHelper.clickEvent("lifeindex_click", "0", bean.name)
                LifeIndexHelper.get().goToLifeDetailActivity(mContext, bean.code, bean.name, PageIdInstance.getInstance().getPageId())
            }
        }
    }
}
