package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Api请求拦截器
 */
public class ApiInterceptor implements Interceptor {
    public final Context context;
    public int counter;

    public ApiInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Every request is handed to the app's shared interceptor (HttpInterceptors). This class adds
     * no step of its own.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        return HttpInterceptors.getDefault().intercept(chain);
    }
}
