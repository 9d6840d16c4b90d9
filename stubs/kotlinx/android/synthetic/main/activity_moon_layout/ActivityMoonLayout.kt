/*
 * Stand-in for the view properties that Kotlin Android Extensions (a compiler plug-in that Kotlin
 * 1.9 without the plug-in can't run here) makes for layout activity_moon_layout: each view the moon
 * page uses, found by its id on the Activity, typed as in the layout.
 */
package kotlinx.android.synthetic.main.activity_moon_layout

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.comm.widget.empty.JkStatusView
import com.pelvivel.jk.weabxzl.R
import com.weather.moon.phase.view.RoundSpinView

val Activity.constop: View get() = findViewById<View>(R.id.constop)!!
val Activity.root: FrameLayout get() = findViewById<FrameLayout>(R.id.root)!!
val Activity.imgShare: ImageView get() = findViewById<ImageView>(R.id.imgShare)!!
val Activity.imageBack: LinearLayout get() = findViewById<LinearLayout>(R.id.imageBack)!!
val Activity.imgDate: ImageView get() = findViewById<ImageView>(R.id.imgDate)!!
val Activity.explain: ImageView get() = findViewById<ImageView>(R.id.explain)!!
val Activity.ivLocation: ImageView get() = findViewById<ImageView>(R.id.ivLocation)!!
val Activity.btn: Button get() = findViewById<Button>(R.id.btn)!!
val Activity.rounded: RoundSpinView get() = findViewById<RoundSpinView>(R.id.rounded)!!
val Activity.jkStatusView: JkStatusView get() = findViewById<JkStatusView>(R.id.jkStatusView)!!
val Activity.bigMoonImage: ImageView get() = findViewById<ImageView>(R.id.bigMoonImage)!!
val Activity.txtCity: TextView get() = findViewById<TextView>(R.id.txtCity)!!
val Activity.txtWeek: TextView get() = findViewById<TextView>(R.id.txtWeek)!!
val Activity.txtDate: TextView get() = findViewById<TextView>(R.id.txtDate)!!
val Activity.moonType: TextView get() = findViewById<TextView>(R.id.moonType)!!
val Activity.moonrise: TextView get() = findViewById<TextView>(R.id.moonrise)!!
val Activity.moonset: TextView get() = findViewById<TextView>(R.id.moonset)!!
val Activity.moonExposure: TextView get() = findViewById<TextView>(R.id.moonExposure)!!
