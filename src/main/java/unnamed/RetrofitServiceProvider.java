/*
 * Hands out dynamic proxies for Retrofit service interfaces and forwards each call to a newly
 * created service. For Observable and Single return types, creating the service and making the
 * real call wait until subscription, so each subscription uses the Retrofit instance current at
 * that moment. Calls with any other return type are forwarded at once.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.quatatec.netlibrary.XNOkHttpWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Hands out proxies that create the real Retrofit service on every call, using whatever
 * XNOkHttpWrapper.getInstance().getRetrofit() returns at that moment.
 */
public class RetrofitServiceProvider implements RetrofitServiceFactory {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> retrofitService) {
        return createProxy(retrofitService);
    }

    private <T> T createProxy(final Class<T> retrofitService) {
        // A new proxy is made per obtainRetrofitService call. toString, equals and hashCode on the
        // proxy also pass through this handler and are forwarded to a newly created service.
        return (T) Proxy.newProxyInstance(retrofitService.getClassLoader(), new Class[]{retrofitService}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, final Method method, @Nullable final Object[] args) throws Throwable {
                if (method.getReturnType() == Observable.class) {
                    return Observable.defer(()->{
                        Object o = createRetrofitService(retrofitService);
                        Method realMethod = findMatchingMethod(o, method);
                        // Method.invoke wraps exceptions from the real method in
                        // InvocationTargetException, and defer emits that wrapper as the stream's
                        // error.
                        return (Observable) realMethod.invoke(o, args);
                    });
                } else if (method.getReturnType() == Single.class) {
                    return Single.defer(()->{
                        Object o = createRetrofitService(retrofitService);
                        Method realMethod = findMatchingMethod(o, method);
                        return (Single) realMethod.invoke(o, args);
                    });
                }
                Object o = createRetrofitService(retrofitService);
                Method realMethod = findMatchingMethod(o, method);
                return realMethod.invoke(o, args);
            }
        });
    }

    private <T> Method findMatchingMethod(T o, Method method) throws NoSuchMethodException {
        // Looks the interface method up again on the created object's class by name and parameter
        // types. getMethod finds it because that object implements the same interface.
        return o.getClass().getMethod(method.getName(), method.getParameterTypes());
    }

    private <T> T createRetrofitService(final Class<T> retrofitService) {
        return XNOkHttpWrapper.getInstance().getRetrofit().create(retrofitService);
    }
}
