// Stand-in for MVPArms (com.jess.arms), which no registry here serves: hands out Retrofit services.
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    Context getContext();
}
