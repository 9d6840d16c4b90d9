/*
 * Shows one day's moon summary as a card with the phase name, rise and set times and a picture of
 * the phase. Built from a MoonBean, it inflates its layout into itself and fills the fields from
 * the first entry of the bean's moon list. It then picks the asset image from the phase index of
 * that entry's date. Its "more" link opens the moon screen through MoonService.
 */
package com.weather.moon.phase.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvivel.jk.weabxzl.R
import com.weather.moon.phase.service.MoonService
import com.weather.moon.phase.utils.ImageUtil
import com.quatatec.service.moon.bean.MoonBean
import java.util.Calendar
import java.util.Date
import unnamed.ClickUtils2
import unnamed.MoonPhaseCalculator

class MoonItemView(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(mContext, attrs, defStyleAttr) {

    var adapterInfo: List<Int> = ArrayList()

    private var mClickListener: (() -> Unit)? = null

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    /**
     * Only this constructor inflates and fills the layout, while the attribute-set constructors
     * leave the view empty.
     */
    constructor(mContext: Context, data: MoonBean) : this(mContext, null) {
        initData(mContext, data)
    }

    private fun initData(mContext: Context, data: MoonBean?) {
        LayoutInflater.from(mContext).inflate(R.layout.item_moon_site, this, true)

        val img_moon = findViewById<ImageView>(R.id.imgMoon)!!
        val tvzhouqi = findViewById<TextView>(R.id.moonType)!!
        val tvshengtime = findViewById<TextView>(R.id.upTime)!!
        val tvluotime = findViewById<TextView>(R.id.downTime)!!
        val tvMore = findViewById<TextView>(R.id.tvMore)!!

        tvMore.setOnClickListener {
            if (!ClickUtils2.isFastClick()) {
                MoonService().turnToMoonActivity(mContext)
            }
        }

        // A null bean, a null list or an empty list keeps the layout's default texts and image,
        // and each empty string keeps that one field's default.
        data?.moon?.let {
            if (it!!.isNotEmpty()) {
                if (!TextUtils.isEmpty(it[0].phase_name)) {
                    tvzhouqi.text = it[0].phase_name
                }
                if (!TextUtils.isEmpty(it[0].set)) {
                    tvluotime.text = it[0].set
                }
                if (!TextUtils.isEmpty(it[0].rise)) {
                    tvshengtime.text = it[0].rise
                }

                val calAll = Calendar.getInstance()
                val date = Date()
                // The entry's date is taken as epoch milliseconds, since that is what Date.time
                // holds.
                date.time = it[0].date!!
                calAll.time = date

                val zhouqi = MoonPhaseCalculator.getPhaseIndex(date)
                // The phase index forms the asset name, so index 3 loads "moon/mb3.webp".
                img_moon.setImageBitmap(ImageUtil.getImageFromAssetsFile(mContext, "moon/mb${zhouqi}.webp"))
            }
        }
    }

    fun setOnDetailClickListener(mListener: () -> Unit) {
        mClickListener = mListener
    }

}
