package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.quatatec.netlibrary.XNOkHttpWrapper;

/**
 * Makes a Retrofit service on the app's network client (its base URL and the URL manager's
 * domains) whose Call callbacks run on the main thread, as Retrofit's Android platform does.
 */
public final class ServiceCreator {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ServiceCreator() {
    }

    public static <T> T create(Class<T> service) {
        return XNOkHttpWrapper.getInstance().getRetrofit().newBuilder()
                .callbackExecutor(MAIN::post)
                .build()
                .create(service);
    }
}
