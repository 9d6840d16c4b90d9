/*
 * Stand-in for the view properties that Kotlin Android Extensions (a compiler plug-in that Kotlin
 * 1.9 without the plug-in can't run here) makes for layout activity_angling_site: each view the
 * fishing site page uses, found by its id on the Activity, typed as in the layout.
 */
package kotlinx.android.synthetic.main.activity_angling_site

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.comm.widget.empty.JkStatusView
import com.comm.widget.recyclerview.ParentRecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.pelvivel.jk.weabxzl.R

val Activity.flyBg: FrameLayout get() = findViewById<FrameLayout>(R.id.flyBg)!!
val Activity.agriculture_recyclerview: ParentRecyclerView get() = findViewById<ParentRecyclerView>(R.id.agriculture_recyclerview)!!
val Activity.ivDrive: View get() = findViewById<View>(R.id.ivDrive)!!
val Activity.commonTitleLayout: CommonTitleLayout get() = findViewById<CommonTitleLayout>(R.id.commonTitleLayout)!!
val Activity.jkStatusView: JkStatusView get() = findViewById<JkStatusView>(R.id.jkStatusView)!!
