/*
 * Stand-in for the view properties that Kotlin Android Extensions (a compiler plug-in that Kotlin
 * 1.9 without the plug-in can't run here) makes for layout activty_alarm_all: each view the alarm
 * list page uses, found by its id on the Activity, typed as in the layout.
 */
package kotlinx.android.synthetic.main.activty_alarm_all

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.pelvivel.jk.weabxzl.R

val Activity.alarm_all_title_view: CommonTitleLayout get() = findViewById<CommonTitleLayout>(R.id.alarm_all_title_view)!!
val Activity.alarm_all_recyclerview: RecyclerView get() = findViewById<RecyclerView>(R.id.alarm_all_recyclerview)!!
val Activity.alarm_all_title_add: TextView get() = findViewById<TextView>(R.id.alarm_all_title_add)!!
