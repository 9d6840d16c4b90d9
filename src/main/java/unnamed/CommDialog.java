/*
 * Wraps Dialog with the RegularDialog style and a given layout, and adds helpers that find views
 * and attach click listeners by id. The one-argument constructor makes a dialog that can be
 * cancelled both by back and by a touch outside.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvivel.jk.weabxzl.R;

/**
 * A dialog showing the given layout.
 */
public class CommDialog extends Dialog {

    public interface ButtonClickListener {
        void onClick(View view);
    }

    public CommDialog(Context context, int layoutId) {
        this(context, layoutId, true, true);
    }

    public CommDialog(Context context, int layoutId, boolean cancelable, boolean cancelOnTouchOutside) {
        super(context, R.style.RegularDialog);
        // The content is set in the constructor, so getView, findView and setOnClickListener work
        // straight after construction.
        setContentView(layoutId);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public View getView(int id) {
        return findViewById(id);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        // A missing id is ignored instead of throwing.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setCancelEnabled(boolean enabled) {
        // One switch controls both back-press cancelling and outside-touch cancelling.
        setCancelable(enabled);
        setCanceledOnTouchOutside(enabled);
    }

    /** Shows the dialog over the given activity window, at its full width. */
    public void setWindow(Window activityWindow) {
        Window window = getWindow();
        if (window != null) {
            // The height follows the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public View findView(int id) {
        return findViewById(id);
    }
}
