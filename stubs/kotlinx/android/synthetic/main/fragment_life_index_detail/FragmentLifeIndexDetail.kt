/*
 * Stand-in for the view properties that Kotlin Android Extensions (a compiler plug-in that Kotlin
 * 1.9 without the plug-in can't run here) makes for layout fragment_life_index_detail: each view of the
 * layout, found by its id on an Activity, a Fragment's view or a View, typed as in the layout.
 */
package kotlinx.android.synthetic.main.fragment_life_index_detail

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.pelvivel.jk.weabxzl.R
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.comm.widget.marquee.MarqueeTextView

/**
 * Each property looks its view up by id on every read and asserts it non-null, so a view missing
 * from the layout throws at once. The real plug-in keeps found views in a per-container cache, and
 * its Fragment form reads getView() rather than requireView(), so there a Fragment with no view
 * gives null.
 */
val Activity.li_tv_name: TextView get() = findViewById<TextView>(R.id.li_tv_name)!!
val Fragment.li_tv_name: TextView get() = requireView().findViewById<TextView>(R.id.li_tv_name)!!
val View.li_tv_name: TextView get() = findViewById<TextView>(R.id.li_tv_name)!!
val Activity.li_tv_remind: TextView get() = findViewById<TextView>(R.id.li_tv_remind)!!
val Fragment.li_tv_remind: TextView get() = requireView().findViewById<TextView>(R.id.li_tv_remind)!!
val View.li_tv_remind: TextView get() = findViewById<TextView>(R.id.li_tv_remind)!!
val Activity.li_tv_weather: TextView get() = findViewById<TextView>(R.id.li_tv_weather)!!
val Fragment.li_tv_weather: TextView get() = requireView().findViewById<TextView>(R.id.li_tv_weather)!!
val View.li_tv_weather: TextView get() = findViewById<TextView>(R.id.li_tv_weather)!!
val Activity.life_iv_left: ImageView get() = findViewById<ImageView>(R.id.life_iv_left)!!
val Fragment.life_iv_left: ImageView get() = requireView().findViewById<ImageView>(R.id.life_iv_left)!!
val View.life_iv_left: ImageView get() = findViewById<ImageView>(R.id.life_iv_left)!!
val Activity.life_iv_right: ImageView get() = findViewById<ImageView>(R.id.life_iv_right)!!
val Fragment.life_iv_right: ImageView get() = requireView().findViewById<ImageView>(R.id.life_iv_right)!!
val View.life_iv_right: ImageView get() = findViewById<ImageView>(R.id.life_iv_right)!!
val Activity.life_tv_baike: TextView get() = findViewById<TextView>(R.id.life_tv_baike)!!
val Fragment.life_tv_baike: TextView get() = requireView().findViewById<TextView>(R.id.life_tv_baike)!!
val View.life_tv_baike: TextView get() = findViewById<TextView>(R.id.life_tv_baike)!!
val Activity.life_tv_baike_remind: TextView get() = findViewById<TextView>(R.id.life_tv_baike_remind)!!
val Fragment.life_tv_baike_remind: TextView get() = requireView().findViewById<TextView>(R.id.life_tv_baike_remind)!!
val View.life_tv_baike_remind: TextView get() = findViewById<TextView>(R.id.life_tv_baike_remind)!!
val Activity.life_tv_location: MarqueeTextView get() = findViewById<MarqueeTextView>(R.id.life_tv_location)!!
val Fragment.life_tv_location: MarqueeTextView get() = requireView().findViewById<MarqueeTextView>(R.id.life_tv_location)!!
val View.life_tv_location: MarqueeTextView get() = findViewById<MarqueeTextView>(R.id.life_tv_location)!!
val Activity.remind_ll: LinearLayout get() = findViewById<LinearLayout>(R.id.remind_ll)!!
val Fragment.remind_ll: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.remind_ll)!!
val View.remind_ll: LinearLayout get() = findViewById<LinearLayout>(R.id.remind_ll)!!
