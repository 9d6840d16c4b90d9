package com.weather.angling.slte.bean

import com.service.angling.bean.AnglingSiteItemBean

/** The fishing sites of an area, as the fishing site page receives them. */
data class AnglingSiteBean(val fish_farm: List<AnglingSiteItemBean.AnglingSiteBeanItem>)
