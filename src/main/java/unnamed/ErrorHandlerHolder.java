/*
 * Builds one RxErrorHandler bound to the given context, with DefaultResponseErrorListener
 * receiving response errors, and returns that same instance on every getErrorHandler call.
 */
package unnamed;

import android.content.Context;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ErrorHandlerHolder {
    public RxErrorHandler errorHandler;

    public ErrorHandlerHolder(Context context) {
        errorHandler = RxErrorHandler
                .builder()
                .with(context)
                .responseErrorListener(new DefaultResponseErrorListener())
                .build();
    }


    public RxErrorHandler getErrorHandler() {
        return errorHandler;
    }
}
