package unnamed;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand.
 */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private Context context;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void init(Context context) {
        attach(context);
    }

    /**
     * The attached context, or else the running application's (code that runs before MainApp
     * attaches, or without it).
     */
    public Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
