package com.weather.angling.slte.bean

import com.comm.common_res.entity.CommItemBean

/** The fishing news row of the fishing site page (view type 3). */
class AnglingSiteNewsBean : CommItemBean() {
    override fun getViewType(): Int = 3
}
