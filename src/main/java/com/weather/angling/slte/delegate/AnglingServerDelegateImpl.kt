/*
 * Implements the fishing module's routed service. provideItemView builds a vertical card in code:
 * a title, then one line per site showing the first day left after AnglingSiteInfoFilter slices
 * that site's days. refreshData rebuilds the same card from new data. A tap on the card calls
 * turnToFortyFiveDaysPage, which starts AnglingSiteActivity.
 */
package com.weather.angling.slte.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.angling.AnglingServerDelegate
import com.service.angling.bean.AnglingSiteItemBean
import com.weather.angling.slte.mvp.ui.activity.AnglingSiteActivity
import unnamed.AnglingSiteInfoFilter

/**
 * The fishing module's service: a card with each fishing site's fishing index of today (a tap
 * opens the fishing site page), and the fishing site page itself.
 */
@Route(path = "/angling/service")
class AnglingServerDelegateImpl : AnglingServerDelegate {
    override fun init(context: Context?) {
    }

    override fun provideItemView(context: Context, siteBean: AnglingSiteItemBean?): ViewGroup {
        val card = LinearLayout(context)
        card.orientation = LinearLayout.VERTICAL
        card.setPadding(36, 24, 36, 24)
        card.addView(TextView(context).apply {
            text = "钓鱼"
            textSize = 17f
            setTextColor(Color.parseColor("#FF222222"))
        })
        // A null bean or list adds no rows, so the card shows only the title; a site with no day
        // left after slicing shows its name alone.
        siteBean?.list?.forEach { site ->
            val today = AnglingSiteInfoFilter.sliceFromNextDate(site.info).firstOrNull()
            card.addView(TextView(context).apply {
                text = site.name + if (today == null) "" else "  钓鱼指数 ${today.fish}  ${today.desc ?: ""}"
                setTextColor(Color.parseColor("#FF444444"))
                setPadding(0, 12, 0, 0)
            })
        }
        card.setOnClickListener { turnToFortyFiveDaysPage(context, "") }
        return card
    }

    /**
     * Builds a fresh card on each call; a card returned earlier is not changed.
     */
    override fun refreshData(context: Context, siteBean: AnglingSiteItemBean): ViewGroup =
        provideItemView(context, siteBean)

    /** Opens the fishing site page (of the current city; areaCode is not needed). */
    override fun turnToFortyFiveDaysPage(context: Context, areaCode: String) {
        val intent = Intent(context, AnglingSiteActivity::class.java)
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK because there is no existing task to join.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
