/*
 * Stand-in for the view properties that Kotlin Android Extensions (a compiler plug-in that Kotlin
 * 1.9 without the plug-in can't run here) makes for layout activity_tide_detail: each view of the
 * layout, found by its id on an Activity or a Fragment's view, typed as in the layout. Like the
 * plug-in's, a View's own lookups are not here (the plug-in keeps them in the `.view` package), so
 * inside a View's scope, e.g. `titleView.apply { tide_viewPager }`, the activity's view is meant.
 */
package kotlinx.android.synthetic.main.activity_tide_detail

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.pelvivel.jk.weabxzl.R
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.comm.widget.empty.JkStatusView
import com.comm.widget.title.CommonTitleLayout
import com.module.tide.wight.ExpandableTextView
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.commonTitleLayout: CommonTitleLayout get() = findViewById<CommonTitleLayout>(R.id.commonTitleLayout)!!
val Fragment.commonTitleLayout: CommonTitleLayout get() = requireView().findViewById<CommonTitleLayout>(R.id.commonTitleLayout)!!
val Activity.etv_tide_content: ExpandableTextView get() = findViewById<ExpandableTextView>(R.id.etv_tide_content)!!
val Fragment.etv_tide_content: ExpandableTextView get() = requireView().findViewById<ExpandableTextView>(R.id.etv_tide_content)!!
val Activity.iv_more_places: ImageView get() = findViewById<ImageView>(R.id.iv_more_places)!!
val Fragment.iv_more_places: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_more_places)!!
val Activity.jkStatusView: JkStatusView get() = findViewById<JkStatusView>(R.id.jkStatusView)!!
val Fragment.jkStatusView: JkStatusView get() = requireView().findViewById<JkStatusView>(R.id.jkStatusView)!!
val Activity.layoutContainer: RelativeLayout get() = findViewById<RelativeLayout>(R.id.layoutContainer)!!
val Fragment.layoutContainer: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.layoutContainer)!!
val Activity.tide_indicator: MagicIndicator get() = findViewById<MagicIndicator>(R.id.tide_indicator)!!
val Fragment.tide_indicator: MagicIndicator get() = requireView().findViewById<MagicIndicator>(R.id.tide_indicator)!!
val Activity.tide_scrollView: NestedScrollView get() = findViewById<NestedScrollView>(R.id.tide_scrollView)!!
val Fragment.tide_scrollView: NestedScrollView get() = requireView().findViewById<NestedScrollView>(R.id.tide_scrollView)!!
val Activity.tide_viewPager: ViewPager2 get() = findViewById<ViewPager2>(R.id.tide_viewPager)!!
val Fragment.tide_viewPager: ViewPager2 get() = requireView().findViewById<ViewPager2>(R.id.tide_viewPager)!!
val Activity.tv_shadow: TextView get() = findViewById<TextView>(R.id.tv_shadow)!!
val Fragment.tv_shadow: TextView get() = requireView().findViewById<TextView>(R.id.tv_shadow)!!
val Activity.tv_tide_title: TextView get() = findViewById<TextView>(R.id.tv_tide_title)!!
val Fragment.tv_tide_title: TextView get() = requireView().findViewById<TextView>(R.id.tv_tide_title)!!
