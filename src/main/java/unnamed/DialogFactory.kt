package unnamed

import android.app.Activity
import android.widget.TextView
import com.pelvivel.jk.weabxzl.R
import com.weather.`in`.interfaces.DialogCallback

/**
 * The account page's confirmation dialogs. Logout: "yes" confirms (clickOk), "no" cancels.
 * Log-off: "yes" goes back (clickOk), "no" goes on with the log-off (clickCancel). Each button
 * closes the dialog.
 */
object DialogFactory {

    @JvmStatic
    fun showLogoutDialog(activity: Activity, callback: DialogCallback): CommDialog =
        show(activity, R.layout.dialog_personal_logout, callback)

    @JvmStatic
    fun showLogoffDialog(activity: Activity, callback: DialogCallback): CommDialog =
        show(activity, R.layout.dialog_personal_logoff, callback)

    private fun show(activity: Activity, layoutId: Int, callback: DialogCallback): CommDialog {
        val dialog = CommDialog(activity, layoutId)
        dialog.setOnClickListener(R.id.yes) {
            dialog.dismiss()
            callback.clickOk()
        }
        dialog.setOnClickListener(R.id.no) {
            dialog.dismiss()
            callback.clickCancel()
        }
        dialog.setWindow(activity.window)
        dialog.show()
        return dialog
    }
}
