/*
 * Banner adapter whose pages are strings, each shown as a rounded image in the angling_bannr_item
 * layout.
 */
package com.weather.angling.slte.mvp.adpater

import android.content.Context
import android.widget.ImageView
import com.pelvivel.jk.weabxzl.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import unnamed.DensityUtils
import unnamed.GlideUtils
import unnamed.ViewCornerHelper

class BannerTopAdapter(@JvmField val mContext: Context) :
    BaseBannerAdapter<String>() {

    override fun bindData(
        holder: BaseViewHolder<String>?,
        data: String?,
        position: Int,
        pageSize: Int
    ) {
        // A null item is skipped, so nothing is bound for that page.
        if (data==null)return
        // The holder is assumed non-null, and a null holder throws NullPointerException here.
        val ivBarTop = holder!!.findViewById<ImageView>(R.id.ivBarTop)
        //设置圆角
        ViewCornerHelper.setCorner(mContext, ivBarTop, DensityUtils.dp2px(mContext, 50f))
        // The string goes to GlideUtils with a placeholder drawable and a radius of 5.
        GlideUtils.loadRoundedImage(mContext, ivBarTop, data, R.drawable.bg_e8e8e8_defalut_5, 5)
    }

    /**
     * Every view type uses this layout, so it must contain ivBarTop.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.angling_bannr_item
    }

}
