// Stand-in for MVPArms (com.jess.arms), which no registry here serves: creates each Retrofit service
// once and keeps it.
package com.jess.arms.integration;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Context mContext;
    private final Retrofit mRetrofit;
    /**
     * Services here stay cached for good, whereas MVPArms keeps them in a size-bounded LruCache.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Context context, Retrofit retrofit) {
        this.mContext = context;
        this.mRetrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return (T) instance;
    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
