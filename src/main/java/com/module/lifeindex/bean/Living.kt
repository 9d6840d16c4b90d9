/*
 * Holds a list of LifeAdapterItemBean entries together with a livingType string.
 */
package com.module.lifeindex.bean

data class Living(
    val livingList: List<LifeAdapterItemBean>,
    val livingType: String
)
