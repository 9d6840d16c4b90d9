package com.module.lifeindex.bean

/**
 * The detail answer of one life index: its days, the first being today.
 */
class LifeIndexDetailBean : ArrayList<LifeIndexDetailBeanItem>()
