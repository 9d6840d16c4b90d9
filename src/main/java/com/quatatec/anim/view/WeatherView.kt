package com.quatatec.anim.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.quatatec.anim.databinding.AnimViewBinding

/**
 * The two-argument constructor sets mContext and inflates the layout. Inflating from XML goes
 * through it directly, and the one-argument constructor delegates to it.
 */
class WeatherView : FrameLayout {

    lateinit var mContext: Context

    var animViewBinding: AnimViewBinding? = null

    constructor(context: Context) : this(context, null)

    // The attribute set is passed on to the parent view.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        // Passing this as the parent attaches the inflated layout directly to this FrameLayout.
        animViewBinding = AnimViewBinding.inflate(LayoutInflater.from(getContext()), this)
    }
}
