/*
 * Holds the two click listeners for a status view's buttons. They are filled through
 * DialogConfigBuilder's chained setters and handed out by build.
 */
package unnamed;

import android.view.View;

/**
 * What the buttons of a status view's empty and no-network states do.
 */
public class DialogConfig {
    /**
     * Stays null until the builder sets it.
     */
    public View.OnClickListener okClickListener;
    public View.OnClickListener cancelClickListener;

    /**
     * Each builder owns one config, and build returns that same object every time, so setter calls
     * made after build still change a config already handed out.
     */
    public static class DialogConfigBuilder {
        public final DialogConfig config = new DialogConfig();

        public DialogConfigBuilder setOkClickListener(View.OnClickListener listener) {
            config.okClickListener = listener;
            return this;
        }

        public DialogConfigBuilder setCancelClickListener(View.OnClickListener listener) {
            config.cancelClickListener = listener;
            return this;
        }

        public DialogConfig build() {
            return config;
        }
    }
}
