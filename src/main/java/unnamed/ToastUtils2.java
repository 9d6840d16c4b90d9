/*
 * Shows toasts using a custom layout whose TextView toast_msg holds the message. Both builders
 * inflate toastLayout and take the text from msg or, when msg is null, from the string resource
 * msgID. They then hand the toast to ToastUtil.show. The convenience methods supply the context
 * from AppHolder and a length constant.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvivel.jk.weabxzl.R;

public class ToastUtils2 {

    /**
     * Can be replaced at runtime, but any replacement layout must contain a TextView with id
     * toast_msg; otherwise the lookup returns null, setText throws, and no toast appears.
     */
    public static int toastLayout = R.layout.common_toast_view;

    public static void showToast(Context context, String msg, int duration, int msgID) {
        if (context == null) {
            return;
        }
        // Any exception while inflating, filling or showing the toast is swallowed, so the caller
        // gets neither a toast nor an error.
        try {
            View toastRoot = LayoutInflater.from(context).inflate(toastLayout, null);
            TextView tv = (TextView) toastRoot.findViewById(R.id.toast_msg);
            if (msg == null) {
                try {
                    // An invalid msgID, such as the -1 passed along with string messages, throws
                    // here and is ignored. The text stays empty, but the toast is still shown.
                    tv.setText(context.getString(msgID));
                } catch (Exception e) {
                }
            } else {
                tv.setText(msg);
            }
            Toast toast = new Toast(context);
            toast.setDuration(duration);
            toast.setView(toastRoot);
            ToastUtil.show(toast);
        } catch (Exception e) {
        }
    }

    public static void showToastWithGravity(Context context, String msg, int duration, int msgID, int gravity) {
        if (context == null) {
            return;
        }
        try {
            View toastRoot = LayoutInflater.from(context).inflate(toastLayout, null);
            TextView tv = (TextView) toastRoot.findViewById(R.id.toast_msg);
            if (msg == null) {
                try {
                    tv.setText(context.getString(msgID));
                } catch (Exception e) {
                }
            } else {
                tv.setText(msg);
            }
            Toast toast = new Toast(context);
            // Gravity is applied with zero x and y offsets. Unlike showToast, this method prints
            // the stack trace of a failure instead of dropping it silently.
            toast.setGravity(gravity, 0, 0);
            toast.setDuration(duration);
            toast.setView(toastRoot);
            ToastUtil.show(toast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init() {
    }

    public static void showLongResToast(int msg) {
        ToastUtils2.showToast(AppHolder.getInstance().getContext(), null, Toast.LENGTH_LONG, msg);
    }

    public static void showShortResToast(int msg) {
        ToastUtils2.showToast(AppHolder.getInstance().getContext(), null, Toast.LENGTH_SHORT, msg);
    }

    public static void showLongToast(String msg) {
        ToastUtils2.showToast(AppHolder.getInstance().getContext(), msg, Toast.LENGTH_LONG, -1);
    }

    public static void showLongToastWithGravity(String msg, int gravity) {
        showToastWithGravity(AppHolder.getInstance().getContext(), msg, Toast.LENGTH_LONG, -1, gravity);
    }

    public static void showShortToast(String msg) {
        ToastUtils2.showToast(AppHolder.getInstance().getContext(), msg, Toast.LENGTH_SHORT, -1);
    }

    public static void showShortToastCenter(String msg) {
        showToastWithGravity(AppHolder.getInstance().getContext(), msg, Toast.LENGTH_SHORT, -1, Gravity.CENTER);
    }
}
