/*
 * Binds music beans into cover cards and gives each cover a width computed once from the screen
 * size. It also fills in the play count, the rounded cover image and the description.
 */
package com.module.health.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvivel.jk.weabxzl.R
import com.module.health.bean.HealthMusicBean
import unnamed.AppContextHolder
import unnamed.DensityUtils
import unnamed.ImageLoadUtil

/**
 * description : 音乐item
 */
class MusicItemAdapter(data: List<HealthMusicBean>?) :
    BaseQuickAdapter<HealthMusicBean, BaseViewHolder>(R.layout.item_health_music_cover, data) {

    // 每行三个条目，减去两侧及中间的间距后平分屏幕宽度
    var itemWidth =
        (DensityUtils.getScreenWidth(AppContextHolder.getContext()) - DensityUtils.dp2px(AppContextHolder.getContext(), 74f)) / 3

    override fun convert(helper: BaseViewHolder, item: HealthMusicBean) {
        val imageView = helper.getView<ImageView>(R.id.image_music)
        // When the width is zero or negative, the image keeps its layout width from XML.
        if (itemWidth > 0) {
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = itemWidth
            // Only layout position 1 gets 12dp on both sides. Every other position is reset to 0,
            // so a recycled holder never keeps margins from that position.
            if (helper.layoutPosition==1) {
                layoutParams.leftMargin = DensityUtils.dp2px(mContext, 12f)
                layoutParams.rightMargin = DensityUtils.dp2px(mContext, 12f)
            }else{
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0
            }
            imageView.layoutParams = layoutParams
        }
        helper.setText(R.id.text_music_number, item.playbackAmount)
        // The cover is drawn with an 8 corner radius, and the empty-view drawable is passed as its
        // placeholder.
        ImageLoadUtil.loadRoundImage(item.coverImageUrl, helper.getView<ImageView>(R.id.image_music), 8, R.drawable.common_bg_empty_view)
        helper.setText(R.id.text_music_desc, item.description)
    }
}
