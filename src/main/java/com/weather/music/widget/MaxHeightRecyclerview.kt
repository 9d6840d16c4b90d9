/*
 * A RecyclerView that limits its own height. The constructor reads a maximum height from the
 * layout attributes once. Every measure pass then swaps the incoming height spec for an AT_MOST
 * spec at that limit.
 */
package com.weather.music.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.pelvivel.jk.shell.R
import unnamed.DensityUtils

class MaxHeightRecyclerview
constructor(context: Context, attrs: AttributeSet?)
    : RecyclerView(context, attrs) {

    private var mMaxHeight: Int = 0

    /**
     * 对自定义属性进行初始化
     *
     * @param context 用于获取自定义属性但是
     */
    init {
        initialize(context, attrs)
    }

    /**
     * 初始化
     *
     * @param context 用于获取自定义属性但是
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView,)
        // When the attribute is absent, the limit falls back to 350dp converted to pixels.
        // getLayoutDimension returns MATCH_PARENT or WRAP_CONTENT as negative values, and
        // onMeasure then ignores them.
        mMaxHeight =
            typedArray.getLayoutDimension(
                R.styleable.MaxHeightRecyclerView_maxHeight,
                DensityUtils.dp2px(context, 350f)
            )
        typedArray.recycle()
    }

    /**
     * 重新measure自己
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        var heightSpec = heightMeasureSpec
        // A limit of zero or less keeps the parent's spec unchanged. Otherwise both the parent's
        // mode and its size are replaced, so an EXACTLY spec larger than the limit is also capped.
        if (mMaxHeight > 0) {
            heightSpec =
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
