/*
 * Shows a short toast centred on the screen using MainApp's context, and silently does nothing
 * when that context isn't available yet.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import com.jaldatec.module.weather.app.MainApp;

/**
 * Short messages in the middle of the screen.
 */
public class ToastHelper {
    public static void showShortToastCenter(String message) {
        if (MainApp.getContext() == null) {
            return;
        }
        Toast toast = Toast.makeText(MainApp.getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
