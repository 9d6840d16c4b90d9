package unnamed;

import android.util.Log;

/**
 * The logger AppLogger starts with: each level goes to the Android log under one tag.
 */
public class DefaultLogger implements Logger2 {
    private static final String TAG = "AppLogger";

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    @Override
    public void debug(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void debug(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }

    @Override
    public void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
