/*
 * Logs each request error as a warning under the ResponseError tag, writing the throwable's class
 * and message but no stack trace.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Logs the errors of the app's requests.
 */
public class DefaultResponseErrorListener implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        Log.w("ResponseError", String.valueOf(t));
    }
}
