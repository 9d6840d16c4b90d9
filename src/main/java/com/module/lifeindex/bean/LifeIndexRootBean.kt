package com.module.lifeindex.bean

/**
 * The life-index list answer: the index groups, one tab each.
 */
data class LifeIndexRootBean(val living: List<Living>?)
