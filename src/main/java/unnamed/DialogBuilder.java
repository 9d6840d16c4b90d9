package unnamed;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Shows the calendar's popups over the current screen.
 */
public class DialogBuilder {

    public static class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The popup to show; call show() on the result. */
        public BasePopupView setDialog(BasePopupView popup) {
            return popup;
        }
    }
}
