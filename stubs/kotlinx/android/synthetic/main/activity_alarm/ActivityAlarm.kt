/*
 * Stand-in for the view properties that Kotlin Android Extensions (a compiler plug-in that Kotlin
 * 1.9 without the plug-in can't run here) makes for layout activity_alarm: each view the alarm
 * editing page uses, found by its id on the Activity, typed as in the layout.
 */
package kotlinx.android.synthetic.main.activity_alarm

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.comm.widget.title.CommonTitleLayout
import com.kyleduo.switchbutton.SwitchButton
import com.pelvivel.jk.weabxzl.R

val Activity.alarm_title_view: CommonTitleLayout get() = findViewById<CommonTitleLayout>(R.id.alarm_title_view)!!
val Activity.ringType: TextView get() = findViewById<TextView>(R.id.ringType)!!
val Activity.alarm_delete: Button get() = findViewById<Button>(R.id.alarm_delete)!!
val Activity.alarm_commit: Button get() = findViewById<Button>(R.id.alarm_commit)!!
val Activity.switchButton: SwitchButton get() = findViewById<SwitchButton>(R.id.switchButton)!!
val Activity.flySelect: LinearLayout get() = findViewById<LinearLayout>(R.id.flySelect)!!
val Activity.repeatTimes: RelativeLayout get() = findViewById<RelativeLayout>(R.id.repeatTimes)!!
val Activity.rlyTop: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rlyTop)!!
